package net.pelvevik.android.core.database;

import java.util.List;

import net.pelvevik.android.core.modules.LogLine;

/**
 * Stored LogLine rows waiting for upload, keyed by sequence number.
 */
public interface LogLineDao {
    int count();

    /** The oldest rows, at most 500 (one upload batch). */
    List<LogLine> getBatch();

    void deleteItems(List<Integer> sequenceNumbers);
}
