/*
 * A ViewPager that ignores touch input until setSwipe(true). Both the intercept and the touch
 * handlers are gated on one flag, and setCurrentItem from code still changes pages.
 */
package com.zenvevia.amp.lib.uielements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through code (tabs, buttons) until swiping is turned on.
 */
public class NonSwipeableViewPager extends ViewPager {

	/**
	 * Off by default, so a fresh pager cannot be swiped.
	 */
	private boolean swipe = false;

	public NonSwipeableViewPager(Context context) {
		super(context);
	}

	public NonSwipeableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipe(boolean swipe) {
		this.swipe = swipe;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When swipe is false, super is never called, so the pager never takes touches from its
		// pages, and the pages still get their own clicks.
		return swipe && super.onInterceptTouchEvent(event);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false means the pager does not consume the event, so it goes on to the parent
		// view.
		return swipe && super.onTouchEvent(event);
	}
}
