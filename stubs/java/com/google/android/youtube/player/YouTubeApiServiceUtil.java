// Stand-in for the YouTube Android Player API's service check; called members only.
package com.google.android.youtube.player;

import android.content.Context;

/**
 * Tells whether the YouTube app, which hosts the player service, is on the device.
 */
public final class YouTubeApiServiceUtil {

    private YouTubeApiServiceUtil() {
    }

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeIntents.isYouTubeInstalled(context)
                ? YouTubeInitializationResult.SUCCESS
                : YouTubeInitializationResult.SERVICE_MISSING;
    }
}
