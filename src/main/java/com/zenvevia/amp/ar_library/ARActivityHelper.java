package com.zenvevia.amp.ar_library;

import android.app.Activity;

import com.zenvevia.amp.lib.base.BaseActivityHelper;

/**
 * The activity helper that the AR layer's activity module binds.
 */
public class ARActivityHelper extends BaseActivityHelper {

    public ARActivityHelper(Activity activity) {
        super(activity);
    }
}
