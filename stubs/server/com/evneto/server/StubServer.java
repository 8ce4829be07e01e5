/*
 * Replacement for the app's HTTP server, which can't be had (see README): it keeps its data in memory,
 * in named collections of records, and answers each path the app calls from one route table (Routes).
 * Replies use the envelope the app's beans parse: {"code":200,"msg":"...","data":...}; a refused request
 * answers another code, with its message as msg and as data (the app shows data). Files that it keeps
 * (uploads, placeholders) it serves back at its own address; a JSON list sent as the body reaches its
 * route whole, as the parameter JSON_LIST.
 * Start: StubServer [port]  (default 8083), listening on 127.0.0.1.
 */
package com.evneto.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    private final Map<String, byte[]> files = new HashMap<>();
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

    /** Serves the bytes at that path of this server's address. */
    public synchronized void serveFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** Keeps the bytes as a file named like the one sent (its extension) and answers the URL it is served at. */
    public synchronized String keep(String name, byte[] bytes) {
        int dot = name.lastIndexOf('.');
        String path = "server/" + UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : name.substring(dot));
        serveFile(path, bytes);
        return url() + path;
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
        byte[] file;
        synchronized (this) {
            file = files.get(path);
        }
        if (file != null) {
            send(exchange, String.valueOf(URLConnection.guessContentTypeFromName(path)), file);
            return;
        }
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
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The body's parameters: form fields; multipart fields, where a file is kept (see keep) and its
     * field holds the URL it is served at; a JSON object's fields (see fields); any other JSON body
     * (an array) whole, as the parameter JSON_LIST.
     */
    private void parseBody(HttpExchange exchange, Map<String, String> params) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] bytes = readAll(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else if (type.startsWith("multipart/form-data")) {
            parseParts(type, bytes, params);
        } else if (type.startsWith("application/json") && !body.isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                params.putAll(fields(json.getAsJsonObject()));
            } else {
                params.put(JSON_LIST, body);
            }
        }
    }

    /** A JSON object's fields as parameters: text and numbers as written, anything else as JSON. */
    public static Map<String, String> fields(JsonObject object) {
        Map<String, String> fields = new LinkedHashMap<>();
        object.entrySet().forEach(field -> fields.put(field.getKey(),
                field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString()));
        return fields;
    }

    private void parseParts(String type, byte[] body, Map<String, String> params) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            String headers = end < 0 ? "" : part.substring(0, end);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            params.put(name.group(1), file.find() ? keep(file.group(1), content) : new String(content, StandardCharsets.UTF_8));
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
