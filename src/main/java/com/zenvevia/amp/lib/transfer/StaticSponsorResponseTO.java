/*
 * Maps one static sponsor row into content values, tying an ad and a sponsor to an item tree link
 * through ItemSubItemId. Deleted is a boolean here, not a string as in the beacon rows.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the StaticSponsor table.
 */
public class StaticSponsorResponseTO extends AbstractResponseTO<StaticSponsorResponseTO.StaticSponsorTO> {

	public static class StaticSponsorTO extends ObjectTO {
		private int id;
		private int adId;
		private boolean deleted;
		private int itemSubItemId;
		private int revision;
		private int sponsorId;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[AdId]", adId);
			// A row whose deleted flag is true is still returned as a full row here, with Deleted
			// set to 1.
			values.put("[Deleted]", deleted ? 1 : 0);
			values.put("[ItemSubItemId]", itemSubItemId);
			values.put("[Revision]", revision);
			values.put("[SponsorId]", sponsorId);
			return values;
		}
	}
}
