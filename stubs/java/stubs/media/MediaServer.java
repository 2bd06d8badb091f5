/*
 * Stand-in for the music services that the players call: the SoundCloud API (tracks/<id>), the
 * Spotify Web API (v1/tracks/<id>) and the radio's album art (album_art/<album>.gif). It answers
 * from the content file's items: a track is the item whose StreamingMediaUrl ends in /<id> (or
 * whose SpotifyTrackId is <id>); its title is the item's Name, its artist the Description, its
 * art the ImageUrl and its length the Duration property (ms); stream/<item id> serves the track's
 * audio (8 kHz silence of that length). radio/<item id>.pls is a station's playlist and radio/<item id>
 * its stream: the content's tracks in turn, each 1024 bytes of silence followed by its ICY metadata
 * (StreamTitle='artist~title~album';, the album being the track's Album property or the station's
 * name). Album art is a small GIF coloured after the album's name. Every other
 * request goes on to the content server (stubs/contentserver), which it starts on a free port.
 */
package stubs.media;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubs.contentserver.ContentServer;

/**
 * Answers every request without checking credentials, whereas the Spotify Web API rejects a track
 * request that has no OAuth access token.
 */
public final class MediaServer {
    private static final Pattern SOUNDCLOUD = Pattern.compile("^/tracks/(\\d+)$");
    private static final Pattern SPOTIFY = Pattern.compile("^/v1/tracks/([^/]+)$");
    private static final Pattern STREAM = Pattern.compile("^/stream/(\\d+)$");
    private static final Pattern PLAYLIST = Pattern.compile("^/radio/(\\d+)\\.pls$");
    private static final Pattern STATION = Pattern.compile("^/radio/(\\d+)$");
    private static final int META_INTERVAL = 1024;
    private static final Pattern ALBUM_ART = Pattern.compile("^/album_art/(.+)\\.gif$");
    private static HttpServer server;
    private static int contentPort;
    private static final Map<String, JsonObject> items = new LinkedHashMap<>();
    private static final Map<String, Map<String, String>> properties = new HashMap<>();

    public static void main(String[] args) throws Exception {
        int port = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + port + "/");
    }

    /** Serves the content file (and the content server behind it) on 127.0.0.1; port 0 picks a free port. */
    public static synchronized int start(String contentFile, int port) throws Exception {
        stop();
        contentPort = ContentServer.start(contentFile, 0);
        JsonObject content = JsonParser.parseString(Files.readString(Paths.get(contentFile))).getAsJsonObject();
        items.clear();
        properties.clear();
        for (JsonElement e : content.getAsJsonArray("items")) items.put(e.getAsJsonObject().get("Id").getAsString(), e.getAsJsonObject());
        if (content.has("itemextraproperties")) {
            for (JsonElement e : content.getAsJsonArray("itemextraproperties")) {
                JsonObject p = e.getAsJsonObject();
                properties.computeIfAbsent(p.get("ItemId").getAsString(), k -> new HashMap<>())
                        .put(p.get("PropertyName").getAsString(), p.get("Value").getAsString());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", MediaServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        ContentServer.stop();
    }

    private static void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Matcher m;
            byte[] body = null;
            String type = "application/json";
            if ((m = SOUNDCLOUD.matcher(path)).find()) {
                String id = m.group(1);
                String item = find("StreamingMediaUrl", v -> v.endsWith("/" + id));
                if (item != null) body = json(Map.of("id", Integer.parseInt(id), "title", name(item), "duration", duration(item),
                        "stream_url", base + "stream/" + item, "artwork_url", string(item, "ImageUrl"),
                        "user", Map.of("username", string(item, "Description"))));
            } else if ((m = SPOTIFY.matcher(path)).find()) {
                String id = m.group(1);
                String item = find("SpotifyTrackId", v -> v.replace("spotify:track:", "").equals(id));
                // Unlike a Spotify track object, this answer has no top-level "artists" array; the
                // artist appears only under "album". Its "preview_url" also serves the whole track
                // length as silent audio/basic, not a 30-second MP3 preview.
                if (item != null) body = json(Map.of("uri", "spotify:track:" + id, "name", name(item), "duration_ms", duration(item),
                        "preview_url", base + "stream/" + item, "album", Map.of("images", List.of(Map.of("url", string(item, "ImageUrl"))),
                                "artists", List.of(Map.of("name", string(item, "Description"))))));
            } else if ((m = STREAM.matcher(path)).find() && items.containsKey(m.group(1))) {
                body = new byte[(int) (duration(m.group(1)) * 8)]; // 8 kHz, 8 bit, silent
                type = "audio/basic";
            } else if ((m = PLAYLIST.matcher(path)).find() && items.containsKey(m.group(1))) {
                body = ("[playlist]\nFile1=" + base + "radio/" + m.group(1) + "\nNumberOfEntries=1\n").getBytes(StandardCharsets.UTF_8);
                type = "audio/x-scpls";
            } else if ((m = STATION.matcher(path)).find() && items.containsKey(m.group(1))) {
                // The whole station body is built in memory from one pass over the tracks and then
                // ends, unlike a live station stream, which does not end.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                for (String track : items.keySet()) {
                    if (!"streamingMedia".equalsIgnoreCase(string(track, "ItemType"))) continue;
                    String album = properties.getOrDefault(track, Map.of()).getOrDefault("Album", name(m.group(1)));
                    byte[] meta = ("StreamTitle='" + string(track, "Description") + "~" + name(track) + "~" + album + "';")
                            .getBytes(StandardCharsets.UTF_8);
                    stream.write(new byte[META_INTERVAL]);
                    stream.write((meta.length + 15) / 16);
                    stream.write(Arrays.copyOf(meta, (meta.length + 15) / 16 * 16));
                }
                body = stream.toByteArray();
                type = "audio/basic";
                // The metadata blocks and the icy-metaint header are sent on every station
                // request, whereas Shoutcast and Icecast servers add them only when the client
                // sends "Icy-MetaData: 1".
                ex.getResponseHeaders().set("icy-metaint", String.valueOf(META_INTERVAL));
            } else if ((m = ALBUM_ART.matcher(path)).find()) {
                BufferedImage art = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int colour = m.group(1).hashCode() & 0xFFFFFF;
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) art.setRGB(x, y, colour);
                ByteArrayOutputStream gif = new ByteArrayOutputStream();
                ImageIO.write(art, "gif", gif);
                body = gif.toByteArray();
                type = "image/gif";
            } else {
                forward(ex);
                return;
            }
            int status = body == null ? 404 : 200;
            System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            if (body == null) body = json(Map.of("error", "not found: " + path));
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Hands the request on to the content server and its answer back. */
    private static void forward(HttpExchange ex) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + contentPort + ex.getRequestURI()).openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        for (String h : List.of("Accept-Encoding", "Content-Type")) {
            if (ex.getRequestHeaders().getFirst(h) != null) c.setRequestProperty(h, ex.getRequestHeaders().getFirst(h));
        }
        byte[] request = ex.getRequestBody().readAllBytes();
        if (request.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(request);
        }
        int status = c.getResponseCode();
        byte[] body;
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            body = in == null ? new byte[0] : in.readAllBytes();
        }
        for (String h : List.of("Content-Encoding", "Content-Type")) {
            if (c.getHeaderField(h) != null) ex.getResponseHeaders().set(h, c.getHeaderField(h));
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private interface Match {
        boolean test(String value);
    }

    /** The id of the first item whose property matches, or null. */
    private static String find(String property, Match match) {
        for (Map.Entry<String, Map<String, String>> e : properties.entrySet()) {
            String value = e.getValue().get(property);
            if (value != null && match.test(value) && items.containsKey(e.getKey())) return e.getKey();
        }
        return null;
    }

    private static String name(String item) {
        return string(item, "Name");
    }

    private static String string(String item, String field) {
        JsonElement e = items.get(item).get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long duration(String item) {
        return Long.parseLong(properties.getOrDefault(item, Map.of()).getOrDefault("Duration", "0"));
    }

    private static byte[] json(Object o) {
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }
}
