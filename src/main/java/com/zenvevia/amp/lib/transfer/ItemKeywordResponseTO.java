/*
 * Maps one item-to-keyword link into content values for ItemKeywords. The JSON names of the three
 * ids are given explicitly, because their capitals ("ID", "ItemID", "KeywordID") differ from the
 * upper-camel names the default naming would give, such as "ItemId".
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

/**
 * Rows of the ItemKeywords table.
 */
public class ItemKeywordResponseTO extends AbstractResponseTO<ItemKeywordResponseTO.ItemKeywordTO> {

	public static class ItemKeywordTO extends ObjectTO {
		@SerializedName("ID")
		private int id;
		@SerializedName("ItemID")
		private int itemId;
		@SerializedName("KeywordID")
		private int keywordId;
		private int revision;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			// The column names ItemID and KeywordID use the same capitals as the JSON names.
			values.put("[_id]", id);
			values.put("[ItemID]", itemId);
			values.put("[KeywordID]", keywordId);
			values.put("[Revision]", revision);
			return values;
		}
	}
}
