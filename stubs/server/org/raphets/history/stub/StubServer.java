package org.raphets.history.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the servers the app talks to (its own backend, the book API, the joke API, the
 * LeanCloud data service), written for this project's tests and start. It answers on 127.0.0.1
 * from the JSON files in stubs/data, computing each answer (paging, filters, lookups) from them;
 * files under stubs/data/images are served as they are. The app is pointed at it with the system
 * property history.server.
 */
public class StubServer {
    /** The app's own backend answers under this path, as in RetrofitHelper.BASE_URL. */
    public static final String BACKEND = "/history_v2/";

    private final File mDataDir;
    private final Map<String, Function<Map<String, String>, Object>> mRoutes = new HashMap<>();
    private final Map<String, JsonElement> mData = new HashMap<>();
    private final List<Map<String, String>> mFeedback = Collections.synchronizedList(new ArrayList<>());
    private final Gson mGson = new Gson();
    private HttpServer mServer;

    public StubServer(File dataDir) {
        mDataDir = dataDir;
        backend("app/update/", p -> data("app_update"));
        backend("app/feedback/", p -> {
            mFeedback.add(p);
            return null;
        });
        WarRoutes.register(this);
        PoemRoutes.register(this);
        LeanCloudRoutes.register(this);
        HistoryRoutes.register(this);
        BookRoutes.register(this);
        JokeRoutes.register(this);
    }

    /** Serves fn's answer, in the backend's envelope, at BACKEND + path. */
    public void backend(String path, Function<Map<String, String>, Object> fn) {
        route(BACKEND + path, p -> envelope(fn.apply(p)));
    }

    /** Serves fn's answer as it is at path. */
    public void route(String path, Function<Map<String, String>, Object> fn) {
        mRoutes.put(path, fn);
    }

    public static JsonObject envelope(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", new Gson().toJsonTree(data));
        return o;
    }

    /** The parsed content of stubs/data/NAME.json. */
    public synchronized JsonElement data(String name) {
        return mData.computeIfAbsent(name, n -> {
            try (Reader r = Files.newBufferedReader(new File(mDataDir, n + ".json").toPath(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r);
            } catch (IOException e) {
                throw new IllegalStateException("no data " + n, e);
            }
        });
    }

    /** The items whose field key equals value (as text); all items when value is null or empty. */
    public static JsonArray filter(JsonArray items, String key, String value) {
        if (value == null || value.isEmpty()) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The first item whose field key equals value, or null. */
    public static JsonElement find(JsonArray items, String key, String value) {
        JsonArray found = filter(items, key, value == null ? "" : value);
        return value == null || found.size() == 0 ? null : found.get(0);
    }

    /** Page number page (from 1) of pageSize items, from the parameters of the same names. */
    public static JsonArray page(JsonArray items, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("pageSize", "10"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < items.size() && i < page * size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** The feedback posted so far, each as its form fields. */
    public List<Map<String, String>> feedback() {
        return mFeedback;
    }

    public StubServer start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return this;
    }

    /** The address to give history.server, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Function<Map<String, String>, Object> fn = mRoutes.get(path);
            File file = new File(mDataDir, path.substring(1));
            if (fn != null) {
                Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
                params.putAll(params(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                Object answer = fn.apply(params);
                body = (answer instanceof String ? (String) answer : mGson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/images/") && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = "image/png";
            } else {
                status = 404;
                body = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
