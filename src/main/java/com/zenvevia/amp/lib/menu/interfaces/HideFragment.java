package com.zenvevia.amp.lib.menu.interfaces;

/**
 * A fragment told when its tab or page stops being the visible one.
 */
public interface HideFragment {

	void onHideFragment();

	void setIsHidden();
}
