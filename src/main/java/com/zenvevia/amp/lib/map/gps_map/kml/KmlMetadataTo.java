package com.zenvevia.amp.lib.map.gps_map.kml;

import java.util.Map;

/**
 * The metadata.txt of a KML tile package (JSON): for each map zoom level, the zoom level whose
 * tiles are shown at it.
 */
public class KmlMetadataTo {

	private Map<Integer, Integer> referenceLevels;

	public Map<Integer, Integer> getReferenceLevels() {
		return referenceLevels;
	}
}
