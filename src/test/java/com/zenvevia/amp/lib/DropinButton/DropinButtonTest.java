/*
 * Checks the Button SDK drop-in item against nav/menus.json: item 130 hosts a hidden ButtonDropin
 * and stays open, while item 131 closes at once.
 */
package com.zenvevia.amp.lib.DropinButton;

import static com.zenvevia.amp.lib.FeatureServers.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.rallelio.sdk.ButtonDropin;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A button item shows the Button SDK drop-in (the stand-in has no offer, so it stays hidden). */
@RunWith(RobolectricTestRunner.class)
public class DropinButtonTest {

    @Before
    public void serve() throws Exception {
        // This is a name, not a path, so serve reads it from the lib package's test resources.
        FeatureServers.serve("nav/menus.json");
    }

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void buttonItemHostsTheDropinAndAnItemWithoutButtonIdCloses() throws Exception {
        // The app must be started first so that the navigation manager can route the items opened
        // below.
        FeatureServers.launch(FeatureServers.start());
        Activity ride = open(130);
        ViewGroup container = ride.findViewById(R.id.container_button);
        View button = container.getChildAt(0);
        assertTrue(button instanceof ButtonDropin);
        assertEquals(View.GONE, button.getVisibility());
        assertFalse(ride.isFinishing());

        // Item 131 is routed the same way, and its screen is already finishing after setup.
        assertTrue(open(131).isFinishing());
    }
}
