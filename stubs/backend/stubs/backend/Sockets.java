// Stand-in for the app's Socket.IO server (chat list, chat rooms, live price offers, driver tracking), on
// netty-socketio 1.7.25, which speaks the protocol of the app's old com.github.nkzawa client. Part of the backend
// stand-in (see Backend); it shares the Store with the REST stand-in.
package stubs.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;

import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import static stubs.backend.Store.*;

final class Sockets {
    final Store s;
    final SocketIOServer io;

    Sockets(Store s, int port) {
        this.s = s;
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        // long-polling only, so the client never upgrades: on the websocket probe this server ends the client's poll
        // once, but the old client may have polled again by then; that poll hangs, the upgrade times out and the
        // connection is dropped with every event sent meanwhile
        c.setTransports(Transport.POLLING);
        c.setWorkerThreads(1);   // a client's posts, over several connections, are handled in the order it sent them
        c.setMaxHttpContentLength(20 << 20);   // pictures arrive as Base64 JPEG
        io = new SocketIOServer(c);
        on("new user connected", (cl, d) -> cl.joinRoom("user" + d.get("user_id")));
        on("chatPage", (cl, d) -> cl.sendEvent("chatPage", s.chatList(d.get("user_id"))));
        on("join", (cl, d) -> { if (member(d.get("roomID"), d.get("user_id")) != null) cl.joinRoom("room" + d.get("roomID")); });
        on("leave from room", (cl, d) -> cl.leaveRoom("room" + d.get("roomID")));
        on("chat message", this::chatMessage);
        on("typing", (cl, d) -> io.getRoomOperations("room" + d.get("room_id")).sendEvent("display" + d.get("room_id"),
                obj("user_id", d.get("user_id"), "room_id", d.get("room_id"), "typing", Boolean.parseBoolean(d.get("typing")))));
        on("message has seen", (cl, d) -> {
            Map<String, String> m = s.get("messages", d.get("id"));
            if (m == null || m.get("user_id").equals(d.get("user_id")) || member(m.get("chat_rooms_id"), d.get("user_id")) == null) return;
            m.put("status", "2");
            io.getRoomOperations("room" + m.get("chat_rooms_id")).sendEvent("messageseen", s.message(m));
        });
        on("user open order details", (cl, d) -> cl.joinRoom("order" + d.get("order_id")));
        on("add new order offer", (cl, d) -> {
            Map<String, String> f = s.find("offers", x -> x.get("order_id").equals(d.get("order_id"))
                    && x.get("representative_id").equals(d.get("user_id")) && x.get("status").equals("pending"));
            if (f != null) io.getRoomOperations("order" + d.get("order_id")).sendEvent("orderdetails", s.offer(f));
        });
        on("update driver location", (cl, d) -> {
            Map<String, String> driver = s.get("users", d.get("driver_id"));
            if (driver == null || Double.isNaN(num(d.get("lat"))) || Double.isNaN(num(d.get("lon")))) return;
            driver.put("track_lat", d.get("lat"));
            driver.put("track_lon", d.get("lon"));
            Map<String, Object> at = obj("lat", d.get("lat"), "lon", d.get("lon"));
            io.getRoomOperations("track" + driver.get("id")).sendEvent("driver" + driver.get("id"), at);
            for (Map<String, String> o : s.all("orders", o -> driver.get("id").equals(o.get("driver_id"))
                    && Set.of("accepted", "started").contains(o.get("status"))))
                io.getRoomOperations("user" + o.get("user_id")).sendEvent("ownerorder" + o.get("user_id"), at);
        });
        on("trackdriver", (cl, d) -> {
            cl.joinRoom("track" + d.get("driver_id"));
            Map<String, String> driver = s.get("users", d.get("driver_id"));
            if (driver != null && driver.get("track_lat") != null)
                cl.sendEvent("driver" + driver.get("id"), obj("lat", driver.get("track_lat"), "lon", driver.get("track_lon")));
        });
        io.start();
    }

    /** Registers a handler that gets the JSON object's values as strings, under the store's lock. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void on(String event, BiConsumer<SocketIOClient, Map<String, String>> handler) {
        io.addEventListener(event, Map.class, (client, data, ack) -> {
            Map<String, String> d = new java.util.HashMap<>();
            ((Map<Object, Object>) data).forEach((k, v) -> d.put(String.valueOf(k), v == null ? "" : String.valueOf(v)));
            synchronized (s) { handler.accept(client, d); }
        });
    }

    /** The chat room if the user is one of its two parties. */
    Map<String, String> member(String roomId, String userId) {
        Map<String, String> room = s.get("chat_rooms", roomId);
        return room != null && (room.get("client_id").equals(userId) || room.get("driver_id").equals(userId)) ? room : null;
    }

    /** Stores the message (a picture or location arrives as Base64 JPEG, kept as an upload) and sends it to the room. */
    void chatMessage(SocketIOClient cl, Map<String, String> d) {
        Map<String, String> room = member(d.get("chat_rooms_id"), d.get("user_id"));
        String type = d.getOrDefault("type", ""), text = d.getOrDefault("message", "");
        if (room == null || text.isEmpty() || !Set.of("text", "image", "location").contains(type)) return;
        if (!type.equals("text")) text = Backend.saveFile(s, "messages", "chat.jpg", Base64.getMimeDecoder().decode(text));
        Map<String, String> m = s.insert("messages", row("chat_rooms_id", room.get("id"), "user_id", d.get("user_id"), "type", type,
                "message", text, "lat", d.get("lat"), "lon", d.get("lon"), "status", "1"));
        io.getRoomOperations("room" + room.get("id")).sendEvent(room.get("id"), s.message(m));
        String other = room.get("client_id").equals(d.get("user_id")) ? room.get("driver_id") : room.get("client_id");
        io.getRoomOperations("user" + other).sendEvent("refresh" + other, obj("chat_rooms_id", room.get("id")));
    }

    void stop() { io.stop(); }
}
