/*
 * Stand-in for the content, sync and topics servers (data: eventservice.svc/maxrevisions, sync:
 * app/<id>/contentsync, api: app/<id>/devices/<device>/topics/...). It serves one app domain from
 * a JSON content file on 127.0.0.1: each top-level array is a contentsync group and each element
 * is one record as the app reads it; {"Id": n, "Deleted": true} records a deletion. Records get
 * last_mod 1, 2, ... in file order, and a table's revision is the highest last_mod of its records.
 * Topics are kept in memory per device and kind. GET / answers 200 for the connectivity probe.
 * The sponsor services (SponsorService.svc/app/<id>/sponsors/alltypes|sponsororder|
 * sponsoritemsubitem/androiddevice/since/<revision>) answer from the groups of those names, which
 * the contentsync leaves out: {"AddedOrUpdated": records after the revision, each with its
 * last_mod as Revision, "Deleted": ids}.
 * The event services (Content.svc/app/<id>/events and EventService.svc/app/<id>/eventitems|eventitemkeywords|
 * eventitemrelationships|eventitemextraproperties, each /since/<revision>?startDate=M/d/yyyy&numDays=n, GMT) answer
 * the same way with the events that start in that range and the records of their items. The contentsync serves
 * only the events from numDaysInPast before today to numDaysInFuture after it (appdomainsettings; all when unset)
 * and leaves out the records of event items whose events all fall outside: those come through the event services.
 */
package stubs.contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public final class ContentServer {
    static final int PAGE_SIZE = 25;
    private static final Pattern MAX_REVISIONS = Pattern.compile("(?i)/eventservice\\.svc/maxrevisions/app/([^/]+)/?$");
    private static final Pattern CONTENT_SYNC = Pattern.compile("/app/([^/]+)/contentsync/?$");
    private static final Pattern SPONSORS = Pattern.compile(
            "(?i)/sponsorservice\\.svc/app/([^/]+)/(sponsors|sponsororder|sponsoritemsubitem)(/alltypes)?/androiddevice/since/(\\d+)/?$");
    private static final Pattern EVENTS = Pattern.compile(
            "(?i)/(?:content\\.svc/app/([^/]+)/(events)|eventservice\\.svc/app/([^/]+)/event(items|itemkeywords|itemrelationships|itemextraproperties))/since/(\\d+)/?$");
    private static final java.util.Set<String> SPONSOR_GROUPS = java.util.Set.of("sponsors", "sponsororder", "sponsoritemsubitem");
    private static final Pattern TOPICS = Pattern.compile("/app/([^/]+)/devices/([^/]+)/topics/([^/]+)/?$");
    /** The field naming the item a record belongs to, for the groups split into event and nonevent tables. */
    private static final Map<String, String> ITEM_FIELD = Map.of("items", "Id", "itemextraproperties", "ItemId",
            "itemrelationships", "ChildId", "itemkeywords", "ItemID", "itemlocations", "ItemId");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private record Change(String group, String table, JsonObject record, long lastMod) {}
    private record Topic(String id, String status, Instant changed) {}

    private static HttpServer server;
    private static String appDomainId;
    private static final List<Change> changes = new ArrayList<>();
    private static final Map<String, Map<String, Topic>> topics = new HashMap<>();
    /** Each event item's event start times (ms), and the items left out of the contentsync. */
    private static final Map<String, List<Long>> eventStarts = new HashMap<>();
    private static final java.util.Set<String> laterItems = new HashSet<>();
    private static long windowStart = Long.MIN_VALUE, windowEnd = Long.MAX_VALUE;

    public static void main(String[] args) throws Exception {
        int port = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + port + "/");
    }

    /** Loads the content file and serves it on 127.0.0.1; port 0 picks a free port. Returns the bound port. */
    public static synchronized int start(String contentFile, int port) throws Exception {
        stop();
        JsonObject content;
        try (Reader in = Files.newBufferedReader(Paths.get(contentFile))) {
            content = JsonParser.parseReader(in).getAsJsonObject();
        }
        appDomainId = content.get("AppDomainId").getAsString();
        changes.clear();
        topics.clear();
        eventStarts.clear();
        laterItems.clear();
        windowStart = Long.MIN_VALUE;
        windowEnd = Long.MAX_VALUE;
        LocalDate today = LocalDate.now();
        for (JsonElement e : content.has("appdomainsettings") ? content.getAsJsonArray("appdomainsettings") : new JsonArray()) {
            String name = string(e.getAsJsonObject(), "Name"), value = string(e.getAsJsonObject(), "Value");
            if ("numDaysInPast".equalsIgnoreCase(name)) windowStart = millis(today.minusDays(Long.parseLong(value)));
            if ("numDaysInFuture".equalsIgnoreCase(name)) windowEnd = millis(today.plusDays(Long.parseLong(value) + 1));
        }
        for (JsonElement e : content.has("events") ? content.getAsJsonArray("events") : new JsonArray()) {
            Long start = start(e.getAsJsonObject());
            if (start != null) eventStarts.computeIfAbsent(string(e.getAsJsonObject(), "ItemId"), k -> new ArrayList<>()).add(start);
        }
        eventStarts.forEach((item, starts) -> {
            if (starts.stream().noneMatch(ContentServer::inWindow)) laterItems.add(item);
        });
        Map<String, Boolean> eventItems = new HashMap<>();
        for (JsonElement item : content.getAsJsonArray("items")) {
            JsonObject o = item.getAsJsonObject();
            eventItems.merge(o.get("Id").getAsString(), "event".equalsIgnoreCase(string(o, "ItemType")), Boolean::logicalOr);
        }
        for (Map.Entry<String, JsonElement> group : content.entrySet()) {
            if (!group.getValue().isJsonArray()) continue;
            String name = group.getKey();
            for (JsonElement r : group.getValue().getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject();
                String table = name;
                if (ITEM_FIELD.containsKey(name)) {
                    table = (eventItems.getOrDefault(string(o, ITEM_FIELD.get(name)), false) ? "event" : "nonevent") + name;
                }
                changes.add(new Change(name, table, o, changes.size() + 1));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ContentServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Matcher m;
            if (path.equals("/") && method.equals("GET")) {
                body = Map.of("AppDomainId", appDomainId, "Records", changes.size()); // the connectivity probe wants a 200
            } else if ((m = MAX_REVISIONS.matcher(path)).find() && method.equals("GET")) {
                body = appDomainId.equals(m.group(1)) ? maxRevisions() : null;
            } else if ((m = CONTENT_SYNC.matcher(path)).find() && method.equals("GET")) {
                String since = query.get("lastmodified");
                body = appDomainId.equals(m.group(1)) ? contentSync(since == null ? 0 : Long.parseLong(since)) : null;
            } else if ((m = SPONSORS.matcher(path)).find() && method.equals("GET")) {
                body = appDomainId.equals(m.group(1)) ? revisionService(m.group(2).toLowerCase(), Long.parseLong(m.group(4)), r -> true) : null;
            } else if ((m = EVENTS.matcher(path)).find() && method.equals("GET")) {
                boolean content = m.group(1) != null;
                long from = LocalDate.parse(query.get("startDate"), DateTimeFormatter.ofPattern("M/d/yyyy"))
                        .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                long to = from + Long.parseLong(query.get("numDays")) * 86_400_000L;
                String group = content ? "events" : m.group(4).toLowerCase();
                Predicate<JsonObject> inRange = group.equals("events") ? r -> start(r) != null && start(r) >= from && start(r) < to
                        : r -> eventStarts.getOrDefault(string(r, ITEM_FIELD.get(group)), List.of()).stream().anyMatch(t -> t >= from && t < to);
                body = appDomainId.equals(content ? m.group(1) : m.group(3)) ? revisionService(group, Long.parseLong(m.group(5)), inRange) : null;
            } else if ((m = TOPICS.matcher(path)).find() && appDomainId.equals(m.group(1))
                    && (method.equals("GET") || method.equals("POST"))) {
                Map<String, Topic> stored;
                synchronized (topics) {
                    stored = topics.computeIfAbsent(m.group(2) + "/" + m.group(3), k -> new LinkedHashMap<>());
                }
                body = method.equals("GET") ? getTopics(stored, query.get("since")) : postTopic(stored, ex);
            } else {
                body = null;
            }
            if (body == null) {
                status = 404;
                body = Map.of("error", "not found: " + method + " " + path);
            }
        } catch (Exception e) {
            status = 400;
            body = Map.of("error", String.valueOf(e));
        }
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        try (ex) {
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
            boolean gzip = accept != null && accept.contains("gzip");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if (gzip) ex.getResponseHeaders().set("Content-Encoding", "gzip");
            ex.sendResponseHeaders(status, 0);
            try (OutputStream out = gzip ? new GZIPOutputStream(ex.getResponseBody()) : ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** [{"Key": table, "Value": highest last_mod of its records}]. */
    private static List<Map<String, Object>> maxRevisions() {
        Map<String, Long> max = new TreeMap<>();
        for (Change c : changes) max.merge(c.table(), c.lastMod(), Math::max);
        List<Map<String, Object>> result = new ArrayList<>();
        max.forEach((table, rev) -> result.add(Map.of("Key", table, "Value", rev)));
        return result;
    }

    /** {"hasMore", "results": [{"group", "content", "last_mod", "recordid"}]}: the first page of changes after lastModified. */
    private static Map<String, Object> contentSync(long lastModified) {
        List<Map<String, Object>> results = new ArrayList<>();
        boolean hasMore = false;
        for (Change c : changes) {
            if (c.lastMod() <= lastModified || SPONSOR_GROUPS.contains(c.group()) || !inContentSync(c)) continue;
            if (results.size() == PAGE_SIZE) {
                hasMore = true;
                break;
            }
            JsonObject r = c.record();
            String id = string(r, r.has("ID") ? "ID" : "Id");
            boolean deleted = r.has("Deleted") && r.get("Deleted").getAsBoolean();
            results.add(Map.of("group", c.group(), "content", deleted ? "Deleted" : GSON.toJson(r),
                    "last_mod", c.lastMod(), "recordid", id == null ? "" : id));
        }
        return Map.of("hasMore", hasMore, "results", results);
    }

    /** Whether the contentsync serves the record: an event in the window, a record of an item with an event in it. */
    private static boolean inContentSync(Change c) {
        if (c.group().equals("events")) return start(c.record()) == null || inWindow(start(c.record()));
        return !ITEM_FIELD.containsKey(c.group()) || !laterItems.contains(string(c.record(), ITEM_FIELD.get(c.group())));
    }

    private static boolean inWindow(long time) {
        return time >= windowStart && time < windowEnd;
    }

    /** The ms of a record's StartTime "/Date(ms-0000)/", or null. */
    private static Long start(JsonObject r) {
        Matcher m = Pattern.compile("/Date\\((-?\\d+)").matcher(String.valueOf(string(r, "StartTime")));
        return m.find() ? Long.valueOf(m.group(1)) : null;
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** {"AddedOrUpdated", "Deleted"}: the group's records changed after the revision (those that keep holds for). */
    private static Map<String, Object> revisionService(String group, long revision, Predicate<JsonObject> keep) {
        List<JsonObject> added = new ArrayList<>();
        List<Integer> deleted = new ArrayList<>();
        for (Change c : changes) {
            if (!c.group().equals(group) || c.lastMod() <= revision) continue;
            JsonObject r = c.record().deepCopy();
            if (r.has("Deleted") && r.get("Deleted").getAsBoolean()) {
                deleted.add(r.get("Id").getAsInt());
            } else if (keep.test(r)) {
                r.addProperty("Revision", c.lastMod());
                added.add(r);
            }
        }
        return Map.of("AddedOrUpdated", added, "Deleted", deleted);
    }

    /** [{"topicid", "status", "lastmodified", "secondsAgo"}] of the stored topics changed after since, oldest first. */
    private static List<Map<String, Object>> getTopics(Map<String, Topic> stored, String since) {
        Instant after = since == null || since.isEmpty() ? Instant.EPOCH : Instant.parse(since);
        Instant now = Instant.now();
        synchronized (topics) {
            return stored.values().stream().filter(t -> t.changed().isAfter(after))
                    .sorted((a, b) -> a.changed().compareTo(b.changed()))
                    .map(t -> Map.<String, Object>of("topicid", t.id(), "status", t.status(),
                            "lastmodified", t.changed().toString(), "secondsAgo", Duration.between(t.changed(), now).getSeconds()))
                    .toList();
        }
    }

    /** Stores {"MessagingTopicId", "Action": subscribe|unsubscribe, "SecondsAgo"}; answers {"Success": true}. */
    private static Map<String, Object> postTopic(Map<String, Topic> stored, HttpExchange ex) throws Exception {
        JsonObject body;
        try (Reader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(in).getAsJsonObject();
        }
        String topicId = body.get("MessagingTopicId").getAsString();
        long secondsAgo = body.has("SecondsAgo") ? body.get("SecondsAgo").getAsLong() : 0;
        String status = "subscribe".equalsIgnoreCase(body.get("Action").getAsString()) ? "subscribed" : "unsubscribed";
        synchronized (topics) {
            stored.put(topicId, new Topic(topicId, status, Instant.now().minusSeconds(secondsAgo)));
        }
        return Map.of("Success", true);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
