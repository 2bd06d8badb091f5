package com.zenvevia.amp.aeg_library.binding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * A binding adapter that handles the visibility of the view
 */
@BindingAdapter("isVisible")
fun View.isVisible(isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if(isVisible)View.VISIBLE else View.GONE
}
