/*
 * Dagger module that provides Dispatchers.IO under the name "io", kept once per PerActivity
 * component so each activity scope reuses it.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce.di

import com.zenvevia.amp.lib.di.PerActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class SalesforceSettingsModule {
    @PerActivity
    @Provides
    @Named("io")
    fun getIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
