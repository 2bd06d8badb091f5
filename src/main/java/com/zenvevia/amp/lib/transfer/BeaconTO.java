/*
 * Holds one beacon and turns it into content values keyed by bracketed column names. The row id
 * comes from xid, which other code assigns, not from the beacon's own fields. Deleted and enabled
 * are kept and written as the strings received, not as booleans.
 */
package com.zenvevia.amp.lib.transfer;

import android.content.ContentValues;

/**
 * One beacon of the BeaconNotifications service. The service sends a bare array, so the sync
 * numbers the beacons itself in {@link #xid}.
 */
public class BeaconTO extends ObjectTO {

	/**
	 * asContentValues writes this as _id, so it must be set before that call; a beacon left at the
	 * int default of 0 is written with _id 0.
	 */
	public int xid;

	private String beaconIdentifier;
	private String beaconName;
	private String deleted;
	private String enabled;
	private String bid;
	private String manufacturer;
	private String messageContent;
	private String proximity;
	private int revision;
	private String targetPath;
	private String triggerFrequency;

	@Override
	public int getRevision() {
		return revision;
	}

	@Override
	public ContentValues asContentValues() {
		ContentValues values = new ContentValues();
		values.put("[_id]", xid);
		values.put("[BeaconIdentifier]", beaconIdentifier);
		values.put("[BeaconName]", beaconName);
		values.put("[Deleted]", deleted);
		values.put("[Enabled]", enabled);
		values.put("[Bid]", bid);
		values.put("[Manufacturer]", manufacturer);
		values.put("[MessageContent]", messageContent);
		values.put("[Proximity]", proximity);
		values.put("[Revision]", revision);
		values.put("[TargetPath]", targetPath);
		values.put("[TriggerFrequency]", triggerFrequency);
		return values;
	}
}
