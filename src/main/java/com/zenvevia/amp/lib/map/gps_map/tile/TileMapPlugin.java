/*
 * Lays map images stored on the device over a MapController as a tile layer, and keeps the camera
 * inside the tiled area and its zoom range. After init stores the collaborators and builds the
 * tile listener, loadMap creates a TileFactory when the settings give a map path. mapLoaded then
 * asks that factory either to process an installed map or to download it. finishedProcessingMap,
 * the TileFactory.ProcessMapDelegate callback, copies the zoom limits into MapSettings, stores
 * tileInfo, adds the camera listener and installs the overlay. From then on the listener turns
 * each tile request into a file path under the app's files directory, or into null when the tile
 * lies outside tileInfo's ranges.
 */
package com.zenvevia.amp.lib.map.gps_map.tile;

import android.app.Activity;
import android.graphics.Point;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.gps_map.DirectionsService;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapSettings;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.directions.DirectionsPlugin;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.model.MapTileLayer;
import com.zenvevia.amp.lib.map.tiled.TileFactory;

import javax.inject.Inject;

/**
 * This class defines the configuration and creation of MAP TILES, which allow
 * tiles stitched together to appear to be one single layer when zoomed out,
 * and tiles broken up when zooming in.
 */
public class TileMapPlugin extends DirectionsPlugin implements TileFactory.ProcessMapDelegate, MapPlugin, DirectionsService.DirectionsDelegate {

    private final String TAG = TileMapPlugin.class.getSimpleName();
    public static final int TILES_POSITION = 2;

    private MapController mapController;
    private MapStateDelegate mapStateDelegate;
    /**
     * Read lazily from mapStateDelegate.getMapCorners() by the two bound getters; while the
     * delegate returns null it stays null and is asked again on the next call.
     */
    private MapBounds mapBounds;
    private int mapId;
    private MapSettings mapSettings;
    /**
     * The layer currently on the map; setupTileOverlays removes it before adding a new one, so
     * only one tile layer is shown at a time.
     */
    private MapTileLayer tileOverlay;

    /**
     * Null until loadMap finds a map path; each method here that uses it checks for null first.
     */
    TileFactory tileFactory;
    /**
     * Set only in finishedProcessingMap; inTileBounds reads its zoom range and per-zoom tile
     * ranges for every tile request.
     */
    TileFactory.TileMapInfo tileInfo;

    // Listener for loading the pre-scaled tiles.
    private MapController.TileListener tileListener;

    @Inject
    public TileMapPlugin() {

    }

    /**
     * Must run before loadMap and mapLoaded, which read mapSettings and mapController without null
     * checks.
     */
    public void init(MapController mapController, int mapId, MapStateDelegate mapStateDelegate, Activity activity,
                     MapSettings mapSettings) {
        super.init(activity);

        this.mapController = mapController;
        this.mapId = mapId;
        this.mapStateDelegate = mapStateDelegate;
        this.mapSettings = mapSettings;

        // Built once here so every overlay rebuilt by setupTileOverlays shares the same listener.
        tileListener = initTileListener();

    }

    /**
     * With a null map path no factory is created, so setupTiles and setupTileOverlays later do
     * nothing and no tiles are shown.
     */
    @Override
    public void loadMap() {
        final String mapPath = mapSettings.getMapPath();
        if (null != mapPath) {
            tileFactory = new TileFactory(getActivity(), this, mapId, mapPath);
        }
    }

    /**
     * Tilt is turned off before tile preparation starts; the overlay itself is added later, from
     * finishedProcessingMap.
     */
    @Override
    public void mapLoaded() {
        mapController.setTiltEnabled(false);
        setupTiles();
    }
    /**
     * Adds a camera listener only when the settings allow bounds to be restricted; each call with
     * a processed map adds another listener.
     */
    protected void setupPanBounds() {
        if (!mapSettings.dontRestrictMapBounds()) {
            mapController.addMapCameraChangeListener(new MapController.MapCameraChangeListener() {
                @Override
                public void onCameraChange(double latitude, double longitude, float zoom) {
                    checkBounds(latitude, longitude, zoom);
                }
            });
        }
    }

    /**
     * Where the camera centre lies on each axis relative to the widened corner box that
     * checkBounds builds.
     */
    private enum LatBounds {BELOW_BOUNDS, ABOVE_BOUNDS, IN_BOUNDS};
    private enum LngBounds {BELOW_BOUNDS, ABOVE_BOUNDS, IN_BOUNDS};

    protected LatLngPair getNortheastBound() {
        if (mapBounds == null) {
            mapBounds = mapStateDelegate.getMapCorners();
        }
        return (mapBounds == null) ? null : mapBounds.northeast;
    }

    protected LatLngPair getSouthwestBound() {
        if (mapBounds == null) {
            mapBounds = mapStateDelegate.getMapCorners();
        }
        return (mapBounds == null) ? null : mapBounds.southwest;
    }

    /**
     * The corners are shifted by 10% of the screen; on a 1080x1920 screen that is 108 px across
     * and 192 px down. The NE corner moves right and up and the SW corner moves left and down, so
     * the box the centre may occupy is larger than the map corners. Each corner is converted to a
     * screen point, shifted, then converted back to a LatLngPair.
     */
    protected void checkBounds(double curLatitude, double curLongitude, float curZoom) {
        Point size = new Point();
        size.x = LibraryApplication.getScreenWidth();
        size.y = LibraryApplication.getScreenHeight();
        final int mapOffsetX = (int) (size.x * 0.10);
        final int mapOffsetY = (int) (size.y * 0.10);

        LatLngPair curLatLng = new LatLngPair(curLatitude, curLongitude);
        LatLngPair northeastMostCenter = null, southwestMostCenter = null;

        if (getNortheastBound() != null && getSouthwestBound() != null) {
            // Get corner screen points, adjust to put inside edges a little. And put back together.
            Point ne = mapController.getCameraScreenLocationPoint(getNortheastBound());
            ne.x += mapOffsetX;
            ne.y -= mapOffsetY;
            northeastMostCenter = mapController.getCameraScreenLocation(ne);

            Point sw = mapController.getCameraScreenLocationPoint(getSouthwestBound());
            sw.x -= mapOffsetX;
            sw.y += mapOffsetY;
            southwestMostCenter = mapController.getCameraScreenLocation(sw);
        }

        if (northeastMostCenter != null && southwestMostCenter != null) {
            // When the converted SW lies north or east of the converted NE, the per-axis test
            // below is unreliable, so only the zoom is clamped.
            boolean reverseBounds = southwestMostCenter.latitude > northeastMostCenter.latitude || southwestMostCenter.longitude > northeastMostCenter.longitude;
            LatBounds latBounds = LatBounds.IN_BOUNDS;
            LngBounds lngBounds = LngBounds.IN_BOUNDS;

            if (curLatitude > northeastMostCenter.latitude) latBounds = LatBounds.ABOVE_BOUNDS;
            else if (curLatitude < southwestMostCenter.latitude) latBounds = LatBounds.BELOW_BOUNDS;

            if (curLongitude > northeastMostCenter.longitude) lngBounds = LngBounds.ABOVE_BOUNDS;
            else if (curLongitude < southwestMostCenter.longitude) lngBounds = LngBounds.BELOW_BOUNDS;

            if ((latBounds == LatBounds.IN_BOUNDS && lngBounds == LngBounds.IN_BOUNDS) || reverseBounds) {

                if (curZoom < mapSettings.getMinZoom() || curZoom > mapSettings.getMaxZoom()) {
                    // Clamps to the nearer limit; with limits 14 and 19, a zoom of 13.5 becomes 14
                    // and a zoom of 20 becomes 19.
                    int zoom = (curZoom < mapSettings.getMinZoom()) ? mapSettings.getMinZoom() : mapSettings.getMaxZoom();
                    mapController.moveCamera(zoom);
                }
            } else {
                // Outside the box with the zoom out of range, the centre is pulled to the nearest
                // edge and the zoom clamped in a single camera move.
                if (curZoom < mapSettings.getMinZoom() || curZoom > mapSettings.getMaxZoom()) {
                    LatLngPair newCenter = curLatLng;
                    int zoom = (curZoom < mapSettings.getMinZoom()) ? mapSettings.getMinZoom() : mapSettings.getMaxZoom();

                    newCenter = getClosestEdge(newCenter, latBounds, lngBounds, northeastMostCenter, southwestMostCenter);

                    mapController.moveCamera(newCenter.latitude, newCenter.longitude, zoom);
                } else {
                    // Outside the box but with the zoom in range, the camera returns to the
                    // initial map centre rather than to the nearest edge.
                    LatLngPair initialMapCenter = mapSettings.getInitialMapCenter();
                    mapController.moveCamera(initialMapCenter.latitude, initialMapCenter.longitude);
                }
            }
        }
    }

    /**
     * Clamps each axis separately; with latitude ABOVE_BOUNDS and longitude IN_BOUNDS, the result
     * is the NE latitude with the current longitude.
     */
    private LatLngPair getClosestEdge(LatLngPair curPoint, LatBounds latBounds, LngBounds lngBounds,
                                      LatLngPair northeastMostCenter, LatLngPair southwestMostCenter) {

        double latitude = curPoint.latitude;
        double longitude = curPoint.longitude;

        if (latBounds == LatBounds.BELOW_BOUNDS) {
            latitude = southwestMostCenter.latitude;
        } else if (latBounds == LatBounds.ABOVE_BOUNDS) {
            latitude = northeastMostCenter.latitude;
        }

        if (lngBounds == LngBounds.ABOVE_BOUNDS) {
            longitude = northeastMostCenter.longitude;
        } else if (lngBounds == LngBounds.BELOW_BOUNDS) {
            longitude = southwestMostCenter.longitude;
        }

        LatLngPair newCenter = new LatLngPair(latitude, longitude);
        return newCenter;
    }

    /**
     * Load the pre-scaled maps.
     */
    public MapController.TileListener initTileListener() {
        // Returns a local file path for tile (x, y, z), or null when the path is empty, the tile
        // is out of range, or the lookup throws.
        return new MapController.TileListener() {
            @Override
            public String loadTileFilename(int x, int y, int z, boolean reverseYCoord) {
                String s = "";
                if (reverseYCoord) {
                    // Re-map for a reversed Y-coordinate system
                    y = (1 << z) - y - 1;
                }
                try {
                    if (inTileBounds(x, y, z)) {
                        // Now, build the local image filename
                        s = getFilename(z, x, y);
                        // getFilename returns an empty string when there is no factory, and that
                        // becomes null here.
                        if (s == null || s.trim().length() <= 0) {
                            s = null;
                        }
                    } else {
                        // Tile falls outside current bounds
                        s = null;
                    }
                } catch (RuntimeException re) {
                    re.printStackTrace();
                    s = null;
                } catch (Error e) {
                    e.printStackTrace();
                    s = null;
                }

                return s;
            }
        };
    }

    /*
     * Overlay the pre-scaled maps (or any other image-based maps) on top of the base Poi_map.
     */
    protected void setupTileOverlays() {
        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }
        if (tileFactory != null) {
            String mapPath = tileFactory.getMapUrl();
            // Drops every ".zip" in the map URL before it is passed to the layer, so "city.zip"
            // becomes "city".
            if (mapPath.contains(".zip")) {
                mapPath = mapPath.replace(".zip", "");
            }

            tileOverlay = mapController.setupTileLayer(tileListener, mapPath);
        }
    }

    protected int getMapId() {
        return mapId;
    }

    /*
     * Make sure that the tiles we load lie within the bounds of the processed map.
     */
    private boolean inTileBounds(int x, int y, int zoom) {
        // Checking the zoom range first guards the per-zoom lookup; all bounds are inclusive at
        // both ends.
        if (zoom < tileInfo.getMinZoom() || zoom > tileInfo.getMaxZoom()) {
            return false;
        }
        TileFactory.ZoomInfo zo = tileInfo.getZoomLevels().get(zoom);
        return x >= zo.getMinXTile() && x <= zo.getMaxXTile() && y >= zo.getMinYTile() && y <= zo.getMaxYTile();
    }

    /**
     * Creates the filename for the tile to be shown
     *
     * @param z     the zoom level
     * @param tileX the x coord
     * @param tileY the y coord
     * @return the filename
     */
    private String getFilename(int z, int tileX, int tileY) {
        // Builds filesDir + "/maps/" + folder + "/", then either "z/x/y.png" or "z-x-y.png"
        // according to the use_tile_folders resource; for z = 5, x = 10, y = 12 that gives
        // "5/10/12.png" or "5-10-12.png".
        String path = "";

        if (tileFactory != null) {
            StringBuilder sb = new StringBuilder(LibraryApplication.context.getFilesDir().getAbsolutePath());
            sb.append("/maps/");
            sb.append(tileFactory.getMapFolderName()).append("/");
            if (LibraryApplication.context.getResources().getBoolean(R.bool.use_tile_folders)) {
                sb = sb.append(z).append('/').append(tileX).append('/').append(tileY).append(".png");
            } else {
                sb = sb.append(z).append('-').append(tileX).append('-').append(tileY).append(".png");
            }
            path = sb.toString();
        }

        return path;
    }

    /**
     * Prepare the tiles to overlay a new map
     */
    protected void setupTiles() {
        // An installed map is processed directly; otherwise it is downloaded, but only while an
        // activity is attached. Without a factory neither task runs.
        if (tileFactory != null && tileFactory.isMapInstalled()) {
            tileFactory.createNewProcessMapTask().execute(new Void[0]);
        } else if (getActivity() != null && tileFactory != null) {
            tileFactory.createNewDownloadMapTask().execute(new Void[0]);
        }
    }

    @Override
    public void finishedProcessingMap(final TileFactory.TileMapInfo tileInfo) {
        // A null tileInfo leaves the settings, bounds and overlay untouched.
        if (tileInfo != null) {
            mapSettings.setMinZoom(tileInfo.getMinZoom());
            mapSettings.setMaxZoom(tileInfo.getMaxZoom());
            mapSettings.setupInitialZoom();
            // Stored before setupTileOverlays, because the new layer's listener reads tileInfo
            // through inTileBounds on each request.
            this.tileInfo = tileInfo;

            mapSettings.setupInitialZoom();
            mapStateDelegate.zoomToActualInitialZoom();

            setupPanBounds();
            setupTileOverlays();
        }
    }

    /**
     * These callbacks and the lifecycle and menu methods below do nothing, so the overlay and the
     * camera listener stay in place; infoWindowClicked and onOptionsItemSelected report the event
     * as unhandled.
     */
    @Override
    public void finishedLoading() {}

    @Override
    public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo info) {return false;}

    //region base methods
    @Override
    protected void setupDirectionsGroup() {}

    @Override
    public MapController getMapController() {
        return mapController;
    }

    @Override
    public void resumeMap() {}

    @Override
    public void pauseMap() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onDestroyView() {}

    @Override
    public void onLowMemory() {}

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { return false; }
    //endregion

}
