/*
 * Converts between dp and screen pixels by the ratio of the display's densityDpi to
 * DisplayMetrics.DENSITY_DEFAULT (160), using the application context's resources once it is set
 * and system resources before that; at 480 dpi, 10 dp gives 30 px.
 */
package com.zenvevia.amp.lib.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zenvevia.amp.lib.LibraryApplication;

/**
 * Converts between density-independent pixels and screen pixels.
 */
public final class PxConverter {

	private PxConverter() {
	}

	private static DisplayMetrics metrics() {
		Resources resources = LibraryApplication.context != null
				? LibraryApplication.context.getResources() : Resources.getSystem();
		return resources.getDisplayMetrics();
	}

	public static float convertDpToPixel(float dp) {
		// The float cast keeps the ratio fractional, so 240 dpi scales by 1.5 rather than 1.
		return dp * (metrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}

	public static float convertDpToPixel(int dp) {
		return convertDpToPixel((float) dp);
	}

	public static float convertPixelsToDp(float px) {
		return px / (metrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}
}
