// Stand-in for the YouTube Android Player API's intent helpers; called members only. The player
// is not rebuilt: the intents open the video's web page, which the YouTube app (when installed)
// or a browser shows.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Intents that play a YouTube video by its id.
 */
public final class YouTubeIntents {

    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeIntents() {
    }

    public static boolean isYouTubeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean canResolvePlayVideoIntent(Context context) {
        return createPlayVideoIntent(context, "").resolveActivity(context.getPackageManager()) != null;
    }

    public static Intent createPlayVideoIntent(Context context, String videoId) {
        return new Intent(Intent.ACTION_VIEW, watchUri(videoId));
    }

    public static Intent createPlayVideoIntentWithOptions(Context context, String videoId, boolean fullscreen,
            boolean finishOnEnd) {
        Intent intent = createPlayVideoIntent(context, videoId);
        intent.putExtra("force_fullscreen", fullscreen);
        intent.putExtra("finish_on_ended", finishOnEnd);
        return intent;
    }

    static Uri watchUri(String videoId) {
        return Uri.parse("https://www.youtube.com/watch").buildUpon().appendQueryParameter("v", videoId).build();
    }
}
