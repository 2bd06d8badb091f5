package com.zenvevia.amp.lib.eula;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.databinding.EulaDialogBinding;

/**
 * The end-user licence agreement, shown until the user accepts it once. Accepting continues the
 * launch; refusing closes the activity.
 */
public final class Eula {

	private static final String PREFERENCES_EULA = "eula";
	private static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";
	/** The agreement's text, an HTML page among the assets. */
	private static final String EULA_URL = "file:///android_asset/eula.html";

	private Eula() {
	}

	public static void show(final Activity activity, final Runnable onAccepted) {
		final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES_EULA, Activity.MODE_PRIVATE);
		if (preferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false)) {
			onAccepted.run();
			return;
		}

		EulaDialogBinding binding = EulaDialogBinding.inflate(activity.getLayoutInflater());
		binding.webview.loadUrl(EULA_URL);

		new AlertDialog.Builder(activity)
				.setTitle(R.string.eula_title)
				.setView(binding.getRoot())
				.setCancelable(false)
				.setPositiveButton(R.string.eula_accept, (dialog, which) -> {
					preferences.edit().putBoolean(PREFERENCE_EULA_ACCEPTED, true).apply();
					onAccepted.run();
				})
				.setNegativeButton(R.string.eula_refuse, (dialog, which) -> activity.finish())
				.show();
	}
}
