/*
 * Feeds RSS XML to the feed screens through the served answers map and reads the resulting list as
 * a user would. The list helper finds the first shown ListView anywhere in an activity's window.
 * Each test then waits until that list's adapter holds the expected number of articles,
 * subtracting the header rows that the adapter also counts. Besides the rows, the tests check the
 * newest article time that the screen stores in its shared preferences. They also check how dates
 * are read and shown with other zones and on devices with other default zones or locales,
 * restoring those JVM-wide defaults in finally blocks.
 */
package com.zenvevia.amp.lib.rss;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An RSS feed item, or the subscribed topics' feed, lists the feed's articles, and a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
public class LocalRssTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    /**
     * Searches depth first and returns the first ListView that is shown, so a hidden list in the
     * tree is passed over. It returns null while none is shown yet, which the wait conditions
     * treat as not ready.
     */
    private static ListView list(View view) {
        if (view instanceof ListView && view.isShown()) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void feedArticlesAreListedAndTheTappedOneOpens() throws Exception {
        String feed = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>News</title>"
                + "<item><title>New food hall</title><link>http://news.example/2</link><description>Level 2.</description>"
                + "<pubDate>Tue, 15 Dec 2026 10:00:00 GMT</pubDate></item>"
                + "<item><title>Doors open early</title><link>http://news.example/1</link><description>Gates at 5.</description>"
                + "<pubDate>Mon, 14 Dec 2026 10:00:00 GMT</pubDate></item></channel></rss>";
        answers.put("/feed.xml", feed);
        // The same feed also answers the app server's path for the subscribed topics' feed, which
        // this test opens later.
        answers.put("/app/1/rss/feeds/", feed);
        FeatureServers.start("features.json");
        Activity menu = FeatureServers.open(14);
        // A one-element array holds the found list so the waiting lambda can assign it, since a
        // lambda may capture only effectively final locals.
        ListView[] rows = new ListView[1];
        assertTrue(waitFor(() -> (rows[0] = list(menu.getWindow().getDecorView())) != null
                && rows[0].getAdapter() != null && rows[0].getAdapter().getCount() - rows[0].getHeaderViewsCount() == 2));
        // Header rows come first in the positions, so headers + 1 is the second article: the older
        // one, whose link ends in /1.
        int second = rows[0].getHeaderViewsCount() + 1;
        rows[0].performItemClick(rows[0].getAdapter().getView(second, null, rows[0]), second, second);

        Intent article = shadowOf(menu).getNextStartedActivity();
        assertEquals(LocalRssActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://news.example/1", article.getStringExtra("Link"));
        Activity page = Robolectric.buildActivity(LocalRssActivity.class, article).setup().get();
        assertEquals("Doors open early", ((TextView) page.findViewById(R.id.rss_title)).getText().toString());
        // The web view must start above the interaction bar, so the bar does not cover the
        // article's top.
        assertTrue("the article sits above the bar", page.findViewById(R.id.webview).getTop() < page.findViewById(R.id.interaction_bar).getTop());
        // the newest (first) article's date is kept for the unread count
        assertEquals(1797328800000L, menu.getSharedPreferences(LocalRssMenuFragment.PREFS_RSS_FEED, Context.MODE_PRIVATE)
                .getLong(LocalRssMenuFragment.PREFS_RSS_FEED_LASTED_DATE, 0));

        // the feed of the subscribed topics comes from the app's server
        Activity mine = FeatureServers.open(24);
        assertTrue(waitFor(() -> (rows[0] = list(mine.getWindow().getDecorView())) != null
                && rows[0].getAdapter() != null && rows[0].getAdapter().getCount() - rows[0].getHeaderViewsCount() == 2));
        // The subscribed topics' feed must be fetched with a GET to the app server's feeds path
        // that carries a query string.
        assertTrue(FeatureServers.requests.stream().anyMatch(r -> r.startsWith("GET /app/1/rss/feeds/?")));
    }

    @Test
    public void aCdtDateIsKeptFiveHoursBehindGmt() throws Exception {
        // 10:00 CDT is 15:00 GMT
        assertEquals(1781535600000L, latestDate(feedDated("Mon, 15 Jun 2026 10:00:00 CDT")));
    }

    /** Opens the feed item with one article of this date; returns its list once the article shows. */
    private static ListView feedDated(String pubDate) throws Exception {
        // Replaces any earlier answer for the feed path, so each call serves exactly one article
        // with the given date.
        answers.put("/feed.xml", "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>News</title>"
                + "<item><title>New food hall</title><link>http://news.example/2</link><description>Level 2.</description>"
                + "<pubDate>" + pubDate + "</pubDate></item></channel></rss>");
        FeatureServers.start("features.json");
        Activity menu = FeatureServers.open(14);
        ListView[] rows = new ListView[1];
        // Waits for exactly one article row beyond the headers before handing the list back.
        assertTrue(waitFor(() -> (rows[0] = list(menu.getWindow().getDecorView())) != null
                && rows[0].getAdapter() != null && rows[0].getAdapter().getCount() - rows[0].getHeaderViewsCount() == 1));
        return rows[0];
    }

    /**
     * Reads the stored newest article time, which is 0 when the screen stored none.
     */
    private static long latestDate(ListView rows) {
        return rows.getContext().getSharedPreferences(LocalRssMenuFragment.PREFS_RSS_FEED, Context.MODE_PRIVATE)
                .getLong(LocalRssMenuFragment.PREFS_RSS_FEED_LASTED_DATE, 0);
    }

    @Test
    public void aZDateIsReadAsGmtOnADeviceInAnotherZone() throws Exception {
        // Saves the JVM-wide defaults so the finally block can restore them. If they stayed
        // changed, later tests in the same JVM would see shifted dates.
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // The US locale fixes the month name and the AM/PM text of the expected row label.
        Locale.setDefault(Locale.US);
        try {
            ListView rows = feedDated("Mon, 15 Jun 2026 10:00:00 Z");
            // 10:00 Z is 10:00 GMT, whatever the device's zone, and the row shows it as 6:00 in New York
            assertEquals(1781517600000L, latestDate(rows));
            // The first article row sits directly after the headers.
            View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
            assertEquals("Jun 15 2026 6:00 AM", ((TextView) row.findViewById(R.id.details)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anEnglishDateIsReadOnAGermanDevice() throws Exception {
        Locale locale = Locale.getDefault();
        // The feed's date uses English day and month names, and the stored time must still match
        // the value from the GMT test while the default locale is German.
        Locale.setDefault(Locale.GERMANY);
        try {
            ListView rows = feedDated("Tue, 15 Dec 2026 10:00:00 GMT");
            // This is the same epoch value as the first test's newest article, so the device
            // locale does not change the parsed time.
            assertEquals(1797328800000L, latestDate(rows));
            View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
            // The row must not show the raw pubDate text, which the test takes as the sign that
            // the date was parsed and reformatted.
            assertNotEquals("Tue, 15 Dec 2026 10:00:00 GMT", ((TextView) row.findViewById(R.id.details)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aBannerRowReusedForADatedArticleShowsItsDate() throws Exception {
        // The first article has no pubDate, and the second has one.
        String feed = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>News</title>"
                + "<item><title>Undated note</title><link>http://news.example/3</link><description>No date.</description></item>"
                + "<item><title>Doors open early</title><link>http://news.example/1</link><description>Gates at 5.</description>"
                + "<pubDate>Mon, 14 Dec 2026 10:00:00 GMT</pubDate></item></channel></rss>";
        answers.put("/feed.xml", feed);
        // Starts from a separate content set for this feed item, with the same feed path.
        FeatureServers.start("rss/banner-news.json");
        Activity menu = FeatureServers.open(14);
        ListView[] rows = new ListView[1];
        assertTrue(waitFor(() -> (rows[0] = list(menu.getWindow().getDecorView())) != null
                && rows[0].getAdapter() != null && rows[0].getAdapter().getCount() - rows[0].getHeaderViewsCount() == 2));
        int first = rows[0].getHeaderViewsCount();
        View row = rows[0].getAdapter().getView(first, null, rows[0]);
        // The undated article's row hides its day field.
        assertEquals(View.GONE, row.findViewById(R.id.rss_day_textview).getVisibility());
        // the list scrolls: the undated article's row now shows the dated one
        row = rows[0].getAdapter().getView(first + 1, row, rows[0]);
        TextView day = row.findViewById(R.id.rss_day_textview);
        // Reusing that row for the dated article must make the day field visible again and fill it
        // with the day of month from its pubDate. Otherwise the hidden state of the undated row
        // would carry over.
        assertEquals(View.VISIBLE, day.getVisibility());
        assertEquals("14", day.getText().toString());
    }
}
