package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.List;

/**
 * Rows of the Event table. The location ids arrive as a JSON array and are stored as a
 * comma-separated list, as the content sync stores them.
 */
public class EventResponseTO extends AbstractResponseTO<EventResponseTO.EventTO> {

	/** A time with the offset of its time zone, in minutes. */
	public static class TimeWithOffsetTO {
		private String dateTime;
		private String offsetMinutes;
	}

	public static class EventTO extends ObjectTO {
		private int id;
		private int itemId;
		private List<Integer> locationIds;
		private String startTime;
		private String endTime;
		private String date;
		private int revision;
		private TimeWithOffsetTO startTimeWithOffset;
		private TimeWithOffsetTO endTimeWithOffset;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[ItemId]", itemId);
			values.put("[LocationIds]", locationIds == null ? null : TextUtils.join(",", locationIds));
			values.put("[StartTime]", startTime);
			values.put("[EndTime]", endTime);
			values.put("[Date]", date);
			values.put("[Revision]", revision);
			if (startTimeWithOffset != null) {
				values.put("[StartTimeWithOffsetDateTime]", startTimeWithOffset.dateTime);
				values.put("[StartTimeWithOffsetOffsetMinutes]", startTimeWithOffset.offsetMinutes);
			}
			if (endTimeWithOffset != null) {
				values.put("[EndTimeWithOffsetDateTime]", endTimeWithOffset.dateTime);
				values.put("[EndTimeWithOffsetOffsetMinutes]", endTimeWithOffset.offsetMinutes);
			}
			return values;
		}
	}
}
