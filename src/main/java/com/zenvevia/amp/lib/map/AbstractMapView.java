/*
 * Draws a window of one large bitmap around a center pixel, at a zoom measured in screen pixels
 * per bitmap pixel, and pans with one finger or pinch-zooms with two. Without a bitmap, whether
 * before setBitmap or after releaseMap, onDraw draws nothing and onTouchEvent consumes nothing.
 * Touch handling moves the center and zoom, and onDraw reads them through pxlToCvs.
 */
package com.zenvevia.amp.lib.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public abstract class AbstractMapView extends View {

	public static final String TAG = "AbstractMapView";

	private static final double MAX_ZOOM = 4.8f;

	private Bitmap mapImage;
	private MyPoint mapBoundsPx;

	private MyPoint currentMapCenterPx;
	private MyPoint pre0Cvs;
	private MyPoint pre1Cvs;

	/**
	 * Screen pixels per bitmap pixel; 0 means unset, and onDraw then uses minZoom.
	 */
	private double zoom;
	private double minZoom;

	public AbstractMapView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (mapImage != null) {
			// Set on the first draw with a bitmap so that its width fills the view: a view 1080 px
			// wide over a bitmap 2160 px wide gives 0.5.
			if (minZoom == 0) {
				minZoom = (float) getMeasuredWidth() / mapImage.getWidth();

				if (zoom == 0) {
					zoom = minZoom;
				}
			}

			// The source spans half the view, in bitmap pixels, on each side of the center and is
			// cut at the bitmap edges; pxlToCvs then places each cut edge on screen. Center x
			// 1000, zoom 0.5 and width 1080 give left max(1000 - 1080, 0) = 0, drawn at 540 - 500
			// = 40.
			MyPoint srcTopLeft = new MyPoint(Math.max(currentMapCenterPx.x - (getMeasuredWidth() / 2) / zoom, 0),
					Math.max(currentMapCenterPx.y - (getMeasuredHeight() / 2) / zoom, 0));

			MyPoint srcBottomRight = new MyPoint(Math.min(
					currentMapCenterPx.x + (getMeasuredWidth() / 2) / zoom, mapImage.getWidth()), Math.min(
					currentMapCenterPx.y + (getMeasuredHeight() / 2) / zoom, mapImage.getHeight()));
			Rect src = new Rect((int) srcTopLeft.x, (int) srcTopLeft.y, (int) srcBottomRight.x, (int) srcBottomRight.y);
			MyPoint destTopLeft = pxlToCvs(srcTopLeft);
			MyPoint destBottomRight = pxlToCvs(srcBottomRight);
			RectF dst = new RectF((float) destTopLeft.x, (float) destTopLeft.y, (float) destBottomRight.x,
					(float) destBottomRight.y);

			canvas.drawBitmap(mapImage, src, dst, null);
		}
	}

	public void setCurrentZoom(double zoom) {
		this.zoom = zoom;
	}

	public double getCurrentZoom() {
		return zoom;
	}

	public void setBitmap(Bitmap map, MyPoint initialPxl, double zoomLevel, boolean isGps) {
		if (map == null) {
			return;
		}

		mapImage = map;

		double mapWidth = mapImage.getWidth();
		double mapHeight = mapImage.getHeight();
		mapBoundsPx = new MyPoint(mapWidth, mapHeight);

		if (initialPxl != null) {
            currentMapCenterPx = initialPxl;
        } else {
            currentMapCenterPx = new MyPoint(mapImage.getWidth() / 2, mapImage.getHeight() / 2);
        }
		// Zero keeps the current zoom.
		if (zoomLevel != 0){
			this.zoom = zoomLevel;
		}

	}

	public Bitmap getMapImage() {
		return mapImage;
	}

	public MyPoint getMapBoundsPx() {
		return mapBoundsPx;
	}

	/**
	 * Recycles src unless it is returned as is, so callers must use only the returned bitmap afterwards.
	 */
	protected Bitmap doRotate(Bitmap src, float angle) {
		Matrix transform = new Matrix();
		transform.postRotate(angle);
		Bitmap rotatedImage = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), transform, true);
		if (rotatedImage != src) {
			src.recycle();
		}
		return rotatedImage;
	}

	/**
	 * Converts a pixel on the map bitmap to a spot on the screen.
	 * 
	 * @param pxl
	 * @return MyPoint;
	 */
	public MyPoint pxlToCvs(MyPoint pxl) {
		if (pxl == null || currentMapCenterPx == null) {
			return new MyPoint(0, 0);
		}

		MyPoint canvas = new MyPoint();
		// View width 1080, center x 1000, zoom 2 and pixel x 1100 give 540 + 100 * 2 = 740.
		canvas.x = (getMeasuredWidth() / 2) + (pxl.x - currentMapCenterPx.x) * zoom;
		canvas.y = (getMeasuredHeight() / 2) + (pxl.y - currentMapCenterPx.y) * zoom;
		return canvas;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		action &= MotionEvent.ACTION_MASK;

		if (mapImage == null) {
			return false;
		}

		MyPoint cvs0 = new MyPoint();
		MyPoint cvs1 = new MyPoint();

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			pre0Cvs = new MyPoint(event.getX(), event.getY());
			pre1Cvs = pre0Cvs;
			if (event.getPointerCount() > 1) {
				pre1Cvs = new MyPoint(event.getX(1), event.getY(1));
			}
			break;

		case MotionEvent.ACTION_UP:
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// Sets both previous points to a remaining finger, so the next move is not measured
			// against a lifted finger.
			int remaining = event.getActionIndex() == 0 ? 1 : 0;
			pre0Cvs = new MyPoint(event.getX(remaining), event.getY(remaining));
			pre1Cvs = pre0Cvs;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() > 1) {
				pre1Cvs = new MyPoint(event.getX(1), event.getY(1));
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// With one pointer cvs1 equals cvs0, so the pan is that finger's move and zoom is
			// untouched; pre0Cvs and pre1Cvs are first set by ACTION_DOWN.
			cvs0.x = cvs1.x = (int) event.getX();
			cvs0.y = cvs1.y = (int) event.getY();

			if (event.getPointerCount() > 1) {
				cvs1.x = (int) event.getX(1);
				cvs1.y = (int) event.getY(1);
				float move_dist_squared = (float) (Math.pow(cvs0.x - cvs1.x, 2) + Math.pow(cvs0.y - cvs1.y, 2));
				float previous_dist_squared = (float) (Math.pow(pre0Cvs.x - pre1Cvs.x, 2) + 
						Math.pow(pre0Cvs.y - pre1Cvs.y, 2));

				if (previous_dist_squared > 0) {
					// Multiplies zoom by the ratio of the squared spreads: fingers going from 100
					// to 200 px apart multiply it by 4.
					zoom /= previous_dist_squared / move_dist_squared;
				}
				zoom = saturate(zoom, minZoom, MAX_ZOOM);
			}

			// Pans by the mean of both fingers' moves, turned into bitmap pixels: dragging 100 px
			// right at zoom 2 moves the center 50 pixels left.
			MyPoint move = new MyPoint((cvs0.x - pre0Cvs.x + (cvs1.x - pre1Cvs.x)) / 2, (cvs0.y - pre0Cvs.y + (cvs1.y
					- pre1Cvs.y)) / 2);
			currentMapCenterPx = currentMapCenterPx.minus(move.dividedBy(zoom));
			// Keeps the center half a view from each bitmap edge; when the bitmap is narrower than
			// the view, the bounds cross and saturate still clamps between them.
			currentMapCenterPx.x = saturate(currentMapCenterPx.x, (int) (getMeasuredWidth() / 2 / zoom), (int) (mapImage.getWidth() - (getMeasuredWidth() / 2 / zoom)));
			currentMapCenterPx.y = saturate(currentMapCenterPx.y, (int) (getMeasuredHeight() / 2 / zoom), (int) (mapImage.getHeight() - (getMeasuredHeight() / 2 / zoom)));

			pre0Cvs = cvs0;
			pre1Cvs = cvs1;
			invalidate();
			break;
		}
		return true;
	}

	public void releaseMap() {
		if (mapImage != null) {
			mapImage.recycle();
			mapImage = null;
		}
	}

	/**
	 * Clamps c between c0 and c1 in either order: bounds 1 and 3 give 0 -> 1 and 5 -> 3, and
	 * bounds 1080 and 920 give 1200 -> 1080.
	 */
	private double saturate(double c, double c0, double c1) {
		if (c0 < c) {
			if (c1 < c0) {
                return c0;
            } else if (c < c1) {
                return c;
            } else {
                return c1;
            }
		} else {
			if (c1 < c) {
                return c;
            } else if (c0 < c1) {
                return c0;
            } else {
                return c1;
            }
		}
	}
}
