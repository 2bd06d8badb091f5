/*
 * Supplies tile bitmaps to the overlay. Cache lookups answer draws at once, and missing tiles are
 * decoded from files on a background task that fills the shared cache and redraws the map after
 * each tile. File names come from the tile listener. Decoding uses a sample size that grows after
 * out-of-memory errors, trading resolution for memory. The overlay must register through
 * setOverlay before loading starts, because progress updates call into it.
 */
package com.zenvevia.amp.lib.map.gps_map.tile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.amazon.geo.maps.MapView;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.util.LOG;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Set;

public class KindleTileProvider
{
    private KindleTilesOverlay mOverlay;
    private MapController.TileListener listener;
    private KindleTileCache mTileCache;
    BulkCacheTilesTask task;
    /**
     * Set by the overlay after it starts a load; while set, each loaded tile triggers a redraw.
     */
    boolean redraw = false;
    private MapView mapView;
    /**
     * Passed as inSampleSize; 2 decodes at half width and height, a quarter of the pixels.
     */
    private int qualityScale = 1;
    private final int MAX_SCALE = 4;
    private int countFails = 0;
    /**
     * With a threshold of 1, every out-of-memory error steps the scale 1, 2, 4, where it stops at
     * MAX_SCALE.
     */
    private int FAIL_THRESHOLD = 1;
    private static final String oomMessage = "BIG PROBLEMS!!! something went wrong, reduce cache!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!";

    public KindleTileProvider(final MapController.TileListener listener,
            final MapView mapView)
    {
        mTileCache = new KindleTileCache();
        this.listener = listener;
        this.mapView = mapView;
    }

    public void setOverlay(KindleTilesOverlay overlay)
    {
        mOverlay = overlay;
    }

    public void setCacheSize(int cacheSize)
    {
        mTileCache.setMaxCapacity(cacheSize);
    }

    public boolean allowCaching()
    {
        return mTileCache.allowCaching();
    }

    public void requestRedraw()
    {
        redraw = true;
    }

    public synchronized Bitmap getTile(final Tile pTile)
    {
        // Only the cache is consulted; on a miss the caller queues the tile for background
        // loading.
        if (mTileCache.containsKey(pTile))
        {
            return mTileCache.get(pTile);
        }
        return null;
    }

    public Bitmap getTileBitmap(Tile tile)
    {
        Bitmap bitmap = null;
        try
        {
            String filename = listener.loadTileFilename(tile.getX(),
                    tile.getY(), tile.getZoom(), false);
            // A null or blank name means the listener has no file for this tile, and null is
            // returned.
            if (filename != null && filename.trim().length() != 0)
            {
                bitmap = getTileBitmap(filename, qualityScale);
            }
        }
        catch (OutOfMemoryError e)
        {
            // The error is absorbed here: caches are emptied, the scale may double, and null is
            // returned, so the caller just skips the tile.
            clearAllCaches();
            System.gc();
            countFails++;
            if (countFails >= FAIL_THRESHOLD)
                if (qualityScale < MAX_SCALE)
                {
                    qualityScale = qualityScale * 2;
                    countFails = 0;
                }
            LOG.INSTANCE.d(oomMessage);
            reduceCache();
        }
        return bitmap;
    }

    public Bitmap getTileBitmap(String filename, int scale)
            throws OutOfMemoryError
    {
        BitmapFactory.Options options;
        Bitmap bitmap = null;
        InputStream fis = null;
        try
        {
            options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            // inScaled false keeps the file's pixel size divided by the sample size, with no
            // density scaling.
            options.inScaled = false;
            fis = new BufferedInputStream(new FileInputStream(
                    filename));
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        }
        catch (FileNotFoundException e)
        {
            // A missing or unreadable file is logged and yields null rather than an exception.
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public synchronized void cacheImages(final Set<Tile> tilesToCache)
    {
        // Only one load runs at a time: the previous task is told to stop and cancelled before a
        // new one starts on the new set.
        if (task != null)
        {
            task.setContinue(false);
            task.cancel(true);
        }
        task = new BulkCacheTilesTask();
        task.execute(tilesToCache);
    }

    private class BulkCacheTilesTask extends AsyncTask<Set<Tile>, Void, Void>
    {
        private boolean continueCache = true;

        public BulkCacheTilesTask()
        {
        }

        public void setContinue(boolean continueCache)
        {
            this.continueCache = continueCache;
        }

        @Override
        protected Void doInBackground(final Set<Tile>... tiles)
        {
            Iterator<Tile> iterator = tiles[0].iterator();
            Tile tile;
            // The flag and cancellation are checked before each tile, so a superseded task stops
            // after its current decode.
            while (continueCache && !isCancelled() && iterator.hasNext())
            {
                tile = iterator.next();
                try
                {
                    Bitmap bitmap = getTileBitmap(tile);
                    if (bitmap != null)
                    {
                        mTileCache.put(tile, bitmap);
                        // Runs onProgressUpdate on the UI thread, which may redraw the map.
                        publishProgress();
                    }
                }
                catch (OutOfMemoryError e)
                {
                    LOG.INSTANCE.e("Out of memory, clearing cache", e);
                    mTileCache.reduceCacheSize();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            super.onProgressUpdate(values);
            if (redraw)
            {
                // The overlay's next draw then neither clears caches nor starts a new load, so
                // this redraw does not cancel the running task.
                mOverlay.requestRedrawNoCache();
                mapView.invalidate();
            }
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Only a task that ran to its end clears the flag and invalidates once more.
            if (redraw && continueCache)
            {
                redraw = false;
                mapView.invalidate();
            }
        }

    }

    public void clearVisibleTiles()
    {
        mTileCache.clearVisibleTiles();
    }

    public void addToVisibleCache(Tile tile, Bitmap bitmap)
    {
        mTileCache.addVisibleTile(tile, bitmap);
    }

    public void clearAllCaches()
    {
        mTileCache.clearAll();
    }

    public void clearCache()
    {
        mTileCache.clear();
    }

    public void reduceCache() // with OOM exception...
    {
        mTileCache.reduceCacheSize();
    }

}
