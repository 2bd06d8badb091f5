package com.zenvevia.amp.lib.image;

import android.graphics.PointF;
import android.view.MotionEvent;

public class MathUtils {
	
	/**
	 * Uses pointers 0 and 1, so the event must carry at least two pointers.
	 */
	public static float distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// Example: deltas of 3 and 4 give 5.
		return (float) Math.sqrt(x * x + y * y);
	}
	
	public static float distance(PointF pointF1, PointF pointF2) {
		float x = pointF1.x - pointF2.x;
		float y = pointF1.y - pointF2.y;
		return (float) Math.sqrt(x * x + y * y);
	}
	
	public static float distance(float x1, float y1, float x2, float y2) {
		float x = x1 - x2;
		float y = y1 - y2;
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Writes the result into the caller's point instead of returning a new one.
	 */
	public static void midpoint(MotionEvent event, PointF point) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
	
	public static void midpoint(float x1, float y1, float x2, float y2, PointF point) {
		float x = x1 + x2;
		float y = y1 + y2;
		point.set(x / 2, y / 2);
	}
	
	/**
	 * Rotates point 1 around point 2 by the angle passed.
	 * @param point1 The point to rotate
	 * @param point2 The center point
	 * @param angle In radians
	 */
	public void rotate(PointF point1, PointF point2, float angle) {
		// x' = x * cos(theta) - y * sin(theta)
		// y' = x * sin(theta) + y * cos(theta)

		float x1 = point1.x;
		float y1 = point1.y;
		
		float origX = point2.x;
		float origY = point2.y;
		
		double deltaTheta = angle;
		
		// Translates point1 relative to the center, rotates it, then translates back. Example:
		// (1,0) around (0,0) by π/2 gives (0,1).
		double xPrime = origX + (x1 - origX) * Math.cos(deltaTheta) - (y1 - origY) * Math.sin(deltaTheta);
		double yPrime = origY + (x1 - origX) * Math.sin(deltaTheta) + (y1 - origY) * Math.cos(deltaTheta);
		
	    point1.set((float)xPrime, (float)yPrime);
	}

	public static float angle(PointF pointF1, PointF pointF2) {
	    return angle(pointF1.x, pointF1.y, pointF2.x, pointF2.y);
	}
	
	/**
	 * The result is in [-π, π], measured from the +x axis. With screen coordinates (y pointing
	 * down), positive angles turn clockwise. Example: (0,0) to (0,1) gives π/2.
	 */
	public static float angle(float x1, float y1, float x2, float y2) {
	    /* gives the angle between the points in radians */
		float theta = (float) Math.atan2(y2-y1, x2-x1);
		return theta;
	}
}
