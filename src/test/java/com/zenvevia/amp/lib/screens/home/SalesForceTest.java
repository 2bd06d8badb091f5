/*
 * Checks that the app's Marketing Cloud manager sets up the SDK from the settings served out of
 * screens/home/sfmc.json. The test launches the app, calls initSDK itself, waits for the SDK to be
 * ready, then reads its config and compares each field.
 */
package com.zenvevia.amp.lib.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Marketing Cloud push and inbox are configured from the app-domain settings. */
@RunWith(RobolectricTestRunner.class)
public class SalesForceTest {

    @Before
    public void serve() throws Exception {
        FeatureServers.serve("screens/home/sfmc.json");
    }

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void pushSetupConfiguresMarketingCloudFromTheSettings() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        // FCM hands no token under the host; the push setup's token observer would run this
        ((LibraryApplication) LibraryApplication.context).getComponent().getSalesForceManager().initSDK();
        // The config is read only after isReady holds. The one-element array lets the requestSdk
        // lambda hand the config out to the assertions.
        assertTrue(FeatureServers.waitFor(MarketingCloudSdk::isReady));
        MarketingCloudConfig[] config = new MarketingCloudConfig[1];
        MarketingCloudSdk.requestSdk(sdk -> config[0] = sdk.getMarketingCloudConfig());
        // Each expected value must match the settings served from sfmc.json.
        assertEquals("app-42", config[0].applicationId());
        assertEquals("token-42", config[0].accessToken());
        assertEquals("https://mc.venue.example/", config[0].marketingCloudServerUrl());
        assertEquals("4242", config[0].mid());
        assertTrue(config[0].inboxEnabled());
    }
}
