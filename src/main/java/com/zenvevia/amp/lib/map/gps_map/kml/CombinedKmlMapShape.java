package com.zenvevia.amp.lib.map.gps_map.kml;

/**
 * One KML feature made of the pieces that several map tiles hold.
 */
public interface CombinedKmlMapShape extends KmlMapShape {

	void addTrailTile(KmlTrailTile trailTile);

	void removeTrailTile(KmlTrailTile trailTile);
}
