// Stand-in for the update checker library's UpdateRunnable (com.madx.updatechecker), which no
// registry serves. Called members only. The real one reads the app's store page and offers the
// newer version; no store can be reached here, so the check finds no newer version and shows
// nothing.
package com.madx.updatechecker.lib;

import android.content.Context;
import android.os.Handler;

public class UpdateRunnable implements Runnable {

	private final Context context;
	private final Handler handler;

	public UpdateRunnable(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/** Runs the check on the given handler's thread. */
	public UpdateRunnable start() {
		handler.post(this);
		return this;
	}

	@Override
	public void run() {
		// No store listing is available, so there is never a newer version to offer.
	}
}
