/*
 * Holds the Salesforce settings rows as LiveData, one instance per activity scope.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce

import androidx.lifecycle.MutableLiveData
import com.zenvevia.amp.aeg_library.settings.salesforce.list.SFSettingItem
import com.zenvevia.amp.lib.di.PerActivity
import javax.inject.Inject

@PerActivity
class SFSettingsState @Inject constructor() {
    val settingsAdapterItems = MutableLiveData<List<SFSettingItem>>()
}
