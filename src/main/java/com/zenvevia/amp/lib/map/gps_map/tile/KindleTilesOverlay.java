/*
 * Draws map tiles from the provider's cache over the map view and requests missing ones in the
 * background. Each draw turns the visible span into a clamped box in millionths of a degree, then
 * into an inclusive range of tile indices. It draws every cached tile in that range into the
 * screen rectangle its corners project to and collects the rest. Loading restarts only when the
 * center or zoom changed, and a zoom change empties the caches first. Redraws caused by loading
 * progress skip both steps.
 */
package com.zenvevia.amp.lib.map.gps_map.tile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.amazon.geo.maps.GeoPoint;
import com.amazon.geo.maps.MapView;
import com.amazon.geo.maps.Overlay;
import com.amazon.geo.maps.Projection;
import com.zenvevia.amp.lib.util.LOG;

import java.util.HashSet;
import java.util.Set;

public class KindleTilesOverlay extends Overlay
{
    /**
     * One extra tile below the lowest visible index on each axis, so partly visible edge tiles are
     * drawn.
     */
    private static final int TILE_PADDING = 1;

    private int previousZoomLevel = 0;

    private double minLong;
    private double maxLong;
    private double minLat;
    private double maxLat;

    private GeoPoint previousCenter;
    private Point startPoint;
    private Point endPoint;
    private int mZoomLevel;
    private MapView mMapView;
    private KindleTileProvider provider;
    private boolean invertY;
    /**
     * Used only to estimate how many tiles fit on screen when sizing the cache.
     */
    private static final int TILE_SIZE = 128;
    /**
     * Replaced rather than cleared on each draw, so the set handed to a running load is never
     * changed under it.
     */
    private Set<Tile> tilesToCache;
    private boolean redrawWithCaching = true;
    private GeoPoint center;
    private TileBounds tileBounds;

    private class TileBounds
    {
        int minXTile;
        int maxXTile;
        int minYTile;
        int maxYTile;

        public TileBounds(int minXTile, int maxXTile, int minYTile,
                int maxYTile)
        {
            super();
            this.minXTile = minXTile;
            this.maxXTile = maxXTile;
            this.minYTile = minYTile;
            this.maxYTile = maxYTile;
        }

        @Override
        public String toString()
        {
            return "TileBounds [minXTile=" + minXTile + ", maxXTile="
                    + maxXTile + ", minYTile=" + minYTile + ", maxYTile="
                    + maxYTile + "]";
        }

    }

    public KindleTilesOverlay(final int aZoomLevel, final MapView pMapView,
            final boolean invertY, KindleTileProvider provider)
    {
        this.mZoomLevel = aZoomLevel;
        this.mMapView = pMapView;
        this.provider = provider;
        // The provider needs this reference so its loading task can request no-cache redraws.
        provider.setOverlay(this);
        this.invertY = invertY;
        setCacheSize();
    }

    public KindleTilesOverlay(final int aZoomLevel, final MapView pMapView,
            KindleTileProvider bytesTileProvider)
    {
        this(aZoomLevel, pMapView, false, bytesTileProvider);
    }

    private void setCacheSize()
    {
        center = mMapView.getMapCenter();

        int deltaLat = mMapView.getLatitudeSpan();
        int deltaLon = mMapView.getLongitudeSpan();

        minLat = center.getLatitudeE6() - 0.5 * deltaLat;
        maxLat = center.getLatitudeE6() + 0.5 * deltaLat;
        minLong = center.getLongitudeE6() - 0.5 * deltaLon;
        maxLong = center.getLongitudeE6() + 0.5 * deltaLon;

        // Capacity is a quarter more than the estimate, rounded up; a 480 by 800 view gives 7 by
        // 10 = 70 tiles and a capacity of 88.
        int numTiles = TileManager.numVisibleTiles(mMapView.getWidth(),
                mMapView.getHeight(), TILE_SIZE);
        LOG.INSTANCE.d("numTiles is " + numTiles + " cache size is "
                + (int) Math.ceil(numTiles * 1.25));
        provider.setCacheSize((int) Math.ceil(numTiles * 1.25));
    }

    public int getZoomLevel()
    {
        return mZoomLevel;
    }

    public void setZoomLevel(int zoom)
    {
        if (mZoomLevel != zoom)
        {
            LOG.INSTANCE.d("actually setting zoom. new zoom:" + zoom);
            mZoomLevel = zoom;
            LOG.INSTANCE.d("zoom has been set:" + mZoomLevel);
            mMapView.invalidate();
        }
    }

    public void requestRedrawNoCache()
    {
        redrawWithCaching = false;
    }

    @Override
    public boolean draw(final Canvas canvas, final MapView pMapView,
            final boolean aShadow, final long timeStarted)
    {
        if (aShadow)
        {
            return false;
        }

        canvas.drawColor(Color.GRAY);
        // While the overlay's zoom differs from the map's, only the gray background is drawn.
        if (mZoomLevel != pMapView.getZoomLevel())
        {
            return super.draw(canvas, pMapView, aShadow, timeStarted);
        }
        // A new zoom makes every cached tile useless, so both caches are emptied, recycling their
        // bitmaps, before drawing.
        if (redrawWithCaching && previousZoomLevel != mZoomLevel)
        {
            LOG.INSTANCE.d("NEW ZOOM LEVEL, clearing caches");
            provider.clearAllCaches();
        }
        center = mMapView.getMapCenter();

        int deltaLat = mMapView.getLatitudeSpan();
        int deltaLon = mMapView.getLongitudeSpan();

        minLat = center.getLatitudeE6() - 0.5 * deltaLat;
        // Latitude is clamped to 80 degrees north or south and longitude to 180, in millionths of
        // a degree.
        if (minLat < -80000000)
            minLat = -80000000;
        maxLat = center.getLatitudeE6() + 0.5 * deltaLat;
        if (maxLat > 80000000)
            maxLat = 80000000;
        minLong = center.getLongitudeE6() - 0.5 * deltaLon;
        if (minLong < -180000000)
            minLong = -180000000;
        maxLong = center.getLongitudeE6() + 0.5 * deltaLon;
        if (maxLong > 180000000)
            maxLong = 180000000;

        tileBounds = getTileBounds();

        loadTilesFromCache(canvas);

        // Background loading starts only when the center or zoom changed and this is not a
        // progress redraw. Otherwise each loaded tile would restart the task.
        if (redrawWithCaching && (!pMapView.getMapCenter().equals(previousCenter)
                || previousZoomLevel != mZoomLevel))
        {
            // previousCenter starts null, so the first draw counts as a move and loads whatever
            // the cache lacks.
            cacheTiles();
        }

        if (!pMapView.getMapCenter().equals(previousCenter))
        {
            previousCenter = pMapView.getMapCenter();
        }
        if (previousZoomLevel != mZoomLevel)
        {
            previousZoomLevel = mZoomLevel;
        }

        // Resetting here means only the draw right after a progress update skips cache clearing
        // and loading.
        redrawWithCaching = true;

        return super.draw(canvas, pMapView, aShadow, timeStarted);
    }

    private boolean loadTilesFromCache(final Canvas canvas)
    {
        boolean atLeastOneTileLoaded = false;

        tilesToCache = new HashSet<Tile>();
        // The previous pass's visible entries are dropped first, recycling any bitmap the ordered
        // cache already evicted; this pass re-registers only what it draws.
        provider.clearVisibleTiles();
        for (int xxx = tileBounds.minXTile; xxx <= tileBounds.maxXTile; xxx++)
        {
            for (int yyy = tileBounds.minYTile; yyy <= tileBounds.maxYTile; yyy++)
            {
                Tile tile = new Tile(xxx, yyy, mZoomLevel);
                Bitmap bitmapTile = provider.getTile(tile);
                if (bitmapTile == null)
                {
                    tilesToCache.add(tile);
                }
                else
                {
                    // Registering the bitmap as visible stops the cache recycling it if the
                    // background load evicts it while it is on screen.
                    provider.addToVisibleCache(tile, bitmapTile);
                    startPoint = startPointForTile(xxx, yyy,
                            mMapView.getProjection());
                    endPoint = endPointForTile(xxx, yyy,
                            mMapView.getProjection());
                    atLeastOneTileLoaded = drawTile(canvas, bitmapTile,
                            new Rect(startPoint.x, startPoint.y, endPoint.x,
                                    endPoint.y));
                }
            }
        }

        return atLeastOneTileLoaded;
    }

    private void cacheTiles()
    {
        if (tilesToCache.size() > 0)
        {
            provider.cacheImages(tilesToCache);
            provider.requestRedraw();
        }
    }

    public void destroyCache()
    {
        provider.clearAllCaches();
    }

    private TileBounds getTileBounds()
    {
        // The minimum moves down one tile; the maximum, after minus one plus one, stays as
        // computed, so tiles 3 to 5 become 2 to 5.
        int minXTile = TileManager.tileXForLongitude(minLong / 1E6, mZoomLevel);
        // -1 for over-draw
        minXTile = minXTile - TILE_PADDING;
        int maxXTile = TileManager.tileXForLongitude(maxLong / 1E6, mZoomLevel);
        // -1 for over-draw, +1 for Rect places
        maxXTile = maxXTile - TILE_PADDING + 1;

        int minYTile = TileManager.tileYForLatitude(minLat / 1E6, mZoomLevel,
                invertY);
        minYTile = minYTile - TILE_PADDING;
        int maxYTile = TileManager.tileYForLatitude(maxLat / 1E6, mZoomLevel,
                invertY);
        maxYTile = maxYTile - TILE_PADDING + 1;

        // order the bounds so that min <= max
        if (maxXTile < minXTile)
        {
            int tmpXTile = maxXTile;
            maxXTile = minXTile;
            minXTile = tmpXTile;
        }
        // With invertY the Y index falls as latitude rises, so the minimum latitude yields the
        // larger index.
        if (maxYTile < minYTile)
        {
            int tmpYTile = maxYTile;
            maxYTile = minYTile;
            minYTile = tmpYTile;
        }

        return new TileBounds(minXTile, maxXTile, minYTile, maxYTile);
    }

    private boolean drawTile(final Canvas canvas, Bitmap bitmapTile, Rect rect)
    {
        // Skips a bitmap recycled after it was fetched, since Canvas throws when drawing a
        // recycled bitmap.
        if (bitmapTile != null && !bitmapTile.isRecycled())
        {
            canvas.drawBitmap(bitmapTile, null, rect, null);
            return true;
        }
        return false;
    }

    /**
     * Returns the tile's north-west corner: tileLatStart gives the higher-latitude edge and
     * tileLonStart the western edge, with or without invertY.
     */
    public GeoPoint startGeoPointForTileIndex(int xTileIndex, int yTileIndex,
            int mZoom)
    {
        double startLat = TileManager
                .tileLatStart(yTileIndex, mZoom, invertY);
        double startLon = TileManager.tileLonStart(xTileIndex, mZoom);
        return new GeoPoint((int) (startLat * 1E6), (int) (startLon * 1E6));
    }

    private Point startPointForTile(int xTile, int yTile, Projection pr)
    {
        Point startPoint = new Point();

        GeoPoint gpStartPoint = startGeoPointForTileIndex(xTile, yTile,
                mZoomLevel);

        pr.toPixels(gpStartPoint, startPoint);

        return startPoint;
    }

    /**
     * Uses the row's south edge and the column's east edge, so with startPointForTile the Rect
     * runs from top-left to bottom-right on screen.
     */
    private Point endPointForTile(int xTile, int yTile, Projection pr)
    {
        Point endPoint = new Point();

        double endLat = TileManager.tileLatEnd(yTile, mZoomLevel, invertY);
        double endLon = TileManager.tileLonEnd(xTile, mZoomLevel);
        GeoPoint gpEndPoint = new GeoPoint((int) (endLat * 1E6),
                (int) (endLon * 1E6));

        // project to pixels
        pr.toPixels(gpEndPoint, endPoint);

        return endPoint;
    }

}
