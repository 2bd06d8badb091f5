package net.pelvevik.android.core.database;

import java.util.List;

import net.pelvevik.android.core.modules.Step;

/**
 * Stored Step rows waiting for upload, keyed by sequence number.
 */
public interface StepDao {
    int count();

    /** The oldest rows, at most 500 (one upload batch). */
    List<Step> getBatch();

    void deleteItems(List<Integer> sequenceNumbers);
}
