/*
 * Touch listener to set on a ListView. The scroll listener from makeScrollListener goes on the
 * same list so that swipes pause during finger scrolling. ACTION_DOWN records the touched row and
 * starts a velocity tracker. ACTION_MOVE decides once whether the gesture is sideways and then
 * drags the row. ACTION_UP chooses between dismissing and snapping back, and reset clears the
 * per-gesture fields. The callback runs only when the slide-out animation ends, with an array of
 * one position.
 */
package com.zenvevia.amp.lib.menu;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Lets the user swipe a list row sideways to dismiss it: the row follows the finger, and once it
 * has moved past half the list width (or was flung sideways) it slides out and the callback gets
 * its position. Swipes are not looked for while the list scrolls.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

	public interface OnDismissCallback {
		/**
		 * @param reverseSortedPositions the dismissed positions, highest first
		 */
		void onDismiss(ListView listView, int[] reverseSortedPositions);
	}

	private final ListView listView;
	private final OnDismissCallback callback;
	private final int slop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private final long animationTime;

	private float downX;
	private float downY;
	private int downPosition = AbsListView.INVALID_POSITION;
	private View downView;
	private boolean swiping;
	private boolean paused;
	private VelocityTracker velocityTracker;

	public SwipeDismissListViewTouchListener(ListView listView, OnDismissCallback callback) {
		this.listView = listView;
		this.callback = callback;
		ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
		slop = vc.getScaledTouchSlop();
		// The minimum fling speed is sixteen times the system value, so only a fast flick
		// dismisses a row dragged less than half the width.
		minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
		// The same duration is used for sliding out and for snapping back.
		animationTime = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
	}

	public void setEnabled(boolean enabled) {
		// Being paused blocks a new gesture at down and ignores moves. An ACTION_UP still finishes
		// a gesture that had started.
		paused = !enabled;
	}

	public AbsListView.OnScrollListener makeScrollListener() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only finger-driven scrolling pauses swipes; a fling or an idle list turns them
				// back on.
				setEnabled(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		};
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int width = listView.getWidth();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				if (paused) {
					return false;
				}
				downX = event.getRawX();
				downY = event.getRawY();
				// pointToPosition needs coordinates relative to the list. The raw screen
				// coordinates stored above are used only for the deltas.
				downPosition = listView.pointToPosition((int) event.getX(), (int) event.getY());
				// The child index is the adapter position minus the first visible position. A
				// touch outside every row starts no tracker, so the rest of that gesture is
				// ignored.
				downView = downPosition == AbsListView.INVALID_POSITION ? null
						: listView.getChildAt(downPosition - listView.getFirstVisiblePosition());
				if (downView != null) {
					velocityTracker = VelocityTracker.obtain();
					velocityTracker.addMovement(event);
				}
				// Down is never consumed, so the list still gets its taps and scrolls.
				return false;
			}
			case MotionEvent.ACTION_MOVE: {
				if (velocityTracker == null || paused) {
					break;
				}
				velocityTracker.addMovement(event);
				float deltaX = event.getRawX() - downX;
				float deltaY = event.getRawY() - downY;
				// A swipe starts once the sideways move passes the touch slop and is larger than
				// the vertical move. The check no longer runs once swiping is set.
				if (!swiping && Math.abs(deltaX) > slop && Math.abs(deltaX) > Math.abs(deltaY)) {
					swiping = true;
					// The parent stops intercepting and the list gets a synthetic cancel, so it
					// drops its own press and scroll handling for this gesture.
					listView.requestDisallowInterceptTouchEvent(true);
					MotionEvent cancel = MotionEvent.obtain(event);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					listView.onTouchEvent(cancel);
					cancel.recycle();
				}
				if (swiping) {
					downView.setTranslationX(deltaX);
					// The row fades with distance: at a quarter of the width, alpha is 0.75.
					// Math.max(1, width) avoids dividing by zero before layout.
					downView.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / Math.max(1, width)));
					return true;
				}
				break;
			}
			case MotionEvent.ACTION_UP: {
				if (velocityTracker == null) {
					break;
				}
				float deltaX = event.getRawX() - downX;
				velocityTracker.addMovement(event);
				velocityTracker.computeCurrentVelocity(1000);
				float velocityX = velocityTracker.getXVelocity();
				float velocityY = Math.abs(velocityTracker.getYVelocity());
				boolean dismiss = false;
				boolean dismissRight = false;
				// Dragging past half the width dismisses toward the drag's side, whatever the
				// speed.
				if (Math.abs(deltaX) > width / 2f && swiping) {
					dismiss = true;
					dismissRight = deltaX > 0;
				} else if (swiping && minFlingVelocity <= Math.abs(velocityX) && Math.abs(velocityX) <= maxFlingVelocity
						&& velocityY < Math.abs(velocityX) && (velocityX < 0) == (deltaX < 0)) {
					// A fling counts only inside the velocity range, when it is faster sideways
					// than vertically and goes the same way as the drag. A flick back toward the
					// start snaps the row home.
					dismiss = true;
					dismissRight = velocityX > 0;
				}
				// Local copies are needed because reset below clears the fields before the
				// animation ends.
				final View dismissView = downView;
				final int dismissPosition = downPosition;
				if (dismiss && dismissView != null) {
					dismissView.animate().translationX(dismissRight ? width : -width).alpha(0).setDuration(animationTime)
							.withEndAction(() -> performDismiss(dismissView, dismissPosition));
				} else if (dismissView != null) {
					dismissView.animate().translationX(0).alpha(1).setDuration(animationTime);
				}
				// Reset runs at once, so a new gesture can start while the row is still animating
				// out.
				reset();
				break;
			}
			case MotionEvent.ACTION_CANCEL: {
				// A cancel puts a dragged row back and never dismisses it.
				if (downView != null && swiping) {
					downView.animate().translationX(0).alpha(1).setDuration(animationTime);
				}
				reset();
				break;
			}
			default:
				break;
		}
		return false;
	}

	private void reset() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
		}
		velocityTracker = null;
		downX = 0;
		downY = 0;
		downView = null;
		downPosition = AbsListView.INVALID_POSITION;
		swiping = false;
	}

	private void performDismiss(View dismissView, int position) {
		// Rows are recycled, so the view is put back before the list is rebuilt.
		dismissView.setTranslationX(0);
		dismissView.setAlpha(1);
		// Each call passes exactly one position, so the highest-first order promised to the
		// callback holds.
		callback.onDismiss(listView, new int[] {position});
	}
}
