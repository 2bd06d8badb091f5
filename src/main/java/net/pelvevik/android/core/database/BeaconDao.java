/*
 * Beacon table access: count and list by app key, bulk insert, delete every row.
 */
package net.pelvevik.android.core.database;

import java.util.List;

import net.pelvevik.android.core.modules.Beacon;

public interface BeaconDao {
    int count(String appKey);

    List<Beacon> getAll(String appKey);

    void insertAll(List<Beacon> beacons);

    void deleteAll();
}
