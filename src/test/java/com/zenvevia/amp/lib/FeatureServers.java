package com.zenvevia.amp.lib;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;
import com.zenvevia.amp.aeg_library.AEGLoadingActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.contentserver.ContentServer;

/**
 * Part E's tests: the app's servers on 127.0.0.1. amp.server names one stand-in that answers the
 * path prefixes set in {@link #answers} (text or bytes, or a port on 127.0.0.1 that serves them), records every request, and hands the rest (content sync)
 * on to the content server; "STANDIN/" in a content file becomes its base URL.
 */
public final class FeatureServers {
    public static final Map<String, Object> answers = new ConcurrentHashMap<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /** Serves the content file, starts the app as a device does and returns its first screen. */
    public static Activity start(String contentFile) throws Exception {
        requests.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Path content = Files.createTempFile("content", ".json");
        Files.writeString(content, Files.readString(Path.of("src/test/resources/com/zenvevia/amp/lib/" + contentFile))
                .replace("STANDIN/", base));
        int contentPort = ContentServer.start(content.toString(), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            String path = ex.getRequestURI().toString();
            requests.add(ex.getRequestMethod() + " " + path + " " + body.toString(StandardCharsets.UTF_8));
            Object answer = null;
            for (Map.Entry<String, Object> e : answers.entrySet()) {
                if (path.startsWith(e.getKey())) answer = e.getValue();
            }
            int status = 200;
            byte[] out;
            if (answer != null && !(answer instanceof Integer)) {
                out = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + (answer == null ? contentPort : answer) + path).openConnection();
                status = c.getResponseCode();
                try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                    out = in == null ? new byte[0] : in.readAllBytes();
                }
                String encoding = c.getContentEncoding();
                if (encoding != null) ex.getResponseHeaders().add("Content-Encoding", encoding);
            }
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
        System.setProperty("amp.server", base);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zenvevia.amp.lib.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenvevia.amp.lib.androidx-startup");
        Robolectric.buildActivity(AEGLoadingActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("the loading screen started no screen", next[0]);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class),
                next[0]).setup().get();
    }

    public static void stop() {
        if (server != null) server.stop(0);
        ContentServer.stop();
        answers.clear();
        System.clearProperty("amp.server");
    }

    /** The screen the app opens for this item, routed by its NavigationManager. */
    public static <T extends Activity> T open(int itemId) throws Exception {
        return FeatureServers.<T>screen(itemId).get();
    }

    public static <T extends Activity> ActivityController<T> screen(int itemId) throws Exception {
        Intent[] found = new Intent[1];
        // the item is there once the start's migration into the main database has finished
        waitFor(() -> (found[0] = ((LibraryApplication) RuntimeEnvironment.getApplication()).getComponent()
                .navigationManager().getIntentForItem(itemId)) != null);
        Intent intent = found[0];
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return screen;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for 60 s at most; returns whether it did. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** The first recorded request that starts with this method and path. */
    public static String request(String start) throws InterruptedException {
        String[] found = new String[1];
        waitFor(() -> {
            for (String r : requests) if (r.startsWith(start)) { found[0] = r; return true; }
            return false;
        });
        return found[0];
    }
}
