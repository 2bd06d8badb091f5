package com.zenvevia.amp.lib.map.gps_map.parking;

/**
 * The parking info app-domain setting as the server sends it: the lot list is a JSON string in
 * lotInfo.
 */
public class ParkingObjectTO {

	private String lotInfo;

	public String getLotInfo() {
		return lotInfo;
	}
}
