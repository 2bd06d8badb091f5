/*
 * Plays one audio or video item named by intent extras in a VideoView, with a caption and an
 * action bar that are hidden in fullscreen mode. Fullscreen is tied to orientation: the
 * controller's toggle records the new mode and the current position, then requests landscape or
 * portrait. When the activity is recreated, onSaveInstanceState has stored both values, and
 * onCreate restores them, applies the window flag and seeks back before starting. onPause also
 * captures the position, so an ordinary recreation resumes in place.
 */
package com.zenvevia.amp.lib.video;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;

import com.zenvevia.amp.lib.AlertService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;

public class VideoViewActivity extends AMPActivity {

    /**
     * Bundle keys used only by onSaveInstanceState and readSavedState.
     */
    private static final String ARG_PLAYBACK_TIME = "arg_playback_time";
    private static final String ARG_IS_FULLSCREEN = "arg_is_fullscreen";

    private VideoView videoView;
    private ProgressBar progressBar;
    private TextView captionView;

    /**
     * Restored before the views are set up, and read by the window flag, showActionBar,
     * updateCaption and the controller's icon.
     */
    private boolean isFullscreen;
    private int playbackTime;

    private String title;
    private String caption;
    private Uri uri;
    private String mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        // This must run before the fullscreen and action-bar steps below, which read the restored
        // mode.
        if (savedInstanceState != null) {
            readSavedState(savedInstanceState);
        }

        if (isFullscreen) {
            enterFullscreen();
        }

        showActionBar(!isFullscreen);

        // Views must be bound before updateCaption uses captionView, and extras must be read
        // before the caption, title and URI are applied.
        initViews();
        readExtras();
        updateCaption();
        setTitle(title);

        setupVideoView();

        // This is 0 on a first launch. After recreation, it is the position captured when the
        // activity last paused.
        videoView.seekTo(playbackTime);
        videoView.start();
    }

    private void enterFullscreen() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void updateCaption() {
        captionView.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        captionView.setText(caption);
    }

    private void setupVideoView() {
        videoView.setVideoURI(uri);
        videoView.setMediaController(buildMediaController());
        // The progress bar is hidden only once playback is prepared; on an error it stays visible.
        videoView.setOnPreparedListener(player -> progressBar.setVisibility(View.GONE));
        videoView.setOnErrorListener((player, what, extra) -> {
            String message = null;
            // Any other media type, including a missing one, leaves message null, and it is passed
            // to the alert as is.
            if ("video".equalsIgnoreCase(mediaType)) {
                message = getString(R.string.video_error_message);
            } else if ("audio".equalsIgnoreCase(mediaType)) {
                message = getString(R.string.audio_error_message);
            }
            AlertService.presentAlert(this, getString(R.string.media_error_title), message);
            // Returning true marks the error as handled, so VideoView skips its own default error
            // dialog.
            return true;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The value saved in onSaveInstanceState comes from here or from one of the fullscreen
        // toggle callbacks.
        playbackTime = videoView.getCurrentPosition();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_IS_FULLSCREEN, isFullscreen);
        outState.putInt(ARG_PLAYBACK_TIME, playbackTime);
    }

    private MediaController buildMediaController() {
        FullscreenMediaController mc = new FullscreenMediaController(this);
        // The mode must be set before setAnchorView, which creates the toggle button and chooses
        // its icon from this value.
        mc.setFullscreen(isFullscreen);
        mc.setAnchorView(videoView);
        mc.setScreenModeUpdatesListener(new FullscreenMediaController.ScreenModeUpdatesListener() {
            @Override
            public void onEnterFullScreenRequested() {
                isFullscreen = true;
                // The position is captured before the orientation request, so a recreated activity
                // can seek back to it.
                playbackTime = videoView.getCurrentPosition();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            @Override
            public void onExitFullScreenRequested() {
                isFullscreen = false;
                playbackTime = videoView.getCurrentPosition();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        return mc;
    }

    private void showActionBar(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (null == actionBar) {
            return;
        }
        if (show) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    private void readExtras() {
        // Each extra is read as a string; a missing key yields null.
        title = getStringExtra("Name");
        caption = getStringExtra("Caption");
        // MediaUrl takes priority over Content; if neither is present, uri stays null.
        if (getStringExtra("MediaUrl") != null) {
            uri = Uri.parse(getStringExtra("MediaUrl"));
        } else if (getStringExtra("Content") != null) {
            uri = Uri.parse(getStringExtra("Content"));
        }
        mediaType = getStringExtra("MediaType");
    }

    private void readSavedState(Bundle savedInstanceState) {
        // The defaults match a first launch: normal mode and position 0.
        isFullscreen = savedInstanceState.getBoolean(ARG_IS_FULLSCREEN, false);
        playbackTime = savedInstanceState.getInt(ARG_PLAYBACK_TIME, 0);
    }

    private void initViews() {
        videoView = findViewById(R.id.video_view);
        progressBar = findViewById(R.id.progress);
        captionView = findViewById(R.id.caption);
    }

    private String getStringExtra(String key) {
        return getIntent().getStringExtra(key);
    }

}
