/*
 * Follows the friend-finder screen, item 95 in b-venue.json, through its two uses. Asking for a
 * PIN calls session/start, shows the returned PIN and starts FriendFinderService with that session
 * id; the service uploads each device fix and shows the expiration toast when the reply says the
 * session timed out. Following a friend's PIN fetches their current location and lists them, and
 * clicking the name opens the first map in friendfindermapids with the friend's PIN and position.
 */
package com.zenvevia.amp.lib.ff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.MapsTest;
import com.zenvevia.amp.lib.FeatureServers;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A PIN from the friend-finder server starts the service, which reports each fix and tells of an expired session. */
@RunWith(RobolectricTestRunner.class)
public class FriendFinderTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void aNewPinStartsTheServiceThatReportsTheFixUntilTheSessionTimesOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted before the service is started.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Data carries session id 4321; the second reply, for requests under that session, reports
        // the session as timed out.
        FeatureServers.answers.put("/friendfinder.svc/app/1/session/start", "{\"Success\": true, \"Data\": 4321}".getBytes());
        FeatureServers.answers.put("/friendfinder.svc/app/1/session/4321/", "{\"SessionTimedOut\": true}".getBytes());
        FeatureServers.start("b-venue.json");
        FriendFinderActivity screen = FeatureServers.open(95);
        ((EditText) screen.findViewById(R.id.your_name_field)).setText("Ann Lee");
        screen.findViewById(R.id.pin_button).performClick();
        TextView pin = screen.findViewById(R.id.your_pin);
        FeatureServers.waitFor(() -> pin.getText().toString().contains("4321"));
        // The entered name travels URL-encoded in the query, with the space as %20; the request
        // list is the failure message.
        assertNotNull(FeatureServers.requests.toString(), FeatureServers.request("GET /friendfinder.svc/app/1/session/start?name=Ann%20Lee"));
        assertTrue(pin.getText().toString(), pin.getText().toString().contains("4321"));

        // The PIN request started the service; its intent carries the session id.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(4321, started.getIntExtra("sessionId", 0));
        // Robolectric only records started services, so the service is built from that intent and
        // given start id 1.
        Robolectric.buildService(FriendFinderService.class, started).create().startCommand(0, 1);
        Location fix = new Location("fused");
        fix.setLatitude(39.2851);
        fix.setLongitude(-76.6079);
        ((LibraryApplication) app).getComponent().locationManager().onLocationChanged(fix);
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = screen.getComponentName(); // the app is in front, as the device reports it
        // The shadow ActivityManager now reports that task as the one running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(front));
        // Moving the main looper 31 seconds ahead runs the service's timed work due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        FeatureServers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The fix goes up as a GET with latitude and longitude in the query; the trailing space
        // ends the request line, so the match is exact.
        assertTrue(FeatureServers.requests.toString(), FeatureServers.requests.contains("GET /friendfinder.svc/app/1/session/4321/?latitude=39.2851&longitude=-76.6079 "));
        // The timed-out reply leads to the ff_expiration_message toast.
        assertEquals(app.getString(R.string.ff_expiration_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFollowedFriendIsListedAndTheirNameOpensTheFirstFriendFinderMap() throws Exception {
        // The location reply for PIN 777; only Name and Latitude are checked below.
        FeatureServers.answers.put("/app/1/session/777/currentlocation",
                "{\"Name\": \"Bo\", \"Latitude\": 39.2855, \"Longitude\": -76.6072, \"LogTime\": \"/Date(1800000000000-0500)/\"}".getBytes());
        FeatureServers.start("b-venue.json"); // friendfindermapids is "90,50"
        FriendFinderActivity screen = FeatureServers.open(95);
        ((EditText) screen.findViewById(R.id.friends_pin_field)).setText("777");
        // Follow asks for the location of the PIN typed above.
        screen.findViewById(R.id.follow_button).performClick();
        ListView friends = screen.findViewById(android.R.id.list);
        FeatureServers.waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() > 0);
        // Lays out the screen so the list has child views to search.
        FeatureServers.draw(screen);
        // Finds a TextView among the list's child views.
        TextView name = MapsTest.find(friends, TextView.class);
        assertEquals("Bo", name.getText().toString());
        name.performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        // The map opened is the one named "Food Map", the first id of friendfindermapids.
        assertEquals("Food Map", map.getStringExtra("Name"));
        assertEquals(777, map.getIntExtra("FriendPin", 0));
        // Compared within 1e-9, since the latitude is a double.
        assertEquals(39.2855, map.getDoubleExtra("FriendLat", 0), 1e-9);
    }
}
