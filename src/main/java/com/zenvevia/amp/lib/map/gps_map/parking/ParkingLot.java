package com.zenvevia.amp.lib.map.gps_map.parking;

/**
 * The live state of one parking lot item: how full it is (percent, -1 when closed), its type
 * ("boolean", "percentage" or "none"), whether it is enabled, and its rank. A lot with no update
 * yet is open and of type "none".
 */
public class ParkingLot {

	int itemId;
	private int percentFull;
	private String type = ParkingService.NO_TYPE;
	private boolean enabled = true;
	private int rank;

	public ParkingLot() {
	}

	public ParkingLot(ParkingLotTO lotTo) {
		this.itemId = (int) lotTo.getItemId();
		this.percentFull = lotTo.getPercentFull();
		this.type = lotTo.getType();
		this.enabled = lotTo.isEnabled();
		this.rank = lotTo.getRank();
	}

	public int getItemId() {
		return itemId;
	}

	public int getPercentFull() {
		return percentFull;
	}

	public String getType() {
		return type;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getRank() {
		return rank;
	}
}
