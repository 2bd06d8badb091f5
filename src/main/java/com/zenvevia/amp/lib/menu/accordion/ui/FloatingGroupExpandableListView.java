/*
 * Keeps the header of the expanded group drawn at the top of the list while its children scroll
 * beneath it. After the normal drawing, dispatchDraw finds the group that owns the first visible
 * row. If that group is expanded and its header has scrolled partly above the top padding, it
 * draws a copy of the header there. The copy comes from the wrapper adapter and its view is reused
 * across frames. dispatchDraw also records the floating group and the bottom edge it drew to.
 * dispatchTouchEvent uses those to claim gestures that start above that edge, and
 * clickFloatingGroup replays a group click on them.
 */
package com.zenvevia.amp.lib.menu.accordion.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;

/**
 * Accordion list that keeps the open group's header floating at the top while its children
 * scroll under it; the next group's header pushes it out. Tapping the floating header acts as a
 * tap on that group.
 */
public class FloatingGroupExpandableListView extends AnimatedExpandableListView {

	/**
	 * Null unless the adapter given to setAdapter is a wrapper; without one, no header ever
	 * floats.
	 */
	private WrapperExpandableListAdapter wrapperAdapter;
	/**
	 * Kept here so a tap on the floating header can call the same listener the list itself calls.
	 */
	private OnGroupClickListener groupClickListener;
	private View floatingGroupView;
	/**
	 * -1 whenever nothing floated in the last frame; touch handling reads this to decide whether
	 * to intercept.
	 */
	private int floatingGroupPosition = -1;
	/**
	 * Y coordinate, in this view, of the floating header's bottom edge after the push-up offset.
	 */
	private int floatingBottom;
	private boolean trackingFloatingTouch;

	public FloatingGroupExpandableListView(Context context) {
		super(context);
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		wrapperAdapter = adapter instanceof WrapperExpandableListAdapter ? (WrapperExpandableListAdapter) adapter : null;
		// Dropped so a header view made by the previous adapter is never passed to the new one as
		// convertView.
		floatingGroupView = null;
	}

	@Override
	public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
		super.setOnGroupClickListener(onGroupClickListener);
		this.groupClickListener = onGroupClickListener;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Reset on every frame, so a header that has stopped floating no longer captures touches.
		floatingGroupPosition = -1;
		if (wrapperAdapter == null || getChildCount() == 0) {
			return;
		}
		long packed = getExpandableListPosition(getFirstVisiblePosition());
		int type = getPackedPositionType(packed);
		int group = getPackedPositionGroup(packed);
		if (type == PACKED_POSITION_TYPE_NULL || group < 0 || !isGroupExpanded(group)) {
			return;
		}
		// When the first visible row is the group's own header and it is fully below the top
		// padding, the real header is visible and no copy is needed.
		if (type == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= getPaddingTop()) {
			return;
		}

		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		floatingGroupView = wrapperAdapter.getGroupView(group, true, floatingGroupView, this);
		ViewGroup.LayoutParams lp = floatingGroupView.getLayoutParams();
		// A fixed height in the header's layout params is honoured; otherwise the header is
		// measured at its natural height.
		int heightSpec = lp != null && lp.height > 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		floatingGroupView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		int height = floatingGroupView.getMeasuredHeight();
		floatingGroupView.layout(0, 0, width, height);

		// The next group's header pushes the floating one up as it arrives.
		int offset = 0;
		if (group + 1 < wrapperAdapter.getGroupCount()) {
			int nextFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
			int index = nextFlat - getFirstVisiblePosition();
			if (index >= 0 && index < getChildCount()) {
				int nextTop = getChildAt(index).getTop();
				// Example: with top padding 0, a header height of 60 and the next header's top at
				// 40, the offset is -20. The floating header is then drawn from -20 to 40 and
				// meets the incoming header edge to edge.
				if (nextTop < getPaddingTop() + height) {
					offset = nextTop - getPaddingTop() - height;
				}
			}
		}

		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		floatingGroupView.draw(canvas);
		canvas.restore();
		floatingGroupPosition = group;
		// With the numbers above this is 40, so only touches above y = 40 reach the floating
		// header.
		floatingBottom = getPaddingTop() + offset + height;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// The choice is made once per gesture, at ACTION_DOWN, and every later event of that
			// gesture follows it.
			trackingFloatingTouch = floatingGroupPosition >= 0 && ev.getY() < floatingBottom;
		}
		if (!trackingFloatingTouch) {
			return super.dispatchTouchEvent(ev);
		}
		if (action == MotionEvent.ACTION_UP) {
			trackingFloatingTouch = false;
			// A finger released below the header does nothing. The gesture's moves were still
			// consumed, so the list does not scroll during it.
			if (ev.getY() < floatingBottom) {
				clickFloatingGroup();
			}
		} else if (action == MotionEvent.ACTION_CANCEL) {
			trackingFloatingTouch = false;
		}
		// Consuming every event of a tracked gesture keeps the rows drawn under the header from
		// also getting the tap.
		return true;
	}

	private void clickFloatingGroup() {
		int group = floatingGroupPosition;
		boolean handled = groupClickListener != null
				&& groupClickListener.onGroupClick(this, floatingGroupView, group, wrapperAdapter.getGroupId(group));
		// Matches the list's own handling: a listener that returns true takes over; otherwise the
		// group toggles.
		if (!handled) {
			if (isGroupExpanded(group)) {
				collapseGroup(group);
			} else {
				expandGroup(group);
			}
		}
		// Selects the group so its real header row is brought into view, and invalidate redraws
		// the floating copy to match.
		setSelectedGroup(group);
		invalidate();
	}
}
