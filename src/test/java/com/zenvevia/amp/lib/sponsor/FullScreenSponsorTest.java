/*
 * Starts the full-screen ad activity directly with the extras built by ad and checks both ways it
 * ends. A real link opens a VIEW intent on tap and finishes the activity. With the link "none", a
 * tap does nothing and the activity finishes once its timeout passes on the main looper.
 */
package com.zenvevia.amp.lib.sponsor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvevia.amp.lib.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen ad, started with the extras SponsorService gives it, opens its link or times out. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenSponsorTest {

    /**
     * Builds the launch intent for item 40 with the given link and timeout in seconds, plus an
     * image URL and a name.
     */
    private static Intent ad(String navUrl, int seconds) {
        return new Intent(RuntimeEnvironment.getApplication(), FullScreenSponsorActivity.class)
                .putExtra("AdItemId", 40).putExtra("AdNavUrl", navUrl).putExtra("AdTimeout", seconds)
                .putExtra("AD_IMAGE_URL", "http://ads.example/a.png").putExtra("AD_NAME", "Harbor Ale");
    }

    @Test
    public void adOpensItsLinkWhenTappedAndClosesAfterItsTime() throws Exception {
        FullScreenSponsorActivity tapped = Robolectric.buildActivity(FullScreenSponsorActivity.class,
                ad("http://ads.example/offer", 10)).setup().get();
        tapped.findViewById(R.id.sponsor_image).performClick();
        Intent opened = shadowOf(tapped).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://ads.example/offer", opened.getDataString());
        // Opening the link also finishes the ad.
        assertTrue(tapped.isFinishing());

        // With the link "none", the tap below neither starts anything nor finishes the activity.
        FullScreenSponsorActivity waited = Robolectric.buildActivity(FullScreenSponsorActivity.class, ad("none", 3)).setup().get();
        waited.findViewById(R.id.sponsor_image).performClick();
        assertFalse(waited.isFinishing());
        // After 2 seconds the 3-second timeout has not passed yet. After 2 more, 4 in all, it has
        // passed, so the activity is finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(waited.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waited.isFinishing());
    }
}
