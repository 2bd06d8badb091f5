package com.zenvevia.amp.lib.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Shows a progress bar while the image loads and hides it when the load ends, then fades the
 * image in on its first display.
 */
public class AnimateWithBusyListener extends AnimateFirstDisplayListener {

    private final ProgressBar progressBar;

    public AnimateWithBusyListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}
