/*
 * Puts a StaticMapView into the frame of the static_map layout and starts a LoadMapTask for the
 * URL in the "mapurl" argument, passing any center pixel and zoom found in the saved state. The
 * frame shows only its background until the task delivers a bitmap, and onDestroy recycles that
 * bitmap.
 */
package com.zenvevia.amp.lib.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.util.LOG;

public class StaticMapFragment extends AmpFragment {

	private StaticMapView mapView;
	private MyPoint savedMapPxl = null;
	private double savedZoomLevel = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState, R.layout.static_map);

		mapView = new StaticMapView(LibraryApplication.context);

		// if activity is coming back from pause, restore the map state
		if (savedInstanceState != null) {
			// A missing key reads as 0, which the view treats as no saved zoom.
			savedZoomLevel = savedInstanceState.getDouble("zoom");

			// The center is restored only when both coordinates are present; otherwise it stays
			// null and the map opens at the bitmap's middle.
			if (savedInstanceState.containsKey("mapPxlX") && savedInstanceState.containsKey("mapPxlY")) {
				savedMapPxl = new MyPoint(savedInstanceState.getDouble("mapPxlX"),
						savedInstanceState.getDouble("mapPxlY"));
			}
		}

		FrameLayout frame = (FrameLayout) v.findViewById(R.id.map_frame);

		frame.setBackgroundResource(AppDomain.getResID(LibraryApplication.context,
				LibraryApplication.context.getResources().getString(R.string.background_image_default), "drawable"));

		frame.addView(mapView);

		TextView status_text = (TextView) v.findViewById(R.id.status_text);
		// Brought to the front after the map view is added, so the status text draws over the map.
		frame.bringChildToFront(status_text);

		String mapURL = getArguments().getString("mapurl");

		if (mapURL != null) {
			LoadMapTask loadMap = new LoadMapTask(mapView, savedMapPxl, savedZoomLevel);
			loadMap.execute(mapURL);
		} else {
			LOG.INSTANCE.d("Map URL was not found (is null)");
		}
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.releaseMap();
		System.gc();
	}
}
