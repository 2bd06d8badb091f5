package com.zenvevia.amp.lib.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.nav.NavigationTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.contentserver.ContentServer;

/** Part C, J18: Marketing Cloud push and inbox are configured from the app-domain settings. */
@RunWith(RobolectricTestRunner.class)
public class SalesForceTest {

    @Before
    public void serve() throws Exception {
        int port = ContentServer.start("src/test/resources/com/zenvevia/amp/lib/screens/home/sfmc.json", 0);
        System.setProperty("amp.server", "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stop() {
        new NavigationTest().stop();
    }

    @Test
    public void pushSetupConfiguresMarketingCloudFromTheSettings() throws Exception {
        NavigationTest.startApp();
        // FCM hands no token under the host; the push setup's token observer would run this
        ((LibraryApplication) LibraryApplication.context).getComponent().getSalesForceManager().initSDK();
        for (int i = 0; i < 100 && !MarketingCloudSdk.isReady(); i++) Thread.sleep(100);
        assertTrue(MarketingCloudSdk.isReady());
        MarketingCloudConfig[] config = new MarketingCloudConfig[1];
        MarketingCloudSdk.requestSdk(sdk -> config[0] = sdk.getMarketingCloudConfig());
        assertEquals("app-42", config[0].applicationId());
        assertEquals("token-42", config[0].accessToken());
        assertEquals("https://mc.venue.example/", config[0].marketingCloudServerUrl());
        assertEquals("4242", config[0].mid());
        assertTrue(config[0].inboxEnabled());
    }
}
