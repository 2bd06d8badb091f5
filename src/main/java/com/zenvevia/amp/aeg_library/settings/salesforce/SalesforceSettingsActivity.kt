/*
 * Shows the Salesforce settings fragment inside this activity's container.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvevia.amp.aeg_library.R

class SalesforceSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.salesforce_settings_activity)
        // On recreation the fragment manager restores the existing fragment. Replacing only when
        // there is no saved state keeps that instance. commitNow applies the change synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SalesforceSettingsFragment.newInstance())
                .commitNow()
        }
    }
}
