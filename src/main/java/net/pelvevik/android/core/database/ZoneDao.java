package net.pelvevik.android.core.database;

import java.util.List;

import net.pelvevik.android.core.modules.GeoZone;

/**
 * Geo zones by app key; inserting a zone id again replaces the stored row.
 */
public interface ZoneDao {
    List<GeoZone> getAll(String appKey);

    void insertAll(List<GeoZone> zones);
}
