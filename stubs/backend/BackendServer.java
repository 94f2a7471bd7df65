/*
 * Stand-in for the app's backend server: the HTTP API behind Retrofit/Api.java (paths under /api/)
 * and the host of the editable-template files of com.example.custompic.ui.MainActivityCustom
 * (/uploads/template/<zip>/...). The real server can't be had, so this small one runs on 127.0.0.1
 * with the JDK's HTTP server. It serves its catalogue from data.json and the placeholder files
 * under files/ (both in this folder), keeps what the app sends (users, tokens, businesses,
 * purchases, ...) in memory, and answers from that (see Endpoints). It sends no SMS: the one-time
 * passwords it issues are shown in the reply's message.
 *
 * The system properties elrira.base_url and elrira.template_host point the app at it (pom.xml sets
 * them for the tests, build/start.sh for the start example).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One request as the stand-in received it: its path under /api/, its fields and its files. */
    public static final class Request {
        public final String path;
        /** Query parameters, form fields and multipart text parts together; a repeated name keeps its first value. */
        public final Map<String, String> params;
        /** Multipart file parts by part name, empty ones left out. */
        public final Map<String, Upload> files;
        /** The raw query of the request's URL, or null without one. */
        public final String query;

        Request(String path, Map<String, String> params, Map<String, Upload> files, String query) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.query = query;
        }

        public String get(String name) {
            return params.get(name);
        }
    }

    /** A file part of a multipart request. */
    public static final class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final File dir;
    private final Gson gson = new Gson();
    private final List<Request> requests = new ArrayList<>();
    private Endpoints endpoints;

    private BackendServer(HttpServer http, File dir) {
        this.http = http;
        this.dir = dir;
    }

    /**
     * Starts the stand-in on 127.0.0.1 at the given port (0 picks a free one), serving the data
     * and files of the folder dir (stubs/backend).
     */
    public static BackendServer start(int port, File dir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, dir);
        server.reset();
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    /** The server's root URL, e.g. http://127.0.0.1:8765/ (the template host). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The base URL of the API, e.g. http://127.0.0.1:8765/api/ (Base_Url.BASE_URL). */
    public String apiUrl() {
        return url() + "api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets everything the app sent and reloads the catalogue from data.json. */
    public synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8);
        endpoints = new Endpoints(text.replace("{host}", url().substring(0, url().length() - 1)), url());
        requests.clear();
    }

    /** Every API request received since the last reset, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last API request received on that path (e.g. "user/profile"), or null. */
    public synchronized Request lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) return requests.get(i);
        }
        return null;
    }

    /**
     * Answers a request given as name/value pairs in-process, as the path would over HTTP, without
     * logging it among the app's requests (for setting up a test).
     */
    public synchronized JsonObject call(String path, String... namesAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) params.put(namesAndValues[i], namesAndValues[i + 1]);
        return endpoints.answer(new Request(path, params, Collections.emptyMap(), null));
    }

    /** What the stand-in keeps: users, businesses, purchases, ... */
    public synchronized Endpoints data() {
        return endpoints;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                Request request = parse(exchange, path.substring(5));
                JsonObject reply;
                synchronized (this) {
                    requests.add(request);
                    reply = endpoints.answer(request);
                }
                int status = reply == null ? 404 : 200;
                if (reply == null) reply = Endpoints.fail("Unknown endpoint " + request.path);
                send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] bytes = file(URLDecoder.decode(path, "UTF-8"));
                if (bytes == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(path), exchange.getRequestMethod().equals("HEAD") ? null : bytes);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * A placeholder file from files/ (/files/..., /uploads/template/...), a site page from files/pages
     * (/referal_policy, WebsiteActivity) or an upload the app sent (/media/...).
     */
    private byte[] file(String path) throws IOException {
        if (path.contains("..")) return null;
        if (path.startsWith("/media/")) {
            synchronized (this) {
                return endpoints.media(path.substring(7));
            }
        }
        String local = path.startsWith("/files/") ? path.substring(7)
                : path.startsWith("/uploads/template/") ? "template/" + path.substring(18)
                : path.matches("/\\w+") ? "pages" + path + ".html" : null;
        File f = local == null ? null : new File(new File(dir, "files"), local);
        return f != null && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".ttf") || p.endsWith(".otf")) return "font/ttf";
        if (p.matches("/\\w+")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Request parse(HttpExchange exchange, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Upload> files = new LinkedHashMap<>();
        putForm(params, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(params, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            putMultipart(params, files, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        return new Request(path, Collections.unmodifiableMap(params), Collections.unmodifiableMap(files), exchange.getRequestURI().getRawQuery());
    }

    private static void putForm(Map<String, String> params, String form) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.putIfAbsent(name, value);
        }
    }

    /** Splits a multipart body on its boundary: parts with a filename are files, the others text. */
    private static void putMultipart(Map<String, String> params, Map<String, Upload> files, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart > body.length) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (name != null && filename == null) {
                params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            } else if (name != null && content.length > 0) {
                files.put(name, new Upload(filename, content));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) at = headers.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
