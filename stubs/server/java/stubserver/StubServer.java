/*
 * Stand-in for the app's backend server, which can't be had: a small working replacement on the
 * JDK's HTTP server. It keeps its state in memory (Store, loaded from seed.json), answers one
 * endpoint per API method at the path the app's API interface names (GET /<method>?<params>, or
 * a POST form), in the app's envelope {sucInfo, success, succeed, dataInfo}, stores uploads and
 * serves them and the web pages the app opens. Run alone with `main`; the tests and the start run
 * it in-process.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    public final Store store;
    private final Endpoints endpoints;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.endpoints = new Endpoints(store);
    }

    /** Starts on localhost; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, Store.load("http://localhost:" + http.getAddress().getPort() + "/"));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's settings point at: http://localhost:PORT/ */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));   // a POST form's fields
            }
            if (path.equals("upload")) {
                try {
                    String key = store.saveFile(q.get("token"), q.get("key"), body);
                    JsonObject o = new JsonObject();
                    o.addProperty("key", key);
                    send(ex, 200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
                } catch (Endpoints.ApiError e) {
                    send(ex, 401, "application/json; charset=utf-8",
                            GSON.toJson(error(e.code, e.getMessage())).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("files/")) {
                String key = path.substring("files/".length());
                byte[] data = store.file(key);
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, key.endsWith(".wav") ? "audio/wav" : key.endsWith(".png") ? "image/png"
                        : "application/octet-stream", data);
            } else if (Pages.serves(path)) {
                String html;
                synchronized (store) {
                    html = Pages.render(store, path, q);
                }
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(endpoints.call(path, q)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The envelope of a successful answer. */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("sucInfo", "000");
        o.addProperty("success", "操作成功");
        o.addProperty("succeed", "操作成功");
        JsonElement d = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        o.add("dataInfo", d);
        return o;
    }

    /** The envelope of a refused request: the app shows the message. */
    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("sucInfo", code);
        o.addProperty("success", message);
        o.addProperty("succeed", message);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
