/*
 * An x/y pair of doubles; minus and dividedBy return a new point and leave both operands
 * unchanged.
 */
package com.zenvevia.amp.lib.map;

/**
 * A point in bitmap or screen pixels.
 */
public class MyPoint {

	public double x;
	public double y;

	public MyPoint() {
	}

	public MyPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public MyPoint minus(MyPoint other) {
		return new MyPoint(x - other.x, y - other.y);
	}

	public MyPoint dividedBy(double divisor) {
		return new MyPoint(x / divisor, y / divisor);
	}
}
