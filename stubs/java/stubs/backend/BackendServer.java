// Stand-in for the app's cloud backend and the outside servers it reaches (weather, map geocoding, web pages), on 127.0.0.1.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private BackendServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with fresh state from seed.json. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            String seed;
            try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
                if (in == null) throw new IllegalStateException("stubs/backend/seed.json is not on the class path");
                seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            }
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            BackendServer server = new BackendServer(http, pool, new Backend(JsonParser.parseString(seed).getAsJsonObject(), base));
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** A copy of the whole state (users, stations, devices, faults, messages, ...) for tests to read. */
    public JsonObject state() {
        synchronized (backend) {
            return backend.state.deepCopy();
        }
    }

    /** The last verification code sent to this email, or null. */
    public String lastEmailCode(String email) {
        synchronized (backend) {
            return backend.emailCodes.get(email);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("POST")) {
                backendCall(ex, path);
            } else if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (backend) {
                    file = backend.files.get(path.substring(7));
                }
                if (file == null) send(ex, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", file);
            } else if (path.startsWith("/privacy/") || path.startsWith("/download/")) {
                String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "");
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                        + "</h1><p>Page served by the local backend stand-in.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/v7/weather/now")) {
                json(ex, 200, weather(query(ex).getOrDefault("location", "")));
            } else if (path.equals("/maps/api/geocode/json")) {
                json(ex, 200, geocode(query(ex).getOrDefault("latlng", "")));
            } else if (path.equals("/maps/api/place/textsearch/json")) {
                json(ex, 200, textSearch(query(ex).getOrDefault("query", "")));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            JsonObject body = reply(500, "Stand-in error: " + e, null);
            json(ex, 500, body);
        }
    }

    private void backendCall(HttpExchange ex, String path) throws IOException {
        if (!backend.handles(path)) {
            json(ex, 404, reply(404, "No such path: " + path, null));
            return;
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        if (type == null || !type.startsWith("multipart/")) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            try {
                if (!text.isEmpty()) body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                json(ex, 200, reply(500, "The request body is not a JSON object", null));
                return;
            }
        }
        Object data;
        try {
            data = backend.answer(path, ex.getRequestHeaders().getFirst("Authorization"), new Backend.Call(body, raw));
        } catch (Backend.Refused r) {
            json(ex, 200, reply(r.code, r.getMessage(), null));
            return;
        }
        JsonObject out;
        synchronized (backend) {
            out = data instanceof Backend.Ok ok ? reply(200, ok.msg(), ok.data()) : reply(200, "Success", data);
        }
        json(ex, 200, out);
    }

    private static JsonObject reply(int code, String msg, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data instanceof JsonElement e ? e.deepCopy() : GSON.toJsonTree(data));
        return out;
    }

    // ---- outside servers, answered from the seed's places ----

    private JsonObject weather(String location) {
        JsonObject out = new JsonObject();
        JsonObject place = nearest(location, false);
        if (place == null) {
            out.addProperty("code", "404");
            return out;
        }
        out.addProperty("code", "200");
        out.add("now", place.get("weather"));
        return out;
    }

    /**
     * Reverse geocoding here gives at most one result, and only when a seed place lies within
     * about 100 km of the point; otherwise it answers ZERO_RESULTS. The public geocoding service
     * whose path this mirrors answers most coordinates with several results, and it requires an
     * API key, which this stub never checks.
     */
    private JsonObject geocode(String latlng) {
        JsonObject place = nearest(latlng, true);
        JsonArray results = new JsonArray();
        if (place != null) results.add(mapResult(place));
        return mapReply(results);
    }

    private JsonObject textSearch(String query) {
        JsonArray results = new JsonArray();
        String q = query.trim().toLowerCase(Locale.ROOT);
        synchronized (backend) {
            for (JsonElement e : backend.state.getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                String text = (Backend.s(p, "name") + " " + Backend.s(p, "formatted_address")).toLowerCase(Locale.ROOT);
                if (!q.isEmpty() && (text.contains(q) || q.contains(Backend.s(p, "name").toLowerCase(Locale.ROOT)))) results.add(mapResult(p));
            }
        }
        return mapReply(results);
    }

    private static JsonObject mapResult(JsonObject place) {
        JsonObject r = new JsonObject(), geometry = new JsonObject(), location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        geometry.add("location", location);
        r.add("address_components", place.get("components").deepCopy());
        r.add("formatted_address", place.get("formatted_address"));
        r.add("geometry", geometry);
        return r;
    }

    private static JsonObject mapReply(JsonArray results) {
        JsonObject out = new JsonObject();
        out.add("results", results);
        out.addProperty("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        return out;
    }

    /** The seed place nearest to "a,b" (lat,lng when latFirst, else lng,lat) within about 100 km, or null. */
    private JsonObject nearest(String pair, boolean latFirst) {
        String[] parts = pair.split(",");
        double lat, lng;
        try {
            lat = Double.parseDouble(parts[latFirst ? 0 : 1].trim());
            lng = Double.parseDouble(parts[latFirst ? 1 : 0].trim());
        } catch (RuntimeException e) {
            return null;
        }
        JsonObject best = null;
        double bestKm = 100;
        synchronized (backend) {
            for (JsonElement e : backend.state.getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                double dLat = p.get("lat").getAsDouble() - lat, dLng = (p.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                double km = 111.2 * Math.sqrt(dLat * dLat + dLng * dLng);
                if (km < bestKm) {
                    bestKm = km;
                    best = p.deepCopy();
                }
            }
        }
        return best;
    }

    // ---- plumbing ----

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return out;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
