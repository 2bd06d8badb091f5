package com.zenvevia.amp.lib.exoplayer;

import android.view.Surface;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps an ExoPlayer for the livestream screen: its RendererBuilder supplies the media, and its
 * listeners hear about state changes, errors and the video size.
 */
public class DemoPlayer implements ExoPlayer.Listener {

    /** Supplies the media of a player; it calls {@link #onRenderers} when ready. */
    public interface RendererBuilder {
        void buildRenderers(DemoPlayer player);
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio);
    }

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player;
    private final PlayerControl playerControl;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private Surface surface;
    private boolean backgrounded;

    public DemoPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        player = new ExoPlayer();
        player.addListener(this);
        playerControl = new PlayerControl(player);
    }

    public PlayerControl getPlayerControl() {
        return playerControl;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (!backgrounded) {
            player.setSurface(surface);
        }
    }

    /** While backgrounded the video has no surface and only the sound goes on. */
    public void setBackgrounded(boolean backgrounded) {
        this.backgrounded = backgrounded;
        player.setSurface(backgrounded ? null : surface);
    }

    public void prepare() {
        rendererBuilder.buildRenderers(this);
    }

    /** Called by the RendererBuilder with the media to play. */
    void onRenderers(String uri) {
        player.prepare(uri);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void release() {
        player.release();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        for (Listener listener : listeners) {
            listener.onStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onPlayerError(Exception e) {
        for (Listener listener : listeners) {
            listener.onError(e);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        for (Listener listener : listeners) {
            listener.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
        }
    }
}
