package com.zenvevia.amp.lib.device;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zenvevia.amp.lib.LibraryApplication;

/**
 * Screen size and platform facts about the device the app runs on.
 */
public final class DeviceInfo {

	/** Package of Google Play services, present on devices that carry the Google libraries. */
	private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

	private DeviceInfo() {
	}

	/**
	 * @return the screen width in pixels, read from the application's resources.
	 */
	public static int getScreenWidth() {
		Resources resources = LibraryApplication.context != null
				? LibraryApplication.context.getResources() : Resources.getSystem();
		return resources.getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return metrics(activity).heightPixels;
	}

	public static float getScaledDensity(Activity activity) {
		return metrics(activity).scaledDensity;
	}

	/**
	 * @return whether Google Play services is installed; devices without it (such as Kindle
	 * tablets) use the Amazon map and location code.
	 */
	public static boolean hasGoogleLibraries(Context context) {
		if (context == null) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static DisplayMetrics metrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
