package com.zenvevia.amp.lib.image;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zenvevia.amp.lib.FeatureServers;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J37: a remote image is downloaded once, then served from the app's file cache. */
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
        FeatureServers.start("features.json");
        String url = System.getProperty("amp.server") + "img/seat-map.png";
        Drawable first = ImageFinder.getDrawable("seat-map.png", url);
        assertNotNull(first);
        assertEquals(4, first.getIntrinsicWidth());
        Drawable again = ImageFinder.getDrawable("seat-map.png", url);
        assertEquals(3, again.getIntrinsicHeight());
        assertEquals(1, FeatureServers.requests.stream().filter(r -> r.startsWith("GET /img/seat-map.png")).count());
    }
}
