/*
 * Opens page items 11 and 12, URL item 100 and an InteractionBarButton against the served menus.
 * It checks content loading, link handling, icon tinting, bookmarking and PDF saving, and the last
 * test calls WebViewManager.reformatHtml directly. Links are tested by calling the WebView
 * client's shouldOverrideUrlLoading and onPageStarted directly and reading the intents the page
 * starts. The PDF download uses a local HttpServer on a free port, stopped in a finally block so a
 * failed wait does not leave it bound.
 */
package com.zenvevia.amp.lib.web;

import static com.zenvevia.amp.lib.FeatureServers.launch;
import static com.zenvevia.amp.lib.FeatureServers.next;
import static com.zenvevia.amp.lib.FeatureServers.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.uielements.InteractionBarButton;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Page and URL screens, their link handling, bookmarks and PDF download. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void serve() throws Exception {
        FeatureServers.serve("nav/menus.json");
    }

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void pageShowsItsContentAndItsLinksOpenItemsMailAndPhone() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        Activity page = open(11);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Gate 1."));

        WebViewClient links = shadowOf(web).getWebViewClient();
        assertTrue(links.shouldOverrideUrlLoading(web, "internal://122"));
        assertEquals(12, next().getIntExtra("Id", 0));
        links.shouldOverrideUrlLoading(web, "tel:5550100");
        // A tel: link must start a dial action with the same URI.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
        links.shouldOverrideUrlLoading(web, "mailto:desk@venue.example?subject=Hi");
        // The started intent wraps the mail intent in EXTRA_INTENT. Its recipient and subject come
        // from the mailto address and its query.
        Intent mail = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"desk@venue.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aPageWhoseBackgroundColorHasTwoPartsStillOpens() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        Activity page = open(12);
        WebView web = page.findViewById(R.id.webview);
        // Item 12's content must still load.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Level 2."));
    }

    @Test
    public void aMapButtonWhoseTypeALayoutSetsShowsItsIconInTheButtonColour() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        Activity page = open(11);
        // Builds the button from an attribute set as a layout would, with button_type set to 1.
        InteractionBarButton map = new InteractionBarButton(page,
                Robolectric.buildAttributeSet().addAttribute(R.attr.button_type, "1").build());
        Drawable icon = ((Button) map.findViewById(R.id.ib_button)).getCompoundDrawables()[0];
        // The left compound drawable must carry an SRC_IN filter in interaction_bar_text, which
        // tints the whole icon that colour.
        assertEquals(new PorterDuffColorFilter(page.getColor(R.color.interaction_bar_text), PorterDuff.Mode.SRC_IN), icon.getColorFilter());
    }

    @Test
    public void urlScreenLoadsTheAddressBookmarksItAndDownloadsPdfs() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        Activity url = open(100);
        WebView web = url.findViewById(R.id.webview);
        // The address must be loaded exactly as given, trailing slash included.
        assertEquals("https://venue.example/", shadowOf(web).getLastLoadedUrl());

        // the bookmark item of the options menu opens the bookmark form, which saves it
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) url).getSupportFragmentManager().getFragments()) {
            // Menu item id 109 is sent to each UrlFragment the activity holds, and the bookmark
            // form it starts is launched next.
            if (f instanceof UrlFragment) f.onOptionsItemSelected(new RoboMenuItem(109));
        }
        Activity form = launch(shadowOf(url).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.bookmark_title)).setText("Venue site");
        form.findViewById(R.id.bookmark_save).performClick();
        // Saving stores a favourite keyed by the page URL, with the typed title as its name.
        assertTrue(ItemManager.isItemFavorite("https://venue.example/"));
        assertEquals("Venue site", ItemManager.getFavoriteByUrl("https://venue.example/").getName());

        // a PDF link that starts loading is saved in the app's files
        HttpServer pdfs = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pdfs.createContext("/", exchange -> {
            byte[] body = "%PDF-1.4 map".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pdfs.start();
        try {
            // Only onPageStarted is called, so the download must begin as soon as loading starts.
            // The file must land in filesDir under the link's last path segment, map.pdf.
            shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.1:" + pdfs.getAddress().getPort() + "/docs/map.pdf", null);
            File saved = new File(url.getFilesDir(), "map.pdf");
            // Waits until the file has content, then compares its whole body.
            FeatureServers.waitFor(() -> saved.length() > 0);
            assertEquals("%PDF-1.4 map", new String(Files.readAllBytes(saved.toPath())));
        } finally {
            pdfs.stop(0);
        }
    }

    @Test
    public void styleAndScriptBlocksKeepTheirPercentSigns() throws Exception {
        FeatureServers.start();
        String html = new WebViewManager(-1).reformatHtml("<style>p{width:50%}</style><script>var n = 7 % 2;</script><p>x</p>", "Page");
        // Percent signs inside the style and script blocks must survive reformatting unchanged.
        assertTrue(html, html.contains("p{width:50%}") && html.contains("7 % 2"));
    }
}
