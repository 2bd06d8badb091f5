/*
 * Holds one process-wide flag, starting false, that records whether beacon setup has run.
 */
package com.zenvevia.amp.lib.beacon;

/**
 * Process-wide flag telling whether beacon setup has already run.
 */
public class InitBeaconToggle {

	private static final InitBeaconToggle INSTANCE = new InitBeaconToggle();

	/**
	 * volatile, so a value set on one thread is seen by reads on any other.
	 */
	private volatile boolean beaconsInitialized;

	private InitBeaconToggle() {
	}

	public static InitBeaconToggle getInstance() {
		return INSTANCE;
	}

	public boolean getBeaconInitialized() {
		return beaconsInitialized;
	}

	public void setBeaconsInitialized(boolean beaconsInitialized) {
		this.beaconsInitialized = beaconsInitialized;
	}
}
