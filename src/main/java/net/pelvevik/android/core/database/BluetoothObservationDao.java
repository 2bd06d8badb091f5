package net.pelvevik.android.core.database;

import java.util.List;

import net.pelvevik.android.core.modules.BluetoothObservation;

/**
 * Stored BluetoothObservation rows waiting for upload, keyed by sequence number.
 */
public interface BluetoothObservationDao {
    int count();

    /** The oldest rows, at most 500 (one upload batch). */
    List<BluetoothObservation> getBatch();

    void deleteItems(List<Integer> sequenceNumbers);
}
