/*
 * Plain stand-in for the OAuth 1.0a sign-in that the profile screens' tweets need (the sign-in
 * service itself is not rebuilt): it signs in anyone, as the user "guest".
 * POST oauth/request_token issues a request token for its oauth_callback; GET oauth/authenticate?oauth_token=T is the sign-in page, which sends the browser on to
 * that callback with oauth_token and oauth_verifier; POST oauth/access_token exchanges a request
 * token and its verifier for an access token. Tokens are kept in memory. Signatures are not checked.
 */
package stubs.signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SignInServer {
    private static final Pattern PARAM = Pattern.compile("(oauth_\\w+)=\"([^\"]*)\"");
    private static final AtomicInteger next = new AtomicInteger();
    /** Request token → its callback, and request token → the verifier that the sign-in page gave. */
    private static final Map<String, String> callbacks = new ConcurrentHashMap<>();
    private static final Map<String, String> verifiers = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static void main(String[] args) throws Exception {
        System.out.println("http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 0) + "/");
    }

    /** Serves on 127.0.0.1; port 0 picks a free port. Returns the bound port. */
    public static synchronized int start(int port) throws Exception {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SignInServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        callbacks.clear();
        verifiers.clear();
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> oauth = new ConcurrentHashMap<>();
            String header = ex.getRequestHeaders().getFirst("Authorization");
            Matcher m = PARAM.matcher(header == null ? "" : header);
            while (m.find()) oauth.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
            // parameters come in the Authorization header, the query and the form body
            String form = ex.getRequestURI().getRawQuery() + "&" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) oauth.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            int n = next.incrementAndGet();
            if (path.endsWith("/oauth/request_token")) {
                String token = "request-" + n;
                callbacks.put(token, oauth.getOrDefault("oauth_callback", "oob"));
                reply(ex, 200, "oauth_token=" + token + "&oauth_token_secret=secret-" + n + "&oauth_callback_confirmed=true");
            } else if (path.endsWith("/oauth/authenticate") && callbacks.containsKey(oauth.get("oauth_token"))) {
                String token = oauth.get("oauth_token");
                verifiers.put(token, "verifier-" + n);
                String callback = callbacks.get(token);
                ex.getResponseHeaders().add("Location", callback + (callback.contains("?") ? "&" : "?")
                        + "oauth_token=" + token + "&oauth_verifier=verifier-" + n);
                reply(ex, 302, "");
            } else if (path.endsWith("/oauth/access_token") && oauth.get("oauth_verifier") != null
                    && oauth.get("oauth_verifier").equals(verifiers.remove(String.valueOf(oauth.get("oauth_token"))))) {
                reply(ex, 200, "oauth_token=" + n + "-access&oauth_token_secret=access-secret-" + n
                        + "&user_id=" + n + "&screen_name=guest");
            } else {
                reply(ex, 401, "not signed in");
            }
        } catch (Exception e) {
            try {
                reply(ex, 400, String.valueOf(e));
            } catch (Exception ignored) {
                // the client went away
            }
        }
    }

    private static void reply(HttpExchange ex, int status, String body) throws Exception {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }
}
