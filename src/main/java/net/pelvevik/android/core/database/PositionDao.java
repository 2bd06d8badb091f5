package net.pelvevik.android.core.database;

import java.util.List;

import net.pelvevik.android.core.Position;

/**
 * Stored positions waiting for upload, keyed by sequence number.
 */
public interface PositionDao {
    int count();

    /** The oldest rows, at most 500 (one upload batch). */
    List<Position> getBatch();

    void deleteItems(List<Integer> sequenceNumbers);

    void insert(Position position);
}
