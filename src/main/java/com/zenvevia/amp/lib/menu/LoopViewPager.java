package com.zenvevia.amp.lib.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the rotating headers: swiping can be turned off (a single page, or timed rotation
 * only), and positions past either end map back onto the pages.
 */
public class LoopViewPager extends ViewPager {

	private boolean pagingEnabled = true;

	public LoopViewPager(Context context) {
		super(context);
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onTouchEvent(event);
	}

	/**
	 * @return the page index for a pager position, wrapping around count pages: with 3 pages,
	 * 3 gives 0 and -1 gives 2.
	 */
	public static int toRealPosition(int position, int count) {
		if (count <= 0) {
			return 0;
		}
		return ((position % count) + count) % count;
	}
}
