/*
 * Extends the map view to report camera moves and taps. checkCameraChange compares the current
 * zoom and center with the last values it saw, and when either differs it calls the camera
 * listener with decimal degrees; it runs after every layout and on every finger lift. A lift that
 * finds no camera change counts as a tap: its pixel position is projected to a LatLngPair and
 * passed to the click listener. upHit and scrollCount count computeScroll calls after a lift.
 */
package com.zenvevia.amp.lib.map.gps_map.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amazon.geo.maps.GeoPoint;
import com.amazon.geo.maps.MapView;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;

public class KindleMapView extends MapView {

	private MapController.MapCameraChangeListener listener;
	private MapController.OnMapClickListener mapClickListener;
	private int scrollCount = 0;
	private boolean upHit;
	private int oldZoomLevel = -1;
	/**
	 * Null until the first check, and equals(null) is false, so the first checkCameraChange always
	 * reports a change.
	 */
	private GeoPoint lastCenter;
	
	public KindleMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KindleMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KindleMapView(Context context, String apiKey) {
		super(context, apiKey);
		
	}

	
	public void setMapCameraChangeListener(MapController.MapCameraChangeListener listener)
	{
		this.listener = listener;
	}
	 
	public void setOnMapClickListener(MapController.OnMapClickListener l)
	{
		mapClickListener = l;
	}
	
	
	@Override
	public void computeScroll() {
		//If our upHit field is true, we increment the counter on each call to computeScroll.
		//Once the counter passes 10, the upHit flag and the counter are reset.
		
		super.computeScroll();
		if (upHit){
			scrollCount ++;
			// After a lift, upHit stays set for eleven computeScroll calls and then resets; a new
			// touch-down also clears it.
			if (scrollCount > 10){
				upHit = false;
				scrollCount = 0;
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		checkCameraChange();
	}

	public boolean checkCameraChange(){
		
		boolean mapChanged = false;
		
		if (getZoomLevel() != oldZoomLevel){
			oldZoomLevel = getZoomLevel();
			mapChanged= true; 
		}
		
		GeoPoint currentCenter = getMapCenter();
		
		if (!currentCenter.equals(lastCenter)){
			mapChanged = true;
			lastCenter = currentCenter;
		}
					
			if (mapChanged){
				//we've got a real map position change			
				double longitude = (double) currentCenter.getLongitudeE6() / 1e6D;
				double latitude = (double) currentCenter.getLatitudeE6() / 1e6D;
		
				if ( listener != null )
					listener.onCameraChange(latitude, longitude, getZoomLevel());
				
				// Returns true even when no listener is set, so onTouchEvent still treats the lift
				// as a pan and not a tap.
				return true;
			}
		
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	
		// always allow the call through to the parent class.
		if (ev.getAction() == MotionEvent.ACTION_DOWN){
			this.upHit = false;
		}
		else if (ev.getAction() == MotionEvent.ACTION_UP){
			upHit = true;		
				
			// A lift with no change in zoom or center since the last check counts as a click,
			// while a drag that moved the map reports a camera change instead.
			if (!checkCameraChange()) {
			
				if ( this.mapClickListener != null ) {
						
					int x = (int) ev.getX();
			    	int y = (int) ev.getY();
		    	
			    	// The projection turns view pixels into a GeoPoint; note that LatLngPair takes
			    	// latitude first, unlike the longitude-first order above.
			    	GeoPoint p = this.getProjection().fromPixels(x, y);
			    	LatLngPair position = new LatLngPair(((double) p.getLatitudeE6() / 1e6D), ((double) p.getLongitudeE6() / 1e6D));
					
			    	this.mapClickListener.onMapClick(position);
				}
			}			
		}
				
		// Every event still reaches MapView, so its own panning and zooming keep working whatever
		// the click handling did.
		return super.onTouchEvent(ev);
	}
}
