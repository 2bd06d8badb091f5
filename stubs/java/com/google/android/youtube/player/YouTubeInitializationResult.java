// Stand-in for the YouTube Android Player API's service check result; called members only.
package com.google.android.youtube.player;

/**
 * Whether the YouTube player service can be used.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
