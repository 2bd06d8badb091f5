/*
 * Adds a View extension that runs a callback, then performClick, only after a touch is held for a
 * set time. Each listener owns one Handler: a press posts the call, and a release or cancel clears
 * it.
 */
package com.zenvevia.amp.lib.extensions

import android.os.Handler
import android.view.MotionEvent
import android.view.View

const val LONG_CLICK_DURATION: Long = 5000 //5s

fun View.setOnVeryLongClickListener(listener: () -> Unit, clickDuration: Long = LONG_CLICK_DURATION) {
    this.setOnTouchListener(object : View.OnTouchListener {
        private val handler = Handler()

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Fires only if no ACTION_UP or ACTION_CANCEL arrives within clickDuration, 5000 ms by default.
                    handler.postDelayed({ performClickOn(listener, v) }, clickDuration)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.removeCallbacksAndMessages(null)
                }
            }
            // Consuming every event keeps the view's normal click handling from running on its
            // own.
            return true
        }
    })
}

private fun performClickOn(listener: () -> Unit, view: View?) {
    listener()
    view?.performClick()
}
