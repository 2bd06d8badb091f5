/*
 * Maps one parent-child link of the item tree into content values, with the link's rank and path.
 * Absent ints stay 0, and an absent path is written as null.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the ItemSubItem table (the item tree); a top-level item has parent 0.
 */
public class ItemRelationshipResponseTO extends AbstractResponseTO<ItemRelationshipResponseTO.ItemRelationshipTO> {

	public static class ItemRelationshipTO extends ObjectTO {
		private int id;
		private int childId;
		private int parentId;
		private int revision;
		private int rank;
		private String path;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[ChildId]", childId);
			values.put("[ParentId]", parentId);
			values.put("[Revision]", revision);
			values.put("[Rank]", rank);
			// Every field is put, so a missing path clears the Path column to null rather than
			// leaving it out of the row.
			values.put("[Path]", path);
			return values;
		}
	}
}
