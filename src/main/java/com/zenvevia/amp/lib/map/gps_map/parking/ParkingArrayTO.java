/*
 * Holds a list of ParkingLotTO values, and its equality, hash and text all depend only on that
 * list, so two holders are equal when their lists are equal or both are null.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

import java.util.List;

public class ParkingArrayTO 
{
	private List<ParkingLotTO> parkingLots;

	public List<ParkingLotTO> getParkingLots() {
		return parkingLots;
	}

	public void setParkingLots(List<ParkingLotTO> parkingLots) {
		this.parkingLots = parkingLots;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null list hashes as 0, giving 31 * 1 + 0 = 31.
		result = prime * result
				+ ((parkingLots == null) ? 0 : parkingLots.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The getClass comparison means a subclass instance never equals a plain ParkingArrayTO.
		if (getClass() != obj.getClass())
			return false;
		ParkingArrayTO other = (ParkingArrayTO) obj;
		if (parkingLots == null) {
			if (other.parkingLots != null)
				return false;
		} else if (!parkingLots.equals(other.parkingLots))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ParkingArrayTO [parkingLots=" + parkingLots + "]";
	}
	
	
}
