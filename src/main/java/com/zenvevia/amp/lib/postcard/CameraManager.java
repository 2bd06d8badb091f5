/*
 * Picks a camera preview size for a target width and height. Among sizes whose width/height ratio
 * is within 0.07 of the target ratio, the one with the closest height wins. If none fits the
 * ratio, the closest height among all sizes is used.
 */
package com.zenvevia.amp.lib.postcard;

import android.hardware.Camera;

import java.util.List;

public class CameraManager
{
	public static Camera.Size getOptimalPreviewSize(final List<Camera.Size> sizes, final int width, final int height) {
		final double aspectTolerance = 0.07;
		final double targetRatio = (double) width / height;
		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		
		if (sizes == null) {
			// An empty list also ends with null, because neither loop assigns anything.
			return null;
		}
		
		for (final Camera.Size size : sizes) {
			final double ratio = (double) size.width / size.height;
			// For example, a 1920x1080 target has a ratio of 1.778, so 1280x720 (1.778) is kept
			// and 640x480 (1.333) is skipped.
			if (Math.abs(ratio - targetRatio) > aspectTolerance) {
				continue;
			}
			
			// The test is strict, so on equal height distance the earlier size in the list is
			// kept.
			if (Math.abs(size.height - height) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - height);
			}
		}
		
		// No size matches the aspect ratio, so take the one closest in height
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (final Camera.Size size : sizes) {
				if (Math.abs(size.height - height) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - height);
				}
			}
		}
		
		return optimalSize;
	}
}
