/*
 * Maps one survey question into content values, tied to its survey by SurveyId, with its rank and
 * text.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the SurveyQuestion table.
 */
public class SurveyQuestionResponseTO extends AbstractResponseTO<SurveyQuestionResponseTO.SurveyQuestionTO> {

	public static class SurveyQuestionTO extends ObjectTO {
		private int id;
		private int rank;
		private int revision;
		private int surveyId;
		private String text;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			// Rank is stored as received; a question without one gets 0.
			values.put("[Rank]", rank);
			values.put("[Revision]", revision);
			values.put("[SurveyId]", surveyId);
			values.put("[Text]", text);
			return values;
		}
	}
}
