package com.zenvevia.amp.aeg_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvevia.amp.lib.FeatureServers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as its users start it: AEGApplication and AEGLoadingActivity against the
 * stand-in content server with the sample venue. It prints the first screen (title and the texts
 * on it) and saves a screenshot to target/first-screen.png; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FeatureServers.serve("stubs/content/sample-venue.json");
    }

    @AfterClass
    public static void stopServer() {
        FeatureServers.stop();
    }

    @Test
    public void startSyncsTheSampleVenueAndShowsItsRootItems() throws Exception {
        Activity first = startApp();
        List<String> texts = texts(first);
        print(first, texts);
        // the first root item opens, with its children, and the side menu lists every root item
        assertEquals("Plan Your Visit", first.getTitle().toString());
        assertTrue(texts.toString(), texts.containsAll(List.of("Parking", "Box Office")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Plan Your Visit", "Food & Drink", "Events", "About the Arena")));
    }

    /** Starts the app as a device with Wi-Fi does and the screen it hands on to, with its side menu open. */
    static Activity startApp() throws Exception {
        Activity first = FeatureServers.launch(FeatureServers.start());
        DrawerLayout drawer = find(first.getWindow().getDecorView(), DrawerLayout.class);
        if (drawer != null) {
            // the side menu, as a user opens it
            drawer.openDrawer(GravityCompat.START, false);
            FeatureServers.idle();
        }
        return first;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that show: on visible views, in a colour that is not fully transparent. */
    static List<String> texts(Activity activity) {
        return FeatureServers.texts(activity.getWindow().getDecorView());
    }

    static void print(Activity activity, List<String> texts) throws Exception {
        System.out.println("First screen: " + activity.getClass().getSimpleName() + ", title: " + activity.getTitle());
        for (String t : texts) System.out.println("  " + t);
        Bitmap bitmap = FeatureServers.draw(activity);
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
