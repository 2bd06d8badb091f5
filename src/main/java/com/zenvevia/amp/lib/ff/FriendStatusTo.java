package com.zenvevia.amp.lib.ff;

/**
 * A followed friend's last reported position (Gson, UpperCamelCase names). LogTime comes as
 * "/Date(milliseconds[+-]hhmm)/".
 */
public class FriendStatusTo {

	private String name;
	private double latitude;
	private double longitude;
	private String logTime;

	public String getName() {
		return name;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getLogTime() {
		return logTime;
	}

	@Override
	public String toString() {
		return "FriendStatusTo [name=" + name + ", latitude=" + latitude + ", longitude=" + longitude
				+ ", logTime=" + logTime + "]";
	}
}
