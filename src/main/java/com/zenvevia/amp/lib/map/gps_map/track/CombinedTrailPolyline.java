package com.zenvevia.amp.lib.map.gps_map.track;

import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.kml.CombinedKmlMapShape;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlTrailTile;
import com.zenvevia.amp.lib.map.gps_map.trail.NavigationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * General class for trail polylines
 */
public class CombinedTrailPolyline extends KmlPolyline implements CombinedKmlMapShape{
	
	private List<KmlTrailTile> trailTiles;
	
	/**
	 * Starts with one tile and uses its trail for the marker, title and id until
	 * removeTrailTile sets another trail.
	 */
	public CombinedTrailPolyline(final MapController map, final NavigationStyle style, final KmlTrailTile trailTile){
		super(map, style, trailTile.getTrail(), 0);
		this.trailTiles = new ArrayList<KmlTrailTile>();
		trailTiles.add(trailTile);
	}
	
	public CombinedTrailPolyline(final MapController map, final NavigationStyle style){
		super(map, style, null, 0);
		this.trailTiles = new ArrayList<KmlTrailTile>();
	}
	
	/**
	 * Adds a trail to the shape, but DOESN'T re-draw
	 * @param trailTile
	 */
	@Override
	public void addTrailTile(final KmlTrailTile trailTile){
		this.trailTiles.add(trailTile);
	}
	
	@Override
	public void removeTrailTile(final KmlTrailTile trailTile){
		for(final KmlTrailTile curTrailTile :trailTiles ){
			if(curTrailTile.equals(trailTile)){
				this.trailTiles.remove(trailTile);
				// stop iterating once the list has been modified
				break;
			}
		}
		// After a removal, the first remaining tile's trail is used for the marker, title and id.
		// If no tiles are left, the previous trail stays.
		if(trailTiles.size()>0){
		super.setTrail(trailTiles.get(0).getTrail());
		}
	}
	
	@Override
	public void draw() {
		// Each tile's trail is drawn as its own set of lines, while the single marker comes only
		// from the inherited trail.
		for(final KmlTrailTile curTrailTile : trailTiles){
			drawLine(curTrailTile.getTrail());
		}
		drawMarker();
	}
}
