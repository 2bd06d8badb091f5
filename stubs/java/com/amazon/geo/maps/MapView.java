// Stand-in for the Amazon Maps API's MapView (com.amazon.geo.maps), a map renderer that no registry
// serves: called members only. It shows no base map; it keeps a center and zoom, draws its overlays
// over a plain background, passes touches to them and pans on a drag none of them takes.
package com.amazon.geo.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the center and zoom that the controller and projection read; drawing and touch handling
 * both walk a copy of the overlay list.
 */
public class MapView extends FrameLayout {

	static final int MIN_ZOOM = 1;
	static final int MAX_ZOOM = 21;

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private GeoPoint center = new GeoPoint(0, 0);
	private int zoomLevel = 3;
	private boolean satellite;
	private boolean zoomControls;
	private float lastX;
	private float lastY;
	private boolean panning;

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapView(Context context, String apiKey) {
		super(context);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	/** Microdegrees of latitude from the top to the bottom of the view. */
	public int getLatitudeSpan() {
		GeoPoint top = projection.fromPixels(getWidth() / 2, 0);
		GeoPoint bottom = projection.fromPixels(getWidth() / 2, getHeight());
		return Math.abs(top.getLatitudeE6() - bottom.getLatitudeE6());
	}

	/** Microdegrees of longitude across the view. */
	public int getLongitudeSpan() {
		return (int) Math.min(360e6, getWidth() / Projection.worldSize(zoomLevel) * 360e6);
	}

	/**
	 * Only stores the flag; unlike the public MapView, no zoom controls appear.
	 */
	public void displayZoomControls(boolean takeFocus) {
		zoomControls = takeFocus;
	}

	/**
	 * Only switches the background colour; no satellite imagery is drawn.
	 */
	public void setSatellite(boolean on) {
		satellite = on;
		invalidate();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("com.amazon.geo.maps.lat", center.getLatitudeE6());
		state.putInt("com.amazon.geo.maps.lon", center.getLongitudeE6());
		state.putInt("com.amazon.geo.maps.zoom", zoomLevel);
	}

	void setCenterInternal(GeoPoint point) {
		if (point != null) {
			center = point;
			invalidate();
		}
	}

	int setZoomInternal(int zoom) {
		zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
		invalidate();
		return zoomLevel;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(satellite ? Color.rgb(60, 70, 60) : Color.rgb(235, 232, 225));
		long when = getDrawingTime();
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			// An overlay's request to be drawn again is ignored here, unlike the public MapView.
			overlay.draw(canvas, this, true, when);
			overlay.draw(canvas, this, false, when);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		List<Overlay> current = new ArrayList<Overlay>(overlays);
		for (int i = current.size() - 1; i >= 0; i--) {
			if (current.get(i).onTouchEvent(event, this)) {
				panning = false;
				return true;
			}
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				panning = true;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (panning) {
					GeoPoint newCenter = projection.fromPixels(
							(int) (getWidth() / 2f - (event.getX() - lastX)),
							(int) (getHeight() / 2f - (event.getY() - lastY)));
					lastX = event.getX();
					lastY = event.getY();
					setCenterInternal(newCenter);
				}
				return true;
			default:
				panning = false;
				return super.onTouchEvent(event);
		}
	}
}
