/*
 * Opens tutorial items from the home screen against the served menus. It checks that the pager
 * holds the item's pages, that the skip or start button is on screen and leads to the app's home
 * activity, and that an allow button on the first page requests location. serve runs before each
 * test, so the third test can replace the served content with a changed copy before launching.
 */
package com.zenvevia.amp.lib.tutorial;

import static com.zenvevia.amp.lib.FeatureServers.next;
import static com.zenvevia.amp.lib.FeatureServers.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tutorial item shows its image pages and hands on to home. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Before
    public void serve() throws Exception {
        FeatureServers.serve("nav/menus.json");
    }

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void tutorialPagesItsImagesAndSkipOpensHome() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        Activity tutorial = open(110);
        ViewPager pages = tutorial.findViewById(R.id.pager);
        // Item 110 has two image pages.
        assertEquals(2, pages.getAdapter().getCount());
        Button skip = tutorial.findViewById(R.id.tutorialButton);
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this
        // catches a button laid out out of view.
        assertTrue("skip is on screen", skip.getGlobalVisibleRect(new Rect()));
        skip.performClick();
        Intent home = next();
        assertEquals(((LibraryApplication) LibraryApplication.context).getHomeActivity().getComponent(), home.getComponent());
        // Going home also finishes the tutorial.
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aLoneImagePageWithSkipHiddenStillOffersStart() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        // Item 3100 has one image page with skip hidden, and the same button id then serves as
        // start.
        Activity tutorial = open(3100);
        Button start = tutorial.findViewById(R.id.tutorialButton);
        assertTrue("start is on screen", start.getGlobalVisibleRect(new Rect()));
        start.performClick();
        assertEquals(((LibraryApplication) LibraryApplication.context).getHomeActivity().getComponent(), next().getComponent());
    }

    @Test
    public void aLocationPromptOnTheFirstPageOffersAllowThere() throws Exception {
        Path content = Files.createTempFile("menus", ".json");
        // Writes a temp copy of the menus with a location-prompt setting for TutorialScreen-1
        // inserted at the start of the appdomainsettings array.
        Files.writeString(content, Files.readString(Path.of("src/test/resources/com/zenvevia/amp/lib/nav/menus.json")).replace("\"appdomainsettings\": [",
                "\"appdomainsettings\": [{\"Id\": 2, \"Name\": \"locationpermissionrequesttime\", \"Value\": \"TutorialScreen-1\"},"));
        FeatureServers.serve(content.toString());
        FeatureServers.launch(FeatureServers.start());
        Activity tutorial = open(110);
        Button allow = tutorial.findViewById(R.id.allowButton);
        assertTrue("allow is on screen", allow.getGlobalVisibleRect(new Rect()));
        allow.performClick();
        // Tapping allow must make the tutorial activity request fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(tutorial).getLastRequestedPermission().requestedPermissions[0]);
    }
}
