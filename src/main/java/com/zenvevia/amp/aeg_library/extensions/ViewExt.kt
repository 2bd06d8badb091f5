/*
 * Adds a touch listener that calls a callback, then performs a click, only after the finger has
 * stayed down for a set time (5000 ms by default). Lifting or cancelling the touch before then
 * drops the pending call.
 */
package com.zenvevia.amp.aeg_library.extensions

import android.os.Handler
import android.view.MotionEvent
import android.view.View

const val LONG_CLICK_DURATION = 5000L

/**
 * An extension on View that will be used to interact for very long click
 */
fun View.setOnVeryLongClickListener(
    listener: () -> Unit,
    clickDuration: Long = LONG_CLICK_DURATION
) {
    setOnTouchListener(object : View.OnTouchListener {
        private val handler: Handler = Handler()
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                handler.postDelayed(Runnable {
                    listener()
                    v?.performClick()
                }, clickDuration)
            }else if(event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL){
                // With a null token, every runnable posted on this handler is removed. A release
                // at 3000 ms of a 5000 ms hold therefore means the listener never runs.
                handler.removeCallbacksAndMessages(null)
            }
            // Returning true consumes every touch event, so the view's normal click and long-click
            // handling does not run from touches.
            return true
        }
    })
}
