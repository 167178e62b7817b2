/*
 * Server stand-in: a small working replacement for the app's backend, which cannot be had. It is
 * not the real backend. One JDK HTTP server on 127.0.0.1 that the app reaches as an HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>, or useAsProxy()), so the code's fixed
 * addresses stay as they are. Every answer is computed from the request and an in-memory store
 * seeded from backend-data.json beside this file.
 *
 * Routing (on the path; requests come in absolute form):
 *  - host 203.0.113.10 (or 127.0.0.1/localhost when called directly):
 *      /app/v7/<path>   huosdk. POST form {authkey, data}: data is the request JSON, the reply
 *                       {code, msg, data} carries data AES/ECB/PKCS5 encrypted with the authkey,
 *                       Base64. GET with query parameters: plain {code, msg, data}.
 *                       user/ptb/add, account/buy, news/webdetail/{id}, goods/cent_rule: HTML.
 *      /369GPM/<path>, /369Sk/h/buygoods, /api/query/gameTopic: JSON body (or query), reply
 *                       {result "01"|"02", message, data}.
 *      /files/<gameid>.apk  a small package naming the game's packagename (Range: bytes=N- answers 206).
 *  - any other host, and any path ending in an image suffix: one placeholder PNG.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class BackendServer {

    public static final String API_HOST = "203.0.113.10";
    private static final String HUO = "/app/v7/";
    private static final String GAME_IMG = "http://static.gamebox.example";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = placeholderPng();

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject store;
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> mem_id
    private final Map<String, String> codes = new ConcurrentHashMap<>(); // phone or e-mail -> code sent
    private final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>(); // 369 path -> its last request
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> recoFrom = new HashMap<>(); // memId -> first game of its next guestRecos
    private final SecureRandom random = new SecureRandom();
    private volatile Clock clock = Clock.systemDefaultZone();

    // ---------------------------------------------------------------- public API

    /** Starts on 127.0.0.1:port (0 = a free port) with a fresh copy of the seed data. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Points this JVM's HTTP clients at the stand-in. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    /** The live store (tests may read it or add rows; lock on it while the server may run). */
    public JsonObject data() {
        return store;
    }

    /** A login token for a seeded user without the login screen. */
    public String tokenFor(String username) {
        synchronized (store) {
            JsonObject u = find("users", "username", username);
            if (u == null) throw new IllegalArgumentException("no user " + username);
            return issueToken(str(u, "mem_id"));
        }
    }

    /**
     * The verification code last "sent" to a phone or e-mail address (the sign-in service that
     * delivers it is not rebuilt), or null; for tests.
     */
    public String smsCodeFor(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    /** The fields of the last request to a JSON path (e.g. "/369GPM/query/goods"), or null; for tests. */
    public JsonObject lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** The clock that decides "today" (sign-in once a day, streak month). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Server stand-in listening on 127.0.0.1:" + s.port());
        System.out.println("Point the app at it with: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
        System.out.println("Users: player1 / secret123, player2 / pass456. Ctrl-C stops it.");
    }

    // ---------------------------------------------------------------- set-up

    private BackendServer(int port, JsonObject seed) throws IOException {
        store = seed;
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    private static JsonObject loadSeed() throws IOException {
        Path file = Path.of("stubs/server/backend-data.json");
        if (Files.isRegularFile(file)) {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/backend-data.json")) {
            if (in == null) throw new IOException("backend-data.json not found");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : hostOf(ex.getRequestHeaders().getFirst("Host"));
            String path = uri.getPath() == null ? "/" : uri.getPath().replaceAll("/{2,}", "/");
            String lower = path.toLowerCase(Locale.ROOT);
            boolean api = API_HOST.equals(host) || "127.0.0.1".equals(host) || "localhost".equals(host);
            if (!api || lower.matches(".*\\.(png|jpe?g|gif|webp)$")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.startsWith("/files/")) {
                sendApk(ex, path.substring("/files/".length()));
            } else {
                Map<String, String> query = form(uri.getRawQuery());
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (path.startsWith(HUO)) {
                    huosdk(ex, path.substring(HUO.length()), query, body);
                } else {
                    life(ex, path, query, body);
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", ("server stand-in error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void huosdk(HttpExchange ex, String path, Map<String, String> query, String body) throws IOException {
        boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
        Map<String, String> fields = new HashMap<>(query);
        if (post) fields.putAll(form(body));
        if (isPage(path)) {
            send(ex, 200, "text/html; charset=utf-8", page(path, fields).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject params = new JsonObject();
        String authkey = null;
        if (post) {
            authkey = fields.getOrDefault("authkey", "");
            params = parseObject(fields.get("data"));
        } else {
            fields.forEach(params::addProperty);
        }
        Route route = routes.get("huo:" + path);
        JsonObject reply = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            reply.addProperty("code", 404);
            reply.addProperty("msg", "unknown path " + path);
        } else if (post && authkey.getBytes(StandardCharsets.UTF_8).length != 16) {
            reply.addProperty("code", 1003);
            reply.addProperty("msg", "authkey must be 16 characters");
        } else {
            Req r = new Req(true, params, ex.getRequestHeaders());
            try {
                JsonElement data;
                synchronized (store) {
                    data = route.handle(r);
                }
                reply.addProperty("code", 200);
                reply.addProperty("msg", r.msg);
                if (post) reply.addProperty("data", encrypt(authkey, GSON.toJson(data)));
                else reply.add("data", data);
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
            }
        }
        sendJson(ex, status, reply);
    }

    private void life(HttpExchange ex, String path, Map<String, String> query, String body) throws IOException {
        JsonObject params = parseObject(body);
        query.forEach((k, v) -> { if (!params.has(k)) params.addProperty(k, v); });
        lastRequests.put(path, params);
        Route route = routes.get(path);
        JsonObject reply = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            reply.addProperty("result", "02");
            reply.addProperty("message", "unknown path " + path);
        } else {
            Req r = new Req(false, params, ex.getRequestHeaders());
            try {
                JsonElement data;
                synchronized (store) {
                    data = route.handle(r);
                }
                reply.addProperty("result", "01");
                reply.addProperty("message", r.msg);
                reply.add("data", data);
            } catch (Fail f) {
                reply.addProperty("result", "02");
                reply.addProperty("message", f.getMessage());
            }
        }
        sendJson(ex, status, reply);
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /**
     * A small stand-in package file per game: a zip whose binary AndroidManifest.xml names the
     * game's packagename (so a package manager can read it) and some filler; "Range: bytes=N-"
     * answers 206 from N.
     */
    private void sendApk(HttpExchange ex, String name) throws IOException {
        String gameid = name.endsWith(".apk") ? name.substring(0, name.length() - 4) : name;
        String pkg;
        synchronized (store) {
            JsonObject g = find("games", "gameid", gameid);
            pkg = g == null ? null : str(g, "packagename");
        }
        if (pkg == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(binaryManifest(pkg));
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("assets/filler.bin"));
            byte[] filler = new byte[16 * 1024];
            for (int i = 0; i < filler.length; i++) filler[i] = (byte) (i * 31 + gameid.hashCode());
            zip.write(filler);
        }
        byte[] file = bytes.toByteArray();
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            if (from < file.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
                byte[] part = new byte[file.length - from];
                System.arraycopy(file, from, part, 0, part.length);
                send(ex, 206, "application/vnd.android.package-archive", part);
                return;
            }
        }
        send(ex, 200, "application/vnd.android.package-archive", file);
    }

    /** {@code <manifest package="pkg"/>} in Android's binary XML: string pool, start and end tag. */
    private static byte[] binaryManifest(String pkg) {
        String[] strings = {"manifest", "package", pkg};
        ByteArrayOutputStream chars = new ByteArrayOutputStream();
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            byte[] b = strings[i].getBytes(StandardCharsets.UTF_8);
            offsets[i] = chars.size();
            chars.write(strings[i].length());
            chars.write(b.length);
            chars.write(b, 0, b.length);
            chars.write(0);
        }
        while (chars.size() % 4 != 0) chars.write(0);
        int pool = 28 + 4 * strings.length + chars.size();
        ByteBuffer b = ByteBuffer.allocate(8 + pool + 56 + 24).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0x0003).putShort((short) 8).putInt(b.capacity());
        b.putShort((short) 0x0001).putShort((short) 28).putInt(pool).putInt(strings.length).putInt(0)
                .putInt(0x100).putInt(28 + 4 * strings.length).putInt(0);
        for (int o : offsets) b.putInt(o);
        b.put(chars.toByteArray());
        // start tag "manifest" with one attribute package=<string 2>
        b.putShort((short) 0x0102).putShort((short) 16).putInt(56).putInt(1).putInt(-1)
                .putInt(-1).putInt(0).putShort((short) 20).putShort((short) 20).putShort((short) 1)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(-1).putInt(1).putInt(2).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(2);
        b.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(0);
        return b.array();
    }

    // ---------------------------------------------------------------- routes

    private interface Route {
        JsonElement handle(Req r);
    }

    private void huo(String path, Route route) {
        routes.put("huo:" + path, route);
    }

    private void gpm(String path, Route route) {
        routes.put("/369GPM/" + path, route);
    }

    private void registerRoutes() {
        // huosdk [H-POST]
        huo("user/login", this::login);
        huo("user/detail", r -> userView(user(r)));
        huo("user/msg/cnt", r -> msgCount(userOrNull(r)));
        huo("user/goods/list", r -> pageOf(list(ORDERS, r)));
        huo("user/recharge/rclist", r -> pageOf(list(new Spec("recharges", "mem_id", "page", "-create_time", null), r)));
        huo("user/gift/list", r -> pageOf(list(new Spec("userGifts", "mem_id", "page", "-create_time", this::userGiftView), r)));
        huo("user/msg/list", r -> pageOf(list(new Spec("messages", "mem_id", "page", "-create_time", this::readView, "type"), r)));
        huo("user/msg/delete", this::deleteMessage);
        huo("user/reg", this::register);
        huo("user/sms/send", r -> sendCode(r.need("mobile"), r.str("mobile").matches("1[3-9]\\d{9}"), "手机号格式不正确", r));
        huo("user/email/send", r -> sendCode(r.need("email"), r.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确", r));
        huo("user/passwd/find", this::findPassword);
        huo("user/passwd/update", this::updatePassword);
        huo("user/phone/bind", this::bindPhone);
        huo("user/email/bind", this::bindEmail);
        huo("user/nickname/update", r -> { user(r).addProperty("nickname", r.need("nickname")); return done(r, "修改成功"); });
        huo("user/logout", r -> { user(r); tokens.remove(r.str("user_token")); return done(r, "已退出登录"); });
        huo("system/feedback", this::feedback);
        huo("game/down", this::gameDown);
        huo("system/get_help_info", r -> store.get("helpInfo").deepCopy());
        huo("integral/exchange", this::integralExchange);
        huo("deal/account/buy_list", r -> pageOf(list(new Spec("accounts", "buyer_mem_id", "page", "-create_time", this::listingView), r)));
        huo("deal/account/get_games", this::myTradeGames);
        huo("deal/account/get_accounts", r -> pageOf(list(new Spec("subAccounts", "mem_id", "page", "id", null, "gameid"), r)));
        huo("deal/account/sell_list", r -> pageOf(list(new Spec("accounts", "seller_mem_id", "page", "-create_time", this::listingView, "status|0"), r)));
        huo("discount_account/score_record_list", r -> pageOf(list("2".equals(r.str("type")) ? ORDERS : BEANLOGS, r)));
        // huosdk [H-GET]
        huo("homepage", r -> homepage());
        huo("game/speciallist", r -> pageOf(list(new Spec("topics", null, "page", "id", this::topicView), r)));
        huo("game/detail", this::gameDetail);
        huo("game/list", this::gameList);
        huo("game/serverlist", this::serverList);
        huo("share/detail", r -> shareView(user(r)));
        huo("share/notify", r -> { user(r); r.need("shareid"); r.msg = "分享成功"; return shareView(user(r)); });
        huo("goods/detail", r -> goodsDetailView(goods(r.need("goodsid"))));
        huo("game/comment", this::comment);
        huo("game/commentlist", this::commentList);
        huo("game/giftlist", r -> pageOf(list(new Spec("gifts", null, "page", "giftid", g -> withGame(g), "gameid"), r)));
        huo("game/couponlist", r -> pageOf(list(new Spec("coupons", null, "page", "couponid", g -> withGame(g), "gameid"), r)));
        huo("gift/detail", r -> giftView(userOrNull(r), found("gifts", "giftid", r.need("giftid"), "礼包不存在")));
        huo("coupon/detail", r -> couponView(userOrNull(r), found("coupons", "couponid", r.need("couponid"), "代金券不存在")));
        huo("user/gift/add", this::takeGift);
        huo("user/coupon/add", this::takeCoupon);
        huo("news/list", r -> pageOf(list(new Spec("news", null, "page", "id", g -> withGame(g), "type"), r)));
        huo("deal/account/list", r -> pageOf(list(new Spec("accounts", null, "page", "-create_time", this::listingView, "gameid", "status:1"), r)));
        huo("deal/account/read", this::listingDetail);
        huo("deal/account/game_list", r -> pageOf(list(new Spec("games", null, "page", "gameid", this::gameView, "typeid"), r)));
        // 369 paths, reached by Retrofit and by RxVolley jsonPost/jsonGet alike
        gpm("query/navigate", r -> store.get("navigate").deepCopy());
        gpm("query/homeRecos", r -> homeRecos());
        gpm("query/guestRecos", this::guestRecos);
        gpm("query/goodsId", r -> goods(r.need("goodsId")).deepCopy());
        gpm("query/preExchange", this::preExchange);
        gpm("submit/order", this::submitOrder);
        gpm("submit/quest", this::submitQuest);
        gpm("submit/want", this::submitWant);
        routes.put("/369Sk/h/buygoods", this::buyGoods);
        routes.put("/api/query/gameTopic", r -> list(new Spec("gameTopics", null, null, "id", null), r).items());
        gpm("adver/query", r -> list(new Spec("ads", null, null, "id", null, "appNum", "resNum", "resStatus:1"), r).items());
        gpm("query/cate", r -> list(new Spec("shopCategories", null, null, "cateSort", this::categoryView), r).items());
        gpm("query/goods", r -> list(new Spec("goods", null, "nc", "goodsId", null, "cateNum"), r).items());
        gpm("query/search", r -> list(new Spec("goods", null, "nc", "goodsId", null, "keys~goodsName"), r).items());
        gpm("query/quest", this::quests);
        gpm("query/invites", this::invites);
        gpm("query/beanlogs", r -> list(BEANLOGS, r).items());
        gpm("query/memcoupon", r -> list(new Spec("cards", "memId", null, "id", null, "status"), r).items());
        gpm("send/exchangecard", this::exchangeCard);
        gpm("require/cpsgames", r -> list(new Spec("games", null, null, "gameid", g -> obj("id", str(g, "gameid"), "name", str(g, "gamename")), "cps:1"), r).items());
        gpm("require/addtitanbean", this::applyBeans);
    }

    // ---------------------------------------------------------------- the list engine

    /**
     * A list over one store collection. owner: the row field that must equal the caller's mem_id
     * (null: not per user). paging: "page" (page from 1, offset = page size), "nc" (n = first row,
     * c = count), "n" (n = count), null (all). sort: a row field, "-" for descending. Filters:
     * "req" or "req=field" (equal when the request field is non-empty; a comma list matches any),
     * "req|v" (as "req", but request value v means all), "req~field" (contains), "field:value"
     * (fixed), "field>=n" and "field<n" (numeric, fixed).
     */
    private record Spec(String coll, String owner, String paging, String sort,
                        Function<JsonObject, JsonObject> view, String... filters) {}

    private record Page(JsonArray items, int count) {}

    private static final Spec ORDERS = new Spec("orders", "mem_id", "page", "-create_time", null);
    private static final Spec BEANLOGS = new Spec("beanlogs", "memId", "page", "-logId", null);

    private Page list(Spec s, Req r) {
        String me = s.owner() == null ? null : str(user(r), "mem_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(s.coll())) {
            JsonObject o = e.getAsJsonObject();
            if (me != null && !me.equals(str(o, s.owner()))) continue;
            if (matches(o, s.filters(), r)) rows.add(o);
        }
        if (s.sort() != null) {
            boolean desc = s.sort().startsWith("-");
            String f = desc ? s.sort().substring(1) : s.sort();
            Comparator<JsonObject> c = (a, b) -> compare(str(a, f), str(b, f));
            rows.sort(desc ? c.reversed() : c);
        }
        int from = 0, size = rows.size();
        if ("page".equals(s.paging()) && !r.str("offset").isEmpty()) {
            size = Math.max(1, r.num("offset", 10));
            from = (Math.max(1, r.num("page", 1)) - 1) * size;
        } else if ("nc".equals(s.paging())) {
            from = Math.max(0, r.num("n", 0));
            size = Math.max(1, r.num("c", 20));
        } else if ("n".equals(s.paging())) {
            size = Math.max(1, r.num("n", rows.size()));
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(s.view() == null ? rows.get(i).deepCopy() : s.view().apply(rows.get(i)));
        }
        return new Page(out, rows.size());
    }

    private static boolean matches(JsonObject o, String[] filters, Req r) {
        for (String f : filters) {
            int ge = f.indexOf(">="), lt = f.indexOf('<');
            if (ge > 0 || lt > 0) {
                int c = dec(o, f.substring(0, ge > 0 ? ge : lt)).compareTo(new BigDecimal(f.substring(ge > 0 ? ge + 2 : lt + 1)));
                if (ge > 0 ? c < 0 : c >= 0) return false;
                continue;
            }
            if (f.contains(":")) {
                String[] kv = f.split(":", 2);
                if (!kv[1].equals(str(o, kv[0]))) return false;
                continue;
            }
            boolean contains = f.contains("~");
            String[] parts = f.split("[~=]", 2);
            String req = parts[0], all = null;
            if (req.contains("|")) {
                all = req.substring(req.indexOf('|') + 1);
                req = req.substring(0, req.indexOf('|'));
            }
            String field = parts.length > 1 ? parts[1] : req;
            String want = r.str(req);
            if (want.isEmpty() || want.equals(all)) continue;
            String have = str(o, field);
            if (contains) {
                if (!have.toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT))) return false;
            } else if (!Arrays.asList(want.split("\\s*,\\s*")).contains(have)) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject pageOf(Page p) {
        JsonObject o = new JsonObject();
        o.add("list", p.items());
        o.addProperty("count", p.count());
        return o;
    }

    // ---------------------------------------------------------------- views (reply shapes)

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("inviter");
        v.addProperty("sys_newmsg", unread(u, "2") > 0 ? 2 : 1);
        v.addProperty("act_newmsg", unread(u, "1") > 0 ? 2 : 1);
        return v;
    }

    private JsonObject msgCount(JsonObject u) {
        JsonObject type = obj("sysmsg", unread(u, "2"), "usrmsg", unread(u, "1"));
        JsonObject v = obj("cnt", unread(u, "2") + unread(u, "1"));
        v.add("type", type);
        return v;
    }

    /** A message as it was; the one in the store becomes read. */
    private JsonObject readView(JsonObject m) {
        JsonObject v = m.deepCopy();
        m.addProperty("readed", "1");
        return v;
    }

    /** Unread messages of type for member u; none without a login. */
    private int unread(JsonObject u, String type) {
        int n = 0;
        if (u == null) return n;
        for (JsonElement e : arr("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "mem_id").equals(str(u, "mem_id")) && type.equals(str(m, "type")) && !"1".equals(str(m, "readed"))) n++;
        }
        return n;
    }

    /** GameBean (huosdk): full image URLs. */
    private JsonObject gameView(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.addProperty("icon", GAME_IMG + str(g, "icon"));
        JsonArray images = new JsonArray();
        if (g.has("image")) for (JsonElement e : g.getAsJsonArray("image")) images.add(GAME_IMG + e.getAsString());
        v.add("image", images);
        return v;
    }

    /** A game row of the 369 replies (recommend, topics, guess-like): image paths. */
    private JsonObject recoView(JsonObject g) {
        return obj("gameId", str(g, "gameid"), "gameName", str(g, "gamename"), "icon", str(g, "icon"),
                "oneWord", str(g, "oneword"), "size", str(g, "size"), "type", str(g, "type"),
                "popularity", str(g, "popularity"));
    }

    /** The member's next n games by downloads, after those of the call before, wrapping round. */
    private JsonArray guestRecos(Req r) {
        JsonArray all = list(new Spec("games", null, null, "-downcnt", this::recoView), r).items(), out = new JsonArray();
        int n = Math.min(r.num("n", all.size()), all.size());
        int from = recoFrom.merge(r.str("memId"), n, Integer::sum) - n;
        for (int i = 0; i < n; i++) out.add(all.get((from + i) % all.size()));
        return out;
    }

    private JsonArray recoList(JsonObject holder) {
        JsonArray out = new JsonArray();
        for (JsonElement id : holder.getAsJsonArray("games")) {
            JsonObject g = find("games", "gameid", id.getAsString());
            if (g != null) out.add(recoView(g));
        }
        return out;
    }

    private JsonObject topicView(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.remove("games");
        v.add("list", recoList(t));
        return v;
    }

    private JsonObject homeRecos() {
        JsonObject rec = store.getAsJsonObject("recommend");
        JsonObject banner = obj("isTop", rec.get("isTop"));
        banner.add("list", recoList(rec));
        JsonArray topics = new JsonArray();
        for (JsonElement t : arr("topics")) topics.add(topicView(t.getAsJsonObject()));
        JsonObject d = new JsonObject();
        d.add("banner", banner);
        d.add("topics", topics);
        return d;
    }

    /** huosdk homepage: ad slots from homeAds, game sections by the games' flags. */
    private JsonObject homepage() {
        JsonObject d = new JsonObject();
        for (String slot : List.of("hometopper", "texthome", "homenewgame", "homehotgame", "welfareslide")) {
            JsonArray l = new JsonArray();
            for (JsonElement e : arr("homeAds")) if (slot.equals(str(e.getAsJsonObject(), "slot"))) l.add(e.deepCopy());
            d.add(slot, obj("list", l));
        }
        Map<String, String> sections = Map.of("newgame", "isnew", "hotgame", "ishot", "welfaregame", "iswelfare", "likegame", "");
        sections.forEach((section, flag) -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : arr("games")) {
                if (flag.isEmpty() || "1".equals(str(e.getAsJsonObject(), flag))) l.add(gameView(e.getAsJsonObject()));
            }
            d.add(section, obj("list", l));
        });
        return d;
    }

    /**
     * game/list: games by name (keyword), category (topicid), flags, or a topic's games (specialid);
     * rank 1, 2, 3 puts the most downloaded, most bought or most searched first.
     */
    private JsonObject gameList(Req r) {
        if (!r.str("specialid").isEmpty()) {
            JsonObject topic = find("topics", "id", r.str("specialid"));
            if (topic == null) throw new Fail(1005, "专题不存在");
            List<String> ids = new ArrayList<>();
            for (JsonElement id : topic.getAsJsonArray("games")) ids.add(id.getAsString());
            if (ids.isEmpty()) return pageOf(new Page(new JsonArray(), 0));
            r.p.addProperty("gameid", String.join(",", ids));
        }
        String sort = switch (r.str("rank")) {
            case "1" -> "-downcnt";
            case "2" -> "-paycnt";
            case "3" -> "-searchcnt";
            default -> "gameid";
        };
        return pageOf(list(new Spec("games", null, "page", sort, this::gameView, "gameid", "keyword~gamename",
                "topicid|0", "typeid|0", "isnew|0", "ishot|0", "iswelfare|0"), r));
    }

    /**
     * game/serverlist: servers with their game, by start time on the server's clock: type 1 opens
     * today, 2 after today (soonest first), 3 before today (latest first).
     */
    private JsonObject serverList(Req r) {
        LocalDate today = LocalDate.now(clock);
        long start = today.atStartOfDay(clock.getZone()).toEpochSecond();
        long end = today.plusDays(1).atStartOfDay(clock.getZone()).toEpochSecond();
        Spec s = switch (r.need("type")) {
            case "1" -> new Spec("servers", null, "page", "starttime", this::serverView, "starttime>=" + start, "starttime<" + end);
            case "2" -> new Spec("servers", null, "page", "starttime", this::serverView, "starttime>=" + end);
            case "3" -> new Spec("servers", null, "page", "-starttime", this::serverView, "starttime<" + start);
            default -> throw new Fail(1003, "参数不正确：type");
        };
        return pageOf(list(s, r));
    }

    /** A server row: its game (as gameView) with the server's name and start time. */
    private JsonObject serverView(JsonObject s) {
        JsonObject v = gameView(find("games", "gameid", str(s, "gameid")));
        v.addProperty("sername", str(s, "sername"));
        v.addProperty("starttime", str(s, "starttime"));
        return v;
    }

    private JsonElement gameDetail(Req r) {
        String id = r.need("gameid");
        JsonObject g = find("games", "gameid", id);
        if (g == null) throw new Fail(1005, "游戏不存在");
        JsonObject v = gameView(g);
        JsonArray msg = new JsonArray(), serlist = new JsonArray();
        for (JsonElement e : arr("news")) {
            JsonObject n = e.getAsJsonObject();
            if (id.equals(str(n, "gameid"))) msg.add(obj("id", str(n, "id"), "title", str(n, "title")));
        }
        for (JsonElement e : arr("servers")) if (id.equals(str(e.getAsJsonObject(), "gameid"))) serlist.add(e.deepCopy());
        v.add("msg", msg);
        v.add("serlist", serlist);
        v.add("total_score", score(id));
        return v;
    }

    /** A game's score: the mean of its comments' scores to one decimal, and how many there are. */
    private JsonObject score(String gameid) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (JsonElement e : arr("comments")) {
            if (gameid.equals(str(e.getAsJsonObject(), "gameid"))) { sum = sum.add(dec(e.getAsJsonObject(), "score")); n++; }
        }
        double avg = n == 0 ? 0 : sum.doubleValue() / n;
        JsonObject score = obj("total_score", Math.round(avg * 10) / 10.0);
        score.addProperty("count", n);
        return score;
    }

    /** A page of a game's comments, newest first, with the game's score. */
    private JsonElement commentList(Req r) {
        String id = r.need("gameid");
        JsonObject v = pageOf(list(new Spec("comments", null, "page", "-create_time", null, "gameid"), r));
        v.add("total_score", score(id).get("total_score"));
        return v;
    }

    /** A row with its game's name. */
    private JsonObject withGame(JsonObject row) {
        JsonObject v = row.deepCopy();
        JsonObject g = find("games", "gameid", str(row, "gameid"));
        v.addProperty("gamename", g == null ? "" : str(g, "gamename"));
        return v;
    }

    private JsonObject found(String coll, String field, String value, String missing) {
        JsonObject o = find(coll, field, value);
        if (o == null) throw new Fail(1005, missing);
        return o;
    }

    /** A gift as the member sees it: with the code once they have taken one. */
    private JsonObject giftView(JsonObject me, JsonObject gift) {
        JsonObject v = withGame(gift);
        JsonObject mine = me == null ? null : taken("userGifts", me, "giftid", str(gift, "giftid"));
        if (mine != null) v.addProperty("code", str(mine, "code"));
        return v;
    }

    private JsonObject couponView(JsonObject me, JsonObject coupon) {
        JsonObject v = withGame(coupon);
        v.addProperty("got", me != null && taken("userCoupons", me, "couponid", str(coupon, "couponid")) != null ? 1 : 0);
        return v;
    }

    private JsonObject taken(String coll, JsonObject me, String field, String id) {
        for (JsonElement e : arr(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (str(me, "mem_id").equals(str(o, "mem_id")) && id.equals(str(o, field))) return o;
        }
        return null;
    }

    /** One gift per member while any are left; the member gets a new code. */
    private JsonElement takeGift(Req r) {
        JsonObject me = user(r);
        JsonObject gift = found("gifts", "giftid", r.need("giftid"), "礼包不存在");
        claim(me, gift, "userGifts", "giftid", "礼包");
        String code = String.format("%04X-%04X-%04X", random.nextInt(0x10000), random.nextInt(0x10000), random.nextInt(0x10000));
        arr("userGifts").add(obj("id", nextId("userGifts", "id"), "mem_id", str(me, "mem_id"), "giftid", str(gift, "giftid"),
                "code", code, "create_time", now()));
        r.msg = "领取成功";
        return giftView(me, gift);
    }

    /** One coupon per member while any are left. */
    private JsonElement takeCoupon(Req r) {
        JsonObject me = user(r);
        JsonObject coupon = found("coupons", "couponid", r.need("couponid"), "代金券不存在");
        claim(me, coupon, "userCoupons", "couponid", "代金券");
        arr("userCoupons").add(obj("mem_id", str(me, "mem_id"), "couponid", str(coupon, "couponid"), "create_time", now()));
        r.msg = "领取成功";
        return couponView(me, coupon);
    }

    /** Checks that the member has none yet and one is left, then lowers what is left. */
    private void claim(JsonObject me, JsonObject item, String coll, String field, String name) {
        if (taken(coll, me, field, str(item, field)) != null) throw new Fail(1006, "您已领取过该" + name);
        int remain = toInt(str(item, "remain"));
        if (remain <= 0) throw new Fail(1004, name + "已领完");
        item.addProperty("remain", remain - 1);
    }

    private JsonObject listingView(JsonObject a) {
        return gameView(a);
    }

    private JsonElement listingDetail(Req r) {
        JsonObject a = find("accounts", "id", r.need("id"));
        if (a == null) throw new Fail(1005, "商品不存在");
        JsonObject me = userOrNull(r);
        JsonObject v = listingView(a);
        v.addProperty("is_self", me != null && str(me, "mem_id").equals(str(a, "seller_mem_id")) ? 2 : 1);
        v.add("order", obj("is_buy", str(a, "buyer_mem_id").isEmpty() ? 1 : 2, "is_sell", "2".equals(str(a, "status")) ? 2 : 1));
        return v;
    }

    private JsonElement myTradeGames(Req r) {
        String me = str(user(r), "mem_id");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : arr("subAccounts")) if (me.equals(str(e.getAsJsonObject(), "mem_id"))) ids.add(str(e.getAsJsonObject(), "gameid"));
        JsonArray l = new JsonArray();
        for (String id : ids) {
            JsonObject g = find("games", "gameid", id);
            if (g != null) l.add(gameView(g));
        }
        return pageOf(new Page(l, l.size()));
    }

    private JsonObject categoryView(JsonObject c) {
        JsonObject v = c.deepCopy();
        int n = 0;
        for (JsonElement e : arr("goods")) if (str(c, "cateNum").equals(str(e.getAsJsonObject(), "cateNum"))) n++;
        v.addProperty("goodCounts", String.valueOf(n));
        return v;
    }

    private JsonObject goodsDetailView(JsonObject g) {
        int exchanged = 0;
        for (JsonElement e : arr("orders")) {
            if (str(g, "goodsId").equals(str(e.getAsJsonObject(), "goodsid"))) exchanged += toInt(str(e.getAsJsonObject(), "num"));
        }
        return obj("goodsid", str(g, "goodsId"), "goodsname", str(g, "goodsName"), "goods_content", str(g, "goodsContent"),
                "integral", str(g, "integral"), "remain", str(g, "remainCount"), "exchanged", exchanged,
                "original_img", str(g, "originalImg"), "market_price", str(g, "marketPrice"), "is_real", str(g, "isReal"));
    }

    private JsonObject userGiftView(JsonObject ug) {
        JsonObject v = ug.deepCopy();
        JsonObject gift = find("gifts", "giftid", str(ug, "giftid"));
        if (gift != null) {
            for (String k : List.of("gameid", "title", "content")) v.addProperty(k, str(gift, k));
            JsonObject g = find("games", "gameid", str(gift, "gameid"));
            if (g != null) {
                v.addProperty("gamename", str(g, "gamename"));
                v.addProperty("icon", GAME_IMG + str(g, "icon"));
            }
        }
        return v;
    }

    private JsonObject shareView(JsonObject me) {
        JsonObject v = store.getAsJsonObject("share").deepCopy();
        v.addProperty("url", str(v, "url") + "?code=" + str(me, "mem_id"));
        return v;
    }

    // ---------------------------------------------------------------- handlers that check or change

    /** Every account whose username or phone is the name and whose password matches, each with a token. */
    private JsonElement login(Req r) {
        String name = r.need("username"), password = r.need("password");
        JsonArray userlist = new JsonArray();
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if ((name.equals(str(u, "username")) || name.equals(str(u, "mobile"))) && password.equals(str(u, "password"))) {
                userlist.add(obj("mem_id", str(u, "mem_id"), "user_token", issueToken(str(u, "mem_id")),
                        "username", str(u, "username"), "nickname", str(u, "nickname")));
            }
        }
        if (userlist.size() == 0) throw new Fail(1001, "账号或密码错误");
        JsonObject v = userlist.get(0).getAsJsonObject().deepCopy();
        v.add("userlist", userlist);
        r.msg = "登录成功";
        return v;
    }

    /** A new account (with a phone when a code for it is given), logged in at once. */
    private JsonElement register(Req r) {
        String mobile = r.str("mobile"), password = r.need("password");
        String name = mobile.isEmpty() ? r.need("username") : first(r.str("username"), mobile);
        if (!mobile.isEmpty()) {
            checkCode(mobile, r.str("smscode"));
            if (find("users", "mobile", mobile) != null) throw new Fail(1006, "该手机号已注册");
        }
        if (find("users", "username", name) != null) throw new Fail(1006, "该账号已存在");
        String inviter = inviterOf(r.str("introducer"));
        codes.remove(mobile);
        String id = nextId("users", "mem_id");
        arr("users").add(obj("mem_id", id, "username", name, "password", password, "nickname", name, "mobile", mobile,
                "email", "", "portrait", "", "myintegral", 0, "ptbcnt", 0, "ticket", "0", "gold_convert_rate", 100, "inviter", inviter));
        JsonObject v = obj("mem_id", id, "user_token", issueToken(id), "username", name, "nickname", name);
        JsonArray userlist = new JsonArray();
        userlist.add(v.deepCopy());
        v.add("userlist", userlist);
        r.msg = "注册成功";
        return v;
    }

    /** The member id an invitation code names: the id itself, or the app's code for it (MD5.createCode). */
    private String inviterOf(String code) {
        if (code.isEmpty()) return "";
        for (JsonElement e : arr("users")) {
            String id = str(e.getAsJsonObject(), "mem_id");
            if (code.equals(id) || code.equalsIgnoreCase(inviteCode(id))) return id;
        }
        throw new Fail(1005, "邀请码不存在");
    }

    private static String inviteCode(String memId) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(memId.getBytes(StandardCharsets.UTF_8));
            return String.format("%02X%02X%02X%02X", d[0], d[1], d[2], d[3]);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement sendCode(String to, boolean valid, String invalidMsg, Req r) {
        if (!valid) throw new Fail(1003, invalidMsg);
        codes.put(to, String.format("%06d", random.nextInt(1000000)));
        return done(r, "验证码已发送");
    }

    private void checkCode(String to, String code) {
        if (code.isEmpty() || !code.equals(codes.get(to))) throw new Fail(1003, "验证码错误");
    }

    /** The first step of a forgotten password: the account's phone, shown masked. */
    private JsonElement findPassword(Req r) {
        JsonObject u = find("users", "username", r.need("username"));
        if (u == null) throw new Fail(1005, "账号不存在");
        String mobile = str(u, "mobile");
        if (mobile.isEmpty()) throw new Fail(1005, "该账号未绑定手机，请联系客服找回密码");
        return obj("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    private JsonElement updatePassword(Req r) {
        String mobile = r.need("mobile"), password = r.need("password");
        checkCode(mobile, r.str("smscode"));
        JsonObject u = find("users", "mobile", mobile);
        if (u == null) throw new Fail(1005, "该手机号未绑定账号");
        codes.remove(mobile);
        u.addProperty("password", password);
        return done(r, "密码修改成功");
    }

    private JsonElement bindPhone(Req r) {
        JsonObject me = user(r);
        String mobile = r.need("mobile");
        checkCode(mobile, r.str("smscode"));
        JsonObject other = find("users", "mobile", mobile);
        if (other != null && other != me) throw new Fail(1006, "该手机号已绑定其他账号");
        codes.remove(mobile);
        me.addProperty("mobile", mobile);
        return done(r, "绑定成功");
    }

    private JsonElement bindEmail(Req r) {
        JsonObject me = user(r);
        String email = r.need("email");
        checkCode(email, r.str("code"));
        codes.remove(email);
        me.addProperty("email", email);
        return done(r, "绑定成功");
    }

    private JsonElement feedback(Req r) {
        JsonObject me = userOrNull(r);
        arr("feedbacks").add(obj("mem_id", me == null ? "" : str(me, "mem_id"), "content", r.need("content"),
                "linkman", r.str("linkman"), "create_time", now()));
        return done(r, "感谢您的反馈");
    }

    /** A reply whose data is its message. */
    private static JsonElement done(Req r, String msg) {
        r.msg = msg;
        return new JsonPrimitive(msg);
    }

    private JsonElement deleteMessage(Req r) {
        String me = str(user(r), "mem_id"), id = r.need("msgid");
        JsonArray msgs = arr("messages");
        for (int i = 0; i < msgs.size(); i++) {
            JsonObject m = msgs.get(i).getAsJsonObject();
            if (id.equals(str(m, "msgid")) && me.equals(str(m, "mem_id"))) {
                msgs.remove(i);
                r.msg = "删除成功";
                return new JsonPrimitive("删除成功");
            }
        }
        throw new Fail(1005, "消息不存在");
    }

    private JsonElement gameDown(Req r) {
        String id = r.need("gameid");
        JsonObject g = find("games", "gameid", id);
        if (g == null) throw new Fail(1005, "游戏不存在");
        int cnt = r.toInt(str(g, "downcnt")) + 1;
        g.addProperty("downcnt", cnt);
        JsonArray list = new JsonArray();
        list.add(obj("type", "1", "url", "http://" + API_HOST + "/files/" + id + ".apk"));
        JsonObject v = obj("downcnt", cnt);
        v.add("list", list);
        return v;
    }

    private JsonElement comment(Req r) {
        JsonObject me = user(r);
        String gameid = r.need("gameid"), content = r.need("content");
        if (find("games", "gameid", gameid) == null) throw new Fail(1005, "游戏不存在");
        int score = Math.max(1, Math.min(5, r.num("score", 5)));
        JsonObject c = obj("id", nextId("comments", "id"), "gameid", gameid, "mem_id", str(me, "mem_id"), "nickname", str(me, "nickname"),
                "content", content, "score", score, "create_time", now());
        arr("comments").add(c);
        r.msg = "发表成功";
        return c.deepCopy();
    }

    private JsonElement preExchange(Req r) {
        JsonObject me = user(r);
        goods(r.need("goodsId"));
        JsonArray addresses = new JsonArray();
        for (JsonElement e : arr("addresses")) if (str(me, "mem_id").equals(str(e.getAsJsonObject(), "memId"))) addresses.add(e.deepCopy());
        JsonObject d = new JsonObject();
        if (addresses.size() > 0) d.add("addressInfo", addresses);
        d.add("postage", store.get("postage").deepCopy());
        d.add("balance", obj("integral", me.get("myintegral"), "ptb", me.get("ptbcnt"), "ticket", str(me, "ticket")));
        return d;
    }

    private JsonElement submitOrder(Req r) {
        JsonObject me = user(r);
        JsonObject addr = r.obj("addressInfo");
        JsonObject order = placeOrder(me, r.need("goodsId"), r.num("n", 1), r.num("mode", 0),
                addr, r.str("userNote"), r.has("postage") ? r.obj("postage") : null);
        r.msg = "兑换成功";
        return order;
    }

    private JsonElement buyGoods(Req r) {
        JsonObject me = user(r);
        JsonObject addr = r.str("sAddr").isEmpty() ? new JsonObject()
                : obj("name", r.str("sName"), "mobile", r.str("sMobile"), "address", r.str("sAddr"));
        JsonObject order = placeOrder(me, r.need("goodsId"), r.num("count", 1), 0, addr, r.str("remark"), null);
        r.msg = "兑换成功";
        return order;
    }

    private JsonElement exchangeCard(Req r) {
        JsonArray l = new JsonArray();
        l.add(placeOrder(user(r), r.need("goodsId"), 1, 0, new JsonObject(), "", null));
        r.msg = "兑换成功!";
        return l;
    }

    private JsonElement integralExchange(Req r) {
        JsonObject info = r.obj("orderinfo");
        Req inner = new Req(true, info, r.headers);
        JsonObject me = user(r);
        // The request carries no address: shipped goods go to the member's default saved address.
        JsonObject addr = new JsonObject();
        for (JsonElement e : arr("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (str(me, "mem_id").equals(str(a, "memId")) && (addr.size() == 0 || "1".equals(str(a, "isDefault")))) addr = a;
        }
        JsonObject order = placeOrder(me, inner.need("product_id"), inner.num("product_count", 1), 0, addr, "", null);
        r.msg = "兑换成功";
        return obj("status", "2", "order_id", str(order, "order_id"));
    }

    /**
     * One exchange: checks goods, stock, address, postage and balances, then lowers stock and
     * balances and records the order (and a bean record). mode 1 = a sign-in streak reward: the
     * goods are free, once a month, when the month's sign-ins reached the goods' day in staReward.
     * Goods with a "ticket" field add that many free-postage coupons (the user's ticket) per item.
     */
    private JsonObject placeOrder(JsonObject me, String goodsId, int n, int mode, JsonObject addr, String note, JsonObject postage) {
        JsonObject g = goods(goodsId);
        if (n < 1) throw new Fail(1003, "兑换数量不正确");
        int remain = toInt(str(g, "remainCount"));
        if (remain < n) throw new Fail(1004, remain == 0 ? "商品已兑完" : "库存不足");
        boolean real = "2".equals(str(g, "isReal"));
        if (real && str(addr, "address").isEmpty()) throw new Fail(1003, "请添加收货地址");
        if (mode == 1) checkReward(me, goodsId);
        BigDecimal beans = mode == 1 ? BigDecimal.ZERO : dec(g, "integral").multiply(BigDecimal.valueOf(n));
        BigDecimal coins = mode == 1 ? BigDecimal.ZERO : dec(g, "ptbPrice").multiply(BigDecimal.valueOf(n));
        int tickets = toInt(str(me, "ticket")) + toInt(str(g, "ticket")) * n; // goods with "ticket" grant free-postage coupons
        if (real && postage != null) {
            if ("0".equals(str(postage, "type"))) {
                if (tickets < 1) throw new Fail(1004, "免运券不足");
                tickets--;
            } else {
                beans = beans.add(dec(postage, "detail"));
            }
        }
        if (dec(me, "myintegral").compareTo(beans) < 0) throw new Fail(1004, "您的钛豆数量不足");
        if (dec(me, "ptbcnt").compareTo(coins) < 0) throw new Fail(1004, "您的钛币数量不足");

        g.addProperty("remainCount", String.valueOf(remain - n));
        me.add("myintegral", num(dec(me, "myintegral").subtract(beans)));
        me.add("ptbcnt", num(dec(me, "ptbcnt").subtract(coins)));
        me.addProperty("ticket", String.valueOf(tickets));
        if (real) saveAddress(me, addr);
        String orderId = nextId("orders", "order_id");
        String code = "3".equals(str(g, "isReal")) ? "兑换码 CARD-" + orderId : "";
        JsonObject order = obj("order_id", orderId, "mem_id", str(me, "mem_id"), "goodsid", goodsId, "goodsname", str(g, "goodsName"),
                "num", n, "integral", num(beans), "ptb", num(coins), "is_real", toInt(str(g, "isReal")), "mode", mode,
                "name", str(addr, "name"), "mobile", str(addr, "mobile"), "address", str(addr, "address"),
                "note", code.isEmpty() ? note : code, "shippingstatus", real ? 1 : 2, "create_time", now());
        arr("orders").add(order);
        if (beans.signum() > 0) {
            addBeanLog(me, beans.negate(), "兑换 " + str(g, "goodsName") + " x" + n, "1");
        }
        return order.deepCopy();
    }

    private void checkReward(JsonObject me, String goodsId) {
        JsonObject sign = find("tasks", "questNum", "S0001");
        String sta = sign == null ? "" : str(sign.getAsJsonObject("questExt"), "staReward");
        int signed = sign == null ? 0 : toInt(str(questState(me, sign), "done"));
        boolean reached = false;
        if (!sta.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(sta).getAsJsonArray()) {
                JsonObject step = e.getAsJsonObject();
                if (goodsId.equals(str(step, "goodsId")) && toInt(str(step, "day")) <= signed) reached = true;
            }
        }
        if (!reached) throw new Fail(1004, "累计签到天数未达到领取条件");
        String month = YearMonth.now(clock).toString();
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "mem_id").equals(str(me, "mem_id")) && goodsId.equals(str(o, "goodsid")) && "1".equals(str(o, "mode"))
                    && month.equals(YearMonth.from(Instant.ofEpochSecond(dec(o, "create_time").longValue()).atZone(clock.getZone())).toString())) {
                throw new Fail(1006, "本月已领取该奖励");
            }
        }
    }

    private void saveAddress(JsonObject me, JsonObject addr) {
        String id = str(addr, "id");
        for (JsonElement e : arr("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!id.isEmpty() && id.equals(str(a, "id")) && str(me, "mem_id").equals(str(a, "memId"))) return;
        }
        boolean first = true;
        for (JsonElement e : arr("addresses")) if (str(me, "mem_id").equals(str(e.getAsJsonObject(), "memId"))) first = false;
        arr("addresses").add(obj("id", nextId("addresses", "id"), "memId", str(me, "mem_id"), "name", str(addr, "name"),
                "mobile", str(addr, "mobile"), "address", str(addr, "address"), "isDefault", first ? 1 : 0));
    }

    private JsonElement submitWant(Req r) {
        JsonObject me = userOrNull(r); // a guest may wish too: the shop asks without a login check
        JsonObject w = obj("id", nextId("wants", "id"), "memId", me == null ? "" : str(me, "mem_id"), "content", r.need("content"), "create_time", now());
        arr("wants").add(w);
        r.msg = "提交成功";
        return w.deepCopy();
    }

    private JsonElement applyBeans(Req r) {
        JsonObject me = user(r);
        String mobile = r.need("memMoblie"), gameId = r.need("gameId");
        if (!mobile.matches("1\\d{10}")) throw new Fail(1003, "请输入正确的手机号");
        JsonObject g = find("games", "gameid", gameId);
        if (g == null || !"1".equals(str(g, "cps"))) throw new Fail(1005, "该游戏不支持申领");
        JsonObject a = obj("id", nextId("cpsApplications", "id"), "memId", str(me, "mem_id"), "memMoblie", mobile,
                "gameId", gameId, "gameName", str(g, "gamename"), "status", "0", "createTime", stamp());
        arr("cpsApplications").add(a);
        addBeanLog(me, BigDecimal.ZERO, "钛豆申领审核中：" + str(g, "gamename"), "0");
        r.msg = "申请已提交";
        return a.deepCopy();
    }

    private JsonElement invites(Req r) {
        JsonObject me = user(r);
        int n = 0;
        for (JsonElement e : arr("users")) if (str(me, "mem_id").equals(str(e.getAsJsonObject(), "inviter"))) n++;
        JsonObject invite = find("tasks", "questNum", "S0007");
        int each = invite == null ? 0 : toInt(str(invite, "rewardBean"));
        return obj("beans", String.valueOf(n * each), "invites", String.valueOf(n));
    }

    // ---------------------------------------------------------------- tasks and sign-in

    private JsonElement quests(Req r) {
        JsonObject me = userOrNull(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("tasks")) out.add(taskView(me, e.getAsJsonObject()));
        return out;
    }

    /**
     * Completes a task for the caller. S0001 (sign-in) once per calendar day, counted per month;
     * its reward is perReward[count-1] (else rewardBean). Daily tasks reset each day, others
     * complete once; their reward is rewardBean.
     */
    private JsonElement submitQuest(Req r) {
        JsonObject me = user(r);
        JsonObject task = find("tasks", "id", r.need("id"));
        if (task == null) throw new Fail(1005, "任务不存在");
        if ("S0011".equals(str(task, "questNum")) && find("recharges", "mem_id", str(me, "mem_id")) == null) throw new Fail(1005, "还没有充值记录");
        JsonObject st = questState(me, task);
        boolean sign = "S0001".equals(str(task, "questNum"));
        String today = LocalDate.now(clock).toString();
        int done = toInt(str(st, "done"));
        if (sign && today.equals(str(st, "lastDate"))) throw new Fail(1006, "今日已签到!");
        if (!sign && done >= total(task)) throw new Fail(1006, "任务已完成");
        done++;
        st.addProperty("done", done);
        st.addProperty("lastDate", today);
        int reward = toInt(str(task, "rewardBean"));
        if (sign) {
            String[] per = str(task.getAsJsonObject("questExt"), "perReward").split(",");
            if (done <= per.length && per[done - 1].trim().matches("\\d+")) reward = Integer.parseInt(per[done - 1].trim());
        }
        me.add("myintegral", num(dec(me, "myintegral").add(BigDecimal.valueOf(reward))));
        addBeanLog(me, BigDecimal.valueOf(reward), str(task, "questName"), "1");
        r.msg = sign ? "签到成功" : "任务已完成";
        return taskView(me, task);
    }

    private JsonObject taskView(JsonObject me, JsonObject task) {
        JsonObject st = me == null ? new JsonObject() : questState(me, task);
        boolean sign = "S0001".equals(str(task, "questNum"));
        int done = toInt(str(st, "done")), total = total(task);
        boolean complete = sign ? LocalDate.now(clock).toString().equals(str(st, "lastDate")) : done >= total;
        JsonObject v = obj("id", str(task, "id"), "questNum", str(task, "questNum"), "questName", str(task, "questName"),
                "comDegree", done + "/" + total, "isComplete", complete ? "1" : "0", "increase", complete ? "0" : "1",
                "rewardBean", str(task, "rewardBean"));
        v.add("questExt", task.get("questExt").deepCopy());
        return v;
    }

    private int total(JsonObject task) {
        return "S0001".equals(str(task, "questNum")) ? YearMonth.now(clock).lengthOfMonth() : Math.max(1, toInt(str(task, "total")));
    }

    /** The caller's progress row for a task in the current period (month for S0001, day for daily tasks). */
    private JsonObject questState(JsonObject me, JsonObject task) {
        String period = "S0001".equals(str(task, "questNum")) ? YearMonth.now(clock).toString()
                : "1".equals(str(task, "daily")) ? LocalDate.now(clock).toString() : "all";
        for (JsonElement e : arr("questState")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "memId").equals(str(me, "mem_id")) && str(s, "questId").equals(str(task, "id"))) {
                if (!period.equals(str(s, "period"))) {
                    s.addProperty("period", period);
                    s.addProperty("done", 0);
                }
                return s;
            }
        }
        JsonObject s = obj("memId", str(me, "mem_id"), "questId", str(task, "id"), "period", period, "done", 0, "lastDate", "");
        arr("questState").add(s);
        return s;
    }

    private void addBeanLog(JsonObject me, BigDecimal beans, String desc, String status) {
        arr("beanlogs").add(obj("logId", nextId("beanlogs", "logId"), "memId", str(me, "mem_id"), "beans", num(beans),
                "logDesc", desc, "status", status, "createTime", stamp()));
    }

    // ---------------------------------------------------------------- web pages

    private static boolean isPage(String path) {
        return path.equals("user/ptb/add") || path.equals("account/buy") || path.equals("goods/cent_rule")
                || path.startsWith("news/webdetail/");
    }

    private String page(String path, Map<String, String> fields) {
        synchronized (store) {
            String mem = tokens.get(fields.getOrDefault("user_token", ""));
            JsonObject me = mem == null ? null : find("users", "mem_id", mem);
            String title, body;
            if (path.equals("user/ptb/add")) {
                title = "钛币充值";
                body = (me == null ? "" : "<p>账号：" + esc(str(me, "nickname")) + "，当前钛币：" + esc(str(me, "ptbcnt")) + "</p>")
                        + "<p>订单未支付（unpaid）。此页面不进行任何支付。</p>";
            } else if (path.equals("account/buy")) {
                JsonObject a = find("accounts", "id", fields.getOrDefault("id", ""));
                title = "确认订单";
                body = a == null ? "<p>未找到该商品。</p>"
                        : "<p>" + esc(str(a, "gamename")) + " · " + esc(str(a, "title")) + "</p><p>价格：￥" + esc(str(a, "total_price"))
                        + "</p><p>订单未支付（unpaid）。</p>";
            } else if (path.equals("goods/cent_rule")) {
                title = "钛豆规则";
                body = "<p>" + esc(str(store, "centRule")) + "</p>";
            } else {
                JsonObject n = find("news", "id", path.substring("news/webdetail/".length()));
                title = n == null ? "资讯" : str(n, "title");
                body = n == null ? "<p>该资讯不存在。</p>" : "<p>" + esc(str(n, "content")) + "</p>";
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                    + esc(title) + "</h1>" + body + "</body></html>";
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- users and tokens

    private String issueToken(String memId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), memId);
        return t.toString();
    }

    /** The caller, or Fail 1002. huosdk: user_token; 369: memId/mem_id, else the memid/userToken headers. */
    private JsonObject user(Req r) {
        JsonObject u = userOrNull(r);
        if (u == null) throw new Fail(1002, "请先登录");
        return u;
    }

    private JsonObject userOrNull(Req r) {
        String mem;
        if (r.huo) {
            mem = tokens.get(r.str("user_token"));
        } else {
            mem = first(r.str("memId"), r.str("mem_id"), r.header("memid"));
            if (mem.isEmpty()) mem = tokens.get(r.header("userToken"));
        }
        return mem == null || mem.isEmpty() ? null : find("users", "mem_id", mem);
    }

    private JsonObject goods(String id) {
        JsonObject g = find("goods", "goodsId", id);
        if (g == null) throw new Fail(1005, "商品不存在");
        return g;
    }

    // ---------------------------------------------------------------- request

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Req {
        final boolean huo;
        final JsonObject p;
        final Headers headers;
        String msg = "成功";

        Req(boolean huo, JsonObject p, Headers headers) {
            this.huo = huo;
            this.p = p;
            this.headers = headers;
        }

        boolean has(String k) {
            return p.has(k) && !p.get(k).isJsonNull();
        }

        String str(String k) {
            return BackendServer.str(p, k).trim();
        }

        String need(String k) {
            String v = str(k);
            if (v.isEmpty()) throw new Fail(1003, "缺少参数：" + k);
            return v;
        }

        int num(String k, int def) {
            String v = str(k);
            if (v.isEmpty()) return def;
            try {
                return new BigDecimal(v).intValue();
            } catch (NumberFormatException e) {
                throw new Fail(1003, "参数不正确：" + k);
            }
        }

        int toInt(String v) {
            return BackendServer.toInt(v);
        }

        /** A nested object, sent as JSON or as a JSON string; empty when absent. */
        JsonObject obj(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return new JsonObject();
            if (e.isJsonObject()) return e.getAsJsonObject();
            return parseObject(e.getAsString());
        }

        String header(String k) {
            String v = headers == null ? null : headers.getFirst(k);
            return v == null ? "" : v.trim();
        }
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray arr(String coll) {
        if (!store.has(coll)) store.add(coll, new JsonArray());
        return store.getAsJsonArray(coll);
    }

    private JsonObject find(String coll, String field, String value) {
        for (JsonElement e : arr(coll)) {
            if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    private String nextId(String coll, String field) {
        long max = 0;
        for (JsonElement e : arr(coll)) {
            String v = str(e.getAsJsonObject(), field);
            if (v.matches("\\d{1,18}")) max = Math.max(max, Long.parseLong(v));
        }
        return String.valueOf(max + 1);
    }

    private long now() {
        return clock.instant().getEpochSecond();
    }

    private String stamp() {
        return LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive pr = e.getAsJsonPrimitive();
        if (pr.isNumber()) return num(pr.getAsBigDecimal()).getAsString();
        return pr.getAsString();
    }

    static int toInt(String v) {
        try {
            return v.isEmpty() ? 0 : new BigDecimal(v.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal dec(JsonObject o, String k) {
        String v = str(o, k);
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonPrimitive num(BigDecimal v) {
        BigDecimal s = v.stripTrailingZeros();
        return new JsonPrimitive(s.scale() < 0 ? s.setScale(0) : s);
    }

    private static int compare(String a, String b) {
        if (a.matches("-?\\d+(\\.\\d+)?") && b.matches("-?\\d+(\\.\\d+)?")) return new BigDecimal(a).compareTo(new BigDecimal(b));
        return a.compareTo(b);
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return "";
    }

    /** An object from key/value pairs (values: String, Number, Boolean or JsonElement). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    private static JsonObject parseObject(String json) {
        if (json == null || json.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String hostOf(String hostHeader) {
        if (hostHeader == null) return "";
        int colon = hostHeader.lastIndexOf(':');
        return colon > 0 && !hostHeader.endsWith("]") ? hostHeader.substring(0, colon) : hostHeader;
    }

    /** Base64 of AES/ECB/PKCS5Padding over the UTF-8 text, key = the 16 UTF-8 bytes of authkey. */
    static String encrypt(String authkey, String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(authkey.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, 0x90A4AE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
