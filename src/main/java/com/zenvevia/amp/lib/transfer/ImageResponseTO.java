/*
 * Maps one image row from a revision response into content values for the Image columns _id,
 * Location, Url and Revision. getRevision returns the same revision that is written to the
 * Revision column.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the Image table.
 */
public class ImageResponseTO extends AbstractResponseTO<ImageResponseTO.ImageTO> {

	public static class ImageTO extends ObjectTO {
		private int id;
		private String location;
		private String url;
		private int revision;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[Location]", location);
			values.put("[Url]", url);
			values.put("[Revision]", revision);
			return values;
		}
	}
}
