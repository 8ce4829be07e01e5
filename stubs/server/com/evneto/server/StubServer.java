/*
 * Replacement for the app's HTTP server, which can't be had (see README): it keeps its data in memory,
 * in named collections of records, and answers each path the app calls from one route table (Routes).
 * Replies use the envelope the app's beans parse: {"code":200,"msg":"...","data":...}; a refused request
 * answers another code, with its message as msg and as data (the app shows data).
 * Start: StubServer [port]  (default 8083), listening on 127.0.0.1.
 */
package com.evneto.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StubServer {

    /** One row of the route table: computes a reply's data from the request's parameters. */
    public interface Route {
        Object handle(Map<String, String> params) throws Refused;
    }

    /** A refused request: its code and message go back to the app. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The parameter that holds a JSON list body, as sent, for the route to read. */
    static final String JSON_LIST = "jsonList";

    private final Gson gson = new Gson();
    private final Map<String, List<Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private long nextId = 1;
    private HttpServer http;
    private PinkSocket door;

    public StubServer() {
        Routes.register(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8083);
        System.out.println("server replacement listening on " + server.url());
    }

    /** Listens on the port through the door of PinkSocket, which also takes the pink-card WebSocket. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        door = new PinkSocket(this, http.getAddress().getPort());
        door.start(port);
    }

    public void stop() throws IOException {
        door.stop();
        http.stop(0);
    }

    /** This server's base URL, ending in "/", the form RetrofitHttp.BaseUrl takes. */
    public String url() {
        return "http://127.0.0.1:" + door.port() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- the store ----

    public synchronized List<Map<String, Object>> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores the fields as a new record of the collection and answers it, with its new id and time. */
    public synchronized Map<String, Object> insert(String collection, Map<String, ?> fields) {
        Map<String, Object> record = new LinkedHashMap<>(fields);
        record.put("id", nextId++);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        record.putIfAbsent("createTime", now);
        record.putIfAbsent("createDate", now);
        collection(collection).add(record);
        return record;
    }

    public synchronized List<Map<String, Object>> find(String collection, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : collection(collection)) {
            if (filter.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    /** Records whose fields equal the given values (compared as text). */
    public List<Map<String, Object>> find(String collection, Map<String, ?> fields) {
        return find(collection, record -> {
            for (Map.Entry<String, ?> field : fields.entrySet()) {
                if (!String.valueOf(record.get(field.getKey())).equals(String.valueOf(field.getValue()))) {
                    return false;
                }
            }
            return true;
        });
    }

    public Map<String, Object> findOne(String collection, String field, Object value) {
        List<Map<String, Object>> found = find(collection, Map.of(field, String.valueOf(value)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The record with that id, or a refusal naming what was not found. */
    public Map<String, Object> byId(String collection, String id) throws Refused {
        Map<String, Object> record = id == null ? null : findOne(collection, "id", id);
        if (record == null) {
            throw new Refused(500, "没有找到该记录");
        }
        return record;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new Refused(404, "no such path: " + path);
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseBody(exchange, params);
            Object data;
            synchronized (this) {
                data = route.handle(params);
            }
            reply.put("code", 200);
            reply.put("msg", "success");
            reply.put("data", data);
        } catch (Refused refused) {
            reply.put("code", refused.code);
            reply.put("msg", refused.getMessage());
            reply.put("data", refused.getMessage());
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void parseBody(HttpExchange exchange, Map<String, String> params) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else if (type.startsWith("application/json") && body.startsWith("[")) {
            params.put(JSON_LIST, body);
        } else if (type.startsWith("application/json") && !body.isEmpty()) {
            Map<String, Object> json = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            json.forEach((key, value) -> params.put(key, value instanceof String ? (String) value : gson.toJson(value)));
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
