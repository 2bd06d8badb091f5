package com.zenvevia.amp.lib.sn.twitter;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.FeatureServers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39: a Twitter item shows the handle's timeline (twitter4j pointed at the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

    @After
    public void stop() {
        FeatureServers.stop();
        System.clearProperty("twitter4j.restBaseURL");
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void timelineOfTheItemsHandleIsListed() throws Exception {
        answers.put("/1.1/statuses/user_timeline.json", "[{\"created_at\":\"Tue Dec 15 10:00:00 +0000 2026\",\"id\":1,"
                + "\"id_str\":\"1\",\"text\":\"Doors at 6 tonight\",\"user\":{\"id\":9,\"name\":\"Harbor Arena\","
                + "\"screen_name\":\"harborarena\",\"profile_image_url\":\"http://img.example/p.png\"}}]");
        FeatureServers.start("features.json");
        System.setProperty("twitter4j.restBaseURL", System.getProperty("amp.server") + "1.1/");
        Activity tweets = FeatureServers.open(21);
        ListView list = tweets.findViewById(android.R.id.list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 1));
        List<String> row = new ArrayList<>();
        texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), row);
        assertTrue(row.toString(), row.containsAll(List.of("Harbor Arena", "@harborarena", "Doors at 6 tonight")));
        // the list has room on the screen: the tweet's row is laid out there, below the (empty) static header
        View screen = tweets.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > list.getHeaderViewsCount());
        assertEquals(1, FeatureServers.requests.stream().filter(r -> r.contains("screen_name=harborarena")).count());
    }
}
