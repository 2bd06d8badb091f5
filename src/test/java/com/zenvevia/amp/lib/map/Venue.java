package com.zenvevia.amp.lib.map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.zenvevia.amp.aeg_library.AEGLoadingActivity;
import com.sun.net.httpserver.HttpServer;
import com.zenvevia.amp.lib.LibraryApplication;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.contentserver.ContentServer;

/**
 * Part B's tests start the app as a device does, synced from the stand-in content server with a
 * content file of theirs, then point amp.server at a small stand-in of the app's other servers:
 * it answers each path prefix set in {@link #answers} and records every request.
 */
public final class Venue {
    public static final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /** Syncs the content file, starts the app and returns its first screen; amp.server then names the stand-in. */
    public static Activity start(String contentFile) throws Exception {
        String base = serve();
        Path content = Files.createTempFile("content", ".json");
        Files.writeString(content, Files.readString(Paths.get("src/test/resources/com/zenvevia/amp/lib/" + contentFile))
                .replace("http://standin/", base));
        content.toFile().deleteOnExit();
        int port = ContentServer.start(content.toString(), 0);
        System.setProperty("amp.server", "http://127.0.0.1:" + port + "/");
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
        ContentServer.stop();
        System.setProperty("amp.server", base);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class),
                next[0]).setup().get();
    }

    /** Starts the stand-in once for the run and returns its base URL. */
    private static String serve() throws Exception {
        requests.clear();
        if (server != null) return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            String path = ex.getRequestURI().toString();
            requests.add(ex.getRequestMethod() + " " + path + " " + body.toString(StandardCharsets.UTF_8));
            byte[] answer = path.equals("/") ? "{}".getBytes() : null;
            for (Map.Entry<String, byte[]> e : answers.entrySet()) {
                if (path.startsWith(e.getKey())) answer = e.getValue();
            }
            ex.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (answer != null) out.write(answer);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the content server and forgets the stand-in's answers. */
    public static void stop() {
        ContentServer.stop();
        answers.clear();
        System.clearProperty("amp.server");
    }

    /** The screen the app opens for this item, routed by its NavigationManager. */
    public static <T extends Activity> T open(int itemId) throws Exception {
        Intent intent = ((LibraryApplication) RuntimeEnvironment.getApplication()).getComponent()
                .navigationManager().getIntentForItem(itemId);
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Lays the screen out on a 1080x1920 display and draws it, as the device shows it. */
    public static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for 60 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
    }
}
