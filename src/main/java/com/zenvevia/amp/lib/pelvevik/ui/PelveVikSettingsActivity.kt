/*
 * Shows the stored device ID, or a not-initialized message when it is null, with both labels set
 * to black text.
 */
package com.zenvevia.amp.lib.pelvevik.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.base.AmpFragmentActivity
import com.zenvevia.amp.lib.pelvevik.PelveVikManager

/**
 * Simple activity to display the PelveVik device ID.
 */
class PelveVikSettingsActivity : AmpFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crowd_connected_settings)

        // The ?. lets the screen open without this view in the layout instead of throwing.
        findViewById<TextView>(R.id.crowd_connected_device_id)?.apply {
            text = PelveVikManager.deviceId ?: getString(R.string.crowd_connected_not_initialized)
            setTextColor(Color.BLACK)
        }
        findViewById<TextView>(R.id.crowd_connected_device_id_text)?.apply {
            setTextColor(Color.BLACK)
        }
    }
}
