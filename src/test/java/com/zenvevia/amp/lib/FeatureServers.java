package com.zenvevia.amp.lib;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.zenvevia.amp.aeg_library.AEGLoadingActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.media.MediaServer;

/**
 * The tests' one way to start the app: the device (network, startup providers), the launcher, and
 * the app's servers on 127.0.0.1. amp.server names one stand-in, started once a test JVM, that
 * records every request, answers the path prefixes set in {@link #answers} (text or bytes, or the
 * port of a server on 127.0.0.1 that answers them) and
 * hands the rest (content sync, topics, music services) on to the media stand-in, which serves
 * the content file with the content server behind it.
 */
public final class FeatureServers {
    public static final Map<String, Object> answers = new ConcurrentHashMap<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static final Pattern DAY = Pattern.compile("DAY(\\d+)\\+(\\d+)");
    private static HttpServer server;
    private static volatile int contentPort;

    /**
     * Serves a content file (a path, or a name under this package's test resources) and points
     * amp.server at the stand-in; run it before the app starts (@BeforeClass) where the app reads
     * the server when it is created, and again to change the content. In the file, "STANDIN/"
     * becomes the stand-in's base URL and a time "DAYn+h" is day n after today at h o'clock, local time.
     */
    public static void serve(String contentFile) throws Exception {
        requests.clear();
        String base = standIn();
        Path file = Path.of(contentFile);
        if (!Files.exists(file)) file = Path.of("src/test/resources/com/zenvevia/amp/lib", contentFile);
        Matcher m = DAY.matcher(Files.readString(file).replace("STANDIN/", base));
        StringBuilder json = new StringBuilder();
        while (m.find()) {
            long ms = LocalDate.now().plusDays(Integer.parseInt(m.group(1))).atTime(Integer.parseInt(m.group(2)), 0)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            m.appendReplacement(json, Long.toString(ms));
        }
        Path content = Files.createTempFile("content", ".json");
        content.toFile().deleteOnExit();
        Files.writeString(content, m.appendTail(json).toString());
        contentPort = MediaServer.start(content.toString(), 0);
        System.setProperty("amp.server", base);
    }

    private static synchronized String standIn() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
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
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + (answer == null ? contentPort : answer) + path).openConnection();
                        c.setRequestMethod(ex.getRequestMethod());
                        String type = ex.getRequestHeaders().getFirst("Content-Type");
                        if (type != null) c.setRequestProperty("Content-Type", type);
                        if (body.size() > 0) {
                            c.setDoOutput(true);
                            c.getOutputStream().write(body.toByteArray());
                        }
                        status = c.getResponseCode();
                        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                            out = in == null ? new byte[0] : in.readAllBytes();
                        }
                        if (c.getContentEncoding() != null) ex.getResponseHeaders().add("Content-Encoding", c.getContentEncoding());
                    } catch (IOException down) {
                        ex.close(); // the content server is down: the connection ends unanswered
                        return;
                    }
                }
                ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
                try (OutputStream o = ex.getResponseBody()) {
                    o.write(out);
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the content server and forgets the answers; the stand-in and amp.server stay for the JVM. */
    public static void stop() {
        MediaServer.stop();
        answers.clear();
    }

    /** The device: a Wi-Fi connection or none, and the manifest's startup providers run before the app. */
    public static void device(boolean wifi) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(wifi ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zenvevia.amp.lib.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenvevia.amp.lib.androidx-startup");
    }

    /** Serves the content file, starts the app as a device with Wi-Fi does and returns its first screen. */
    public static <T extends Activity> T start(String contentFile) throws Exception {
        serve(contentFile);
        return launch(start());
    }

    /** Starts the app's launcher on a device with Wi-Fi; returns the intent of the screen it hands on to. */
    public static Intent start() throws Exception {
        device(true);
        loading();
        return next();
    }

    /** Starts the app's launcher, its loading screen. */
    public static ActivityController<AEGLoadingActivity> loading() {
        return Robolectric.buildActivity(AEGLoadingActivity.class).setup();
    }

    /** The next screen the app starts, waited for. */
    public static Intent next() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", next[0]);
        return next[0];
    }

    /** Starts the screen of this intent. */
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        return FeatureServers.<T>controller(intent).get();
    }

    public static <T extends Activity> ActivityController<T> controller(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return screen;
    }

    /** The intent the app's NavigationManager builds for this item, once the start's migration has brought it. */
    public static Intent route(int itemId) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = ((LibraryApplication) RuntimeEnvironment.getApplication()).getComponent()
                .navigationManager().getIntentForItem(itemId)) != null);
        return found[0];
    }

    /** The screen the app opens for this item, routed by its NavigationManager. */
    public static <T extends Activity> T open(int itemId) throws Exception {
        return launch(route(itemId));
    }

    public static <T extends Activity> ActivityController<T> screen(int itemId) throws Exception {
        return controller(route(itemId));
    }

    /** Lays the screen out on a 1080x1920 display and draws it, as the device shows it. */
    public static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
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

    /** The first recorded request that starts with this method and path, waited for. */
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
                    idle();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (row(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The texts that show under a view, in order: on visible views, in a colour that is not fully transparent. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && Color.alpha(((TextView) view).getCurrentTextColor()) != 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
