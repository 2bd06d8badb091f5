package com.zenvevia.amp.lib.menu.interfaces;

/**
 * A fragment told when its tab or page becomes the visible one.
 */
public interface ShowedFragment {

	void onShowedFragment(int itemId);

	void setIsShowing();
}
