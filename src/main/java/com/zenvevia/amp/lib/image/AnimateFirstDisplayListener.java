/*
 * Universal Image Loader callback that fades an ImageView in over 500 ms the first time a URI is
 * shown. It shares Glide's displayed-URL set, so each URL fades once across both loaders.
 */
package com.zenvevia.amp.lib.image;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Fades a loaded image in the first time its URL is displayed.
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    static final int FADE_IN_MILLIS = 500;

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // add returns false for a URI already in the set, so repeat loads skip the fade.
        if (loadedImage != null && view instanceof ImageView
                && GlideFirstDisplayAnimation.displayedImages.add(imageUri)) {
            fadeIn(view);
        }
    }

    static void fadeIn(View view) {
        AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
        fadeImage.setDuration(FADE_IN_MILLIS);
        view.startAnimation(fadeImage);
    }
}
