/*
 * Maps one sponsor order row into content values: which banner, its display time, its place in the
 * order and the revision.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the SponsorOrder table.
 */
public class SponsorOrderResponseTO extends AbstractResponseTO<SponsorOrderResponseTO.SponsorOrderTO> {

	public static class SponsorOrderTO extends ObjectTO {
		private int id;
		private int bannerId;
		private int displayTime;
		private int order;
		private int revision;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[BannerId]", bannerId);
			values.put("[DisplayTime]", displayTime);
			// ORDER is an SQL keyword; the square brackets quote the column name so SQLite accepts
			// it as a column.
			values.put("[Order]", order);
			values.put("[Revision]", revision);
			return values;
		}
	}
}
