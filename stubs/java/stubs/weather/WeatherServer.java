/*
 * Stand-in for the weather services that the weather screen and the alert service call: the
 * current conditions (data/2.5/weather) and the daily forecast (data/2.5/forecast/daily) in the
 * JSON shapes that WeatherTO and ForecastTO read, and the NDFD time-series XML
 * (forecasts/xml/.../ndfdXMLclient.php) with the hazards that WeatherHelper.findAlert reads, each
 * hazard's text page (hazards/<place>/<n>) holding its text in <pre>.
 * It serves a JSON content file on 127.0.0.1: "places", each with name, lat, lon, "days" (day 0 is
 * today in this machine's time zone: readings in degrees F spread evenly over the day, main, icon)
 * and "hazards" (phenomena, significance, text, from and to in hours after today's midnight).
 * A request is answered from the place nearest to its lat/lon: the current temperature is read off
 * today's readings at the current time, each forecast day gets the lowest and highest of its
 * readings, and the NDFD answer lists the hazards that overlap the requested begin..end.
 */
package stubs.weather;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WeatherServer {
    private static final String NDFD_PATH = "/forecasts/xml/sample_products/browser_interface/ndfdXMLclient.php";
    private static final DateTimeFormatter NDFD_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final Gson GSON = new Gson();

    private static HttpServer server;
    private static JsonArray places;

    public static void main(String[] args) throws Exception {
        int port = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + port + "/");
    }

    /** Loads the content file and serves it on 127.0.0.1; port 0 picks a free port. Returns the bound port. */
    public static synchronized int start(String contentFile, int port) throws Exception {
        stop();
        try (Reader in = Files.newBufferedReader(Paths.get(contentFile))) {
            places = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("places");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WeatherServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) {
        int status = 200;
        String type = "application/json";
        String body;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/hazards/")) {
                String[] parts = path.split("/");
                JsonObject hazard = places.get(Integer.parseInt(parts[2])).getAsJsonObject()
                        .getAsJsonArray("hazards").get(Integer.parseInt(parts[3])).getAsJsonObject();
                type = "text/html";
                body = "<html><body><pre>" + hazard.get("text").getAsString() + "</pre></body></html>";
            } else {
                int index = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
                JsonObject place = places.get(index).getAsJsonObject();
                if (path.equals("/data/2.5/weather")) {
                    body = GSON.toJson(current(place));
                } else if (path.equals("/data/2.5/forecast/daily")) {
                    body = GSON.toJson(forecast(place, query.containsKey("cnt") ? Integer.parseInt(query.get("cnt")) : 7));
                } else if (path.equals(NDFD_PATH)) {
                    type = "text/xml";
                    String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/hazards/" + index + "/";
                    body = hazards(place, ZonedDateTime.parse(query.get("begin"), NDFD_TIME),
                            ZonedDateTime.parse(query.get("end"), NDFD_TIME), base);
                } else {
                    status = 404;
                    body = "{\"cod\":\"404\",\"message\":\"not found\"}";
                }
            }
        } catch (Exception e) {
            status = 400;
            body = GSON.toJson(Map.of("cod", "400", "message", String.valueOf(e)));
        }
        try {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }

    /** The place nearest to lat/lon (squared degrees are enough to compare). */
    private static int nearest(double lat, double lon) {
        int best = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < places.size(); i++) {
            JsonObject p = places.get(i).getAsJsonObject();
            double dLat = p.get("lat").getAsDouble() - lat;
            double dLon = p.get("lon").getAsDouble() - lon;
            if (dLat * dLat + dLon * dLon < bestDistance) {
                bestDistance = dLat * dLat + dLon * dLon;
                best = i;
            }
        }
        return best;
    }

    private static List<Double> readings(JsonObject day) {
        List<Double> values = new ArrayList<>();
        for (JsonElement r : day.getAsJsonArray("readings")) values.add(r.getAsDouble());
        return values;
    }

    private static List<Map<String, String>> condition(JsonObject day) {
        return List.of(Map.of("main", day.get("main").getAsString(), "icon", day.get("icon").getAsString()));
    }

    /** {"name", "main": {"temp"}, "weather": [{"main", "icon"}]}: today's readings interpolated at this time. */
    private static Map<String, Object> current(JsonObject place) {
        JsonArray days = place.getAsJsonArray("days");
        List<Double> today = readings(days.get(0).getAsJsonObject());
        ZonedDateTime now = ZonedDateTime.now();
        double at = (now.getHour() + now.getMinute() / 60.0) * today.size() / 24.0;
        int k = (int) at;
        double next = k + 1 < today.size() ? today.get(k + 1)
                : days.size() > 1 ? readings(days.get(1).getAsJsonObject()).get(0) : today.get(k);
        double temp = today.get(k) + (next - today.get(k)) * (at - k);
        Map<String, Object> answer = new HashMap<>();
        answer.put("name", place.get("name").getAsString());
        answer.put("main", Map.of("temp", Math.round(temp * 10) / 10.0));
        answer.put("weather", condition(days.get(0).getAsJsonObject()));
        return answer;
    }

    /** {"list": [{"dt", "temp": {"min", "max"}, "weather": [...]}]}: one entry a day from today, dt at local noon. */
    private static Map<String, Object> forecast(JsonObject place, int count) {
        JsonArray days = place.getAsJsonArray("days");
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < Math.min(count, days.size()); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            List<Double> values = readings(day);
            list.add(Map.of("dt", today.plusDays(i).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond(),
                    "temp", Map.of("min", values.stream().mapToDouble(d -> d).min().orElse(0),
                            "max", values.stream().mapToDouble(d -> d).max().orElse(0)),
                    "weather", condition(day)));
        }
        return Map.of("cnt", list.size(), "list", list);
    }

    /** The NDFD document with each hazard whose hours overlap begin..end. */
    private static String hazards(JsonObject place, ZonedDateTime begin, ZonedDateTime end, String base) {
        ZonedDateTime midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><dwml version=\"1.0\"><data><location><point latitude=\"")
                .append(place.get("lat").getAsString()).append("\" longitude=\"").append(place.get("lon").getAsString())
                .append("\"/></location><parameters><hazards><hazard-conditions>");
        JsonArray hazards = place.has("hazards") ? place.getAsJsonArray("hazards") : new JsonArray();
        for (int i = 0; i < hazards.size(); i++) {
            JsonObject h = hazards.get(i).getAsJsonObject();
            ZonedDateTime from = midnight.plusHours(h.get("from").getAsLong());
            ZonedDateTime to = midnight.plusHours(h.get("to").getAsLong());
            if (from.isBefore(end) && to.isAfter(begin)) {
                xml.append("<hazard phenomena=\"").append(h.get("phenomena").getAsString())
                        .append("\" significance=\"").append(h.get("significance").getAsString())
                        .append("\"><hazardTextURL>").append(base).append(i).append("</hazardTextURL></hazard>");
            }
        }
        return xml.append("</hazard-conditions></hazards></parameters></data></dwml>").toString();
    }

    /** The query, each value decoded as a server does, so a bare "+" reads as a space. */
    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
