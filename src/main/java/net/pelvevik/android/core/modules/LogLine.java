/*
 * Wraps a log message with its timestamp and sequence number as an Observation; all three fields
 * can be changed after construction.
 */
package net.pelvevik.android.core.modules;

import net.pelvevik.android.core.Observation;
import net.pelvevik.android.core.database.AppDatabaseWrapper;
import net.pelvevik.android.core.events.EventTask;

public final class LogLine implements Observation {
    private String log;
    private long timestamp;
    private int sequenceNumber;

    @Override
    public String toString() {
        // Puts the timestamp first, then the message, then the sequence number, with the results
        // of EventTask.decode and AppDatabaseWrapper.decode between them. This order differs from
        // the constructor's argument order.
        return timestamp + EventTask.decode("") + log + AppDatabaseWrapper.decode("") + sequenceNumber;
    }

    public LogLine(String log, long timestamp, int sequenceNumber) {
        this.log = log;
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Satisfies the Observation interface in the same way as BluetoothObservation and Step.
     */
    @Override
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
