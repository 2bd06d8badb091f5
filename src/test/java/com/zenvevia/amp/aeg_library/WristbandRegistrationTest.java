/*
 * Robolectric tests of wristband registration. Each test runs in its own sandbox with venue
 * content whose pulse item points at a local Pulse server. start creates that server on a free
 * port and writes its address into the content through serveVenue. The tests then open the pulse
 * item, drive the native form or the web page, and check what reached the server (calls, urls,
 * registrants) and what is kept in the wristband_subscriptions_state preference set. The nested
 * Pulse class answers the OAuth, registrant, report, tag and credential requests of the flow.
 */
package com.zenvevia.amp.aeg_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenvevia.amp.aeg_library.wristband.WristbandActivity;
import com.zenvevia.amp.aeg_library.wristband.congrats.WristbandCongratsFragment;
import com.zenvevia.amp.aeg_library.wristband.registration.WristbandWebViewActivity;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.messaging.Messaging;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Wristband registration against a stand-in Pulse API, native form, iframe variant and the topic subscribe at start. */
@RunWith(RobolectricTestRunner.class)
public class WristbandRegistrationTest {
    /**
     * Item id whose intent openPulseItem asks the navigation manager for.
     */
    private static final int PULSE_ITEM = 10;
    /**
     * Set by start and read by stop; it stays null in a test that fails before start.
     */
    private Pulse pulse;

    /** Starts the app on content whose pulse item points at this Pulse base URL (PulseAPIBaseURL). */
    static Activity startVenue(String pulseBase, boolean iframe) throws Exception {
        serveVenue(pulseBase, iframe);
        return AppStartTest.startApp();
    }

    /** Serves the AEG venue content with the pulse item's URLs and iframe switch filled in. */
    static void serveVenue(String pulseBase, boolean iframe) throws Exception {
        // The content file is a template: @PULSE@ becomes the base URL and @IFRAME@ the flag's
        // text, so iframe true puts true in its place.
        String json = new String(Files.readAllBytes(Paths.get("src/test/resources/com/zenvevia/amp/aeg_library/aeg-venue.json")),
                StandardCharsets.UTF_8).replace("@PULSE@", pulseBase).replace("@IFRAME@", String.valueOf(iframe));
        // Written to a new temp file on each call, because FeatureServers.serve takes a file path.
        Path file = Files.createTempFile("aeg-venue", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        FeatureServers.serve(file.toString());
    }

    private Activity start(boolean iframe) throws Exception {
        pulse = new Pulse();
        // The base URL uses the port the server actually bound, since it was created on port 0.
        return startVenue("http://127.0.0.1:" + pulse.server.getAddress().getPort() + "/", iframe);
    }

    @After
    public void stop() {
        // Stops with no delay. pulse is null if the test failed before start ran.
        if (pulse != null) pulse.server.stop(0);
        FeatureServers.stop();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.nativeFormRegistersThroughPulseAndShowsCongrats") // own class loader: a new process, no static state of an earlier test
    public void nativeFormRegistersThroughPulseAndShowsCongrats() throws Exception {
        start(false);
        // With unauthorizedLeft at 1, the first authenticate call gets a 401, which is why the
        // expected call list below starts with two authenticate posts.
        pulse.unauthorizedLeft = 1; // the first OAuth attempt is refused: the manager retries
        Activity form = openPulseItem(WristbandActivity.class);
        // what a user sees: each field is a wide box with its hint that takes typing, and the button has a word
        AEGSettingsTest.laidOutTexts(form);
        // Checks each field is usable: a non-empty hint, a laid-out width over 540 pixels, and an
        // input type other than TYPE_NULL.
        for (int id : FIELDS) {
            EditText input = form.findViewById(id).findViewById(R.id.input);
            assertTrue(input.getHint() + " " + input.getWidth(), !TextUtils.isEmpty(input.getHint()) && input.getWidth() > 540
                    && input.getInputType() != InputType.TYPE_NULL);
        }
        assertEquals(form.getString(R.string.submit_text), form.<TextView>findViewById(R.id.submit).getText().toString());

        // Values follow the FIELDS order: code, email, phone, first name, last name, birth year.
        fill(form, "VIP-100", "fan@venue.example", "5551234567", "Ada", "Lane", "1990");
        form.<Switch>findViewById(R.id.accept_terms_and_conds).setChecked(true);
        form.findViewById(R.id.submit).performClick();
        // Registration completes asynchronously, so the test waits until the congratulations
        // fragment is attached.
        waitFor(() -> ((AppCompatActivity) form).getSupportFragmentManager().getFragments().stream()
                .anyMatch(WristbandCongratsFragment.class::isInstance));

        // Exact call order: authenticate refused and then granted, the token, the registrant POST,
        // the report lookup by code, then the tag and credential that the earlier answers named.
        assertEquals(List.of("POST /oauth2/authenticate", "POST /oauth2/authenticate", "GET /oauth2/access_token",
                "POST /events/ev1/registrants", "GET /events/ev1/reports/registrants", "GET /events/ev1/tags/tag-VIP-100",
                "GET /events/ev1/credentials/cred-aap"), pulse.calls);
        JsonObject sent = pulse.registrants.get("VIP-100");
        assertEquals("fan@venue.example", sent.get("email").getAsString());
        // The registrant carries the device id as external_registration_id, and sms_opt_in is sent
        // as 0.
        assertEquals(Messaging.getDeviceId(), sent.get("external_registration_id").getAsString());
        assertEquals(0, sent.get("sms_opt_in").getAsInt());
        // the code is kept only until its credentials came back
        assertFalse(prefsCodes().contains("VIP-100"));
        assertTrue(AppStartTest.texts(form).containsAll(List.of("You are in!", form.getString(R.string.ok))));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.signInSendsThePulsePasswordInTheBodyNotInTheUrl") // own class loader: a new process, no static state of an earlier test
    public void signInSendsThePulsePasswordInTheBodyNotInTheUrl() throws Exception {
        start(false);
        Activity form = openPulseItem(WristbandActivity.class);
        fill(form, "VIP-300", "fan@venue.example", "5551234567", "Ada", "Lane", "1990");
        form.<Switch>findViewById(R.id.accept_terms_and_conds).setChecked(true);
        form.findViewById(R.id.submit).performClick();
        // Waits for the registrant POST, by which point the OAuth calls are done, then checks that
        // no recorded URL holds the password.
        waitFor(() -> pulse.registrants.containsKey("VIP-300"));
        // urls holds each full request URI with its query, so a password sent as a query parameter
        // would show up here, while form bodies do not.
        assertTrue(pulse.urls.toString(), pulse.urls.stream().noneMatch(url -> url.contains("pw-7")));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.formChecksItsFieldsAndShowsPulseErrors") // own class loader: a new process, no static state of an earlier test
    public void formChecksItsFieldsAndShowsPulseErrors() throws Exception {
        start(false);
        Activity form = openPulseItem(WristbandActivity.class);
        form.<Switch>findViewById(R.id.accept_terms_and_conds).setChecked(true);

        // bad fields: each is flagged, submit is disabled and nothing is sent
        fill(form, "", "not-an-email", "555", "Ada", "", String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 12));
        form.findViewById(R.id.submit).performClick();
        idle();
        // Five fields show an error, while first name, filled with Ada, stays clear.
        for (int id : new int[] {R.id.registration_code, R.id.email, R.id.phone_number, R.id.last_name, R.id.birth_year}) {
            assertEquals(View.VISIBLE, form.findViewById(id).findViewById(R.id.error_text).getVisibility());
        }
        assertEquals(View.GONE, form.findViewById(R.id.first_name).findViewById(R.id.error_text).getVisibility());
        assertEquals(form.getString(R.string.error_invalid_birth_year_age),
                ((TextView) form.findViewById(R.id.birth_year).findViewById(R.id.error_text)).getText().toString());
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        // No request reached the server at all, OAuth included.
        assertTrue(pulse.calls.isEmpty());

        // a code Pulse already holds: its error maps to the "already registered" message
        pulse.registrants.put("VIP-100", new JsonObject());
        fill(form, "VIP-100", "fan@venue.example", "5551234567", "Ada", "Lane", "1990");
        form.findViewById(R.id.submit).performClick();
        // Waits until an alert is showing, then checks its message equals the default
        // already-registered text.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.default_already_registered_message),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(prefsCodes().contains("VIP-100"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.iframeVariantSavesTheCodeAndTheNextStartSubscribesItsTopics") // own class loader: a new process, no static state of an earlier test
    public void iframeVariantSavesTheCodeAndTheNextStartSubscribesItsTopics() throws Exception {
        start(true);
        Activity web = openPulseItem(WristbandWebViewActivity.class);
        WebView view = AppStartTest.find(web.getWindow().getDecorView(), WebView.class);
        // The registration page is on the same local server; the web view's last URL must be that
        // page plus the device id as deviceID.
        String page = "http://127.0.0.1:" + pulse.server.getAddress().getPort() + "/register";
        assertEquals(page + "?deviceID=" + Messaging.getDeviceId(), shadowOf(view).getLastLoadedUrl());

        // the page registered the wristband and calls the bridge with its code
        pulse.registrants.put("VIP-200", new JsonObject());
        // Calls the JavaScript bridge directly, as the page would. The code is then kept in the
        // preference set.
        WristbandWebViewActivity.AndroidJSInterface.INSTANCE.onWristBandSuccess("VIP-200");
        assertTrue(prefsCodes().contains("VIP-200"));

        // the next start finds the stored code, asks Pulse for its credentials and subscribes the matching topic
        RuntimeEnvironment.getApplication().onCreate();
        // A VIP code resolves to cred-aap, named All Access Pass. The wait ends once 31 is
        // subscribed, and 32 must stay unsubscribed.
        waitFor(() -> ItemManager.getSubscribed().contains(31));
        assertFalse(ItemManager.getSubscribed().contains(32));
        assertFalse(prefsCodes().contains("VIP-200"));
    }

    private static Activity openPulseItem(Class<? extends Activity> expected) {
        // Checks that the pulse item opens the activity the test expects for its iframe flag
        // before building it.
        Intent intent = LibraryApplication.getNavigationManager().getIntentForItemId(PULSE_ITEM);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Field containers in form order. Each holds an input view and an error_text view that are
     * looked up inside it.
     */
    private static final int[] FIELDS = {R.id.registration_code, R.id.email, R.id.phone_number, R.id.first_name, R.id.last_name, R.id.birth_year};

    /**
     * values needs at least FIELDS.length entries: extras are ignored, and fewer throw
     * ArrayIndexOutOfBoundsException.
     */
    private static void fill(Activity form, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            form.findViewById(FIELDS[i]).<EditText>findViewById(R.id.input).setText(values[i]);
        }
    }

    private static java.util.Set<String> prefsCodes() {
        // Gives an empty set when nothing was ever stored.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getStringSet("wristband_subscriptions_state", Collections.emptySet());
    }

    static void idle() {
        FeatureServers.idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // FeatureServers.waitFor returns false on timeout, which fails the test with the message
        // timed out.
        assertTrue("timed out", FeatureServers.waitFor(done));
    }

    /**
     * Stand-in for the Pulse API on 127.0.0.1: OAuth grant (its fields in the query or a form body) and token, then one
     * event's registrants, tags and credentials. A code starting with VIP holds the "All Access Pass" credential, others "Guest".
     */
    static final class Pulse {
        final HttpServer server;
        /**
         * Synchronized lists, because the server's handler thread appends while the test thread
         * reads.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        final List<String> urls = Collections.synchronizedList(new ArrayList<>());
        /**
         * Registrants keyed by code; putIfAbsent turns a second POST of the same code into a
         * duplicate.
         */
        final Map<String, JsonObject> registrants = new ConcurrentHashMap<>();
        /**
         * How many authenticate calls are still to be refused. It is volatile because the test
         * thread sets it and the server thread reads it.
         */
        volatile int unauthorizedLeft;

        Pulse() throws Exception {
            // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // A single context on / sends every path to handle.
            server.createContext("/", this::handle);
            server.start();
        }

        private void handle(HttpExchange ex) throws java.io.IOException {
            String path = ex.getRequestURI().getPath();
            // Recorded before any check, so refused and unknown requests also appear in calls and
            // urls.
            calls.add(ex.getRequestMethod() + " " + path);
            urls.add(ex.getRequestURI().toString());
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // A form-encoded body is read and appended to the query, so a field counts wherever
            // the client sent it: query a=1 with body b=2 gives a=1&b=2.
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) { // form fields count as the query's
                String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                raw = raw == null ? form : raw + "&" + form;
            }
            // Each pair splits on its first = only. A key without = maps to an empty string, a
            // repeated key keeps its last value, and only values are URL-decoded.
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            int status = 200;
            String body;
            // The leading / is dropped, so /events/ev1/tags/tag-X gives [events, ev1, tags,
            // tag-X], with p[1] the event and p[3] the item.
            String[] p = path.substring(1).split("/");
            if (path.equals("/oauth2/authenticate")) {
                // The counter is decremented on every call, refused or not. Starting at 1, the
                // first call sees 1 and fails, and the second sees 0 and passes if the client id
                // and password match.
                boolean ok = unauthorizedLeft-- <= 0 && "client-7".equals(q.get("client_id")) && "pw-7".equals(q.get("password"));
                status = ok ? 200 : 401;
                body = ok ? "{\"Payload\":{\"authorization_grant\":\"grant-1\"}}" : "{}";
            } else if (path.equals("/oauth2/access_token")) {
                // A token is granted only for the grant issued above together with the matching
                // client secret.
                boolean ok = "grant-1".equals(q.get("auth_grant")) && "secret-7".equals(q.get("client_secret"));
                status = ok ? 200 : 401;
                body = ok ? "{\"Payload\":{\"access_token\":\"token-1\"}}" : "{}";
            } else if (!"token-1".equals(q.get("access_token")) || p.length < 3 || !p[1].equals("ev1")) {
                status = 401;
                body = "{}";
            } else if (p[2].equals("registrants") && ex.getRequestMethod().equals("POST")) {
                // Only the first entry of the Registrants array is read.
                JsonObject r = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("Registrants").get(0).getAsJsonObject();
                String code = r.get("registration_code").getAsString();
                // putIfAbsent returns the earlier entry for a code already held, which produces a
                // 400 with the Already Registered error.
                if (registrants.putIfAbsent(code, r) != null) {
                    status = 400;
                    body = "{\"error\":{\"errorText\":\"Already Registered\",\"errorDetail\":\"code " + code + "\"}}";
                } else {
                    body = "{\"Payload\":{\"success\":true}}";
                }
            } else if (p[2].equals("reports")) {
                String code = q.get("registration_code");
                // A known code yields one registrant whose tag id is tag- plus the code. An
                // unknown code gives success false and no registrants.
                body = registrants.containsKey(code)
                        ? "{\"Payload\":{\"success\":true,\"registrants\":[{\"registrant_id\":\"r-" + code + "\",\"tag_id\":\"tag-" + code + "\"}]}}"
                        : "{\"Payload\":{\"success\":false,\"registrants\":[]}}";
            } else if (p[2].equals("tags")) {
                // A tag id starting with tag-VIP maps to cred-aap, and any other tag to
                // cred-guest.
                String cred = p[3].startsWith("tag-VIP") ? "cred-aap" : "cred-guest";
                body = "{\"Payload\":{\"success\":true,\"Tag\":{\"tag_id\":\"" + p[3] + "\",\"credential_id\":\"" + cred + "\"}}}";
            } else if (p[2].equals("credentials")) {
                // Only cred-aap is named All Access Pass; every other credential id is Guest.
                String name = p[3].equals("cred-aap") ? "All Access Pass" : "Guest";
                body = "{\"Payload\":{\"success\":true,\"Credentials\":[{\"credential_id\":\"" + p[3] + "\",\"credential_name\":\"" + name + "\"}]}}";
            } else {
                status = 404;
                body = "{}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The length sent is the UTF-8 byte count, which can differ from the string's char
            // count.
            ex.sendResponseHeaders(status, bytes.length);
            // Closing the body stream completes the exchange.
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
