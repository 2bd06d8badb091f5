/*
 * Stand-in for ExoPlayer 1's player (com.google.android.exoplayer.ExoPlayer), called members
 * only: a plain media player that plays a URL (HLS included) through android.media.MediaPlayer
 * and reports its states in ExoPlayer's terms.
 */
package com.google.android.exoplayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A concrete class built around MediaPlayer, whereas the library's ExoPlayer is an interface
 * obtained from ExoPlayer.Factory and prepared with track renderers, not a URI.
 */
public class ExoPlayer {

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    /**
     * Declared but never entered by this stub, which goes from preparing straight to ready.
     */
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    /** Told about state changes, errors and the video size. */
    public interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(Exception e);

        void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio);
    }

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long pendingSeekMs;
    private int bufferedPercentage;

    public ExoPlayer() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (pendingSeekMs > 0) {
                mp.seekTo((int) pendingSeekMs);
            }
            setState(STATE_READY);
            if (playWhenReady) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_ENDED));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            for (Listener listener : listeners) {
                // The pixel ratio is always 1 here, whatever the stream declares.
                listener.onVideoSizeChanged(width, height, 1f);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_IDLE);
            for (Listener listener : listeners) {
                // Errors arrive as a plain IOException, where the library reports an
                // ExoPlaybackException.
                listener.onPlayerError(new IOException("MediaPlayer error " + what + "/" + extra));
            }
            return true;
        });
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Starts loading the stream at uri. */
    public void prepare(String uri) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(uri);
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setState(STATE_IDLE);
            for (Listener listener : listeners) {
                listener.onPlayerError(e);
            }
        }
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long positionMs) {
        if (state == STATE_READY || state == STATE_ENDED) {
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingSeekMs = positionMs;
        }
    }

    public long getCurrentPosition() {
        return state == STATE_READY || state == STATE_ENDED ? mediaPlayer.getCurrentPosition() : pendingSeekMs;
    }

    public long getDuration() {
        return state == STATE_READY || state == STATE_ENDED ? mediaPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public void release() {
        mediaPlayer.release();
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        state = newState;
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }
}
