/*
 * Holds one parking lot's status as a value object: item id, percent full, type, enabled flag and
 * rank. The class has only getters and no constructor or setters, so its fields get their values
 * from outside the class. Two instances compare equal only when all five fields match.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

public class ParkingLotTO
{
	private long itemId;
	private int percentFull;
	private String type;
	private boolean enabled;
	private int rank;

	public long getItemId()
	{
		return itemId;
	}

	public int getPercentFull()
	{
		return percentFull;
	}

	public String getType()
	{
		return type;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public int getRank()
	{
		return rank;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the same constants that Boolean.hashCode uses for true and false, so
		// the enabled flag adds a distinct value for each state.
		result = prime * result + (enabled ? 1231 : 1237);
		// Folds the high 32 bits of the long into the low 32 bits before the int cast, as
		// Long.hashCode does, so ids that differ only in their upper bits still hash differently.
		result = prime * result + (int) (itemId ^ (itemId >>> 32));
		result = prime * result + percentFull;
		result = prime * result + rank;
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses exact class equality rather than instanceof, so a subclass instance is never equal
		// to a ParkingLotTO, even with the same field values.
		if (getClass() != obj.getClass())
			return false;
		ParkingLotTO other = (ParkingLotTO) obj;
		if (enabled != other.enabled)
			return false;
		if (itemId != other.itemId)
			return false;
		if (percentFull != other.percentFull)
			return false;
		if (rank != other.rank)
			return false;
		// A null type equals only another null type; a non-null type is compared with
		// String.equals, which is case-sensitive.
		if (type == null)
		{
			if (other.type != null)
				return false;
		}
		else if (!type.equals(other.type))
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		return "ParkingLotTO [itemId=" + itemId + ", percentFull=" + percentFull + ", type=" + type + ", enabled=" + enabled + ", rank=" + rank
				+ "]";
	}
}
