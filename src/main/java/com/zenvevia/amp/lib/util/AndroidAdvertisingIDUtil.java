package com.zenvevia.amp.lib.util;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the Google advertising id off the main thread and reports it through the callbacks,
 * which run on the reading thread.
 */
public abstract class AndroidAdvertisingIDUtil {

	public abstract void onRetrievedID(String adID, boolean isOptOut);

	public abstract void onFailedToRetrieveID();

	public void getID(final Context context) {
		final Context appContext = context.getApplicationContext();
		new Thread(() -> {
			AdvertisingIdClient.Info info;
			try {
				info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
			} catch (Exception e) {
				LOG.INSTANCE.e("Advertising id unavailable", e);
				onFailedToRetrieveID();
				return;
			}
			if (info == null || info.getId() == null) {
				onFailedToRetrieveID();
			} else {
				onRetrievedID(info.getId(), info.isLimitAdTrackingEnabled());
			}
		}, "AdvertisingId").start();
	}
}
