package com.zenvevia.amp.lib.image;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.persistance.DatabaseManager;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start downloads the synced images; a remote image is downloaded once, then served from the app's file cache. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFinderTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void imageIsDownloadedOnceThenReadFromTheCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        answers.put("/img/", png.toByteArray());
        // an app domain with no menu tree yet: the start opens the main screen
        FeatureServers.start("image/images.json");
        // the start downloads each synced image row into the file cache and marks it local
        assertNotNull(FeatureServers.request("GET /img/front.png"));
        assertTrue(FeatureServers.waitFor(() -> {
            try (Cursor c = DatabaseManager.getMainDatabase().rawQuery("SELECT Location, Url FROM Image WHERE _id = 611")) {
                // saved: the row is marked local and names its file
                return c.moveToFirst() && "filesDir".equals(c.getString(0)) && !c.getString(1).startsWith("http");
            }
        }));
        String url = System.getProperty("amp.server") + "img/seat-map.png";
        Drawable first = ImageFinder.getDrawable("seat-map.png", url);
        assertNotNull(first);
        assertEquals(4, first.getIntrinsicWidth());
        Drawable again = ImageFinder.getDrawable("seat-map.png", url);
        assertEquals(3, again.getIntrinsicHeight());
        assertEquals(1, FeatureServers.requests.stream().filter(r -> r.startsWith("GET /img/seat-map.png")).count());
    }

    @Test
    public void anImageWhoseDownloadFailsGivesThePlaceholder() throws Exception {
        FeatureServers.start("image/images.json");
        // the stand-in has no such image
        Drawable image = ImageFinder.getDrawableMaxDimension(System.getProperty("amp.server") + "img/missing.png", 50);
        assertNotNull(((BitmapDrawable) image).getBitmap());
    }
}
