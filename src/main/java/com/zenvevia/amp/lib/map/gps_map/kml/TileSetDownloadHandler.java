/*
 * Downloads KML trail data for a set of map tiles in parallel on a four-thread pool and reports
 * the combined result once the queue of tile tasks is empty. Callers queue work with addCallable
 * and then call execute, which submits each queued task unless cancel has been called. Each task
 * fetches data sets through the KmlDataManager, turns them into trail tiles and reports back
 * through the synchronized updateProgress. updateProgress stores results in the shared trails map
 * and removes finished tasks from the queue, deferring removals while execute is still looping
 * over it. When the queue empties, the listener receives the map and the pool is shut down.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import com.zenvevia.amp.lib.map.gps_map.tile.Tile;
import com.zenvevia.amp.lib.map.gps_map.tile.ZoomLevelTileBounds;
import com.zenvevia.amp.lib.map.gps_map.trail.NavigationDataSet;
import com.zenvevia.amp.lib.map.gps_map.trail.NavigationStyle;
import com.zenvevia.amp.lib.map.gps_map.trail.Trail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TileSetDownloadHandler  
{  
	public interface OnTilesDownloadCompleteListener
	{
		public void onDownloadStarted();
		public void onDownloadCancelled();
		public void onDownloadComplete(Map<Tile, List<KmlTrailTile>> trails);
	}
	 
	/**
	 * Results keyed by tile, filled by updateProgress and addTiles; this same map is passed to
	 * onDownloadComplete and returned by getTiles.
	 */
	Map<Tile, List<KmlTrailTile>> trails = new HashMap<Tile, List<KmlTrailTile>>();
	private OnTilesDownloadCompleteListener listener;
	private KmlDataManager dataManager;
	/**
	 * Tasks not yet finished. A task leaves this list only through updateProgress, and the list
	 * becoming empty is what triggers completion.
	 */
	private List<TileDownloadCallable> callables = new ArrayList<TileDownloadCallable>();
	/**
	 * Both cancel and completion shut this pool down, so a handler cannot run a second download
	 * after either.
	 */
	private ExecutorService executorSvc = Executors.newFixedThreadPool(4);
	private boolean executeInProgress;
	/**
	 * Tasks that finished while execute was still submitting. They stay in callables until a later
	 * updateProgress call outside that loop removes them.
	 */
	private List<TileDownloadCallable> toRemove;
	private boolean isCancelled;
 
    public TileSetDownloadHandler(OnTilesDownloadCompleteListener listener, KmlDataManager dataManager)
    {
    	this.listener = listener;
    	this.dataManager = dataManager;
    	isCancelled = false;
    }     
 
    public void addCallable(Tile tile, ZoomLevelTileBounds bounds, String templateUrl, Map<String, NavigationStyle> styles, int x, int y)
    {
    	callables.add(new TileDownloadCallable(tile, bounds, templateUrl, styles, x, y));
    }
    
    /**
     * Call after all addCallable calls; submission stops for the remaining tasks once cancel has
     * set the flag.
     */
    public void execute()
    {
    	executeInProgress = true;
    	
    	for (TileDownloadCallable callable : callables)
    	{
    		if (!isCancelled)
    		{
    			executorSvc.submit(callable);
    		}
    	}
    	
    	// Clearing the flag and checking deferred tasks under the same lock as updateProgress
    	// means a task cannot report in between and be stranded in toRemove.
    	synchronized (this)
    	{
    		executeInProgress = false;
    		if (toRemove != null && !toRemove.isEmpty())
    		{
    			// Replaying the last deferred task with null tiles runs the removal branch, which
    			// drains the whole deferred list; its tiles were already stored when it first
    			// reported. Example: three tasks, two finish during submission, so the replay
    			// removes both and the third task's own report then empties the list and fires
    			// completion.
    			TileDownloadCallable last = toRemove.remove(toRemove.size() - 1);
    			updateProgress(last, null);
    		}
    	}
    }
    
    /**
     * Sets the flag checked by execute and interrupts running tasks through shutdownNow; this
     * method does not notify the listener.
     */
    public void cancel()
    {
    	isCancelled = true;
    	executorSvc.shutdownNow();
    }
    
    public void addTiles(Tile tile, List<KmlTrailTile> tiles)
    {
    	trails.put(tile, tiles);
    }
    
    public Map<Tile, List<KmlTrailTile>> getTiles()
    {
    	return trails;
    }
    
    /**
     * Synchronized because worker threads and execute both reach this method, and trails,
     * callables and toRemove must not change under one another. Null tiles, from a failed task or
     * a replay, leave the map untouched.
     */
    private synchronized void updateProgress(TileDownloadCallable callable, List<KmlTrailTile> tiles)
    {
    	if (tiles != null)
    	{
    		trails.put(callable.getTile(), tiles);
    	}
    	
    	// while callables are still being submitted, defer removal until the next update or the
    	// end of execute
    	if (executeInProgress)
    	{
    		if (toRemove == null)
    		{
    			toRemove = new ArrayList<TileDownloadCallable>();
    		}
    		
    		toRemove.add(callable);
    	}
    	else
    	{	
    		if (toRemove != null)
        	{
        		for (TileDownloadCallable c : toRemove)
        		{
        			callables.remove(c);
        		}
        	}
    		
    		callables.remove(callable);
    		toRemove = null;
    	}
    	
    	// Checked on every report, so the report that removes the last task notifies the listener
    	// and stops the pool.
    	if (callables.isEmpty())
    	{
    		if (listener != null)
    		{
    			listener.onDownloadComplete(trails);
    		}
    		executorSvc.shutdownNow();
    	}
    }
    
    /**
     * Work for one tile. The x and y values go to the data manager together with the zoom level
     * taken from bounds.
     */
    private class TileDownloadCallable implements Callable<Void>
    {
    	private Tile tile;
    	private ZoomLevelTileBounds bounds;
    	private String templateUrl;
    	private Map<String, NavigationStyle> styles;
    	private int x;
    	private int y;
    	
    	public TileDownloadCallable(Tile tile, ZoomLevelTileBounds bounds, String templateUrl, Map<String, NavigationStyle> styles, int x, int y)
    	{
    		this.tile = tile;
    		this.bounds = bounds;
    		this.templateUrl = templateUrl;
    		this.styles = styles;
    		this.x = x;
    		this.y = y;
    	}
    	
		@Override
		public Void call() throws Exception
		{
			try
			{
				List<KmlTrailTile> currentTiles = new ArrayList<KmlTrailTile>();
	
				// gather data sets and add trails
				List<NavigationDataSet> dataSets = dataManager.getDataSets(x, y, bounds.getZoomLevel(), templateUrl, true, true);
				
				
				if(dataSets != null)
				{
					// Data sets receive descending indexes for createTrails: the first gets 1000,
					// the second 999, and so on.
					int index = 1000;
					for(NavigationDataSet dataSet : dataSets)
					{
						List<Trail> trails = dataSet.createTrails(index, styles);
						for(Trail trail : trails)
						{	
							currentTiles.add(new KmlTrailTile(tile, trail));
						}
						index--;
					}
					
					// The success path reports the collected tiles and returns here so the task is
					// not reported a second time below.
					updateProgress(this, currentTiles);
					return null;
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			
			// Reached when the data sets are null or an exception was caught. Reporting with null
			// tiles still removes the task, so completion can fire even when a tile fails.
			updateProgress(this, null);
			
			return null;
		}
		
		public Tile getTile()
		{
			return tile;
		}
    }     
}
