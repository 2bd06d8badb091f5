/*
 * Maps one sponsor ad into content values: image and target URLs, ad type, image sizing mode,
 * rotation flag, timer, and the ad and sponsor names.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the Sponsor table.
 */
public class SponsorResponseTO extends AbstractResponseTO<SponsorResponseTO.SponsorTO> {

	public static class SponsorTO extends ObjectTO {
		private int id;
		private String imageUrl;
		private String navigateUrl;
		private String adType;
		private String imageSizingMode;
		private boolean rotateOnPageTransition;
		private int timer;
		private int revision;
		private String adName;
		private String sponsorName;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[ImageUrl]", imageUrl);
			values.put("[NavigateUrl]", navigateUrl);
			values.put("[AdType]", adType);
			values.put("[ImageSizingMode]", imageSizingMode);
			// The boolean is written as the integer 1 or 0; a flag missing from the JSON stays
			// false and is stored as 0.
			values.put("[RotateOnPageTransition]", rotateOnPageTransition ? 1 : 0);
			values.put("[Timer]", timer);
			values.put("[Revision]", revision);
			// These two keys begin with a lower-case letter, unlike the other columns, and are
			// written exactly as shown.
			values.put("[adName]", adName);
			values.put("[sponsorName]", sponsorName);
			return values;
		}
	}
}
