/*
 * Hosts the wristband registration flow, starting with WristbandRegistrationFragment. Through
 * BackNavigationInterceptor, fragments can turn on a flag that blocks back and up navigation.
 * onBackPressed and onOptionsItemSelected read that flag on every press.
 */
package com.zenvevia.amp.aeg_library.wristband

import android.os.Bundle
import android.view.MenuItem
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandRegistrationFragment
import com.zenvevia.amp.lib.base.AmpFragmentActivity
import com.zenvevia.amp.lib.di.HasActivityComponent
import com.zenvevia.amp.lib.nav.BackNavigationInterceptor

class WristbandActivity : AmpFragmentActivity(), HasActivityComponent, BackNavigationInterceptor {
    /**
     * Starts false, so back and up work normally until a fragment calls
     * enableNavigationInterception(true).
     */
    private var navigationInterceptionEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, WristbandRegistrationFragment.newInstance())
    }

    override fun onBackPressed() {
        // While interception is on, the back press is dropped and not kept for later.
        if (!navigationInterceptionEnabled) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false

        // While interception is enabled, the home (up) button is swallowed
        if (item.itemId == android.R.id.home && navigationInterceptionEnabled) {
            handled = false
        } else {
            // Every item except home under interception goes to the base activity, which decides
            // whether it was handled.
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun enableNavigationInterception(enabled: Boolean) {
        this.navigationInterceptionEnabled = enabled
    }
}
