/*
 * Dagger component, scoped per activity, that builds its graph from SalesforceSettingsModule and
 * injects SalesforceSettingsFragment.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce.di

import com.zenvevia.amp.aeg_library.settings.salesforce.SalesforceSettingsFragment
import com.zenvevia.amp.lib.di.PerActivity
import dagger.Component

@PerActivity
@Component(modules = [SalesforceSettingsModule::class])
interface SalesforceSettingsComponent {
    fun inject(fragment: SalesforceSettingsFragment)
}
