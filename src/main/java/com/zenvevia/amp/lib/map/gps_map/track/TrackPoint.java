package com.zenvevia.amp.lib.map.gps_map.track;

import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;

import java.util.Date;

/**
 * One point of a {@link Track}: position, time, altitude (m), accuracy (m), speed (m/s) and the
 * distance (m) from the previous point. A route point may also carry the turn instruction (HTML)
 * that starts there.
 */
public class TrackPoint {

	private LatLngPair latLng;
	private Date time;
	private double altitude;
	private int accuracy;
	private double speed;
	private int distance;
	private String instruction;
	private String instructionDistance;

	public TrackPoint(LatLngPair latLng) {
		this(latLng, new Date(), 0.0, 0, 0.0, 0);
	}

	public TrackPoint(LatLngPair latLng, Date time, double altitude, int accuracy, double speed, int distance) {
		this.latLng = latLng;
		this.time = time;
		this.altitude = altitude;
		this.accuracy = accuracy;
		this.speed = speed;
		this.distance = distance;
	}

	public LatLngPair getLatLng() {
		return latLng;
	}

	public Date getTime() {
		return time;
	}

	public double getAltitude() {
		return altitude;
	}

	public int getAccuracy() {
		return accuracy;
	}

	public double getSpeed() {
		return speed;
	}

	public double getDistance() {
		return distance;
	}

	public String getInstruction() {
		return instruction;
	}

	/** The text of the step's length, such as "0.3 mi". */
	public String getInstructionDistance() {
		return instructionDistance;
	}

	public void setInstruction(String instruction, String instructionDistance) {
		this.instruction = instruction;
		this.instructionDistance = instructionDistance;
	}
}
