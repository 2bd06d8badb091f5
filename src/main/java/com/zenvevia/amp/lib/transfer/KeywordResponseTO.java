/*
 * Maps one keyword into content values for the Keywords table, with its id and revision.
 * canonicalize lower-cases the keyword text before it is written.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the Keywords table; keywords are kept lower-cased.
 */
public class KeywordResponseTO extends AbstractResponseTO<KeywordResponseTO.KeywordTO> {

	public static class KeywordTO extends ObjectTO {
		private int id;
		private String keyword;
		private int revision;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[Keyword]", keyword);
			values.put("[Revision]", revision);
			return values;
		}

		@Override
		public void canonicalize() {
			// "Music" and "music" from the server give the same stored keyword; null stays null.
			keyword = lower(keyword);
		}
	}
}
