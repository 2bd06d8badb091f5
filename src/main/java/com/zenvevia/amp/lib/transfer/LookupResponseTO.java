/*
 * Maps one lookup row into content values, pairing longitude and latitude with integer x and y
 * values and the item they belong to.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the Lookup table (map coordinates of a location).
 */
public class LookupResponseTO extends AbstractResponseTO<LookupResponseTO.LookupTO> {

	public static class LookupTO extends ObjectTO {
		private int id;
		private double longitude;
		private double latitude;
		private int x;
		private int y;
		private int revision;
		private int itemId;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[Longitude]", longitude);
			values.put("[Latitude]", latitude);
			// x and y are stored as received; this class does no conversion between them and
			// longitude or latitude.
			values.put("[X]", x);
			values.put("[Y]", y);
			values.put("[Revision]", revision);
			values.put("[ItemId]", itemId);
			return values;
		}
	}
}
