/*
 * Maps one item-to-location link into content values for ItemLocation. The revision is held as
 * revisionNumber and written to a RevisionNumber column rather than the Revision column the other
 * tables here use.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the ItemLocation table.
 */
public class ItemLocationResponseTO extends AbstractResponseTO<ItemLocationResponseTO.ItemLocationTO> {

	public static class ItemLocationTO extends ObjectTO {
		private int id;
		private int itemId;
		private int locationId;
		private int revisionNumber;

		@Override
		public int getRevision() {
			// getRevision reads revisionNumber, so the JSON must carry a RevisionNumber field for
			// the revision to be anything but 0.
			return revisionNumber;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[ItemId]", itemId);
			values.put("[LocationId]", locationId);
			values.put("[RevisionNumber]", revisionNumber);
			return values;
		}
	}
}
