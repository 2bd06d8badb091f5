package com.zenvevia.amp.lib.exoplayer;

/**
 * Supplies an HLS stream (a master playlist URL) to a DemoPlayer.
 */
public class HlsRendererBuilder implements DemoPlayer.RendererBuilder {

    private final String url;

    public HlsRendererBuilder(String userAgent, String url, String contentId) {
        this.url = url;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        player.onRenderers(url);
    }
}
