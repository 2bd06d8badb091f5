/*
 * Stand-in for ExoPlayer 1's com.google.android.exoplayer.text.SubtitleView, called members
 * only: a TextView that shows subtitle text.
 */
package com.google.android.exoplayer.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SubtitleView extends TextView {

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
