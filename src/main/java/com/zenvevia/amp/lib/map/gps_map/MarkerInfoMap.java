/*
 * Attaches an id and a category to map markers without keeping the markers alive. Entries live in
 * a WeakHashMap keyed by MapMarker, so an entry can vanish once nothing else references its
 * marker. Callers register a marker with addMarker, then read it back with getItemId, getType or
 * getMarkerInfo. For an unregistered marker these return 0, OTHER and null respectively.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;

import java.util.WeakHashMap;

public class MarkerInfoMap {

    private WeakHashMap<MapMarker, MarkerInfo> markerInfoMap;

    public MarkerInfoMap() {
        markerInfoMap = new WeakHashMap<>();

    }
    /**
     * Adding a marker that is already registered replaces its entry. The marker is returned, so
     * the call can wrap marker creation inline.
     */
    public MapMarker addMarker(MapMarker marker, int markerId, MarkerType markerType) {
        markerInfoMap.put(marker, new MarkerInfo(markerId, markerType));
        return marker;
    }

    public MapMarker addMarker(MapMarker marker, MarkerInfo markerInfo){
        markerInfoMap.put(marker, markerInfo);
        return marker;
    }

    public void removeMarker(MapMarker marker) {
        markerInfoMap.remove(marker);
    }

    /**
     * 0 is also what unregistered markers yield, so a stored id of 0 cannot be told apart from a
     * missing entry here.
     */
    public int getItemId(MapMarker marker) {
        MarkerInfo markerInfo = markerInfoMap.get(marker);
        if(markerInfo!=null){
            return markerInfo.getMarkerId();
        } else {
            return 0;
        }
    }

    public MarkerType getType(MapMarker marker) {
        MarkerInfo info = markerInfoMap.get(marker);
        if(info!=null){
            return info.getMarkerType();
        } else {
            return MarkerType.OTHER;
        }
    }

    public MarkerInfo getMarkerInfo(MapMarker marker) {
        return markerInfoMap.get(marker);
    }

    public enum MarkerType {
        LOCATION,
        FRIEND,
        WAYPOINT,
        TRACK,
        GEOCACHE,
        PARKING,
        KML_FEATURE,
        DROPPIN,
        OTHER,
        CHALLENGE
    }

    /**
     * This is an inner, non-static class, so each MarkerInfo holds its enclosing MarkerInfoMap,
     * and code outside needs an outer instance to create one. getMarkerInfo returns the stored
     * object, so its setters change the registered entry in place.
     */
    public class MarkerInfo {
        private int markerId;
        private MarkerType markerType;

        public MarkerInfo(int markerId, MarkerType markerType){
            this.markerId = markerId;
            this.markerType = markerType;

        }

        public int getMarkerId() {
            return markerId;
        }

        public void setMarkerId(int markerId) {
            this.markerId = markerId;
        }

        public MarkerType getMarkerType() {
            return markerType;
        }

        public void setMarkerType(MarkerType markerType) {
            this.markerType = markerType;
        }
    }


}
