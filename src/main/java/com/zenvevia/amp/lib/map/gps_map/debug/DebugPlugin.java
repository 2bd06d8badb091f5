/*
 * Overlays a small translucent square in the top-right corner of the map showing the current zoom
 * level as a whole number. `init` stores the root view, the controller and the activity.
 * `mapLoaded` then builds the label, adds it to the root view and registers a camera listener that
 * rewrites the text on every camera change.
 */
package com.zenvevia.amp.lib.map.gps_map.debug;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.inject.Inject;

public class DebugPlugin extends AmpMapPlugin implements MapPlugin
{

	/* collaborators */
	private MapController mapController;
	private MapStateDelegate mapStateDelegate;

	/* views */
	private View view;

	/* other */
	private static final int TEXT_SIZE = 20;
	/**
	 * Side length in dp of the square label, converted to pixels before layout.
	 */
	private static final int ZOOM_BACKGROUND_SIZE = 48;

	@Inject
	public DebugPlugin() {
	}

	public void init(View view, MapController mapController, MapStateDelegate mapStateDelegate, Activity activity)
	{
		super.init(activity);
		this.mapController = mapController;
		this.mapStateDelegate = mapStateDelegate;
		this.view = view;
	}

	@Override
	public void loadMap()
	{
	}

	@Override
	public void mapLoaded()
	{
		addZoomLevelView();
	}

	/**
	 * Shows a map zoom level on the map screen.
	 */
	private void addZoomLevelView() {
		// Casting the root `view` to `ViewGroup` requires it to be a container; the alignment
		// rules only take effect when it is a `RelativeLayout`.
		final TextView zoomText = new TextView(getActivity());
		View mapContainer = view.findViewById(R.id.map_container);

		zoomText.setBackgroundColor(Color.argb(100, 100, 100, 100));
		zoomText.setTextColor(Color.WHITE);
		zoomText.setTextSize(TEXT_SIZE);
		zoomText.setGravity(Gravity.CENTER);


		final int sizeToUsePx = (int) PxConverter.convertDpToPixel(ZOOM_BACKGROUND_SIZE);
		final int offsetDp = 5;

		RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(sizeToUsePx, sizeToUsePx);
		// The label sits against the parent's right edge with its top aligned to the map
		// container, inset by 5 dp on both sides.
		relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		relLayoutParams.addRule(RelativeLayout.ALIGN_TOP, mapContainer.getId());
		relLayoutParams.rightMargin = (int) PxConverter.convertDpToPixel(offsetDp);
		relLayoutParams.topMargin = (int) PxConverter.convertDpToPixel(offsetDp);

		zoomText.setLayoutParams(relLayoutParams);

		ViewGroup layout = (ViewGroup) view;
		layout.addView(zoomText);

		mapController.addMapCameraChangeListener(new MapController.MapCameraChangeListener()
		{
			@Override
			public void onCameraChange(double centerLatitude, double centerLongitude, float zoomLevel)
			{
				LOG.INSTANCE.d("onCameraChange");
				if (view != null) {
					// `DecimalFormat("#")` drops the fraction using half-even rounding, so a zoom
					// of 14.6 shows "15" and 14.5 shows "14".
					NumberFormat formatter = new DecimalFormat("#");
					zoomText.setText(formatter.format(zoomLevel));
					zoomText.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void pauseMap()
	{
		// no-op
	}

	@Override
	public void resumeMap()
	{
		// no-op
	}

	@Override
	public void onDestroy() {
		/* no-op */
	}

	@Override
	public void onDestroyView() {
		/* no-op */
	}

	@Override
	public void onLowMemory() {
		/* no-op */
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		/* no-op */
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// no-op
		return false;
	}

	@Override
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo markerInfo) {
		// no-op
		return false;
	}
}
