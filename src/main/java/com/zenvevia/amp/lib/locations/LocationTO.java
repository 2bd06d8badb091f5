/*
 * Holds one device fix and the ids sent with it; the constructor fills every field at once, and
 * the class offers no getters or setters.
 */
package com.zenvevia.amp.lib.locations;

/**
 * A device location as sent to the user-locations endpoint (Gson, UpperCamelCase names).
 */
public class LocationTO {

	private float accuracy;
	private String deviceId;
	private double latitude;
	private double longitude;
	private String provider;
	private String appDomainId;
	private String registrationId;

	/**
	 * Latitude and longitude are adjacent doubles, so swapping them at a call site still compiles.
	 */
	public LocationTO(float accuracy, String deviceId, double latitude, double longitude, String provider,
			String appDomainId, String registrationId) {
		this.accuracy = accuracy;
		this.deviceId = deviceId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.provider = provider;
		this.appDomainId = appDomainId;
		this.registrationId = registrationId;
	}
}
