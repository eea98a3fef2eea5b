package server;

import static server.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which cannot be had: a small in-memory HTTP server (JDK
 * com.sun.net.httpserver, loopback only) that does the work of every endpoint of the app's
 * RequestApi, takes image uploads on {@code POST /qiniu/upload} (fields token, file, key?) and
 * serves them on {@code GET /img/<key>} (any query such as ?imageView2/... is ignored), and
 * serves a plain user-agreement page on {@code GET /agreement}.
 * <p>
 * API calls are multipart POSTs signed as the app signs them (206 on a mismatch); answers are
 * HTTP 200 JSON with "status" 0, 101 (login key missing or unknown) or 2xx plus "msg".
 * <p>
 * Run on its own: {@code java -cp target/classes server.BackendServer [port]} (or
 * {@code -Dzz.server.port=...}; default 8089); that also seeds two demo users with questions.
 * From tests: {@code BackendServer s = BackendServer.start(0); ... s.baseUrl() ...; s.stop();}.
 * Settings: {@code -Dzz.server.signKey=...} (default the app's placeholder key),
 * {@code -Dzz.server.signCheck=false} to accept any token.
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_SIGN_KEY = "YOUR_APP_SIGN_KEY";

    private static volatile BackendServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Store store = new Store();
    private final Api api;
    private volatile String signKey = System.getProperty("zz.server.signKey", DEFAULT_SIGN_KEY);
    private volatile boolean signCheck = !"false".equalsIgnoreCase(System.getProperty("zz.server.signCheck"));
    private volatile boolean refererRequired;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Api(store, baseUrl);
        store.reset(baseUrl);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the seed content only. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        current = server;
        return server;
    }

    /** The server started last (null after it was stopped). */
    public static BackendServer current() {
        return current;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("zz.server.port", DEFAULT_PORT);
        BackendServer server = start(port);
        server.seedDemo();
        System.out.println("ZanZan backend stand-in running at " + server.baseUrl());
    }

    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    // ---- test hooks ----

    /** The last code /user/sendcode (or a type-3 login) issued for this mobile, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastCodes.get(mobile);
        }
    }

    /** Makes /sys/appupdate report version (non-empty) as an update; "" or null = up to date. */
    public void setAppUpdate(String version, boolean force, String description, String url) {
        synchronized (store) {
            store.appUpdate = new String[] {version == null ? "" : version, force ? "1" : "0",
                    description == null ? "" : description, url == null ? "" : url};
        }
    }

    public void setSignKey(String key) {
        signKey = key;
    }

    /** Off: any token is accepted. */
    public void setSignCheck(boolean on) {
        signCheck = on;
    }

    /** On: images are refused (403) to requests without a Referer header, as the search's image hosts do. */
    public void setRefererRequired(boolean on) {
        refererRequired = on;
    }

    /** Drops all state and puts back the seed (tags, question templates, splash, images, review account). */
    public void reset() {
        synchronized (store) {
            store.reset(baseUrl);
        }
    }

    /** A fresh login key for mobile; the user is created (profile incomplete) if unknown. */
    public String loginKey(String mobile) {
        synchronized (store) {
            Store.User u = store.userByMobile(mobile);
            return store.issueLoginKey((u == null ? store.createUser(mobile) : u).id);
        }
    }

    /** The user id of mobile, or -1. */
    public long userId(String mobile) {
        synchronized (store) {
            Store.User u = store.userByMobile(mobile);
            return u == null ? -1 : u.id;
        }
    }

    /** Runs one endpoint in-process as the holder of loginKey (no signature) and returns its JSON. */
    public String call(String loginKey, String path, Map<String, String> params) {
        Map<String, String> fields = new HashMap<>(params);
        fields.put("loginkey", loginKey == null ? "" : loginKey);
        return dispatch(path, fields, false);
    }

    /** The stored bytes of an image key, or null. */
    public byte[] image(String key) {
        synchronized (store) {
            Store.Image img = store.images.get(key);
            return img == null ? null : img.data.clone();
        }
    }

    /** Everything sent to /sys/feedback and /interpose/create, as JSON texts, oldest first. */
    public List<String> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    /** Adds two complete demo users, a question each, a vote with comment and a talk message. */
    public void seedDemo() {
        String a = loginKey("13800000001");
        String b = loginKey("13800000002");
        call(a, "/user/editprofile", Map.of("name", "小明", "sex", "1", "sig", "爱生活爱提问",
                "image", baseUrl + "/img/seed-blue.png", "position", "北京市,北京", "birthday", "1995-05-20"));
        call(b, "/user/editprofile", Map.of("name", "小红", "sex", "2", "sig", "今天也要开心",
                "image", baseUrl + "/img/seed-pink.png", "position", "上海市,上海", "birthday", "1997-09-01"));
        call(a, "/tag/addtagtouser", Map.of("tagid", "5"));
        call(b, "/tag/addtagtouser", Map.of("tagid", "13"));
        String pid = number(call(a, "/product/upload", Map.of("title", "周末去爬山还是去看海？", "price", "0",
                "type", "-1", "areaid", "1", "imagecount", "1", "imgurls", baseUrl + "/img/seed-green.png",
                "tags", "1")), "pid");
        call(b, "/product/upload", Map.of("title", "这束花好看吗？", "price", "0", "type", "-1",
                "areaid", "2", "imagecount", "1", "imgurls", baseUrl + "/img/seed-purple.png", "tags", "1,2"));
        call(b, "/praise/add", Map.of("pid", pid, "option", "1", "comment", "去看海吧！"));
        String tid = number(call(a, "/talk/create", Map.of("uids", userId("13800000002") + ","
                + userId("13800000001"), "pid", pid)), "tid");
        call(a, "/talk/send", Map.of("tid", tid, "content", "谢谢你的建议～"));
    }

    /** The number under key in a flat JSON answer, as text ("0" if absent). */
    private static String number(String json, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + key + "\":(-?\\d+)").matcher(json);
        return m.find() ? m.group(1) : "0";
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                serveImage(ex, path.substring("/img/".length()));
                return;
            }
            if (path.equals("/agreement")) {
                byte[] page = "<html><head><title>用户协议</title></head><body>用户协议</body></html>"
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                ex.getResponseBody().write(page);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Form form = Form.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            if (path.equals("/qiniu/upload")) {
                upload(ex, form);
            } else if (api.routes.containsKey(path)) {
                send(ex, 200, dispatch(path, form.fields, true));
            } else {
                send(ex, 404, Json.write(obj("status", 203, "msg", "no such endpoint: " + path)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Json.write(obj("status", 500, "msg", "server error")));
        } finally {
            ex.close();
        }
    }

    /** Checks the signature and the login key, then runs the endpoint; returns the JSON answer. */
    private String dispatch(String path, Map<String, String> fields, boolean signed) {
        Api.Handler handler = api.routes.get(path);
        if (handler == null) {
            return Json.write(obj("status", 203, "msg", "no such endpoint: " + path));
        }
        synchronized (store) {
            try {
                if (signed && signCheck && !sign(fields).equalsIgnoreCase(String.valueOf(fields.get("token")))) {
                    return Json.write(obj("status", 206, "msg", "签名错误"));
                }
                Long uid = store.loginKeys.get(fields.getOrDefault("loginkey", ""));
                Store.User me = uid == null ? null : store.users.get(uid);
                if (me == null && !Api.NO_LOGIN.contains(path)) {
                    return Json.write(obj("status", 101, "msg", "请先登录"));
                }
                Map<String, Object> out = obj("status", 0);
                out.putAll(handler.handle(new Api.Req(fields, me)));
                return Json.write(out);
            } catch (Api.Fail f) {
                return Json.write(obj("status", f.status, "msg", f.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return Json.write(obj("status", 500, "msg", "服务器错误"));
            }
        }
    }

    /** The token BaseMultipartRequest adds: md5 over the sorted key+value pairs and the signing string. */
    String sign(Map<String, String> fields) {
        String signStr = md5(md5(fields.get("version") + md5(signKey + fields.get("uuid"))) + fields.get("os"));
        TreeMap<String, String> sorted = new TreeMap<>(fields);
        sorted.remove("token");
        StringBuilder msg = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            msg.append(e.getKey()).append(e.getValue());
        }
        return md5(msg + signStr);
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu-style form upload: a token from /image/qntoken, the file part and an optional key. */
    private void upload(HttpExchange ex, Form form) throws IOException {
        String answer;
        int code = 200;
        synchronized (store) {
            Form.FilePart file = form.files.get("file");
            String token = form.fields.get("token");
            if (token == null || !store.uploadTokens.contains(token)) {
                code = 401;
                answer = Json.write(obj("error", "invalid upload token"));
            } else if (file == null || file.data.length == 0) {
                code = 400;
                answer = Json.write(obj("error", "file is required"));
            } else {
                String type = Images.contentType(file.data, file.contentType);
                String key = form.fields.get("key");
                if (key == null || key.trim().isEmpty()) {
                    key = "u" + store.nextId("upload") + "-" + Store.randomHex(4) + Images.extension(type);
                }
                store.putImage(key, type, file.data, key + " " + file.filename);
                // The hash here is the hex MD5 of the file bytes, unlike Qiniu, whose upload
                // answer gives the file's etag, a URL-safe Base64 text built on SHA-1; the url
                // field is also extra, as Qiniu's default answer holds only hash and key.
                answer = Json.write(obj("hash", md5(file.data), "key", key, "url", baseUrl + "/img/" + key));
            }
        }
        send(ex, code, answer);
    }

    private void serveImage(HttpExchange ex, String key) throws IOException {
        if (refererRequired && ex.getRequestHeaders().getFirst("Referer") == null) {
            send(ex, 403, Json.write(obj("error", "no referer")));
            return;
        }
        Store.Image img;
        synchronized (store) {
            img = store.images.get(key);
        }
        if (img == null) {
            send(ex, 404, Json.write(obj("error", "no such image")));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", img.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, img.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(img.data);
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
