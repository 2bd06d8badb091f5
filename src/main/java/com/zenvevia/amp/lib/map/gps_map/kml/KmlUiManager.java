/*
 * Loads tiled KML features for the visible map area in the background and draws them as combined
 * shapes, one per feature id. handleGisData runs on each camera change: it maps the zoom to a
 * reference zoom, clears every shape when that changes, cancels any running load and starts a
 * LoadGisTask. Delivered tiles are recorded in visibleTrails and in a bounded storedTrails cache,
 * then drawn. A click listener selects the topmost drawn shape under a tap and puts a titled
 * marker there.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.tile.Tile;
import com.zenvevia.amp.lib.map.gps_map.tile.ZoomLevelTileBounds;
import com.zenvevia.amp.lib.map.gps_map.track.CombinedTrailPolyline;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class KmlUiManager
{	
	/**
	 * Capacity of storedTrails. Because that map uses insertion order, the 101st tile evicts the
	 * one inserted earliest.
	 */
	private static final int MAX_GIS_SIZE = 100;
	/**
	 * The GLOB pattern matches the id anywhere in the associations value, but only as a whole id:
	 * the characters on either side of it may not be letters, digits or underscores.
	 */
	private static final String placemarkQuery = "SELECT ItemId FROM ItemExtraProperties WHERE PropertyName = 'placemarkassociations' AND (' ' || Value || ' ') GLOB ?";
	
	/**
	 * Drawable shown by the selection marker. It is set on the first selection.
	 */
	private int transparent;
	/**
	 * Floor of the last raw zoom. It is 0 until the first call, so the first call never clears
	 * shapes.
	 */
	private int previousZoom;
	private LoadGisTask loadGisTask;
	
	private MapController mapController;
	
	KmlDataManager gisManager;
	/**
	 * Tiles currently on screen. A tile found here is skipped by organizeTrailsToDraw, so its
	 * trails are not added twice.
	 */
	private Map<Tile, List<KmlTrailTile>> visibleTrails;
	private Map<Tile, List<KmlTrailTile>> storedTrails;
	
	/**
	 * One combined shape per feature id, covering every tile that contains that feature.
	 */
	private Map<String, CombinedKmlMapShape> combinedTrails;
	/**
	 * Maps a raw zoom to the zoom whose tiles are loaded. It is loaded from the first url that
	 * gets a non-null result and is not reloaded for later urls.
	 */
	private Map<Integer, Integer> zoomInfo;
	/**
	 * Ensures the expired tile cache is deleted at most once per manager.
	 */
	private boolean purgedCache;
	private MapMarker polygonMarker;
	private KmlMapShape selectedShape;
 	private KmlTilingInfo tilingInfo;
		
	@Inject
	public KmlUiManager()
	{
		visibleTrails = new HashMap<Tile, List<KmlTrailTile>>();
		// bounded cache of tiles; evicting a tile also removes it from the drawn shapes
		storedTrails = new LinkedHashMap<Tile, List<KmlTrailTile>>(MAX_GIS_SIZE){
			private static final long serialVersionUID = 1L;
			@Override
			protected boolean removeEldestEntry(
					java.util.Map.Entry<Tile, List<KmlTrailTile>> eldest) {
				// An evicted tile's trail pieces are removed from every combined shape, and the
				// tile leaves visibleTrails so it can be loaded again. This needs combinedTrails
				// to exist, which handleGisData ensures before any task stores tiles.
				if(size() > MAX_GIS_SIZE){
					for(CombinedKmlMapShape trail: combinedTrails.values()){
						for(KmlTrailTile tile: eldest.getValue()){
							LOG.INSTANCE.d("removing tile "+tile.getTrail().getName()+" "+tile.getTile().getX()+","+tile.getTile().getY()+","+tile.getTile().getZoom());
							trail.removeTrailTile(tile);
						}
					}
					visibleTrails.remove(eldest.getKey());
				}
				
				if(size() > MAX_GIS_SIZE){
					LOG.INSTANCE.d("removing:"+eldest.getKey().getX()+","+eldest.getKey().getY()+","+eldest.getKey().getZoom());
				}
				// Returning true makes LinkedHashMap drop the eldest entry after this put.
				return size()>MAX_GIS_SIZE;
			}
		};
		
		gisManager = new KmlDataManager();
	}
	
	public void initReferenceZoomLevels(String url){
		// Only a null map triggers loading, so a null result is retried on the next call.
		if(zoomInfo == null){
			zoomInfo = gisManager.getReferenceZoomLevels(url);
		}
	}
	
	public int getReferenceZoom(int zoomLevel, String url){
		initReferenceZoomLevels(url);
		// Example: if zoomInfo maps 15 to 14, zoom 15 loads tiles at 14. A zoom with no entry is
		// used as it is.
		if(zoomInfo != null && zoomInfo.get(zoomLevel) != null){
			return zoomInfo.get(zoomLevel);
		}
		else{
			return zoomLevel;
		}
	}
	
	public void handleGisData(MapController mapController, KmlTilingInfo tilingInfo, MapBounds mapBounds, float rawZoomLevel)
	{
		this.mapController = mapController;
		this.tilingInfo = tilingInfo;
		
		String url = tilingInfo.getUrl();

		
		if(combinedTrails == null)
		{
			combinedTrails = new HashMap<String, CombinedKmlMapShape>();
		}
		
		if(previousZoom > 0){
			// Example: previousZoom 14 and raw 15.3 compare the reference zooms of 15 and 14. If
			// both map to 14, nothing is cleared. Otherwise every shape is hidden and cleared and
			// visibleTrails is emptied, so tiles reload at the new zoom.
			if(rawZoomLevel > 0 && getReferenceZoom((int)rawZoomLevel, url) != getReferenceZoom(previousZoom, url)){
					for(KmlMapShape trail : combinedTrails.values()){
						trail.setVisibility(false);
					}
					visibleTrails.clear();
				
				for(CombinedKmlMapShape trail: combinedTrails.values()){
					trail.clear();
				}
				
				combinedTrails.clear();
			}
		}
		
		// The older task is flagged so its pending results are not drawn, and the data manager's
		// fetch is cancelled.
		if(loadGisTask != null){
			loadGisTask.setCancelled(true);
		}
		loadGisTask = new LoadGisTask(mapBounds, getReferenceZoom((int)rawZoomLevel, url), url);
		loadGisTask.execute();
		
		// The floor is stored, so 14.9 is recorded as 14.
		previousZoom = (int) Math.floor(rawZoomLevel);
	}
	
	public int getSelectedItemId(){
		// Needs a selected shape and an earlier handleGisData call. The id has the form "<tiling
		// item id>_<feature id>", for example "12_abc".
		String idString = tilingInfo.getItemId()+"_"+selectedShape.getId();
		LOG.INSTANCE.d("selected id:"+idString);
		int itemId = 0;
		
		if(idString != null){
			DatabaseService db = DatabaseManager.getMainDatabase();
			try
			{
				db.lock();
				String query = placemarkQuery;
				LOG.INSTANCE.d("query:"+query);
				// Value is padded with spaces so an id at the very start or end still has a
				// non-word neighbour. The characters *, ? and [ are wrapped in brackets so GLOB
				// matches them literally. Example: "12_a*b" becomes
				// "*[^0-9A-Za-z_]12_a[*]b[^0-9A-Za-z_]*".
				Cursor cursor = db.rawQuery(query, new String[]{"*[^0-9A-Za-z_]"+idString.replaceAll("[*?\\[]", "[$0]")+"[^0-9A-Za-z_]*"});
				// Only the first matching item is used. The result is 0 when nothing matches.
				if(cursor.moveToNext())
				{
					itemId = cursor.getInt(cursor.getColumnIndex("ItemId"));
				}
				cursor.close();
			}
			finally
			{
				db.unlock();
			}
		}
		return itemId;
	}
	
	/**
	 * The background step asks the data manager for tiles. The manager reports back through this
	 * listener, and each tile map it completes is published to the UI thread, where it is
	 * organized into shapes and drawn.
	 */
	private class LoadGisTask extends AsyncTask<Void, Map<Tile, List<KmlTrailTile>>, Void> implements TileSetDownloadHandler.OnTilesDownloadCompleteListener
	{
		/**
		 * Set by handleGisData when a newer load starts. It is checked while organizing tiles and
		 * again before drawing.
		 */
		private boolean cancelled;
		private MapBounds bounds;
		private Handler progressHandler;
		private int zoom;
		private String templateUrl;
		
		public void setCancelled(boolean cancelled)
		{
			this.cancelled = cancelled;
			gisManager.cancelGetTrails();
		}
		
		public LoadGisTask(MapBounds bounds, int zoom, String url)
		{
			this.bounds = bounds;
			this.zoom = zoom;
			this.templateUrl = url;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			//only run the progress handler on the main thread
			if(Looper.getMainLooper().getThread() == Thread.currentThread())
			{
				// The Handler is bound to the main looper. Off the main thread it stays null, and
				// onDownloadStarted then shows no progress bar.
				progressHandler = new Handler();
			}
		}
		
		@Override
		protected Void doInBackground(Void... params)
		{
			if(!purgedCache)
			{
				// Deletes expired cache using the day count from the tiling template, and does so
				// once per manager.
				gisManager.deleteExpiredCache(tilingInfo.getDaysToDeleteTiles());
				purgedCache = true;
			}
					
			ZoomLevelTileBounds tileBounds = gisManager.getBounds(bounds, zoom);
			// The shared visibleTrails and storedTrails maps are handed to the data manager, with
			// this task as the completion listener.
			gisManager.getTiles(tileBounds, templateUrl, tilingInfo.getMapBounds(), visibleTrails, storedTrails, this);
			return null;
		}
		
		@Override
		public void onDownloadCancelled()
		{
		}

		@Override
		public void onDownloadStarted()
		{
			if(progressHandler == null)
			{
				return;
			}
			
			progressHandler.post(new Runnable()
			{
				
				@SuppressWarnings("deprecation")
				@Override
				public void run()
				{
					mapController.showProgressBar();
				}
			});
		}

		@Override
		public void onDownloadComplete(Map<Tile, List<KmlTrailTile>> tileMap)
		{
			// publishProgress hands the tile map to onProgressUpdate on the UI thread.
			publishProgress(tileMap);
		}
		
		@Override
		protected void onProgressUpdate(Map<Tile, List<KmlTrailTile>>... values) {
			super.onProgressUpdate(values);
			boolean empty = values[0] == null || values[0].isEmpty();
			
			Map<String, KmlMapShape> mapTrails = organizeTrailsToDraw(zoom, values[0]);
			if(mapTrails == null){
				empty = true;
			}

			// Shapes that are already drawn are only made visible again. New shapes are drawn for
			// the first time.
			if(!cancelled && !empty){
				for(KmlMapShape trail : mapTrails.values()){
					if(trail.isDrawn()){
						trail.setVisibility(true);
					}
					else{
						trail.draw();
					}
				}
				
				// The click listener is registered after each batch that drew something.
				setupMapClickListener();
			}
			
			//if not on main thread, we dont have a progress bar to show
			if(Looper.getMainLooper().getThread() == Thread.currentThread())
			{
				mapController.hideProgressBar();
			}
		}

		/**
		 * Uses only tiles at the task's zoom that are not already visible. Each trail tile is
		 * added to the combined shape for its feature id, which is created the first time that id
		 * appears, and the tile is then recorded in both maps. Example: two tiles that both hold
		 * feature "f1" give one entry "f1" whose shape holds both pieces. Returns null on cancel.
		 */
		private Map<String, KmlMapShape> organizeTrailsToDraw(int zoom, Map<Tile, List<KmlTrailTile>> mapTile){
			Map<String, KmlMapShape> mapTrails = new HashMap<String, KmlMapShape>();
			for(Tile tile: mapTile.keySet()){
				if(cancelled){
					return null;
				}
				if(tile.getZoom() == zoom){
					if(!visibleTrails.containsKey(tile)){
						List<KmlTrailTile> trailTiles = mapTile.get(tile);
						for(KmlTrailTile trail: trailTiles){
							if(cancelled){
								return null;
							}
							String id = trail.getTrail().getFeatureId();
							CombinedKmlMapShape trailShape = null;
							if(!combinedTrails.containsKey(id)){
								trailShape = createCombinedTrail(zoom, trail, id, trailShape);
							}
							else{
								trailShape = combinedTrails.get(id);
							}
							
							trailShape.addTrailTile(trail);
							if(!mapTrails.containsKey(id)){
								mapTrails.put(id, trailShape);
							}
						}
						visibleTrails.put(tile, trailTiles);
						// This put may evict the eldest cached tile and strip its pieces from the
						// shapes.
						storedTrails.put(tile, trailTiles);
					}
				}
			}
			return mapTrails;
		}
		
		private CombinedKmlMapShape createCombinedTrail(int zoom, KmlTrailTile trail, String id,
				CombinedKmlMapShape trailShape)
		{
			// Polygon features take the highlight fill color from the tiling template. All other
			// features become polylines.
			if(trail.getTrail().isPolygon()){
				trailShape = new CombinedKmlPolygon(mapController, trail.getTrail().getStyle(), tilingInfo.getHighlightFillColor());
			}
			else{
				trailShape = new CombinedTrailPolyline(mapController, trail.getTrail().getStyle());
			}
			combinedTrails.put(id,trailShape);
			return trailShape;
		}

		private void setupMapClickListener(){
			mapController.setOnMapClickListener(new MapController.OnMapClickListener()
			{
				@Override
				public void onMapClick(LatLngPair latLngPair)
				{
					LOG.INSTANCE.d("map clicked");
					// The previous marker is removed on every click.
					if(polygonMarker != null){
						polygonMarker.remove();
					}
					if(selectedShape != null){
						selectedShape.setSelected(false);
						// Tapping inside the already selected shape deselects it and stops.
						if(selectedShape.containsPoint(latLngPair)){
							selectedShape = null;
							return;
						}
					}
					// pick the topmost drawn shape under the click
					int zIndex = Integer.MIN_VALUE;
					KmlMapShape selected = null;
					for(KmlMapShape shape: combinedTrails.values()){
						if(shape.isDrawn() && !shape.equals(selectedShape)){
							if(shape.containsPoint(latLngPair)){
								// Only a strictly higher z-index replaces the current pick, so on
								// a tie the first shape found wins. The previously selected shape
								// is skipped.
								if(shape.getZIndex() > zIndex){
									zIndex = shape.getZIndex();
									selected = shape;
								}
							}
						}
					}
					
					if(selected != null){
						LOG.INSTANCE.d("touched a shape:"+selected.getTitle());
						LOG.INSTANCE.d("touched a shape:"+selected.getId());
						
						// A resource id of 0 means the drawable has not been set yet.
						if(transparent == 0){
							transparent = R.drawable.placeholder;
						}
						polygonMarker = mapController.addMarker(latLngPair.latitude, latLngPair.longitude, selected.getTitle(), transparent);
						mapController.saveMarkerInfo(polygonMarker, 0, MarkerInfoMap.MarkerType.KML_FEATURE);
						polygonMarker.showInfoWindow();
						selected.setSelected(true);
						selectedShape = selected;
					}
					else{
						// A tap with no shape under it clears the selection.
						selectedShape = null;
					}
				}
			});
		}
	}

	/**
	 * Drops cached tiles that are not on screen and logs available memory in MiB before and after.
	 * Removing through the iterator does not run removeEldestEntry, so the combined shapes are
	 * left untouched.
	 */
	public void onLowMemory(){
		LOG.INSTANCE.d("LOW MEMORY");
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) LibraryApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		LOG.INSTANCE.d("before available:"+mi.availMem / 1048576L);
		for(Iterator<Tile> iterator = storedTrails.keySet().iterator(); iterator.hasNext();){
			Tile tile = iterator.next();
			if(!visibleTrails.containsKey(tile)){
				iterator.remove();
			}
		}
		activityManager.getMemoryInfo(mi);
		LOG.INSTANCE.d("after available:"+mi.availMem / 1048576L);
	}
}
