/*
 * Loads KML trail tiles and their shared style file for a tiled map layer, using files on the
 * device, bundled assets and HTTP in that order. getTiles turns a tile range into concrete tiles,
 * reuses cached ones and hands the rest to a TileSetDownloadHandler, whose jobs call back into
 * getDataSets. getDataSets looks for a tile in the local folder, then the cache folder, then the
 * assets, and goes to the network when nothing was found or a fresh check is asked for. Downloads
 * are saved next to a ".etag" file so later requests can be conditional, and a shared list of
 * pending URLs stops the same tile from being fetched twice at once.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import android.content.Context;

import com.zenvevia.amp.lib.FileService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.connect.ConnectivityService;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.tile.Tile;
import com.zenvevia.amp.lib.map.gps_map.tile.TileManager;
import com.zenvevia.amp.lib.map.gps_map.tile.ZoomLevelTileBounds;
import com.zenvevia.amp.lib.map.gps_map.trail.NavigationDataSet;
import com.zenvevia.amp.lib.map.gps_map.trail.NavigationStyle;
import com.zenvevia.amp.lib.map.gps_map.trail.TrailManager;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class KmlDataManager {
    /**
     * Relative to the app files directory and also to the assets root; every tile and style path
     * below starts with it.
     */
    public static final String KML_FOLDER_PATH = "kmlTiles/";
    public static final String STYLE_FILENAME = "styles.kml";
    /**
     * Parsed once and kept for the life of this manager; both getStyles and downloadStyleData
     * return early once it is set.
     */
    private Map<String, NavigationStyle> styles;
    /**
     * Read inside the getTiles loop, so a cancel stops queuing of further tiles; getTiles resets
     * it to false at the start of each call.
     */
    private boolean getTrailsCancelled = false;
    public static final String TAG = "GisDataManager";
	private TileSetDownloadHandler handler;
	private TileSetDownloadHandler.OnTilesDownloadCompleteListener listener;
	
	/**
	 * URLs of tile requests that are running now; read and changed only under this object's lock.
	 */
	private List<String> waitingRequests = new ArrayList<String>();

	
    @Inject
    public KmlDataManager() {
    }

	/**
	 * Tile columns come from the corner longitudes and tile rows from the corner latitudes at the
	 * given zoom; the northeast row is passed before the southwest row.
	 */
	public ZoomLevelTileBounds getBounds(MapBounds bounds, int zoomLevel) {
		int startTileY = TileManager.tileYForLatitude(bounds.southwest.latitude, zoomLevel, true);
		int endTileY = TileManager.tileYForLatitude(bounds.northeast.latitude, zoomLevel, true);
		int startTileX = TileManager.tileXForLongitude(bounds.southwest.longitude, zoomLevel);
		int endTileX = TileManager.tileXForLongitude(bounds.northeast.longitude, zoomLevel);
		return new ZoomLevelTileBounds(zoomLevel, startTileX, endTileX, endTileY, startTileY, true);
	}
    
    /**
     * Cancels the current handler and tells the last listener given to getTiles.
     */
    public void cancelGetTrails(){
    	getTrailsCancelled = true;
    	if(handler != null)
    		handler.cancel();
		if(listener != null)
			listener.onDownloadCancelled();
    }

    /**
     * Style file lives at kmlTiles/<MD5 path of the URL>/styles.kml. If it is already on disk with
     * an etag, a conditional request refreshes it; if it is on disk without an etag, it is used as
     * is; if it is missing, it is downloaded. Returns null when no file ends up on disk.
     */
    private synchronized Map<String, NavigationStyle> getStyles(String imageUrlPath) {
        if(styles != null)
            return styles;
        String localFileUrlPath = KML_FOLDER_PATH + WebViewManager.getMD5ImagePath(imageUrlPath) + "/";
        String urlPath = imageUrlPath + STYLE_FILENAME;
//        IF DOWNLOADED ONCE THEN CHECK IF NEEDS TO BE DOWNLOADED AGAIN
        HttpAmpService httpAmpService = new HttpAmpService(urlPath);
        if(new File(LibraryApplication.context.getFilesDir() + "/" + localFileUrlPath + STYLE_FILENAME).exists()) {
            if(new File(LibraryApplication.context.getFilesDir() + "/" + localFileUrlPath + STYLE_FILENAME + ".etag").exists()) {
                String etag = getEtagForFile(localFileUrlPath + STYLE_FILENAME);
                downloadFileIfChanged(httpAmpService, localFileUrlPath, STYLE_FILENAME, etag);
            }
        } else {
            // No network check here, so with no connection the request fails and the method
            // returns null.
            downloadFileAndEtag(httpAmpService, localFileUrlPath, STYLE_FILENAME);
        }
        File styleFile = new File(LibraryApplication.context.getFilesDir() + "/" + localFileUrlPath + STYLE_FILENAME);
        if(styleFile.exists()) {
            String styleContent = FileService.readFile(styleFile);
            styles = TrailManager.getNavigationStyle(styleContent);
        }
        return styles;
    }
    
    /**
     * Parses the response in memory and saves nothing to disk, so getStyles still downloads the
     * file on its first call.
     */
    public void downloadStyleData(String imageUrlPath) {
        if(styles == null && ConnectivityService.networkAvailable()) {
            String urlPath = imageUrlPath + STYLE_FILENAME;
            HttpAmpService httpService = new HttpAmpService(urlPath);
            httpService.sendRequestOnly(null, null, 4, false, true);
            if(httpService.isSuccess()) {
                InputStream streamFile = httpService.getResponseStream();
                styles = TrailManager.getNavigationStyle(FileService.getStringForInputStream(streamFile));
            }

        }
    }

	/**
	 * Cancels any earlier handler before building a new one, so only the latest view request keeps
	 * downloading. Each tile inside both the tile range and inBounds is either taken from
	 * cachedTrails or queued for download. Example: columns 3 to 5 and rows 10 to 11 give six
	 * tiles checked in row order.
	 */
	public synchronized void getTiles(ZoomLevelTileBounds bounds, String imageUrlPath, MapBounds inBounds, Map<Tile, List<KmlTrailTile>> downloadedTrails, Map<Tile, List<KmlTrailTile>> cachedTrails, TileSetDownloadHandler.OnTilesDownloadCompleteListener onTilesDownloadCompleteListener){
		this.listener = onTilesDownloadCompleteListener;
		if(handler != null)
			handler.cancel();
		handler = new TileSetDownloadHandler(onTilesDownloadCompleteListener, this);
		boolean downloading = false;
    	getTrailsCancelled = false;
    	Map<String, NavigationStyle> styles = getStyles(imageUrlPath);
    	
		for(int y = bounds.getMinYTile(); y <= bounds.getMaxYTile(); y++){
			for(int x = bounds.getMinXTile(); x <= bounds.getMaxXTile(); x++){
				// On cancel the listener is told and the handler is never executed.
				if(getTrailsCancelled) {
					if(onTilesDownloadCompleteListener != null)
						onTilesDownloadCompleteListener.onDownloadCancelled();
					return;
				}
				Tile t = new Tile(x, y, bounds.getZoomLevel());
				if(tileInBounds(t, inBounds)){
					if(!cachedTrails.containsKey(t)){
						if(!downloading){
							downloading = true;
							// Fired once, before the first tile that is queued for download.
							onTilesDownloadCompleteListener.onDownloadStarted();
						}
						handler.addCallable(t, bounds, imageUrlPath, styles, x, y);
					}
					else
						handler.addTiles(t, cachedTrails.get(t));
				}
			}
		}
		
		// When nothing was queued, completion is reported here right away with only the cached
		// tiles.
		handler.execute();
		if(!downloading)
			onTilesDownloadCompleteListener.onDownloadComplete(handler.getTiles());
	}
	
	/**
	 * Longitude is an interval overlap test: the tile's east edge must be at or past the west
	 * bound and its west edge at or before the east bound.
	 */
	private boolean tileInBounds(Tile t, MapBounds inBounds) {
		boolean hasLongCoords = TileManager.tileLonEnd(t.getX(), t.getZoom()) >= inBounds.getWestBound();
		hasLongCoords &= TileManager.tileLonStart(t.getX(), t.getZoom()) <= inBounds.getEastBound();
		boolean hasLatCoords = TileManager.tileLatEnd(t.getY(), t.getZoom(), true) <= inBounds.getNorthBound();
		hasLatCoords &= TileManager.tileLatStart(t.getY(), t.getZoom(), true) >= inBounds.getSouthBound();
		return hasLongCoords && hasLatCoords;
	}

	public void deleteExpiredCache(int daysOld){
    	File cacheDir = new File(LibraryApplication.context.getFilesDir() + "/" + KML_FOLDER_PATH + "cache/");
    	// 24L forces long arithmetic: 30 days is 2,592,000,000 ms, more than an int can hold.
    	long cutoffTime = System.currentTimeMillis() - daysOld*24L*60*60*1000;
    	deleteFiles(cacheDir, cutoffTime);
    }
    
    /**
     * Recurses through the cache tree, deleting files older than the cutoff. A directory is
     * deleted only if it is already empty when reached, so folders emptied during this pass are
     * removed by a later call.
     */
    private void deleteFiles(File dir, long cutoffTime){
    	if(!dir.exists()) return;
    	if(dir.isDirectory()){
    		File[] files = dir.listFiles();
    		if(files.length == 0){
    			dir.delete();
    			return;
    		}
    		for(File file : files)
    			deleteFiles(file, cutoffTime);
    	} else {
    		if(dir.lastModified() < cutoffTime)
    			dir.delete();
    	}
    }

    /**
     * Private helpers on the same lock as getRemoteDataSet's block, so the check-then-add there
     * cannot interleave.
     */
    private synchronized boolean alreadyQueued(String url){
    	return waitingRequests.contains(url);
    }
    
    private synchronized void removeWaitingRequest(String url){
    	waitingRequests.remove(url);
    }
    
    private synchronized void addWaitingRequest(String url){
    	waitingRequests.add(url);
    }

    /**
     * Results are discarded; the call is only for its effect of filling the local or cache
     * folders.
     */
    public void getDataSets(int x, int y, int zoomLevel, List<String> urlPaths, boolean cacheData, boolean alwaysCheck) {
        for(String urlPath : urlPaths) {
            getDataSets(x, y, zoomLevel, urlPath, cacheData, alwaysCheck);
        }
    }
    
    /**
     * Paths are <root>/<MD5 path>/<zoom>/<x>/<y>.kml, e.g. zoom 14, x 8000, y 5000 ends in
     * 14/8000/5000.kml. The local folder is tried first, then the cache folder when cacheData is
     * set, then the bundled assets, each with its own etag. filePath is where a later download is
     * saved.
     */
    public List<NavigationDataSet> getDataSets(int x, int y, int zoomLevel, String urlPath, boolean cacheData, boolean alwaysCheck) {
    	String imageUrlPath = WebViewManager.getMD5ImagePath(urlPath);
        String localFileUrlPath = KML_FOLDER_PATH + imageUrlPath + "/" + zoomLevel + "/" + x;
        String cacheFileUrlPath = KML_FOLDER_PATH + "cache/" + imageUrlPath + "/" + zoomLevel + "/" + x;
        String filePath;
        List<NavigationDataSet> navigationDataSets = getDataSetFromFiles(localFileUrlPath + "/" + y + ".kml");
        String etag = null;
        if(navigationDataSets != null) {
        	filePath = localFileUrlPath;
            etag = getEtagForFile(localFileUrlPath + "/" + y + ".kml");
        } else
        	filePath = null;
        if(navigationDataSets == null && cacheData) {
            navigationDataSets = getDataSetFromFiles(cacheFileUrlPath + "/" + y + ".kml");
            if(navigationDataSets != null){
                etag = getEtagForFile(cacheFileUrlPath + "/" + y + ".kml");
            	filePath = cacheFileUrlPath;
            }
        }
        if(navigationDataSets == null) {
            try {
                // A missing asset throws IOException, which is swallowed and leaves the data set
                // null.
                String assetKmlFilePath = KML_FOLDER_PATH + imageUrlPath + "/" + zoomLevel + "/" + x + "/" + y + ".kml";
                InputStream stream = LibraryApplication.context.getAssets().open(assetKmlFilePath);
                navigationDataSets = TrailManager.getNavigationDataSet(stream);
                if(navigationDataSets != null) {
                    etag = FileService.getStringForInputStream(LibraryApplication.context.getAssets().open(assetKmlFilePath+".etag"));
                }
            } catch(IOException e) {
            }
        }
        // Tiles found only in the assets, or nowhere, are saved to the cache folder when cacheData
        // is set, otherwise to the local folder.
        if(filePath == null && cacheData)
        	filePath = cacheFileUrlPath;
        else if(filePath == null)
        	filePath = localFileUrlPath;
        // With no network, whatever the local search found is returned, which may be null.
        if(ConnectivityService.networkAvailable()) {
            if(navigationDataSets == null || alwaysCheck) {
                navigationDataSets = getRemoteDataSet(urlPath, x, y, zoomLevel, etag, navigationDataSets, filePath);
            }
        }
        return navigationDataSets;
    }

    /**
     * urlPath must end with a slash, since the zoom, x and y parts are appended directly. If the
     * same URL is already being fetched, the passed data set is returned at once without waiting.
     * If the download fails, the passed data set is returned unchanged.
     */
    public List<NavigationDataSet> getRemoteDataSet(String urlPath, int x, int y, int zoomLevel, String etag, List<NavigationDataSet> dataSet, String filePath) {
        String kmlFileName = y + ".kml";
        String fullUrl = urlPath + zoomLevel + "/" + x + "/" + kmlFileName;
        boolean queued;
        // The check and the add happen under one lock, so two threads asking for the same tile
        // cannot both start a request.
        synchronized(this) {
            queued = alreadyQueued(fullUrl);
            if(!queued)
                addWaitingRequest(fullUrl);
        }
        if(!queued) {
            HttpAmpService httpService = new HttpAmpService(fullUrl);
            boolean downloaded = false;
            // A full download is made when there is no data or no stored etag; otherwise the
            // request is conditional.
            if(dataSet == null || etag == null) {
                downloaded = downloadFileAndEtag(httpService, filePath, kmlFileName);
            } else {
                downloaded = downloadFileIfChanged(httpService, filePath, kmlFileName, etag);
            }
            // The result is re-read from the saved file rather than from the response stream.
            if(downloaded)
                dataSet = getDataSetFromFiles(filePath + "/" + kmlFileName);
            removeWaitingRequest(fullUrl);
        }

        return dataSet;
    }

    /**
     * The stored etag is trimmed and one quote is stripped from each end before it is sent, e.g.
     * "v1" in quotes becomes v1.
     */
    private boolean downloadFileIfChanged(HttpAmpService httpAmpService, String filePath, String kmlFileName, String etag) {
        etag = etag.trim();

        if(etag.charAt(etag.length()-1) == '"')
            etag = etag.substring(0, etag.length() - 1);
        if(etag.charAt(0) == '"')
            etag = etag.substring(1);
        httpAmpService.addHeader("If-None-Match", etag);
        return downloadFileAndEtag(httpAmpService, filePath, kmlFileName);
    }

    /**
     * Returns true only when the body was saved. The response etag, if any, is written first as
     * <name>.etag beside the file so later calls can send it back.
     */
    private boolean downloadFileAndEtag(HttpAmpService httpService, String filePath, String kmlFileName) {
        httpService.sendRequestOnly(null, null, 4, false, true);
        boolean saved = false;
        if(httpService.isSuccess()) {
            InputStream streamFile = httpService.getResponseStream();
            String etag = httpService.getResponseHeader("etag");
            if(etag != null) {
                ByteArrayInputStream stream = null;
                try {
                    stream = new ByteArrayInputStream(etag.getBytes("UTF8"));
                } catch (UnsupportedEncodingException e) {
                }
                if(stream != null)
                    FileService.save(filePath, stream, kmlFileName + ".etag");
            }
            saved = FileService.save(filePath, streamFile, kmlFileName);

        }
        return saved;
    }

    /**
     * Path is relative to the files directory; returns null when no .etag file exists.
     */
    public static String getEtagForFile(String filePath) {
        File etagFile = new File(LibraryApplication.context.getFilesDir() + "/" + filePath + ".etag");
        if(etagFile.exists())
            return FileService.readFile(etagFile);
        else
            return null;
    }

    /**
     * Returns null when the file does not exist, and null also when the file cannot be opened.
     */
    public static List<NavigationDataSet> getDataSetFromFiles(String filePath)  {
        List<NavigationDataSet> dataSet = null;
        try {
            File file = new File(LibraryApplication.context.getFilesDir() + "/" + filePath);
            if(file.exists()){
	            InputStream stream = new FileInputStream(file);
	            dataSet = TrailManager.getNavigationDataSet(stream);
            }
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        }
        return dataSet;
    }

    /**
     * Reads metadata.txt under the given URL as JSON with Gson and returns its reference levels,
     * or null when offline or when nothing is parsed.
     */
    public Map<Integer, Integer> getReferenceZoomLevels(String imagePathUrl) {
    	// Defaults to true, so if the connectivity class cannot be loaded the request is still
    	// tried.
    	boolean networkAvailable = true;
    	try{
            Context context = LibraryApplication.context;
            networkAvailable = ConnectivityService.networkAvailable();
    	} catch(NoClassDefFoundError ncdfe){
		}
        if(networkAvailable) {
            HttpAmpService httpAmpService = new HttpAmpService(imagePathUrl + "metadata.txt");
            KmlMetadataTo kmlMetadataTo = (KmlMetadataTo) httpAmpService.getJsonForGet(KmlMetadataTo.class, new Gson());
            if(kmlMetadataTo != null) {
                return kmlMetadataTo.getReferenceLevels();
            }
        }
        return null;
    }
}
