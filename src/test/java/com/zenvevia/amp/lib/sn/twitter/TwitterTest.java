/*
 * Exercises the social items of the app against local servers. System properties point twitter4j's
 * REST and sign-in URLs, and the plain-http proxy, at those servers, and the @After method clears
 * every one of them and stops both servers. The first test walks a chain of steps: it lists a
 * handle's timeline, signs in and posts from a profile item, opens the photo share sign-in, and
 * posts again after the helper is reset. The second test checks the key that the photo share login
 * sends.
 */
package com.zenvevia.amp.lib.sn.twitter;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.photoshare.AbstractPhotoFragment;
import com.zenvevia.amp.lib.photoshare.PhotoShareLoginActivity;
import com.zenvevia.amp.lib.sn.ProfilePostActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.signin.SignInServer;

/** A Twitter item shows the handle's timeline, a profile item posts (twitter4j pointed at the stand-ins), a photo share item opens. */
@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

    @After
    public void stop() {
        FeatureServers.stop();
        System.clearProperty("twitter4j.restBaseURL");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        SignInServer.stop();
        // Each property set by either test is removed, so a later test builds twitter4j and HTTP
        // connections with default settings.
        for (String url : List.of("requestTokenURL", "authenticationURL", "accessTokenURL")) System.clearProperty("twitter4j.oauth." + url);
    }

    /**
     * Collects the text of every TextView in the tree, depth first, so a row's content can be read
     * without laying it out.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void timelineOfTheItemsHandleIsListed() throws Exception {
        // The timeline reply holds exactly one status from harborarena, which the row checks below
        // expect.
        answers.put("/1.1/statuses/user_timeline.json", "[{\"created_at\":\"Tue Dec 15 10:00:00 +0000 2026\",\"id\":1,"
                + "\"id_str\":\"1\",\"text\":\"Doors at 6 tonight\",\"user\":{\"id\":9,\"name\":\"Harbor Arena\","
                + "\"screen_name\":\"harborarena\",\"profile_image_url\":\"http://img.example/p.png\"}}]");
        // twitter4j reads its sign-in URLs once, at its first use
        String oauth = "http://127.0.0.1:" + SignInServer.start(0) + "/oauth/";
        System.setProperty("twitter4j.oauth.requestTokenURL", oauth + "request_token");
        System.setProperty("twitter4j.oauth.authenticationURL", oauth + "authenticate");
        System.setProperty("twitter4j.oauth.accessTokenURL", oauth + "access_token");
        FeatureServers.start("features.json");
        // amp.server is read after FeatureServers.start, and timeline requests then go to that
        // server under 1.1/.
        System.setProperty("twitter4j.restBaseURL", System.getProperty("amp.server") + "1.1/");
        Activity tweets = FeatureServers.open(21);
        ListView list = tweets.findViewById(android.R.id.list);
        // Header views count as adapter items, so subtracting them leaves the one status.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 1));
        List<String> row = new ArrayList<>();
        texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), row);
        assertTrue(row.toString(), row.containsAll(List.of("Harbor Arena", "@harborarena", "Doors at 6 tonight")));
        // the list has room on the screen: the tweet's row is laid out there, below the (empty) static header
        View screen = tweets.getWindow().getDecorView();
        // A measure and layout at 1080 by 1920 make the ListView create its child rows. More
        // children than headers shows the status row was placed.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > list.getHeaderViewsCount());
        // The handle must be requested exactly once.
        assertEquals(1, FeatureServers.requests.stream().filter(r -> r.contains("screen_name=harborarena")).count());

        // a profile item: its post goes out through twitter4j once the user has signed in at the sign-in stand-in
        // (its page sends the browser on to the app's callback, which the web view hands back)
        answers.put("/1.1/account/verify_credentials.json", "{\"id\":7,\"name\":\"Guest\",\"screen_name\":\"guest\"}");
        answers.put("/1.1/statuses/update.json", "{\"created_at\":\"Tue Dec 15 11:00:00 +0000 2026\",\"id\":2,\"id_str\":\"2\","
                + "\"text\":\"Go Harbor\",\"user\":{\"id\":7,\"name\":\"Guest\",\"screen_name\":\"guest\"}}");
        Activity profile = FeatureServers.open(28);
        assertEquals(ProfilePostActivity.class, profile.getClass());
        TextView comment = profile.findViewById(R.id.comment_box);
        comment.setText("Go Harbor");
        // With no stored sign-in, this first click starts the sign-in screen and posts nothing.
        profile.findViewById(R.id.post_button).performClick();
        Intent[] signIn = new Intent[1];
        assertTrue(waitFor(() -> (signIn[0] = shadowOf(profile).getNextStartedActivity()) != null));
        // The Content extra holds the sign-in page URL. With redirects off, its Location header,
        // the callback, can be read and returned as the Url result.
        HttpURLConnection page = (HttpURLConnection) new URL(signIn[0].getStringExtra("Content")).openConnection();
        page.setInstanceFollowRedirects(false);
        shadowOf(profile).receiveResult(signIn[0], Activity.RESULT_OK, new Intent().putExtra("Url", page.getHeaderField("Location")));
        TextView signedIn = profile.findViewById(R.id.logged_in_tv);
        // The signed-in name comes from the verify_credentials reply.
        assertTrue(waitFor(() -> "guest".equals(signedIn.getText().toString())));
        profile.findViewById(R.id.post_button).performClick();
        // A cleared comment box marks a finished post. The body then carries the status
        // URL-encoded, with its space as %20.
        assertTrue(waitFor(() -> comment.getText().length() == 0));
        assertTrue(FeatureServers.request("POST /1.1/statuses/update.json").contains("status=Go%20Harbor"));
        // the photo share item opens its sign-in screen; the photo share's sign-in host follows amp.server
        assertEquals(PhotoShareLoginActivity.class, FeatureServers.open(29).getClass());
        ((FragmentActivity) profile).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AbstractPhotoFragment)
                .forEach(f -> ((AbstractPhotoFragment) f).authenticateViaBrowser());
        // The sign-in URL starts with amp.server, so the photo share host follows that property.
        assertTrue(shadowOf(profile).getNextStartedActivity().getStringExtra("Content")
                .startsWith(System.getProperty("amp.server") + "services/auth/?api_key="));

        // the app's next start (a new process has no helper yet) posts with the stored sign-in
        ReflectionHelpers.setStaticField(TwitterHelper.class, "ref", null);
        // After the helper is reset, the post must succeed with the stored sign-in and clear the
        // box without a new sign-in screen.
        Activity again = FeatureServers.open(28);
        TextView next = again.findViewById(R.id.comment_box);
        next.setText("Go again");
        again.findViewById(R.id.post_button).performClick();
        assertTrue(waitFor(() -> next.getText().length() == 0));
    }

    @Test
    public void photoShareLoginSendsTheConfiguredKey() throws Exception {
        FeatureServers.start("features.json");
        Activity photoShare = FeatureServers.open(29);
        // the Flickr library's plain-http host reaches the stand-in as a proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy port is amp.server's port, so the plain-http request is recorded with its
        // absolute URL, and fk must appear as the api_key.
        System.setProperty("http.proxyPort", String.valueOf(new URL(System.getProperty("amp.server")).getPort()));
        photoShare.findViewById(R.id.login_button).performClick();
        assertTrue(FeatureServers.request("GET http://www.flickr.com").contains("api_key=fk"));
    }
}
