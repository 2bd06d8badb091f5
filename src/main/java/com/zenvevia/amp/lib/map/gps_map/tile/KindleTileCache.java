/*
 * Holds decoded tile bitmaps in two maps. One is an insertion-ordered map capped at a maximum
 * capacity, which the background loader fills; the other holds the tiles drawn in the current
 * pass. Lookups search both maps. A bitmap is recycled only once it is gone from both, so a tile
 * evicted while still on screen stays drawable.
 */
package com.zenvevia.amp.lib.map.gps_map.tile;

import android.graphics.Bitmap;

import com.zenvevia.amp.lib.util.LOG;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class KindleTileCache extends LinkedHashMap<Tile, Bitmap>
{

    private static final long serialVersionUID = -3389534498755057177L;
    /**
     * Limits both the ordered map and the visible map; zero or less disables caching, because put
     * then stores nothing.
     */
    private int mMaxCapacity = 85;
    private HashMap<Tile, Bitmap> visibleTiles;

    public KindleTileCache()
    {
        visibleTiles = new HashMap<Tile, Bitmap>();
    }

    public void setMaxCapacity(int capacity)
    {
        mMaxCapacity = capacity;
    }

    public int getMaxCapacity()
    {
        return mMaxCapacity;
    }

    public boolean allowCaching()
    {
        return mMaxCapacity > 0;
    }

    public synchronized void addVisibleTile(Tile tile, Bitmap image)
    {
        // The visible map is capped by the same limit, and a tile refused here is not protected
        // from recycling.
        if (mMaxCapacity > 0 && visibleTiles.size() < mMaxCapacity)
            visibleTiles.put(tile, image);
        else
            LOG.INSTANCE.d("could not add visible tile, cache is full");
    }

    public synchronized void removeVisibleTile(Tile tile)
    {
        Bitmap tmp = visibleTiles.remove(tile);
        // After the removal above, containsKey only sees the ordered map, so the bitmap is
        // recycled only if the ordered cache no longer holds it.
        if (tmp != null && !containsKey(tile))
        {
            tmp.recycle();
            LOG.INSTANCE.d("recycling Visible!! " + tile.toString());
        }
    }

    public int getVisibleTilesSize()
    {
        return visibleTiles.size();
    }

    @Override
    public synchronized Bitmap get(Object k)
    {
        // The ordered map answers first; the visible map only covers tiles the ordered map has
        // dropped.
        Bitmap tile = super.get(k);
        if (tile == null)
        {
            tile = visibleTiles.get(k);
        }
        return tile;
    }

    @Override
    public synchronized boolean containsKey(Object k)
    {
        boolean result = super.containsKey(k);
        if (!result)
        {
            result = visibleTiles.containsKey(k);
        }
        return result;

    }

    public void reduceCacheSize()
    {
        // Once the ordered map is empty, clearing the visible map recycles every visible bitmap,
        // since none is still held by the ordered map.
        clear();
        clearVisibleTiles();
        System.gc();
    }

    public synchronized void clearVisibleTiles()
    {
        if (visibleTiles == null)
            return;
        // a fresh iterator each pass, since entries are removed from the map
        while (visibleTiles.keySet().iterator().hasNext())
        {
            Tile t = visibleTiles.keySet().iterator().next();
            if (t != null)
            {
                Bitmap b = visibleTiles.remove(t);
                if (b != null && !containsKey(t))
                {
                    b.recycle();
                }
            }
        }
    }

    @Override
    public synchronized Bitmap put(Tile key, Bitmap value)
    {

        Bitmap result = null;
        // With a capacity of zero or less the bitmap is not stored and null is returned, as if the
        // key were new.
        if (mMaxCapacity > 0)
            result = super.put(key, value);
        return result;
    }

    @Override
    public synchronized Bitmap remove(final Object aKey)
    {

        Bitmap b;
        try
        {
            b = super.remove(aKey);
            if (b != null)
            {
                // A bitmap still registered as visible is left intact because the overlay may be
                // drawing it.
                if (!visibleTiles.containsKey(aKey))
                    b.recycle();
            }
        }
        catch (NullPointerException e)
        {
            LOG.INSTANCE.e("failed to remove!", e);
            b = null;
        }
        return b;
    }

    public void clearAll()
    {
        clear();
        clearVisibleTiles();
    }

    @Override
    public synchronized void clear()
    {
        // Entries go one by one through remove so each bitmap not held as visible is recycled;
        // super.clear alone would drop them unrecycled.
        while (!isEmpty())
        {
            Tile key = keySet().iterator().next();
            remove(key);
        }
        super.clear();
    }

    @Override
    protected boolean removeEldestEntry(final Map.Entry<Tile, Bitmap> aEldest)
    {
        // Eviction goes through remove so the bitmap is recycled, and false is returned so the map
        // does not remove it again; with capacity 85, the 86th insert evicts the oldest-inserted
        // tile.
        if (size() > mMaxCapacity)
        {
            Tile t = aEldest.getKey();
            remove(t);
        }

        return false;
    }

}
