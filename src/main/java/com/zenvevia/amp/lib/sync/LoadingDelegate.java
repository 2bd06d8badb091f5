package com.zenvevia.amp.lib.sync;

/**
 * Told by the loading service how a sync goes: progress per finished web service, errors, and
 * the end of a foreground or background sync.
 */
public interface LoadingDelegate {

	void updateWebservice(int progress, int max);

	void handleError();

	boolean hadError();

	void backgroundSyncComplete();

	void finishedLoading();
}
