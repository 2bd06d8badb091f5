/*
 * Connects KML tiling to the map screen. init stores the map controller and state delegate and
 * injects the UI manager and navigation manager from the hosting activity, so it must run before
 * the other calls. loadMap fetches the tiling templates for the current map id, and mapLoaded then
 * registers a camera listener that sends each new view to the UI manager. Only the first template
 * is ever used. Clicking the info window of a KML feature opens the item that is currently
 * selected.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.util.LOG;

import java.util.List;

import javax.inject.Inject;

public class KmlPlugin extends AmpMapPlugin implements MapPlugin {
	
	private List<KmlTilingInfo> tilingInfos;
	private MapController mapController;

	@Inject
	KmlUiManager gisUiManager;
	@Inject
	NavigationManager navManager;
	private MapStateDelegate mapStateDelegate;

	@Inject
	public KmlPlugin() {}

	public void init(MapController mapController, Activity activity,
			MapStateDelegate mapStateDelegate) {
		super.init(activity);
		((HasActivityComponent)activity).getComponent().inject(this);
		this.mapController = mapController;
		this.mapStateDelegate = mapStateDelegate;
	}

	public void loadMap() {
		KmlTilingManager kmlManager = new KmlTilingManager();
		tilingInfos = kmlManager.getTilingTemplates(mapStateDelegate.getMapSettings().getMapId());
		// An empty template list is turned into null, so mapLoaded registers no listener.
		if(tilingInfos != null && tilingInfos.size() > 0)
			gisUiManager.initReferenceZoomLevels(tilingInfos.get(0).getUrl());
		else
			tilingInfos = null;
	}

	public void mapLoaded() {
		if(tilingInfos == null)
			return;
		// On every camera change the current map bounds and zoom are passed with the first
		// template to the UI manager, which decides which tiles to load.
		mapController.addMapCameraChangeListener(new MapController.MapCameraChangeListener(){
			public void onCameraChange(double x, double y, float zoom) {
				if(tilingInfos == null || tilingInfos.get(0) == null)
					return;
				MapBounds bounds = mapController.getMapBounds();
				
				gisUiManager.handleGisData(mapController,tilingInfos.get(0), bounds, zoom);
			}
		});
	}

	public boolean infoWindowClicked(MapMarker mapMarker,
			MarkerInfoMap.MarkerInfo markerInfo) {
		LOG.INSTANCE.d("markerInfo=" + markerInfo);
        if(markerInfo == null)
            return false;
		// A KML feature click is consumed (returns true) even when no item is selected, i.e. when
		// the id is 0 or less.
		if(markerInfo.getMarkerType() == MarkerInfoMap.MarkerType.KML_FEATURE){
			int parentItemId = gisUiManager.getSelectedItemId();
			if(parentItemId > 0){
				Item item = ItemManager.getItemForId(parentItemId);
				navManager.handleItemClickAndLoadActivity(getActivity(), 0, item);
			}
			return true;
		}
		return false;
	}
	
	public void onLowMemory() {
		if(gisUiManager != null)
			gisUiManager.onLowMemory();
	}

	/**
	 * The remaining lifecycle and menu hooks do nothing for this plugin.
	 */
	public void pauseMap() {
	}

	public void resumeMap() {
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	public void onDestroy() {
	}

	public void onDestroyView() {
	}
}
