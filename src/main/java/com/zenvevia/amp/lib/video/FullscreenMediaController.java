/*
 * Extends the platform media controller with an image button that asks the host to switch between
 * fullscreen and normal playback. The host should call setFullscreen before setAnchorView, because
 * setAnchorView creates the button and picks its icon from the stored mode. A click flips the
 * stored mode and reports the new mode to the listener. The controller itself never changes the
 * window or the orientation.
 */
package com.zenvevia.amp.lib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;

import com.zenvevia.amp.lib.R;

/**
 * MediaController with fullscreen-Button
 */
public class FullscreenMediaController extends MediaController {

    private ScreenModeUpdatesListener listener;
    private boolean isFullscreen;

    public FullscreenMediaController(Context context) {
        super(context);
    }

    public FullscreenMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullscreenMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        // The toggle is created here, so its icon reflects isFullscreen at this moment; each call
        // adds one more button.
        addScreenModeToggleView(view.getContext());
    }

    /**
     *
     * @param fullscreen The current mode of the screen.
     */
    public void setFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
    }

    public void setScreenModeUpdatesListener(ScreenModeUpdatesListener listener) {
        this.listener = listener;
    }

    private void addScreenModeToggleView(Context context) {
        ImageView view = createScreenModeButton(context);

        view.setLayoutParams(generateModeButtonLayoutParams());
        // Requests the opposite of the stored mode: from normal (false) a click asks for true,
        // meaning enter fullscreen.
        view.setOnClickListener(clickedView ->
                notifyNewScreenModeRequested(!isFullscreen));

        addView(view);
    }

    private void notifyNewScreenModeRequested(boolean isFullscreen) {
        // The mode is stored before the listener check, so the next click toggles back even when
        // no listener is set. The icon is not swapped here; it only changes when a new controller
        // is built.
        this.isFullscreen = isFullscreen;

        if (listener == null) {
            return;
        }

        if (isFullscreen) {
            listener.onEnterFullScreenRequested();
        } else {
            listener.onExitFullScreenRequested();
        }
    }

    private LayoutParams generateModeButtonLayoutParams() {
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        // Layout margins are raw pixels, not density-scaled units.
        params.topMargin = 58;
        params.rightMargin = 24;
        return params;
    }

    private ImageView createScreenModeButton(Context context) {
        ImageView view = new ImageView(context);
        int imageResId = isFullscreen ? R.drawable.ic_fullscreen_exit : R.drawable.ic_fullscreen;
        view.setImageResource(imageResId);
        return view;
    }

    /**
     * Listener which used for getting click to fullscreen-mode buttons actions.
     */
    public interface ScreenModeUpdatesListener {
        /**
         * Raised after user click fullscreen-entering button.
         */
        void onEnterFullScreenRequested();
        /**
         * Raised after user click fullscreen-exiting button.
         */
        void onExitFullScreenRequested();
    }

}
