package com.zenvevia.amp.lib.pelvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.pelvevik.ui.PelveVikSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Up to its edge: the start hands PelveVik the CMS keys (EnablePelveVik on, fine location
 * granted), but the SDK in this tree can't come up (its own strings are hidden), so it reports no
 * device and the settings screen says positioning has not started.
 */
@RunWith(RobolectricTestRunner.class)
public class PelveVikTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void theStartGoesOnWithPelveVikEnabledAndTheSettingsScreenTellsItsState() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FeatureServers.start("pelvevik-venue.json"); // the start reaches its first screen
        assertNull(PelveVikManager.getDeviceId());
        PelveVikSettingsActivity settings = Robolectric.buildActivity(PelveVikSettingsActivity.class).setup().get();
        assertEquals(settings.getString(R.string.crowd_connected_not_initialized),
                ((TextView) settings.findViewById(R.id.crowd_connected_device_id)).getText().toString());
    }
}
