/*
 * Maps one item into content values for the Item table, including its image URL, file name and
 * image id. canonicalize lower-cases only the item type; the name and content keep the case the
 * server sent.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the Item table.
 */
public class ItemResponseTO extends AbstractResponseTO<ItemResponseTO.ItemTO> {

	public static class ItemTO extends ObjectTO {
		private int id;
		private String imageUrl;
		private String content;
		private String itemType;
		private String name;
		private int revision;
		private String imageFileName;
		private int imageId;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[ImageUrl]", imageUrl);
			values.put("[Content]", content);
			values.put("[ItemType]", itemType);
			values.put("[Name]", name);
			values.put("[Revision]", revision);
			values.put("[ImageFileName]", imageFileName);
			// imageId is an int, so an item without an image id is stored as 0, not null, unlike
			// the string columns such as ImageUrl.
			values.put("[ImageId]", imageId);
			return values;
		}

		@Override
		public void canonicalize() {
			// ItemType is stored lower-case only if this runs before asContentValues; a null type
			// stays null.
			itemType = lower(itemType);
		}
	}
}
