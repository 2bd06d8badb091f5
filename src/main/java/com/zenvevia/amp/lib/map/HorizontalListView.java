/*
 * Rebuilds one horizontal row of child views from a ListAdapter each time the adapter is set or
 * reports a change, and keeps the left and right arrows in step with the scroll position. Flings
 * go to the scroll view and are mirrored in mFlingTracker. While that tracker is still running, a
 * new touch down is kept from the children. onScrollChanged and populate both call updateArrows,
 * so the arrows follow both scrolling and content changes.
 */
package com.zenvevia.amp.lib.map;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A row of adapter views that scrolls sideways (the map's category slider). The owner may set the
 * arrow views; they are shown while there is more to scroll on their side. mFlingTracker follows a
 * fling, so owners can ignore a tap that only stops one.
 */
public class HorizontalListView extends HorizontalScrollView {

	/**
	 * Only mirrors the real fling; it moves no view. isFinished() tells whether the row is still
	 * coasting.
	 */
	public Scroller mFlingTracker;
	/**
	 * Any of these four may stay null; setArrowVisible skips null ones.
	 */
	public ImageView leftArrow;
	public ImageView rightArrow;
	public FrameLayout leftArrowBackground;
	public FrameLayout rightArrowBackground;

	/**
	 * The scroll view's single child; all adapter views go into it.
	 */
	private final LinearLayout row;
	private ListAdapter adapter;
	/**
	 * Both a change and an invalidation rebuild the whole row.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			populate();
		}

		@Override
		public void onInvalidated() {
			populate();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFlingTracker = new Scroller(context);
		setHorizontalScrollBarEnabled(false);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Unregisters from the old adapter first so a replaced adapter can no longer rebuild this row.
	 * A null adapter empties the row.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		populate();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	private void populate() {
		row.removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as convertView makes the adapter build a new view for every item on
			// every rebuild.
			View child = adapter.getView(i, null, row);
			row.addView(child);
		}
		updateArrows();
	}

	public void handleLeftScrollButton(int amount) {
		smoothScrollBy(-amount, 0);
	}

	public void handleRightScrollButton(int amount) {
		smoothScrollBy(amount, 0);
	}

	@Override
	public void fling(int velocityX) {
		super.fling(velocityX);
		// Example: row 1200 px and view 400 px give 800; a row narrower than the view gives 0, so
		// the mirror cannot run past either end.
		int maxScroll = Math.max(0, row.getWidth() - getWidth());
		// Same start, velocity and bounds as the real fling, so both finish about together.
		mFlingTracker.fling(getScrollX(), 0, velocityX, 0, 0, maxScroll, 0, 0);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (!mFlingTracker.isFinished()) {
			// Advances the mirror each frame; without this, isFinished would only turn true when
			// the fling's duration runs out.
			mFlingTracker.computeScrollOffset();
		}
	}

	/** A touch that stops a fling is kept from the items, so it selects nothing. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && !mFlingTracker.isFinished()) {
			mFlingTracker.forceFinished(true);
			// The scroll view still sees the down, so a following drag can scroll; returning true
			// keeps the children from getting it.
			super.onInterceptTouchEvent(event);
			return true;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows();
	}

	private void updateArrows() {
		boolean canScrollLeft = getScrollX() > 0;
		// Example: row 1200, view 400. At scrollX 0 only the right arrow shows; at scrollX 800,
		// 800 + 400 is not below 1200, so the right arrow hides.
		boolean canScrollRight = getScrollX() + getWidth() < row.getWidth();
		setArrowVisible(leftArrow, leftArrowBackground, canScrollLeft);
		// Before layout the width is 0, so the right arrow keeps its current state rather than
		// being judged from that.
		if (getWidth() > 0) {
			setArrowVisible(rightArrow, rightArrowBackground, canScrollRight);
		}
	}

	private static void setArrowVisible(ImageView arrow, FrameLayout background, boolean visible) {
		// GONE rather than INVISIBLE, so a hidden arrow takes no room in its parent.
		int visibility = visible ? View.VISIBLE : View.GONE;
		if (arrow != null) {
			arrow.setVisibility(visibility);
		}
		if (background != null) {
			background.setVisibility(visibility);
		}
	}
}
