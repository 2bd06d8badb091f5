/*
 * Maps one survey answer into content values, tied to its question by SurveyQuestionId, with its
 * rank and text.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the SurveyAnswer table.
 */
public class SurveyAnswerResponseTO extends AbstractResponseTO<SurveyAnswerResponseTO.SurveyAnswerTO> {

	public static class SurveyAnswerTO extends ObjectTO {
		private int id;
		private int rank;
		private int revision;
		private int surveyQuestionId;
		private String text;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			// Rank is stored as received; an answer without one gets 0.
			values.put("[Rank]", rank);
			values.put("[Revision]", revision);
			values.put("[SurveyQuestionId]", surveyQuestionId);
			values.put("[Text]", text);
			return values;
		}
	}
}
