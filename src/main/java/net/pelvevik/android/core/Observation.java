package net.pelvevik.android.core;

/**
 * A stored observation uploaded in batches; the sequence number identifies its row.
 */
public interface Observation {
    int getSequenceNumber();
}
