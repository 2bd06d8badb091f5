/*
 * Keeps a millisecond offset from the monotonic elapsed-realtime clock to wall time. It starts
 * from the device clock and is replaced by server time when the API's timestamp drifts too far.
 * getCurrentTime adds the offset to elapsed realtime. getObservationTime maps an elapsed-realtime
 * nanosecond stamp onto that corrected time.
 */
package net.pelvevik.android.core;

import android.os.SystemClock;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.pelvevik.android.core.events.EventTask;

/**
 * Time Handler class is used to calculate an offset to keep track of device time
 * and synchronise this with the api timestamp.
 */
public final class TimeHandler {

    private static final long TOLERANCE_MS = 4000;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat(EventTask.decode(""));

    private long clockOffset;

    public TimeHandler() {
        clockOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public void processAPITime(final String time, final long latency) {
        try {
            long apiTime = dateFormat.parse(time).getTime();

            long calculatedTime = getCurrentTime();

            long difference = Math.abs(apiTime - calculatedTime);

            // Example: with a latency of 1000 ms, the threshold is 4500 ms. A drift of 5000 ms
            // resets the offset so the current time becomes apiTime plus 500 ms.
            if (difference > TOLERANCE_MS + (latency / 2)) {
                clockOffset = (apiTime + (latency / 2)) - SystemClock.elapsedRealtime();
            }
        } catch (NullPointerException | ParseException ex) {
            Log.e(EventTask.decode(""), EventTask.decode(""), ex);
        }
    }

    public long getObservationTime(final long observationTime) {
        return getCurrentTime() - ((SystemClock.elapsedRealtimeNanos() - observationTime) / 1000000);
    }

    public long getCurrentTime() {
        return SystemClock.elapsedRealtime() + clockOffset;
    }
}
