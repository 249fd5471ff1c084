// Stand-in for the app's backend servers, started in one go on loopback: the REST server behind GetDataService
// (Api, Store, seed.json), the Socket.IO server (Sockets), the Places text search and the static-map picture that
// the app takes from maps.googleapis.com, and the uploaded files under /api/uploads/<folder>/<name>.
// Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.backend.Backend
//      [-Dlink.backend.rest_port=8080 -Dlink.backend.socket_port=3000]  (not -Dexec.args: it would also replace the
//      arguments of the build's own exec step)
// Tests: Backend b = Backend.start(0, 0).setAppProperties(); ... b.reset(); ... b.stop();
package stubs.backend;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * All paths go through one netty pipeline on the REST port, and serve picks a branch by path
 * prefix. Sockets runs Socket.IO on its own port over the same Store, and the methods here lock on
 * that store. Unlike the real Google services, the place search and map picture are built locally
 * from seed data and never leave loopback.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final byte[] PLACEHOLDER = png(64, 64, new Color(0x90A4AE));

    public final Store store = new Store();
    final Api api = new Api(store);
    final Path seed;
    EventLoopGroup group;
    Channel http;
    Sockets sockets;
    int restPort, socketPort;

    /** A multipart part that carried a file. */
    static final class Part {
        final String name, filename;
        final byte[] data;
        Part(String name, String filename, byte[] data) { this.name = name; this.filename = filename; this.data = data; }
    }

    Backend() throws Exception {
        seed = seedFile();
        store.load(seed, PLACEHOLDER);
    }

    /** Starts REST + place search (restPort) and Socket.IO (socketPort) on 127.0.0.1; 0 picks a free port. */
    public static Backend start(int restPort, int socketPort) throws Exception {
        Backend b = new Backend();
        b.restPort = restPort == 0 ? freePort() : restPort;
        b.socketPort = socketPort == 0 ? freePort() : socketPort;
        // netty (already there for Socket.IO) rather than the JDK's server, which answers 400 to the raw '|' and
        // backslash in the chat's static-map URL before any handler sees it
        b.group = new NioEventLoopGroup(2, new DefaultThreadFactory("backend-http", true));
        b.http = new ServerBootstrap().group(b.group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override protected void initChannel(SocketChannel c) {
                        c.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(50 << 20), new SimpleChannelInboundHandler<FullHttpRequest>() {
                            @Override protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest req) { b.serve(ctx, req); }
                        });
                    }
                }).bind("127.0.0.1", b.restPort).sync().channel();
        b.sockets = new Sockets(b.store, b.socketPort);
        log("REST and place search on " + b.baseUrl() + ", Socket.IO on " + b.socketUrl());
        return b;
    }

    public String baseUrl() { return "http://127.0.0.1:" + restPort; }
    public String socketUrl() { return "http://127.0.0.1:" + socketPort + "/"; }
    public String placesUrl() { return baseUrl(); }

    /** Points the app's clients here (the settings link.base_url, link.socket_url, link.places_url). */
    public Backend setAppProperties() {
        System.setProperty("link.base_url", baseUrl());
        System.setProperty("link.socket_url", socketUrl());
        System.setProperty("link.places_url", placesUrl());
        return this;
    }

    /** Back to the seed: all tables, uploads and codes, and no socket connected. */
    public void reset() throws Exception {
        sockets.io.getAllClients().forEach(SocketIOClient::disconnect);
        synchronized (store) { store.load(seed, PLACEHOLDER); }
    }

    /** Whether a connected socket of the user (told with "new user connected") has joined the room. */
    public boolean inRoom(String room, String userId) {
        return sockets.io.getRoomOperations(room).getClients().stream().anyMatch(c -> c.getAllRooms().contains("user" + userId));
    }

    public void stop() {
        if (http != null) { http.close().syncUninterruptibly(); group.shutdownGracefully(); }
        if (sockets != null) sockets.stop();
    }

    /** The last verification code "sent" by SMS to this mobile (null if none). */
    public String lastCode(String mobile) { synchronized (store) { return store.codes.get(mobile); } }

    /** What the administration does: approves a representative's car (mode "1") and tells him. */
    public void approveCar(String carId) {
        synchronized (store) {
            Map<String, String> car = store.get("cars", carId);
            car.put("mode", "1");
            store.notify(car.get("user_id"), "", "managementeditcar", "approved", carId);
        }
    }

    public static void main(String[] args) throws Exception {
        int rest = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("link.backend.rest_port", "8080"));
        int socket = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("link.backend.socket_port", "3000"));
        Backend b = start(rest, socket);
        System.out.println("Start the app with: -Dlink.base_url=" + b.baseUrl() + " -Dlink.socket_url=" + b.socketUrl()
                + " -Dlink.places_url=" + b.placesUrl());
        Thread.currentThread().join();
    }

    static void log(String s) { System.out.println("[backend] " + s); }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    /** seed.json beside this file: -Dlink.backend.seed, else from the working directory or the build output. */
    static Path seedFile() throws Exception {
        String rel = "stubs/backend/stubs/backend/seed.json";
        if (System.getProperty("link.backend.seed") != null) return Paths.get(System.getProperty("link.backend.seed"));
        Path p = Paths.get(rel);
        if (Files.exists(p)) return p;
        Path classes = Paths.get(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        return classes.getParent().getParent().resolve(rel);   // target/test-classes -> project
    }

    static byte[] png(int w, int h, Color c) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** Keeps an uploaded file under folder/ with a unique name and returns that name. */
    static String saveFile(Store s, String folder, String original, byte[] data) {
        String name = (s.files.size() + 1) + "_" + (original == null ? "file.jpg" : original.replaceAll("[^A-Za-z0-9._-]", "_"));
        s.files.put(folder + "/" + name, data);
        return name;
    }

    // ---- HTTP ---------------------------------------------------------------------------------------

    void serve(ChannelHandlerContext ctx, FullHttpRequest req) {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String uri = req.uri(), path = uri.contains("?") ? uri.substring(0, uri.indexOf('?')) : uri;
            Map<String, String> q = parseQuery(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : "");
            // Uploads are served from the in-memory store by their folder/name key rather than
            // from disk, so they disappear on reset or restart.
            if (path.startsWith("/api/uploads/")) {
                synchronized (store) { out = store.files.get(path.substring("/api/uploads/".length())); }
                code = out == null ? 404 : 200;
                type = contentType(path);
                if (out == null) out = new byte[0];
            } else if (path.equals("/maps/api/place/textsearch/json")) {
                out = json(textSearch(q.getOrDefault("key", ""), q.getOrDefault("query", "").trim()));
            } else if (path.equals("/maps/api/staticmap")) {
                // Unlike the Static Maps API, which draws a map from center, zoom and markers,
                // this stub ignores every parameter except size. It returns a flat single-colour
                // PNG, for example 300x200 for size=300x200, each side capped at 1024, and 640x480
                // when size is missing or has no WxH digits.
                Matcher m = Pattern.compile("(\\d+)x(\\d+)").matcher(q.getOrDefault("size", ""));
                boolean sized = m.find();
                type = "image/png";
                out = png(sized ? Math.min(1024, Integer.parseInt(m.group(1))) : 640, sized ? Math.min(1024, Integer.parseInt(m.group(2))) : 480,
                        new Color(0xC8E6C9));
            } else if (path.startsWith("/api/app-api/")) {
                List<Part> files = new ArrayList<>();
                String ct = String.valueOf(req.headers().get(HttpHeaderNames.CONTENT_TYPE));
                byte[] body = ByteBufUtil.getBytes(req.content());
                if (ct.startsWith("application/x-www-form-urlencoded")) q.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
                else if (ct.startsWith("multipart/form-data")) parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), q, files);
                Api.Req r = new Api.Req(path.substring("/api/app-api/".length()), q, files, req.headers().get(HttpHeaderNames.AUTHORIZATION));
                Object reply;
                try {
                    reply = api.handle(r);
                    if (reply == null) { code = 404; reply = Api.fail("unknown action " + r.action, null); }
                } catch (Api.Unauthorized u) {
                    code = 401;
                    reply = Api.fail("unauthorized", null);
                }
                log(req.method() + " " + path + " " + r.action + " -> " + code);
                out = json(reply);
            } else {
                code = 404;
                out = json(Api.fail("not found", null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = json(Api.fail(String.valueOf(e), null));
        }
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(code), Unpooled.wrappedBuffer(out));
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, type).setInt(HttpHeaderNames.CONTENT_LENGTH, out.length);
        boolean keepAlive = HttpUtil.isKeepAlive(req);
        HttpUtil.setKeepAlive(res, keepAlive);
        if (keepAlive) ctx.writeAndFlush(res);
        else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
    }

    static byte[] json(Object o) { return GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }

    static String contentType(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    /** a=1&b=2 (query string or form body), keys trimmed (one caller sends "%20user_id"). */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(decode(i < 0 ? kv : kv.substring(0, i)).trim(), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** multipart/form-data: text parts into fields, parts with a filename into files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<Part> files) {
        byte[] delim = ("\r\n--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, next);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) files.add(new Part(name.group(1).trim(), file.group(1), data));
                else fields.put(name.group(1).trim(), new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The Places text-search reply, from the store's places whose name or address holds the query. */
    Map<String, Object> textSearch(String key, String query) {
        // Unlike the Places text search, which rejects an invalid key with REQUEST_DENIED, this
        // stub accepts any non-empty key. Every parameter except key and query is ignored, and no
        // next_page_token is ever returned.
        if (key.isEmpty()) return Store.obj("error_message", "The provided API key is invalid.", "results", new ArrayList<>(), "status", "REQUEST_DENIED");
        if (query.isEmpty()) return Store.obj("results", new ArrayList<>(), "status", "INVALID_REQUEST");
        List<Map<String, Object>> results;
        synchronized (store) {
            // Results come only from the store's places table. Each result carries just place_id,
            // name, formatted_address and geometry, and place_id is "place-" plus the store id
            // rather than a Google place ID.
            results = store.all("places", p -> Api.matches(p, query)).stream().map(p -> Store.obj("place_id", "place-" + p.get("id"),
                    "name", p.get("name_en"), "formatted_address", p.get("address"),
                    "geometry", Store.obj("location", Store.obj("lat", Store.num(p.get("lat")), "lng", Store.num(p.get("lon"))))))
                    .collect(Collectors.toList());
        }
        return Store.obj("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }
}
