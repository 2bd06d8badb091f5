/*
 * Taps two critters on screen 98 and reopens it to check that the per-critter and total counts
 * were saved. tap sends a down and up touch pair to a view, and text reads a TextView's current
 * text.
 */
package com.zenvevia.amp.lib.crittercount;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.FeatureServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Critter count: each tap counts and is saved, so the counts are back when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class CritterCountTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void tapsAreCountedAndKeptForTheNextVisit() throws Exception {
        FeatureServers.start("b-venue.json");
        CritterCountActivity first = FeatureServers.open(98);
        tap(first, R.id.critter_butterfly_iv);
        tap(first, R.id.critter_butterfly_iv);
        // The fox is tapped on its dot layout; one tap gives it a count of 1.
        tap(first, R.id.critter_fox_dot_layout);
        assertEquals("2", text(first, R.id.critter_butterfly_count_tv));
        // The total sums every critter: 2 butterflies plus 1 fox gives 3.
        assertEquals("3", text(first, R.id.critter_total_count_tv));
        // The first screen ends before a new instance opens for the same item, which must load the
        // saved counts.
        first.finish();

        CritterCountActivity again = FeatureServers.open(98);
        assertEquals("2", text(again, R.id.critter_butterfly_count_tv));
        assertEquals("1", text(again, R.id.critter_fox_count_tv));
        assertEquals("3", text(again, R.id.critter_total_count_tv));
    }

    private static void tap(Activity screen, int id) {
        // Both events land at (1,1) inside the view, the up 10 ms after the down, with no meta
        // keys.
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
