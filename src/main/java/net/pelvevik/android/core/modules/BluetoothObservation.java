/*
 * Records one Bluetooth sighting as a mutable Observation: the observed id, rssi, two timestamps
 * and a sequence number. Its toString lays the fields out in a fixed order that differs from the
 * constructor's argument order.
 */
package net.pelvevik.android.core.modules;

import net.pelvevik.android.core.Observation;
import net.pelvevik.android.core.database.AppDatabaseWrapper;

public final class BluetoothObservation implements Observation {
    private String observedId;
    private long observationTimestamp;
    private long processTimestamp;
    private int rssi;
    private int sequenceNumber;

    //region toString Method
    @Override
    public String toString() {
        // The field order is id, rssi, observation time, process time, sequence number. Results of
        // AppDatabaseWrapper.decode and Beacon.decode alternate between the fields, and any code
        // that parses this text depends on that order.
        return observedId + AppDatabaseWrapper.decode("") +
                rssi + Beacon.decode("") +
                observationTimestamp + AppDatabaseWrapper.decode("") +
                processTimestamp + Beacon.decode("") +
                sequenceNumber;
    }
    //endregion

    public BluetoothObservation(String observedId, long observationTimestamp, long processTimestamp, int rssi, int sequenceNumber) {
        // The arguments are stored directly with no range checks; rssi is the fourth argument here
        // but the second value in toString.
        this.observedId = observedId;
        this.observationTimestamp = observationTimestamp;
        this.processTimestamp = processTimestamp;
        this.rssi = rssi;
        this.sequenceNumber = sequenceNumber;
    }

    //region Setters and Getters
    public String getObservedId() {
        return observedId;
    }

    public void setObservedId(String observedId) {
        this.observedId = observedId;
    }

    public long getObservationTimestamp() {
        return observationTimestamp;
    }

    public void setObservationTimestamp(long timestamp) {
        this.observationTimestamp = timestamp;
    }

    public long getProcessTimestamp() {
        return processTimestamp;
    }

    public void setProcessTimestamp(long processTimestamp) {
        this.processTimestamp = processTimestamp;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Implements the Observation method; the setter below lets the number be reassigned after
     * construction.
     */
    @Override
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
    //endregion
}
