/*
 * Maps one location into content values: coordinates, description, name and the item it belongs
 * to. Absent numbers stay at their defaults of 0 or 0.0, and absent strings are written as null.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the Location table.
 */
public class LocationResponseTO extends AbstractResponseTO<LocationResponseTO.LocationTO> {

	public static class LocationTO extends ObjectTO {
		private int id;
		private double longitude;
		private double latitude;
		private String description;
		private int itemId;
		private String name;
		private int revision;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			// Doubles are stored as received, with no rounding. A coordinate missing from the JSON
			// is written as 0.0, the same as a real coordinate of zero.
			values.put("[Longitude]", longitude);
			values.put("[Latitude]", latitude);
			values.put("[Description]", description);
			values.put("[ItemId]", itemId);
			values.put("[Name]", name);
			values.put("[Revision]", revision);
			return values;
		}
	}
}
