package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * One row of a revision web service response (Gson, upper-camel JSON names). The sync writes
 * {@link #asContentValues()} into the table of the same name; keys are the column names in
 * brackets, such as "[_id]".
 */
public abstract class ObjectTO {

	/**
	 * Brings the values into the form the local database keeps, such as lower-cased names.
	 */
	public void canonicalize() {
	}

	public abstract int getRevision();

	public abstract ContentValues asContentValues();

	/**
	 * Work a row needs beyond its own insert; none by default.
	 */
	public void doExtraDbWork() {
	}

	protected static String lower(String value) {
		return value == null ? null : value.toLowerCase();
	}
}
