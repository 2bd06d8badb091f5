package net.pelvevik.android.core.modules;

import java.util.List;

/**
 * The geo zone list, as handed to the modules; may hold null when no zones are known.
 */
public final class GeoZones implements Transferable {
    private final List<GeoZone> zoneList;

    public GeoZones(List<GeoZone> zoneList) {
        this.zoneList = zoneList;
    }

    public List<GeoZone> getZoneList() {
        return zoneList;
    }
}
