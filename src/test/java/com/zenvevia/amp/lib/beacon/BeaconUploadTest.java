package com.zenvevia.amp.lib.beacon;

import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;

import com.zenvevia.amp.lib.FeatureServers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J34: the start uploads cached beacon analytics. Their server is a fixed host that can't be had
 * here, so every post fails: the cache must then stay as it was, neither dropped nor doubled.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconUploadTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void aFailedUploadAtStartKeepsTheCachedAnalytics() throws Exception {
        BeaconCacheDBManager.insertValuesIntoBeaconAnalyticsTable("uuid-1", 1, 2, "device", "2026-12-15T10:00:00Z", "near");
        BeaconCacheDBManager.insertValuesIntoBeaconAnalyticsTable("uuid-1", 1, 3, "device", "2026-12-15T10:00:05Z", "far");
        FeatureServers.start("b-venue.json");
        CountDownLatch uploaded = new CountDownLatch(1); // the upload task runs on the serial executor, before this
        AsyncTask.SERIAL_EXECUTOR.execute(uploaded::countDown);
        uploaded.await(60, TimeUnit.SECONDS);
        FeatureServers.idle();
        assertEquals(2, BeaconCacheDBManager.getValuesFromBeaconCacheTable().size());
    }
}
