package com.zenvevia.amp.lib.tutorial;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener that does nothing on each event; subclasses override the ones they need.
 */
public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
