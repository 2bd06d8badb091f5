/*
 * Maps one extra property of an item into content values, linked to its item through ItemId.
 * canonicalize lower-cases the property name, so lookups by name can rely on one case.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the ItemExtraProperties table; property names are kept lower-cased.
 */
public class ItemExtraPropertyResponseTO extends AbstractResponseTO<ItemExtraPropertyResponseTO.ItemExtraPropertyTO> {

	public static class ItemExtraPropertyTO extends ObjectTO {
		private int id;
		private int itemId;
		private String propertyName;
		private int revision;
		private String value;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[ItemId]", itemId);
			values.put("[PropertyName]", propertyName);
			values.put("[Revision]", revision);
			values.put("[Value]", value);
			return values;
		}

		/**
		 * Must run before asContentValues for the stored name to be lower-case; "Colour" becomes
		 * "colour", and a null name stays null.
		 */
		@Override
		public void canonicalize() {
			propertyName = lower(propertyName);
		}
	}
}
