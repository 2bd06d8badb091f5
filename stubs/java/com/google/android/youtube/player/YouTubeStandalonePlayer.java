// Stand-in for the YouTube Android Player API's standalone player; called members only. The
// player itself is not rebuilt: the intent hands the video to the YouTube app.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Intent that plays a YouTube video full screen.
 */
public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        return createVideoIntent((Context) activity, developerKey, videoId);
    }

    private static Intent createVideoIntent(Context context, String developerKey, String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, YouTubeIntents.watchUri(videoId));
        intent.setPackage(YouTubeIntents.YOUTUBE_PACKAGE);
        intent.putExtra("developer_key", developerKey);
        intent.putExtra("force_fullscreen", true);
        return intent;
    }
}
