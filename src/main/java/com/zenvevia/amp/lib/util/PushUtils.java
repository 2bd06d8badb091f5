package com.zenvevia.amp.lib.util;

import android.content.Context;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;

/**
 * Which push service the app uses, named by the string resource {@code push_type}: "pinpoint"
 * (AWS Pinpoint) or "standard" (GCM/FCM messaging).
 */
public final class PushUtils {

	public static final String PINPOINT = "pinpoint";
	public static final String STANDARD = "standard";

	/** Preferences file and key in which PushManager keeps whether push is enabled. */
	private static final String PUSH_PREFS_FILE = "com.zenvevia.amp.lib.mobile.push.PushManager";
	private static final String PUSH_ENABLED_KEY = "pushEnabled";

	private PushUtils() {
	}

	private static String getPushType() {
		Context context = LibraryApplication.context;
		if (context == null) {
			return STANDARD;
		}
		return context.getString(R.string.push_type).trim();
	}

	public static boolean isPinpointPushType() {
		return PINPOINT.equalsIgnoreCase(getPushType());
	}

	public static boolean isStandardPushType() {
		return STANDARD.equalsIgnoreCase(getPushType());
	}

	/**
	 * @return whether Pinpoint is the push type and the user has not turned push off.
	 */
	public static boolean isPinpointPushTypeAndEnabled() {
		if (!isPinpointPushType()) {
			return false;
		}
		return LibraryApplication.context
				.getSharedPreferences(PUSH_PREFS_FILE, Context.MODE_PRIVATE)
				.getBoolean(PUSH_ENABLED_KEY, true);
	}
}
