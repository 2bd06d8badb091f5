package com.zenvevia.amp.lib;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;
import com.zenvevia.amp.lib.item.ItemManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.contentserver.ContentServer;

/**
 * Part D's tests: serves schedule/d-venue.json (an event time "DAYn+h" is day n after today at h
 * o'clock, local time) and, as amp.server, a stand-in for the app's other servers: it records each
 * request, answers the path prefixes set in {@link #answers} and hands the rest to the content server.
 */
public final class DVenue {
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /**
     * Starts the servers and points amp.server at them; run it before the app starts (@BeforeClass),
     * as the app's services read it when they are built.
     */
    public static void serve() throws Exception {
        String json = Files.readString(Path.of("src/test/resources/com/zenvevia/amp/lib/schedule/d-venue.json"));
        Matcher m = Pattern.compile("DAY(\\d)\\+(\\d+)").matcher(json);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            long ms = LocalDate.now().plusDays(Integer.parseInt(m.group(1))).atTime(Integer.parseInt(m.group(2)), 0)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            m.appendReplacement(out, Long.toString(ms));
        }
        Path content = Files.createTempFile("d-venue", ".json");
        content.toFile().deleteOnExit();
        Files.writeString(content, m.appendTail(out).toString());
        int contentPort = ContentServer.start(content.toString(), 0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().toString();
            requests.add(ex.getRequestMethod() + " " + path + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = answers.entrySet().stream().filter(e -> path.startsWith(e.getKey())).map(Map.Entry::getValue)
                    .findFirst().orElse(null);
            int status = 200;
            byte[] body;
            if (answer != null) {
                body = answer.getBytes(StandardCharsets.UTF_8);
            } else {
                HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + contentPort + path).openConnection();
                status = c.getResponseCode();
                try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                    body = in == null ? new byte[0] : in.readAllBytes();
                }
                if (c.getContentEncoding() != null) ex.getResponseHeaders().add("Content-Encoding", c.getContentEncoding());
            }
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        });
        server.start();
        System.setProperty("amp.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the app as a device does; returns the first screen's intent. */
    public static Intent start() throws Exception {
        requests.clear();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zenvevia.amp.lib.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenvevia.amp.lib.androidx-startup");
        Robolectric.buildActivity(((LibraryApplication) LibraryApplication.context).getLoadingActivityClass()
                .asSubclass(Activity.class)).setup();
        return next();
    }

    public static void stop() {
        if (server != null) server.stop(0);
        ContentServer.stop();
        answers.clear();
        requests.clear();
        System.clearProperty("amp.server");
    }

    /** The next screen the app starts, waited for up to 60 s. */
    public static Intent next() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", next[0]);
        return next[0];
    }

    public static <T extends Activity> T launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent the app's NavigationManager builds for this item. */
    public static Intent route(int itemId) {
        return LibraryApplication.getNavigationManager().getIntentForItem(ItemManager.getItemForId(itemId));
    }

    /** Runs the main looper until the condition holds, for 30 s at most; returns whether it did. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** The first recorded request that starts with this text, waited for. */
    public static String request(String start) throws InterruptedException {
        String[] found = new String[1];
        waitFor(() -> (found[0] = requests.stream().filter(r -> r.startsWith(start)).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** Taps the first row, in any list under the view, that shows this text; fails when there is none. */
    public static void tap(View view, String text) throws Exception {
        if (!waitFor(() -> row(view, text))) throw new AssertionError("no row " + text + " in " + texts(view));
    }

    private static boolean row(View view, String text) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (texts(row).contains(text)) {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (row(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
