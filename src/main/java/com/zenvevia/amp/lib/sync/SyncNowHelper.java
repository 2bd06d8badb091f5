package com.zenvevia.amp.lib.sync;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;

public class SyncNowHelper {

	/**
	 * Tell the user they are about to be taken back to the loading screen to refresh the app
	 */
	public static void showSyncAlert(final Activity activity) {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle(R.string.refresh_title);
		alert.setMessage(R.string.refresh_message);
		// Continuing replaces the current screen with the loading screen.
		alert.setPositiveButton(R.string.continue_dialog, (dialog, whichButton) -> {
            resyncApp(activity);
        });
		alert.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
            // Cancelled.
        });

		alert.show();
	}

    /**
     * Tell the user there was a sync problem and let them retry or exit
     */
    public static void showSyncProblemAlert(final Activity activity) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(R.string.sync_problem_title);
        alert.setMessage(R.string.sync_problem_message);
        alert.setPositiveButton(R.string.sync_problem_retry, (dialog, whichButton) -> {
            resyncApp(activity);
        });
        // Exiting only finishes this activity; no sync is started.
        alert.setNegativeButton(R.string.sync_problem_exit, (dialog, whichButton) -> {
            activity.finish();
        });

        alert.show();
    }

	public static void resyncApp(Activity activity) {
		// This assumes the application context is a LibraryApplication, or the cast throws
		// ClassCastException.
		LibraryApplication ampCon = (LibraryApplication) LibraryApplication.context;
		Intent intent = new Intent(activity, ampCon.getLoadingActivityClass());
		// ForceSync asks the loading screen to sync even if it otherwise would not;
		// SHOW_VIDEO_EXTRA false skips the video on this return trip.
		intent.putExtra("ForceSync", true);
        intent.putExtra("SHOW_VIDEO_EXTRA", false);
		activity.startActivity(intent);
		// Finishing removes the calling activity from the back stack, so Back from the loading
		// screen does not return to it.
		activity.finish();
	}

}
