/*
 * Records a step event as a mutable Observation, with two timestamps, an optional heading and a
 * sequence number.
 */
package net.pelvevik.android.core.modules;

import net.pelvevik.android.core.ConfigurationBuilder;
import net.pelvevik.android.core.Observation;

public final class Step implements Observation {
    private long observationTimestamp;
    private long processTimestamp;
    /**
     * Double rather than double so a step can have no heading; null means absent, and toString
     * handles that case.
     */
    private Double heading;
    private int sequenceNumber;

    //region toString Method
    @Override
    public String toString() {
        // A null heading drops both the heading and the ConfigurationBuilder.decode result that
        // follows it, so the text then starts with the observation timestamp. For heading 90.0 the
        // text begins with 90.0 and that decode result, followed by the observation timestamp.
        return (heading == null ? "" : heading + ConfigurationBuilder.decode("")) +
                observationTimestamp + ConfigurationBuilder.decode("") +
                processTimestamp + ConfigurationBuilder.decode("") +
                sequenceNumber;
    }
    //endregion

    public Step(long observationTimestamp, long processTimestamp, Double heading, int sequenceNumber) {
        this.observationTimestamp = observationTimestamp;
        this.processTimestamp = processTimestamp;
        this.heading = heading;
        this.sequenceNumber = sequenceNumber;
    }

    //region Setters and Getters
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

    public Double getHeading() {
        return heading;
    }

    public void setHeading(Double heading) {
        this.heading = heading;
    }

    /**
     * Implements the Observation method; the value can be reassigned through the setter below.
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
