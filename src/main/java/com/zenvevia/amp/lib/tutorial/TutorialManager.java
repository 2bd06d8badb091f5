/*
 * Records which tutorial ids are marked seen, as boolean entries keyed by the id's decimal text in
 * the "TutorialPrefs" preferences.
 */
package com.zenvevia.amp.lib.tutorial;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvevia.amp.lib.LibraryApplication;

public class TutorialManager {
    private static final String TUTORIAL_PREFS = "TutorialPrefs";

    public static boolean haveSeenTutorial(int tutorialId) {
        SharedPreferences prefs = LibraryApplication.context.getSharedPreferences(TUTORIAL_PREFS, Context.MODE_PRIVATE);

        // Ids never marked read as false.
        return prefs.getBoolean(Integer.toString(tutorialId), false);
    }

    public static void setTutorialSeen(int tutorialId) {
        SharedPreferences.Editor prefs = LibraryApplication.context.getSharedPreferences(TUTORIAL_PREFS, Context.MODE_PRIVATE).edit();
        // apply() writes asynchronously; TutorialActivity calls this when its "Id" extra is
        // positive.
        prefs.putBoolean(Integer.toString(tutorialId), true).apply();
    }
}
