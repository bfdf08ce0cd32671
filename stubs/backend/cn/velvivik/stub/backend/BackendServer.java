// Stand-in for the app's backend server, which can't be had here: a small GraphQL server on
// 127.0.0.1. POST /graphql takes the app's JSON bodies ({"query": ..., "variables": ...,
// "operationName": ...}) and its multipart uploads (a "query" text part and file parts) with the
// session token as "Authorization: Bearer <token>" (the scheme in any case); GET /media/<name> serves pictures and
// GET /android/update.json the app-update description.
package cn.velvivik.stub.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {

    /** A file part of a multipart request. */
    record Upload(String fileName, String contentType, byte[] bytes) {
        String extension() {
            int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
            return dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase();
        }
    }

    private static final String SAMPLE_DATA = "stubs/backend/cn/velvivik/stub/backend/sample-data.json";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final Store store = new Store();
    private final GraphQL graphQL = Schema.build(store);
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 takes a free port), with the users, follows, looks and
     * advice of the JSON data file when one is given.
     */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        BackendServer server = new BackendServer(port);
        if (dataFile != null) {
            synchronized (server.store) {
                DataFile.load(server.store, dataFile);
            }
        }
        server.http.start();
        Store.log("listening on " + server.baseUrl());
        return server;
    }

    /** "http://127.0.0.1:<port>/", the app's API endpoint. */
    public String baseUrl() {
        return store.baseUrl;
    }

    /** Where the app-update description is served. */
    public String updateJsonUrl() {
        return store.baseUrl + "android/update.json";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Hands out a one-time WeChat sign-in code for the given WeChat open id, as WeChat would; the
     * app's WeChat stand-in passes it on, and loginWechat or bindWechat accept it once.
     */
    public static String issueWechatCode(String openId) {
        return Store.issueWechatCode(openId);
    }

    /** The code of the last SMS sent to this number while it is still valid, or null: the phone's inbox. */
    public String smsCode(String phoneNumber) {
        synchronized (store) {
            Store.Token sent = store.smsCodes.get(Store.normalizePhone(phoneNumber));
            return sent != null && sent.live() ? sent.value : null;
        }
    }

    /** The push registration ids that the user's devices posted: whom a push would reach. */
    public Set<String> pushDevices(String userId) {
        synchronized (store) {
            return Set.copyOf(store.user(userId).devices);
        }
    }

    /** Whether the user holds a live session: signed in on some device. */
    public boolean signedIn(String userId) {
        synchronized (store) {
            return store.sessions.values().stream().anyMatch(t -> t.userId.equals(userId) && t.live());
        }
    }

    /** How long the session tokens handed out from now on last (an hour unless set). */
    public void sessionLifetime(Duration lifetime) {
        synchronized (store) {
            store.sessionTtl = lifetime.toMillis();
        }
    }

    /** Moves the one-to-one sessions' clock on, as if that much time had passed. */
    public void moveClock(Duration by) {
        synchronized (store) {
            store.clockOffset += by.toMillis();
        }
    }

    /** Ends every session and refresh token of the user, as signing out on another device does. */
    public void endSessions(String userId) {
        synchronized (store) {
            store.logout(userId, null);
        }
    }

    /**
     * Starts a server with the data file named by -Dstart.data (the sample data by default) and
     * points the app at it through the velvivik.api.url and velvivik.update.url settings, which the
     * app reads when its Application is created.
     */
    public static BackendServer forTheApp() throws IOException {
        BackendServer server = start(0, Path.of(System.getProperty("start.data", SAMPLE_DATA)));
        System.setProperty("velvivik.api.url", server.baseUrl());
        System.setProperty("velvivik.update.url", server.updateJsonUrl());
        return server;
    }

    /** Arguments: [port, default 8080] [data file, default the sample data beside this file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : SAMPLE_DATA);
        start(port, Files.exists(data) ? data : null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/graphql") && exchange.getRequestMethod().equals("POST")) {
                graphql(exchange);
            } else if (path.startsWith("/media/") && store.media.containsKey(path.substring(7))) {
                Store.Media media = store.media.get(path.substring(7));
                send(exchange, 200, media.contentType(), media.bytes());
            } else if (path.equals("/android/update.json")) {
                StringBuilder json = new StringBuilder();
                synchronized (store) {
                    json(json, store.appUpdate);
                }
                send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void graphql(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Upload> uploads = new HashMap<>();
        String query;
        Map<String, Object> variables = null;
        String operationName = null;
        if (contentType.startsWith("multipart/form-data")) {
            query = multipart(body, contentType, uploads);
        } else {
            Map<String, Object> request = gson.fromJson(new String(body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
            query = request == null ? null : (String) request.get("query");
            if (request != null && request.get("variables") instanceof Map) {
                @SuppressWarnings("unchecked") Map<String, Object> vars = (Map<String, Object>) request.get("variables");
                variables = vars;
            }
            operationName = request == null ? null : (String) request.get("operationName");
        }
        if (query == null) {
            send(exchange, 400, "application/json", "{\"errors\":[{\"message\":\"No query\"}]}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        ExecutionResult result;
        synchronized (store) {
            Map<String, Object> context = new HashMap<>();
            context.put("uploads", uploads);
            String me = store.signedIn(auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null);
            if (me != null) context.put("me", me);
            result = graphQL.execute(ExecutionInput.newExecutionInput(query).variables(variables == null ? Map.of() : variables)
                    .operationName(operationName).graphQLContext(context).build());
        }
        Map<String, Object> answer = result.toSpecification();
        boolean unauthenticated = result.getErrors().stream()
                .anyMatch(e -> e.getExtensions() != null && "UNAUTHENTICATED".equals(e.getExtensions().get("code")));
        Store.log("graphql " + (uploads.isEmpty() ? "" : uploads.keySet() + " ") + abbreviate(query)
                + (result.getErrors().isEmpty() ? "" : " -> " + result.getErrors().stream().map(e -> e.getMessage()).toList()));
        StringBuilder json = new StringBuilder();
        json(json, answer);
        send(exchange, unauthenticated ? 401 : 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Writes maps, lists, strings, numbers, booleans and nulls as JSON. */
    private static void json(StringBuilder out, Object value) {
        if (value instanceof Map<?, ?> map) {
            out.append('{');
            String separator = "";
            for (Map.Entry<?, ?> e : map.entrySet()) {
                out.append(separator);
                json(out, String.valueOf(e.getKey()));
                out.append(':');
                json(out, e.getValue());
                separator = ",";
            }
            out.append('}');
        } else if (value instanceof Iterable<?> list) {
            out.append('[');
            String separator = "";
            for (Object item : list) {
                out.append(separator);
                json(out, item);
                separator = ",";
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean || value == null) {
            out.append(value);
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < ' ') out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        }
    }

    private static String abbreviate(String query) {
        String q = query.replaceAll("\\s+", " ");
        return q.length() > 100 ? q.substring(0, 100) + "..." : q;
    }

    /** Reads the parts of a multipart body: the "query" text is returned, file parts go to uploads. */
    private static String multipart(byte[] body, String contentType, Map<String, Upload> uploads) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String query = null;
        for (String part : text.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher file = FILE_NAME.matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                String partType = type.find() ? type.group(1).trim() : "";
                Upload upload = new Upload(file.group(1), partType, bytes);
                if (!partType.startsWith("image/") || partType.equals("image/*")) {
                    String ext = upload.extension();
                    partType = ext.equals(".png") ? "image/png" : ext.equals(".gif") ? "image/gif" : ext.equals(".webp") ? "image/webp" : "image/jpeg";
                }
                uploads.put(name.group(1), new Upload(file.group(1), partType, bytes));
            } else if (name.group(1).equals("query")) {
                query = new String(bytes, StandardCharsets.UTF_8);
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 240x320 PNG in one solid colour (0xRRGGBB): the pictures of the sample data. */
    static byte[] png(int rgb) {
        int width = 240, height = 320;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16 & 255);
                raw.write(rgb >> 8 & 255);
                raw.write(rgb & 255);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(zipped)) {
                raw.writeTo(deflater);
            }
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
