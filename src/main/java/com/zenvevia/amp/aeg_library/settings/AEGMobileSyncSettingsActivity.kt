/*
 * Hosts the AEG mobile sync settings screen by passing an AEGMobileSyncSettingsFragment to the
 * base activity's onCreate and refreshing through its delegate.
 */
package com.zenvevia.amp.aeg_library.settings

import android.os.Bundle
import com.zenvevia.amp.lib.mobilesyncsettings.MobileSyncSettingsActivity

class AEGMobileSyncSettingsActivity : MobileSyncSettingsActivity(){
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, AEGMobileSyncSettingsFragment())
    }

    override fun refreshView() {
        refreshActivityDelegate.refreshView(AEGMobileSyncSettingsActivity::class.java)
    }
}
