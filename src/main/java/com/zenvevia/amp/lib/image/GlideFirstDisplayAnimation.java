package com.zenvevia.amp.lib.image;

import android.view.View;

import com.bumptech.glide.request.transition.ViewPropertyTransition;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fades an image in the first time its URL is shown; later displays of the same URL appear at
 * once.
 */
public class GlideFirstDisplayAnimation implements ViewPropertyTransition.Animator {

    static final Set<String> displayedImages = Collections.synchronizedSet(new HashSet<String>());

    private final String url;

    public GlideFirstDisplayAnimation(String url) {
        this.url = url;
    }

    @Override
    public void animate(View view) {
        if (view != null && displayedImages.add(url)) {
            AnimateFirstDisplayListener.fadeIn(view);
        }
    }
}
