/*
 * Builds the HTTP user agent for the livestream player from the package name, the installed
 * version name and the Android release.
 */
package com.zenvevia.amp.lib.exoplayer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Helpers for the livestream player.
 */
public class DemoUtil {

    /** "&lt;package&gt;/&lt;version&gt; (Linux;Android &lt;release&gt;)". */
    public static String getUserAgent(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package record puts "?" in the version slot, so building the agent string
            // still succeeds.
            versionName = "?";
        }
        return context.getPackageName() + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
