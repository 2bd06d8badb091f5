package com.zenvevia.amp.lib.uielements;

/**
 * Told the height of a web view's content once it is known.
 */
public interface WebViewContentHeightListener {

	void updateContentHeight(int height);
}
