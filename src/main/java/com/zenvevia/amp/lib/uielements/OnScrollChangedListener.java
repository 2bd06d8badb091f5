package com.zenvevia.amp.lib.uielements;

/**
 * Told which way a view scrolls vertically.
 */
public interface OnScrollChangedListener {

	void onScrollDown();

	void onScrollUp();
}
