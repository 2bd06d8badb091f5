/*
 * Gets a zipped tile map for one map item, unpacks it under the app's files folder and scans the
 * tiles into a TileMapInfo that holds one ZoomInfo per zoom level. The four-argument constructor
 * must run first. It resolves the map url, the Gps flag and the three paths that every later step
 * reads. DownloadMapTask downloads, unzips, deletes the zip and scans, while ProcessMapTask only
 * scans a folder that is already unpacked. Both hand the delegate a non-null result on the UI
 * thread. When scanning yields nothing, they fall back to empty zoom levels taken from the item's
 * minZoom and maxZoom properties.
 */
package com.zenvevia.amp.lib.map.tiled;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.connect.ConnectivityService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.nav.IepChecker;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TileFactory {
	
	/**
	 * Every tile is treated as 256 by 256 pixels, so map sizes in ZoomInfo are multiples of these.
	 */
	private final int TILE_WIDTH = 256;
	private final int TILE_HEIGHT = 256;
	private int mapId;

	private final String MAPS_FOLDER = "/maps/";
	
	private String zipFileName;
	private String mapUrl;
	private Context mCtx;
	/**
	 * files/maps/ is the folder the zip is extracted into. MAPS_FOLDER_PATH is the folder that
	 * gets scanned, files/maps/<zip base name>/, so the archive's entries are expected to sit
	 * under a top folder named like the zip.
	 */
	private String PARENT_MAPS_PATH;
	private String MAPS_FOLDER_PATH;
	private String ZIP_FILE_PATH;
	/**
	 * Set when the item has a map type and its tiled map type equals Gps in any case. Both tasks
	 * then skip download and scanning.
	 */
	private boolean gpsFlag = false;
	
	private ProcessMapDelegate delegate;

	public interface ProcessMapDelegate {
		public void finishedProcessingMap(TileMapInfo tileMapInfo);
	}

	/**
	 * This constructor only injects. It leaves the context, map id, url and paths unset, so the
	 * tasks and path methods need an instance from the four-argument constructor.
	 */
	@Inject
	public TileFactory() {
		((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
	}
	
	/**
	 * If mapPath is empty the map url is looked up in the item extra properties.
	 */
	public TileFactory(Context ctx, ProcessMapDelegate delegate, int mapId, String mapPath) {
		mCtx = ctx;
		this.mapId = mapId;
		this.delegate = delegate;
		
		if(mapPath != null && mapPath.trim().length() > 0) {
			mapUrl = mapPath;
		} else {
			mapUrl = findMapUrl();
		}
		
		// A missing item leaves gpsFlag false.
		if(ItemManager.getItemForId(mapId) != null) {
			Map<String, String> itemExtraProps = ItemManager.getItemForId(mapId).getItemExtraProps();
			if(itemExtraProps != null) {
				IepChecker iepChecker = new IepChecker(itemExtraProps);
				if(!Utils.isNullOrEmpty(iepChecker.getMapType())) {
					if(iepChecker.getTiledMapType().equalsIgnoreCase("Gps")) {
						gpsFlag = true;
					}
				}
			}
		}
		
		LOG.INSTANCE.d("mapUrl:"+mapUrl);
		// With neither MapPath nor MapUrl there is no map to fetch, and the paths stay null.
		if (mapUrl == null) {
			return;
		}
		// For example, a url ending in /tiles/city.zip gives zipFileName city.zip,
		// MAPS_FOLDER_PATH files/maps/city/ and ZIP_FILE_PATH files/city.zip.
		String[] parsedUrl = mapUrl.split("/");
		PARENT_MAPS_PATH = mCtx.getFilesDir()+MAPS_FOLDER;
		zipFileName = parsedUrl[parsedUrl.length-1];
		LOG.INSTANCE.d("zipFileName:"+zipFileName);

		// Only the text before the first dot names the folder, so city.v2.zip maps to
		// files/maps/city/.
		if(zipFileName.contains(".")) {
			MAPS_FOLDER_PATH = mCtx.getFilesDir()+MAPS_FOLDER+zipFileName.substring(0, zipFileName.indexOf("."))+"/";
		} else {
			MAPS_FOLDER_PATH = mCtx.getFilesDir()+MAPS_FOLDER+zipFileName+"/";
		}

		// This matches where save writes the download, because openFileOutput writes into the
		// files folder.
		ZIP_FILE_PATH = mCtx.getFilesDir()+"/"+zipFileName;
	}

	public TileFactory(Context ctx, int mapId) {
		this(ctx, null, mapId, null);
	}
	
	/**
	 * Requires a dot in zipFileName. Without one, substring throws, whereas the constructor uses
	 * the whole name.
	 */
	public String getMapFolderName() {
		return zipFileName.substring(0, zipFileName.indexOf("."));
	}
	
	/**
	 * Checks only that the folder exists, not that it holds tiles. Returns false when no map url
	 * was found.
	 */
	public boolean isMapInstalled() {
		if (MAPS_FOLDER_PATH == null) {
			return false;
		}
		File mapsPath = new File(MAPS_FOLDER_PATH);
		return mapsPath.exists();
	}
	
	/**
	 * This is for the compressed zip file in which all tiles
	 * exist in 1 folder.
	 */
	private TileMapInfo processMap() throws Exception {	
		
		// Expects flat names of the form zoom-x-y.ext, so 15-3-7.png gives zoom 15, x 3 and y 7.
		// Names without a dot or with fewer than three numeric parts are logged and skipped. If
		// the folder is missing, listFiles returns null and the loop throws, and the tasks catch
		// this as a null result.
		File mapsPath = new File(MAPS_FOLDER_PATH);
		File[] files = mapsPath.listFiles();
		TileMapInfo tileMapInfo = new TileMapInfo(MAPS_FOLDER_PATH);
		for(File tileFile: files) {
			try {
				String[] names = tileFile.getName().substring(0, tileFile.getName().indexOf(".")).split("-");
				int zoomLevel = Integer.parseInt(names[0]);
				int tileX = Integer.parseInt(names[1]);
				int tileY = Integer.parseInt(names[2]);
				
				if(tileMapInfo.getZoomLevels() == null) {
					tileMapInfo.setZoomLevels(new HashMap<Integer, TileFactory.ZoomInfo>());
				}
				ZoomInfo zoomInfo = tileMapInfo.getZoomLevels().get(zoomLevel);
				if(zoomInfo == null) {
					zoomInfo = new ZoomInfo(zoomLevel, TILE_WIDTH, TILE_HEIGHT);
					tileMapInfo.addZoomLevel(zoomInfo);
				}
				// Widens this level's tile bounds and pixel size. A duplicate coordinate changes
				// nothing.
				zoomInfo.addTile(tileX, tileY, TILE_WIDTH, TILE_HEIGHT);
			} catch (NumberFormatException e) {
				LOG.INSTANCE.e("process files, numberFormatException:", e);
			} catch (IndexOutOfBoundsException e) {
				LOG.INSTANCE.e("process files, unexpected file name:", e);
			}
		}
		return tileMapInfo;
	}

	/**
	 * This is for tiles that exist in zoom/x/y folders.
	 */
	private TileMapInfo processMapFolders() throws Exception {	
		
		// Walks a zoom/x/y.ext tree, so 15/3/7.png gives zoom 15, x 3 and y 7. Top entries with
		// non-numeric names are skipped.
		File mapsPath = new File(MAPS_FOLDER_PATH);
		File[] files = mapsPath.listFiles();
		TileMapInfo tileMapInfo = new TileMapInfo(MAPS_FOLDER_PATH);

		for(File tileFile: files) {
			// The try covers a whole zoom folder. One bad x folder name or tile name therefore
			// abandons the rest of that level, but tiles already added stay.
			try {
				int zoomLevel = Integer.parseInt(tileFile.getName());
				
				if(tileMapInfo.getZoomLevels() == null) {
					tileMapInfo.setZoomLevels(new HashMap<Integer, TileFactory.ZoomInfo>());
				}
				ZoomInfo zoomInfo = tileMapInfo.getZoomLevels().get(zoomLevel);
				if(zoomInfo == null) {
					zoomInfo = new ZoomInfo(zoomLevel, TILE_WIDTH, TILE_HEIGHT);
					tileMapInfo.addZoomLevel(zoomInfo);
				}
				// listFiles returns null for a plain file, so stray files at the x or y level are
				// passed over.
				File[] tilesFileFolder = tileFile.listFiles();
				if(tilesFileFolder != null && tilesFileFolder.length != 0) {
					for(File tileFileFolder: tilesFileFolder) {
						File[] tileFiles = tileFileFolder.listFiles();
						if(tileFiles != null && tileFiles.length != 0) {
							for(File tileFile1: tileFiles) {	
									int tileX = Integer.parseInt(tileFileFolder.getName());
									int tileY = Integer.parseInt(tileFile1.getName().substring(0, tileFile1.getName().indexOf(".")));

									zoomInfo.addTile(tileX, tileY, TILE_WIDTH, TILE_HEIGHT);
								
							}
						}
					}				
				}

			} catch (NumberFormatException e) {
				LOG.INSTANCE.e("process folders, numberFormatException:", e);
			} catch (IndexOutOfBoundsException e) {
				LOG.INSTANCE.e("process folders, unexpected file name:", e);
			}
		}
		return tileMapInfo;
	}
	
	/**
	 * MapPath takes precedence over MapUrl, and the result is null when the item has neither. The
	 * finally block releases the database lock even if a lookup throws.
	 */
	private String findMapUrl() {
		DatabaseService databaseService = DatabaseManager.getMainDatabase();
		try {
			databaseService.lock();
			String mapUrl = null;

			mapUrl = databaseService.getItemExtraProperty(mapId, "MapPath");
			if (mapUrl == null) {
				mapUrl = databaseService.getItemExtraProperty(mapId, "MapUrl");
			}
			
			return mapUrl;
		} finally {
			databaseService.unlock();
		}
	}

	/**
	 * Extracts into the parent maps folder, not into MAPS_FOLDER_PATH. Decompress logs its own
	 * errors, so a missing zip shows up only as an empty scan.
	 */
	private void decompressMap() {
        Decompress decompress = new Decompress(ZIP_FILE_PATH, PARENT_MAPS_PATH);
        decompress.unzip();		
	}

	/**
	 * The delete result is ignored, and this runs even after a failed download.
	 */
	private void deleteMapZip() {
		File fileToDelete = new File(ZIP_FILE_PATH);
		fileToDelete.delete();
	}

	/**
	 * An AsyncTask instance runs only once, so each run needs a fresh task.
	 */
	public ProcessMapTask createNewProcessMapTask() {
		return new ProcessMapTask();
	}
	
	public DownloadMapTask createNewDownloadMapTask() {
		return new DownloadMapTask();
	}
		
	/**
	 * Scans an unpacked map behind a spinner that cannot be cancelled. The use_tile_folders
	 * resource chooses between the folder layout and the flat layout.
	 */
	public class ProcessMapTask extends AsyncTask<Void, Void, TileMapInfo> {
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(mCtx);
			dialog.setTitle("");
			dialog.setIndeterminate(true);
			dialog.setMessage("Preparing Map. . .");
			dialog.setCancelable(false);
			dialog.show();
		}
		
		@Override
		protected TileMapInfo doInBackground(Void... params) {			
			TileMapInfo tileMapInfo = null;
			// Gps maps are not scanned, and the null result leads to the zoom-range fallback.
			if(!gpsFlag) {
				try {
					if(mCtx.getResources().getBoolean(R.bool.use_tile_folders)) {
						tileMapInfo = processMapFolders();
					} else {
						tileMapInfo = processMap();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}			
			return tileMapInfo;
		}

		@Override
		protected void onPostExecute(TileMapInfo result) {
			super.onPostExecute(result);
			// A scan returns a TileMapInfo even for an empty folder, so this branch runs only for
			// Gps maps or when scanning threw. It adds an empty level for each zoom from minZoom
			// up to but excluding maxZoom. Values of 12 and 15 give levels 12, 13 and 14, and
			// unset values (0 to 0) add none.
			if(result == null) {
				result = new TileMapInfo(MAPS_FOLDER_PATH);
				int minZoom = findMinZoom();
				int maxZoom = findMaxZoom();
				for(int i = minZoom; i < maxZoom; i++) {
					ZoomInfo zoomInfo = new ZoomInfo(i, TILE_WIDTH, TILE_HEIGHT);
					LOG.INSTANCE.d("-processMapFolders getTile zoom="+i);						
					result.addZoomLevel(zoomInfo);						
				}				
			}
			delegate.finishedProcessingMap(result);
			// dismiss throws IllegalArgumentException when the dialog is no longer attached to a
			// window, and that is ignored here.
			try{
				dialog.dismiss();
			}catch(IllegalArgumentException e) {
				//do nothing
			}
		}
	}
	
	/**
	 * Runs the full pipeline behind a dialog with a progress bar. Each published string is either
	 * a running byte count or a status text.
	 */
	public class DownloadMapTask extends AsyncTask<Void, String, TileMapInfo> {
		Dialog dialog;
		ProgressBar progressBar;
		/**
		 * The server's response length, set on the background thread before any byte count is
		 * published. It becomes the bar's maximum.
		 */
		int contentLength;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			setupDialog();
			dialog.setCancelable(false);
			dialog.show();
		}
		
		/**
		 * Does nothing when offline or without a url. Every error is only logged, so the later
		 * steps work on whatever file exists.
		 */
		public void downloadZip() {		
			boolean savedSuccessfully = false;
			if(ConnectivityService.networkAvailable() && mapUrl != null) {
				HttpAmpService httpAmpService = new HttpAmpService(mapUrl);				
				
				// Spaces are encoded, so my map.zip becomes my%20map.zip. Other characters are
				// sent as given.
				httpAmpService.setUrl(mapUrl.trim().replaceAll(" ", "%20"));
				try {
					httpAmpService.sendRequestOnly(null, "application/json");
					contentLength = httpAmpService.getContentLength();

					InputStream myStream = httpAmpService.getResponseStream();

					//save the file
					try {
						savedSuccessfully=save(myStream,zipFileName);
						if(!savedSuccessfully) {
							LOG.INSTANCE.d("Failed to save "+zipFileName);
						}
					} finally {
						myStream.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				LOG.INSTANCE.d("no internet, can't download");
			}
			LOG.INSTANCE.d("saved successfully?"+savedSuccessfully);
		}		
			
		/**
		 * Copies the stream into the files folder in 1 KB chunks and publishes the running total
		 * after each chunk, such as 1024, then 2048. Returns false on any read, write or close
		 * error, and true otherwise, even for an empty stream.
		 */
		public boolean save(InputStream is,String filename)
		{
			FileOutputStream fos = null;
			try
			{
				LOG.INSTANCE.d("saving "+filename);
				fos = mCtx.openFileOutput(filename, Context.MODE_PRIVATE);
				byte[] buf = new byte[1024];
				int i;
				int currentprogress = 0;
				
				while((i=is.read(buf))>0){
					fos.write(buf,0,i);
					currentprogress += i;
					publishProgress(Integer.toString(currentprogress));
				}
				fos.flush(); 

			}
			catch(Exception e)
			{
				LOG.INSTANCE.e("unable to save:"+filename, e);
				e.printStackTrace();
				return false;
			}
			finally
			{
				try
				{
					if(fos != null) {
						fos.close();
					}
				}
				catch(IOException e)
				{
					LOG.INSTANCE.e("unable to save:"+filename, e);
					e.printStackTrace();
					return false;
				}
			}
			return true;
		}
		

		/**
		 * Download, unzip, zip deletion and scanning run in this order, each regardless of whether
		 * the step before it failed. Those failures are only logged. Without a map url none of
		 * them runs.
		 */
		@Override
		protected TileMapInfo doInBackground(Void... params) {			
			TileMapInfo tileMapInfo = null;
			if(!gpsFlag && mapUrl != null) {		
				downloadZip();
				// Status texts do not parse as numbers, so onProgressUpdate shows them as the
				// dialog title over an indeterminate bar.
				publishProgress("Decompressing. . .");
				decompressMap();
				deleteMapZip();
				publishProgress("Preparing Map. . .");
				try {
					if(mCtx.getResources().getBoolean(R.bool.use_tile_folders)) {
						LOG.INSTANCE.d("process folders");
						tileMapInfo = processMapFolders();
					} else {
						LOG.INSTANCE.d("process no folders");
						tileMapInfo = processMap();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}
			return tileMapInfo;
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			// The value is sorted by parsing it. 40960 sets the bar to 40960 of contentLength,
			// while Decompressing. . . fails to parse, is logged, and switches the bar to
			// indeterminate. Blank values are ignored.
			if(values != null && values[0] != null && values[0].trim().length() > 0) {
				int progressValue = -1;
				try {
					progressValue = Integer.parseInt(values[0]);
				} catch (NumberFormatException e) {
					LOG.INSTANCE.e("Not a number:"+values[0], e);
				}
				if(progressValue > -1) {
					progressBar.setIndeterminate(false);
					progressBar.setMax(contentLength);
					progressBar.setProgress(progressValue);
					dialog.setTitle(mCtx.getString(R.string.static_map_downloading_message));
				} else {
					progressBar.setIndeterminate(true);
					dialog.setTitle(values[0]);
				}
			}
		}

		@Override
		protected void onPostExecute(TileMapInfo result) {
			super.onPostExecute(result);
			// Unlike ProcessMapTask, this task dismisses the dialog before the delegate runs.
			try{
				dialog.dismiss();
			}catch(IllegalArgumentException e) {
				//do nothing
			}
			// This uses the same zoom-range fallback as ProcessMapTask and is reached for Gps maps
			// or when scanning threw.
			if(result == null) {
				result = new TileMapInfo(MAPS_FOLDER_PATH);
				int minZoom = findMinZoom();
				int maxZoom = findMaxZoom();				
				for(int i = minZoom; i < maxZoom; i++) {
					ZoomInfo zoomInfo = new ZoomInfo(i, TILE_WIDTH, TILE_HEIGHT);
					LOG.INSTANCE.d("-processMapFolders getTile zoom="+i);						
					result.addZoomLevel(zoomInfo);						
				}				
			}
			delegate.finishedProcessingMap(result);
		}

		/**
		 * progressBar is looked up by the id download_progress inside the tile_download_dialog
		 * layout, and onProgressUpdate uses it.
		 */
		private void setupDialog() {
			dialog = new Dialog(mCtx);
			dialog.setContentView(R.layout.tile_download_dialog);
			dialog.setTitle(mCtx.getString(R.string.static_map_downloading_message));
			progressBar = (ProgressBar)dialog.findViewById(R.id.download_progress);
		}
	}
	
	/**
	 * Holds the tile bounds and pixel size of one zoom level. Minimums start at Integer.MAX_VALUE
	 * and maximums at 0, so a level without tiles reports min above max.
	 */
	public static class ZoomInfo {
		private int zoomLevel;
		private int mapWidth;
		private int mapHeight;
		private int maxXTile = 0;
		private int maxYTile = 0;
		private int minXTile = Integer.MAX_VALUE;
		private int minYTile = Integer.MAX_VALUE;
		private boolean invertY;
		
		public ZoomInfo(int zoomLevel, int mapWidth, int mapHeight) {
			this(zoomLevel, mapWidth, mapHeight, false);
		}
		
		@Override
		public String toString() {
			return "ZoomInfo [zoomLevel=" + zoomLevel + ", mapWidth="
					+ mapWidth + ", mapHeight=" + mapHeight + ", maxXTile="
					+ maxXTile + ", maxYTile=" + maxYTile + ", minXTile="
					+ minXTile + ", minYTile=" + minYTile + ", invertY="
					+ invertY + "]";
		}

		public ZoomInfo(int zoomLevel, int mapWidth, int mapHeight, boolean invertY) {
			this.zoomLevel = zoomLevel;
			this.mapWidth = mapWidth;
			this.mapHeight = mapHeight;
			this.maxXTile = 0;
			this.maxYTile = 0;
			this.setInvertY(invertY);
		}

		public int getZoomLevel() {
			return zoomLevel;
		}
		public void setZoomLevel(int zoomLevel) {
			this.zoomLevel = zoomLevel;
		}
		public int getMapWidth() {
			return mapWidth;
		}
		public void setMapWidth(int mapWidth) {
			this.mapWidth = mapWidth;
		}
		public int getMapHeight() {
			return mapHeight;
		}
		/**
		 * Size follows the largest index: tiles with x from 0 to 3 give mapWidth 4 * 256 = 1024.
		 * maxXTile starts at 0, so a tile at x 0 keeps the width set by the constructor. Negative
		 * indices only lower the minimums.
		 */
		public void addTile(int x, int y, int tileWidth, int tileHeight) {
			if(x > maxXTile) {
				mapWidth = (x+1) * tileWidth;
				maxXTile = x;
			}
			if(y > maxYTile) {
				mapHeight = (y+1) * tileHeight;
				maxYTile = y;
			}
			
			if(x < minXTile) {
				minXTile = x;
			}
			
			if(y < minYTile) {
				minYTile = y;
			}
		}
		public void setMapHeight(int mapHeight) {
			this.mapHeight = mapHeight;
		}	
		public void addWidth(int width) {
			mapWidth = mapWidth + width;
		}
		public void addHeight(int height) {
			mapHeight = mapHeight + height;
		}
		public void setInvertY(boolean invertY) {
			this.invertY = invertY;
		}
		public boolean isInvertY() {
			return invertY;
		}
		public int getMaxXTile() {
			return maxXTile;
		}
		public int getMaxYTile() {
			return maxYTile;
		}
		public int getMinXTile() {
			return minXTile;
		}
		public int getMinYTile() {
			return minYTile;
		}
	}
	
	/**
	 * Zoom levels keyed by level number, plus a zoom range seeded from the minZoom and maxZoom
	 * resources.
	 */
	public static class TileMapInfo {
		private String mapName;
		private Map<Integer, ZoomInfo> zoomLevels;
		private int minZoom = Integer.MAX_VALUE;
		private int maxZoom;
		
		public TileMapInfo(String mapName) {
			setMapName(mapName);
			minZoom = LibraryApplication.context.getResources().getInteger(R.integer.minZoom);
			maxZoom = LibraryApplication.context.getResources().getInteger(R.integer.maxZoom);
		}
		
		@Override
		public String toString() {
			return "TileMapInfo [mapName=" + mapName + ", minZoom=" + minZoom
					+ ", maxZoom=" + maxZoom + "]";
		}

		public Map<Integer, ZoomInfo> getZoomLevels() {
			return zoomLevels;
		}
		public void setZoomLevels(Map<Integer, ZoomInfo> zoomLevels) {
			this.zoomLevels = zoomLevels;
		}
		/**
		 * Replaces a level with the same number and only widens the range. With resources 10 and
		 * 18, adding 20 raises maxZoom to 20, while adding 12 leaves minZoom at 10. setZoomLevels
		 * leaves the range as it was.
		 */
		public void addZoomLevel(ZoomInfo zoomInfo) {
			if(zoomLevels == null) {
				zoomLevels = new HashMap<Integer, TileFactory.ZoomInfo>();
			}
			zoomLevels.put(zoomInfo.getZoomLevel(), zoomInfo);
			
			if(zoomInfo.getZoomLevel() < minZoom) {
				minZoom = zoomInfo.getZoomLevel();
			}
			if(zoomInfo.getZoomLevel() > maxZoom) {
				maxZoom = zoomInfo.getZoomLevel();
			}
		}
		public void setMapName(String mapName) {
			this.mapName = mapName;
		}
		public String getMapName() {
			return mapName;
		}
		public void setMinZoom(int minZoom) {
			this.minZoom = minZoom;
		}
		public int getMinZoom() {
			return minZoom;
		}
		public void setMaxZoom(int maxZoom) {
			this.maxZoom = maxZoom;
		}
		public int getMaxZoom() {
			return maxZoom;
		}
	}
	
	/**
	 * Reads the item's minZoom property under the database lock. Unset or empty gives 0, and a
	 * non-numeric value makes parseInt throw.
	 */
	private int findMinZoom() {
		String minZoom = null;
		DatabaseService databaseService = DatabaseManager.getMainDatabase();
		try {
			databaseService.lock();
			minZoom = databaseService.getItemExtraProperty(mapId, "minZoom");
		} finally {
			databaseService.unlock();
		}
		if(!Utils.isNullOrEmpty(minZoom)) {
			return Integer.parseInt(minZoom);
		} else {
			return 0;
		}
	}
	
	/**
	 * Works like findMinZoom, but for maxZoom. An unset value gives 0, and then the fallback loop
	 * adds no level.
	 */
	private int findMaxZoom() {
		String maxZoom = null;
		DatabaseService databaseService = DatabaseManager.getMainDatabase();
		try {
			databaseService.lock();
			maxZoom = databaseService.getItemExtraProperty(mapId, "maxZoom");
		} finally {
			databaseService.unlock();
		}
		if(!Utils.isNullOrEmpty(maxZoom)) {
			return Integer.parseInt(maxZoom);
		} else {
			return 0;
		}
	}

	/**
	 * @return the zipFileName
	 */
	public String getZipFileName() {
		return zipFileName;
	}

	/**
	 * @return the mapUrl
	 */
	public String getMapUrl() {
		return mapUrl;
	}
	
	private void showError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
		builder.setTitle("Error");
		builder.setMessage("There was an error processing your map.");
		builder.setNeutralButton(
				mCtx.getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						d.dismiss();
					}
				});
		builder.show();			
	}
	
	/**
	 * @return the mCtx
	 */
	public Context getmCtx() {
		return mCtx;
	}

	/**
	 * @return the mapId
	 */
	public int getMapId() {
		return mapId;
	}

	/**
	 * @return the parent maps path
	 */
	public String getParentMapsPath() {
		return PARENT_MAPS_PATH;
	}

	/**
	 * @return the maps folder path
	 */
	public String getMapsFolderPath() {
		return MAPS_FOLDER_PATH;
	}

	/**
	 * @return the zip file path
	 */
	public String getZipFilePath() {
		return ZIP_FILE_PATH;
	}	
}
