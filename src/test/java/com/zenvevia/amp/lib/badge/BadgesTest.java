package com.zenvevia.amp.lib.badge;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.etsy.android.grid.StaggeredGridView;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J43: the badges screen lists the badges and greys those not yet received. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgesTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    private static ImageView icon(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = icon(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void badgesNotYetReceivedAreGrey() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        answers.put("/img/", png.toByteArray());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Gold Seat", true).apply();
        FeatureServers.start("features.json");
        Activity badges = FeatureServers.open(22);
        assertEquals(AMPBadgesActivity.class, badges.getClass());
        StaggeredGridView grid = badges.findViewById(R.id.staggered_grid_view);
        // the grid lays the two badges out side by side in one row
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        ViewGroup row = (ViewGroup) grid.getAdapter().getView(0, null, new FrameLayout(badges));
        assertEquals(2, row.getChildCount());
        ImageView gold = icon(row.getChildAt(0));
        ImageView owl = icon(row.getChildAt(1));
        assertTrue(waitFor(() -> owl.getColorFilter() != null));
        assertNull(gold.getColorFilter());
    }
}
