package com.zenvevia.amp.lib.photoshare;

/**
 * Told how far an upload stream has got.
 */
public interface Progress {

	void updateProgress(int progress);

	void done();
}
