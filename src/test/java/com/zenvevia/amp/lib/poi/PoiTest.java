/*
 * Opens point-of-interest pages from one served content set and checks what their Visit and
 * add-to-tour buttons do. A page with a site starts a view intent for that site. Adding the same
 * page twice gives two different toasts. A page without a site starts nothing and stays open.
 */
package com.zenvevia.amp.lib.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.FeatureServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The point-of-interest page: its Visit button and Add Site To My Tour. */
@RunWith(RobolectricTestRunner.class)
public class PoiTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void poiPageOpensItsSiteAndAddsItselfToTheTourOnce() throws Exception {
        FeatureServers.start("b-venue.json");
        StandardPoiActivity poi = FeatureServers.open(96);
        poi.findViewById(R.id.visit_button).performClick();
        Intent visit = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        assertEquals("https://lighthouse.example/visit", visit.getDataString());

        addToTour(poi);
        assertEquals("This site is now in your tour.", ShadowToast.getTextOfLatestToast());
        // The second add of the same page must be refused, as the second toast shows.
        addToTour(poi);
        assertEquals("This site has already been added to the tour.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitOnAPoiWithoutASiteLeavesThePageOpen() throws Exception {
        FeatureServers.start("b-venue.json");
        StandardPoiActivity poi = FeatureServers.open(93);
        poi.findViewById(R.id.visit_button).performClick();
        assertNull(shadowOf(poi).getNextStartedActivity());
        assertFalse(poi.isFinishing());
    }

    /**
     * Taps the add button, then picks the first entry of the dialog it shows. The looper is idled
     * after each step so the dialog exists before it is clicked and the toast is shown before it
     * is read.
     */
    private static void addToTour(StandardPoiActivity poi) {
        poi.findViewById(R.id.addButton).performClick();
        FeatureServers.idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        FeatureServers.idle();
    }
}
