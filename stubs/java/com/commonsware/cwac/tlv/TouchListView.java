/*
 * Stand-in for the cwac TouchListView (com.commonsware.cwac.tlv), a drag-to-reorder ListView that
 * no Maven registry serves. Written for this project from its callers (tour/CustomTourFragment):
 * only the called members, doing the real work. A row is dragged by its grabber view; letting go
 * reports the move to the DropListener, and sliding a row far enough sideways (when a remove mode
 * is set) reports it to the RemoveListener.
 */
package com.commonsware.cwac.tlv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class TouchListView extends ListView {

	/**
	 * Told that the row at position from was dropped at position to.
	 */
	public interface DropListener {
		void drop(int from, int to);
	}

	/**
	 * Told that the row at position which was slid off the list.
	 */
	public interface RemoveListener {
		void remove(int which);
	}

	/** Rows are only reordered. */
	public static final int REMOVE_NONE = 0;
	/** A row dragged right by more than half the list's width is removed. */
	public static final int REMOVE_SLIDE_RIGHT = 1;
	/** A row dragged left by more than half the list's width is removed. */
	public static final int REMOVE_SLIDE_LEFT = 2;

	private int itemHeight = 64;
	private int grabberId = View.NO_ID;
	private int removeMode = REMOVE_NONE;

	private DropListener dropListener;
	private RemoveListener removeListener;

	private final Paint dragPaint = new Paint();
	private Bitmap dragBitmap;
	private int dragFrom = AdapterView.INVALID_POSITION;
	private int downX;
	private int dragX;
	private int dragY;
	private int touchOffsetY;

	public TouchListView(Context context) {
		super(context);
		dragPaint.setAlpha(180);
	}

	public TouchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragPaint.setAlpha(180);
	}

	public TouchListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		dragPaint.setAlpha(180);
	}

	/**
	 * @param itemHeight height in pixels of a normal row; it is also the depth of the zones at
	 *                   the top and bottom edges where a drag scrolls the list
	 * @param grabberId  id of the view inside each row that starts a drag when touched
	 * @param removeMode REMOVE_NONE, REMOVE_SLIDE_RIGHT or REMOVE_SLIDE_LEFT
	 */
	public void setAttrs(int itemHeight, int grabberId, int removeMode) {
		this.itemHeight = itemHeight;
		this.grabberId = grabberId;
		this.removeMode = removeMode;
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	public void setRemoveListener(RemoveListener listener) {
		removeListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && startDrag((int) ev.getX(), (int) ev.getY())) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragBitmap == null) {
			return super.onTouchEvent(ev);
		}
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				dragX = x - downX;
				dragY = y;
				if (y < itemHeight) {
					smoothScrollBy(-itemHeight / 4, 0);
				} else if (y > getHeight() - itemHeight) {
					smoothScrollBy(itemHeight / 4, 0);
				}
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				finishDrag(x - downX, y);
				break;
			case MotionEvent.ACTION_CANCEL:
				stopDrag();
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * Starts a drag when (x, y) lies on the visible grabber of a row.
	 */
	private boolean startDrag(int x, int y) {
		if (grabberId == View.NO_ID || (dropListener == null && removeListener == null)) {
			return false;
		}
		int position = pointToPosition(x, y);
		if (position == AdapterView.INVALID_POSITION) {
			return false;
		}
		View row = getChildAt(position - getFirstVisiblePosition());
		if (row == null) {
			return false;
		}
		View grabber = row.findViewById(grabberId);
		if (grabber == null || grabber.getVisibility() != View.VISIBLE) {
			return false;
		}
		Rect hit = new Rect();
		grabber.getDrawingRect(hit);
		offsetDescendantRectToMyCoords(grabber, hit);
		if (!hit.contains(x, y) || row.getWidth() <= 0 || row.getHeight() <= 0) {
			return false;
		}
		dragBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
		row.draw(new Canvas(dragBitmap));
		dragFrom = position;
		downX = x;
		dragX = 0;
		dragY = y;
		touchOffsetY = y - row.getTop();
		invalidate();
		return true;
	}

	private void finishDrag(int deltaX, int y) {
		int from = dragFrom;
		stopDrag();
		boolean slidOff = (removeMode == REMOVE_SLIDE_RIGHT && deltaX > getWidth() / 2)
				|| (removeMode == REMOVE_SLIDE_LEFT && -deltaX > getWidth() / 2);
		if (slidOff) {
			if (removeListener != null) {
				removeListener.remove(from);
			}
			return;
		}
		int to = targetPosition(y);
		if (dropListener != null && to != AdapterView.INVALID_POSITION && to != from) {
			dropListener.drop(from, to);
		}
	}

	/**
	 * The row under y; above the first row it is the first visible row, below the last it is the
	 * last row.
	 */
	private int targetPosition(int y) {
		int position = pointToPosition(getWidth() / 2, y);
		if (position != AdapterView.INVALID_POSITION) {
			return position;
		}
		if (getChildCount() == 0) {
			return AdapterView.INVALID_POSITION;
		}
		if (y < getChildAt(0).getTop()) {
			return getFirstVisiblePosition();
		}
		return getCount() - 1;
	}

	private void stopDrag() {
		if (dragBitmap != null) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
		dragFrom = AdapterView.INVALID_POSITION;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragBitmap != null) {
			canvas.drawBitmap(dragBitmap, dragX, dragY - touchOffsetY, dragPaint);
		}
	}
}
