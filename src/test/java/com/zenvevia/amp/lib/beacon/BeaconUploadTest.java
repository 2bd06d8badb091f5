package com.zenvevia.amp.lib.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.AsyncTask;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zenvevia.amp.aeg_library.AEGLoadingActivity;
import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.LoadingActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start uploads cached beacon analytics to the beacon host, which follows amp.server;
 * each row goes up as its own post, and once all are taken the cache is emptied. The production
 * host is https, so a later start goes through an https front of the same stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconUploadTest {

    /**
     * Runs after every test, also after a failing one.
     */
    @After
    public void stop() {
        FeatureServers.stop();
    }

    @Test
    public void theStartUploadsTheCachedAnalyticsAndEmptiesTheCache() throws Exception {
        // Same uuid and major but minors 2 and 3 and different proximities, so the check on the
        // second post can tell the rows apart.
        BeaconCacheDBManager.insertValuesIntoBeaconAnalyticsTable("uuid-1", 1, 2, "device", "2026-12-15T10:00:00Z", "near");
        BeaconCacheDBManager.insertValuesIntoBeaconAnalyticsTable("uuid-1", 1, 3, "device", "2026-12-15T10:00:05Z", "far");
        // The logging path gets an empty JSON object as its reply before the start sends its
        // posts.
        FeatureServers.answers.put("/uat/app/262/beacons/logging", "{}");
        // Installs the self-signed context as the JVM default before any start; the returned
        // context is kept to key the HTTPS front later.
        SSLContext tls = trustedTls();
        FeatureServers.start("b-venue.json");
        List<String> posts = uploaded();
        assertEquals(2, posts.size());
        // Index 1 must be the second row inserted (minor 3, far), so the uploads keep insertion
        // order; the first argument shows the body if the check fails.
        assertTrue(posts.get(1), posts.get(1).contains("\"minor\":3") && posts.get(1).contains("\"proximity\":\"far\""));
        assertEquals(0, BeaconCacheDBManager.getValuesFromBeaconCacheTable().size());

        // The front relays to the current amp.server and amp.server then points at the front; the
        // trailing slash matters because the front appends the request path without its leading
        // slash.
        System.setProperty("amp.server", "https://127.0.0.1:" + httpsFront(tls, System.getProperty("amp.server")) + "/");
        BeaconCacheDBManager.insertValuesIntoBeaconAnalyticsTable("uuid-1", 1, 4, "device", "2026-12-15T11:00:00Z", "immediate");
        // A second loading activity with FORCE_SYNC_EXTRA drives another start, now against the
        // HTTPS address.
        Robolectric.buildActivity(AEGLoadingActivity.class, new Intent().putExtra(LoadingActivity.FORCE_SYNC_EXTRA, true)).setup();
        // Unlike uploaded, this polls until the third post is recorded and the cache is empty
        // again.
        FeatureServers.waitFor(() -> posts().size() == 3 && BeaconCacheDBManager.getValuesFromBeaconCacheTable().isEmpty());
        // Read again because the earlier list is a separate copy collected before the second
        // start.
        posts = posts();
        assertEquals(3, posts.size());
        assertTrue(posts.get(2), posts.get(2).contains("\"minor\":4"));
        assertEquals(0, BeaconCacheDBManager.getValuesFromBeaconCacheTable().size());
    }

    /** The posts that the stand-in took once the start's upload task (on the serial executor, before this) is done. */
    private static List<String> uploaded() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs this only after the tasks queued before it, so the countdown
        // marks the start's upload task as finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Gives up after 60 seconds without failing; the size assertion then reports the
        // shortfall.
        done.await(60, TimeUnit.SECONDS);
        FeatureServers.idle();
        return posts();
    }

    private static List<String> posts() {
        // Each recorded request starts with its method and path, so only the logging POSTs are
        // kept, in a new list per call.
        return FeatureServers.requests.stream().filter(r -> r.startsWith("POST /uat/app/262/beacons/logging"))
                .collect(Collectors.toList());
    }

    /** A key and certificate for 127.0.0.1, which this JVM's TLS (and so the app's) then trusts. */
    private static SSLContext trustedTls() throws Exception {
        // nanoTime keeps the file name unique per run, and deleteOnExit removes it when the JVM
        // exits.
        File store = new File(System.getProperty("java.io.tmpdir"), "standin-" + System.nanoTime() + ".p12");
        store.deleteOnExit();
        new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", store.getPath(), "-storepass", "standin", "-keyalg", "RSA", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1").inheritIO().start().waitFor();
        KeyStore keyStore = KeyStore.getInstance(store, "standin".toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "standin".toCharArray());
        // The same keystore serves as trust store, so the self-signed certificate is trusted as
        // its own root.
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        SSLContext.setDefault(tls);
        // Setting both the default SSLContext and the HttpsURLConnection default factory covers
        // clients that read either one.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return tls;
    }

    /** An https server on 127.0.0.1 with that key, handing each request on to base. */
    private static int httpsFront(SSLContext tls, String base) throws Exception {
        // Port 0 lets the system pick a free port, which is returned at the end.
        HttpsServer front = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.setHttpsConfigurator(new HttpsConfigurator(tls));
        front.createContext("/", ex -> {
            // The request URI starts with "/", so substring(1) drops it before appending to base;
            // "/uat/app/262/beacons/logging" becomes base + "uat/app/262/beacons/logging", query
            // included.
            HttpURLConnection c = (HttpURLConnection) new URL(base + ex.getRequestURI().toString().substring(1)).openConnection();
            c.setRequestMethod(ex.getRequestMethod());
            byte[] body = ex.getRequestBody().readAllBytes();
            // Only a non-empty body is forwarded; setDoOutput must come before getOutputStream.
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            int status = c.getResponseCode();
            byte[] out;
            // Status below 400 reads the normal stream, otherwise the error stream, which can be
            // null; null becomes an empty body.
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                out = in == null ? new byte[0] : in.readAllBytes();
            }
            // For HttpServer a length of 0 means chunked, so an empty reply sends -1, meaning no
            // body.
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
        front.start();
        return front.getAddress().getPort();
    }
}
