/*
 * Maps one app domain setting from a revision response to content values for its table: the nested
 * row type carries id, name, revision and value, and getRevision returns that same revision
 * number.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * Rows of the AppDomainSettings table.
 */
public class AppDomainSettingsResponseTO extends AbstractResponseTO<AppDomainSettingsResponseTO.AppDomainSettingTO> {

	public static class AppDomainSettingTO extends ObjectTO {
		private int id;
		private String name;
		private int revision;
		private String value;

		@Override
		public int getRevision() {
			return revision;
		}

		@Override
		public ContentValues asContentValues() {
			ContentValues values = new ContentValues();
			values.put("[_id]", id);
			values.put("[Name]", name);
			values.put("[Revision]", revision);
			values.put("[Value]", value);
			return values;
		}
	}
}
