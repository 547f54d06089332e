/*
 * Stand-in for the app's backend server, which can't be had here: a small local HTTP server (the
 * JDK's own) with an in-memory store. It answers the endpoints of the app's main jobs under /apis/
 * (and the same paths without /apis/, as the app's m. and www. hosts use them) in the app's
 * {code, msg, data} shape, and checks each request's tstamp, token and sign the way the
 * com.gz91.test.SignUtils stand-in signs: MD5 of the signed parameters sorted by name as
 * "name=value&" pairs, followed by the signing secret (setting "syravio.key.sign").
 *
 * Start it in-process with BackendServer.start(0) and point the app at baseUrl() (setting
 * "syravio.baseUrl"), or alone with its main(): java ... backend.BackendServer [port].
 * An SMS code is written to the server's log instead of being sent.
 */
package backend;

import com.fasterxml.jackson.databind.ObjectMapper;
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
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class BackendServer {
    /** Reply codes the app checks: 200 success, 300 login expired, 500 a refused request. */
    public static final int OK = 200, TOKEN_EXPIRED = 300, REFUSED = 500, NOT_SERVED = 404;
    /** Fields that the app leaves out of the signature (RequestSigner.isExcludedKey). */
    static final Set<String> UNSIGNED = new HashSet<>(Arrays.asList("_", "hfcontent", "htcontent", "shtxt", "shurl",
            "idsup", "scodeout", "idfa", "mac", "imei", "requirement", "introduction", "p_pingjia", "work_reason",
            "androidid", "dark_css_app", "sign"));
    static final Logger LOG = Logger.getLogger("backend");

    /** One endpoint: answers a request with the reply's data, or throws Refusal. */
    public interface Endpoint {
        Object answer(Call call) throws Refusal;
    }

    /** A refused request: the app shows msg. */
    public static class Refusal extends Exception {
        final int code;
        /** Extra top-level reply fields, as Call.extras. */
        final Map<String, Object> extras = new LinkedHashMap<>();

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters and the signed-in user, if any. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        /** Fields that the app doesn't sign: files and long multipart values. */
        final Set<String> unsigned = new HashSet<>();
        public Store.User user;
        /** Extra top-level reply fields beside code, msg and data. */
        public final Map<String, Object> extras = new LinkedHashMap<>();
        /** The reply is data alone (text, or JSON of the value), as the AI-content service streams it. */
        public boolean raw;

        Call(String path, Map<String, String> params, Map<String, byte[]> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String require(String name, String msg) throws Refusal {
            String value = get(name).trim();
            if (value.isEmpty()) throw new Refusal(REFUSED, msg);
            return value;
        }

        public Store.User requireUser() throws Refusal {
            if (user == null) throw new Refusal(TOKEN_EXPIRED, "登录已过期，请重新登录");
            return user;
        }
    }

    public final Store store = new Store();
    final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    final ObjectMapper json = new ObjectMapper();
    private final HttpServer http;

    private BackendServer(HttpServer http) {
        this.http = http;
        Endpoints.register(this);
    }

    /** Starts the server on this machine's loopback address; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
        http.createContext("/", server::handle);
        http.start();
        LOG.info("backend stand-in at " + server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** The address the app's base URL setting takes. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/apis/";
    }

    /** The address a stored file is served at: a key kept by the storage, or an address as it is. */
    String fileAddress(String key) {
        return key.startsWith("http") ? key : baseUrl() + key;
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^apis/", "");
            if (exchange.getRequestMethod().equals("PUT")) {
                if (!store.ossTokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")))) {
                    send(exchange, 403, new byte[0]);
                    return;
                }
                // The OSS SDK names the bucket in the path (/<bucket>/<key>) when its endpoint is an IP
                // address; the file is kept under its key, as the bucket's image host serves it.
                boolean pathStyle = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).startsWith("OSS ")
                        && String.valueOf(exchange.getRequestHeaders().getFirst("Host")).matches("[\\d.]+(:\\d+)?|\\[.*](:\\d+)?");
                store.files.put(pathStyle ? path.replaceFirst("^[^/]*/", "") : path, readAll(exchange.getRequestBody()));
                send(exchange, 200, new byte[0]);
                return;
            }
            if (exchange.getRequestMethod().equals("GET") && store.files.containsKey(path)) {
                send(exchange, 200, store.files.get(path));
                return;
            }
            Call call = new Call(path, new TreeMap<>(), new HashMap<>());
            parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(exchange.getRequestBody());
            if (type.startsWith("multipart/")) {
                Multipart.parse(type, body, call);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
            }
            Object data = dispatch(call);
            if (data instanceof byte[] picture) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                send(exchange, 200, picture);
                return;
            }
            if (call.raw) {
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                send(exchange, 200, data instanceof String text ? text.getBytes(StandardCharsets.UTF_8) : json.writeValueAsBytes(data));
                return;
            }
            reply.put("code", OK);
            reply.put("msg", "操作成功");
            reply.put("data", data);
            reply.putAll(call.extras);
        } catch (Refusal refusal) {
            reply.put("code", refusal.code);
            reply.put("msg", refusal.getMessage());
            reply.put("data", null);
            reply.putAll(refusal.extras);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, json.writeValueAsBytes(reply));
    }

    Object dispatch(Call call) throws Refusal {
        Endpoint endpoint = endpoints.getOrDefault(call.path, endpoints.get(call.path.replaceFirst("/[^/]+$", "/*")));
        // A picture's address carries its parameters in the path (SessionHelper.buildPathUrl: <endpoint>/name/value/...).
        String base = call.path.replaceFirst("^([^/]+/[^/]+)/.*", "$1");
        if (endpoint == null && !base.equals(call.path) && endpoints.containsKey(base + "/**")) {
            endpoint = endpoints.get(base + "/**");
            String[] pairs = call.path.substring(base.length() + 1).split("/");
            for (int i = 0; i + 1 < pairs.length; i += 2) call.params.put(pairs[i], pairs[i + 1]);
        }
        if (endpoint == null) throw new Refusal(NOT_SERVED, "接口暂未开放：" + call.path);
        if (!Endpoints.UNSIGNED_PATHS.contains(call.path)) {
            checkSignature(call.params, call.unsigned);
            String token = call.get("token");
            if (!token.isEmpty()) {
                call.user = store.userByToken(token);
                // Sign-in (login, login/*) and checklogin, which renews an expired session, take the stale token the app still sends.
                if (call.user == null && !call.path.matches("checklogin|login(/.*)?")) throw new Refusal(TOKEN_EXPIRED, "登录已过期，请重新登录");
            }
        }
        return endpoint.answer(call);
    }

    /** The tstamp must be within ten minutes of the server's clock and sign must match. */
    void checkSignature(Map<String, String> params, Set<String> unsignedFields) throws Refusal {
        String tstamp = params.get("tstamp");
        if (tstamp == null || tstamp.isEmpty()) throw new Refusal(REFUSED, "缺少时间戳");
        long skew;
        try {
            skew = Math.abs(Long.parseLong(tstamp.trim()) - System.currentTimeMillis() / 1000);
        } catch (NumberFormatException e) {
            throw new Refusal(REFUSED, "时间戳错误");
        }
        if (skew > 600) throw new Refusal(REFUSED, "时间戳已过期");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();
            if (UNSIGNED.contains(name) || name.startsWith("imageNameArr") || name.startsWith("idsdel")
                    || unsignedFields.contains(name)) continue;
            text.append(name).append('=').append(entry.getValue()).append('&');
        }
        if (!md5(text.append(System.getProperty("syravio.key.sign", "")).toString()).equals(params.get("sign"))) {
            throw new Refusal(REFUSED, "签名错误");
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A field sent twice (tstamp, sign, token after a retry) keeps its last value; a list
            // field (name[]) keeps all of them, comma-joined.
            into.merge(name, value, (old, add) -> name.endsWith("[]") ? old + "," + add : add);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
