package com.zenvevia.amp.lib;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a simple message dialog with an OK button.
 */
public final class AlertService {

	private AlertService() {
	}

	public static void presentAlert(Context context, CharSequence title, CharSequence message) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
				.show();
	}
}
