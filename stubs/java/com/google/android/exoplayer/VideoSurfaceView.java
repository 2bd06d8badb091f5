/*
 * Stand-in for ExoPlayer 1's com.google.android.exoplayer.VideoSurfaceView, called members only:
 * a SurfaceView that keeps the video's width/height ratio.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {

    private float videoAspectRatio;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoWidthHeightRatio(float widthHeightRatio) {
        if (videoAspectRatio != widthHeightRatio) {
            videoAspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Unlike the library view, which leaves sizes within about one percent of the ratio
        // untouched, this stub trims on any difference.
        if (videoAspectRatio > 0 && width > 0 && height > 0) {
            if (width > height * videoAspectRatio) {
                width = (int) (height * videoAspectRatio);
            } else {
                height = (int) (width / videoAspectRatio);
            }
            setMeasuredDimension(width, height);
        }
    }
}
