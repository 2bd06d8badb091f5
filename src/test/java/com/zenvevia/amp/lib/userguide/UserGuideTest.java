/*
 * Launches home against the served menus, builds the user guide intent with UserGuideManager, and
 * checks the guide's WebView text. The text is read from the last loadDataWithBaseURL call, so
 * content loaded by URL alone would not count.
 */
package com.zenvevia.amp.lib.userguide;

import static com.zenvevia.amp.lib.FeatureServers.launch;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user guide shows the advanced GPS map item's text (nothing in the app opens it yet). */
@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {

    @Before
    public void serve() throws Exception {
        FeatureServers.serve("nav/menus.json");
    }

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void userGuideShowsTheAdvancedMapText() throws Exception {
        Activity home = FeatureServers.launch(FeatureServers.start());
        Activity guide = launch(UserGuideManager.getUserGuideIntent(home));
        WebView web = guide.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Pinch to zoom."));
    }
}
