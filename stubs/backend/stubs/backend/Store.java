// Stand-in for the app's backend database: in-memory tables (rows of string fields, ids as strings),
// seeded from seed.json beside this file, plus the uploaded files. Part of the backend stand-in (see Backend).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** Uploaded files by "folder/name", served under /api/uploads/. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Verification codes by mobile (the last one "sent") and the mobiles whose code was confirmed. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Boolean> verified = new HashMap<>();
    public final Map<String, String> settings = new HashMap<>();

    /** (Re)loads the seed: every table is a JSON array of flat objects, "settings" one object. */
    synchronized void load(Path seed, byte[] placeholderPng) throws Exception {
        tables.clear(); files.clear(); codes.clear(); verified.clear(); settings.clear();
        JsonObject root;
        try (Reader r = Files.newBufferedReader(seed)) { root = JsonParser.parseReader(r).getAsJsonObject(); }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("settings")) {
                e.getValue().getAsJsonObject().entrySet().forEach(s -> settings.put(s.getKey(), s.getValue().getAsString()));
                continue;
            }
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                Map<String, String> row = new LinkedHashMap<>();
                el.getAsJsonObject().entrySet().forEach(f -> row.put(f.getKey(), f.getValue().getAsString()));
                insert(e.getKey(), row);
            }
        }
        // the seed's pictures exist as plain placeholders
        String[][] pics = {{"car_types", "cars", "img"}, {"categories", "categories", "img"}, {"places", "places", "img"},
                {"users", "users", "img"}, {"users", "users", "id_image"}, {"cars", "users/car_owner_licence", "owner_licence"},
                {"cars", "users/car_owner_licence", "car_licence"}, {"cars", "users/car_owner_licence", "car_front"},
                {"cars", "users/car_owner_licence", "car_back"}};
        for (String[] p : pics)
            for (Map<String, String> r : rows(p[0]))
                if (!r.getOrDefault(p[2], "").isEmpty()) files.put(p[1] + "/" + r.get(p[2]), placeholderPng);
    }

    public List<Map<String, String>> rows(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    public Map<String, String> get(String table, String id) {
        if (id == null) return null;
        for (Map<String, String> r : rows(table)) if (id.equals(r.get("id"))) return r;
        return null;
    }

    Map<String, String> find(String table, Predicate<Map<String, String>> p) {
        for (Map<String, String> r : rows(table)) if (p.test(r)) return r;
        return null;
    }

    List<Map<String, String>> all(String table, Predicate<Map<String, String>> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Adds a row with the next id and date_added = now unless given. */
    Map<String, String> insert(String table, Map<String, String> row) {
        if (!row.containsKey("id")) {
            int max = 0;
            for (Map<String, String> r : rows(table)) max = Math.max(max, Integer.parseInt(r.get("id")));
            row.put("id", String.valueOf(max + 1));
        }
        row.putIfAbsent("date_added", now());
        rows(table).add(row);
        return row;
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String loc(Map<String, String> r, String field, String lang) {
        String v = r.get(field + "_" + lang);
        return v != null ? v : r.getOrDefault(field + "_en", r.get(field));
    }

    static String nz(String s) { return s == null || s.isEmpty() ? null : s; }

    static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return Double.NaN; }
    }

    static String fmt(double d) {
        String s = String.format(Locale.US, "%.1f", d);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /** Great-circle distance in km; NaN when a coordinate is missing. */
    static double km(String lat1, String lon1, String lat2, String lon2) {
        double a1 = Math.toRadians(num(lat1)), a2 = Math.toRadians(num(lat2));
        double dl = Math.toRadians(num(lon2) - num(lon1));
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static String kmText(double d) { return Double.isNaN(d) ? "0" : fmt(d); }

    int setting(String name) { return Integer.parseInt(settings.get(name)); }

    // ---- views: the JSON shapes of the app's model classes -----------------------------------

    Map<String, Object> user(Map<String, String> u) {
        return obj("id", u.get("id"), "full_name", u.get("full_name"), "mobile", u.get("mobile"),
                "user_type", u.get("user_type"), "img", nz(u.get("img")), "marketing_code", u.get("marketing_code"),
                "authentication_code", u.get("authentication_code"),
                "activation_management", u.get("activation_management"), "permission", u.get("permission"),
                "status", u.get("status"), "date_added", u.get("date_added"));
    }

    String rate(String userId) {
        List<Map<String, String>> rs = all("ratings", r -> r.get("rated_user_id").equals(userId));
        return rs.isEmpty() ? "0" : fmt(rs.stream().mapToDouble(r -> num(r.get("rate"))).average().orElse(0));
    }

    double balance(String userId) {
        return all("transactions", t -> t.get("user_id").equals(userId)).stream().mapToDouble(t -> num(t.get("amount"))).sum();
    }

    boolean debtor(String userId) { return balance(userId) <= -setting("debt_limit"); }

    Map<String, Object> carType(Map<String, String> c, String lang) {
        return obj("id", c.get("id"), "name", loc(c, "name", lang), "description", loc(c, "description", lang),
                "img", c.get("img"), "type", c.get("type"));
    }

    Map<String, Object> car(Map<String, String> c, String lang) {
        Map<String, String> type = get("car_types", c.get("car_type_id"));
        return obj("id", c.get("id"), "car_type_id", c.get("car_type_id"), "name", loc(type, "name", lang),
                "description", loc(type, "description", lang), "img", type.get("img"),
                "owner_licence", c.get("owner_licence"), "car_licence", c.get("car_licence"),
                "car_front", c.get("car_front"), "car_back", c.get("car_back"), "mode", c.get("mode"), "status", c.get("status"));
    }

    Map<String, Object> place(Map<String, String> p, String lang, String lat, String lon) {
        return obj("id", p.get("id"), "category_id", p.get("category_id"), "name", loc(p, "name", lang), "img", p.get("img"),
                "lat", p.get("lat"), "lon", p.get("lon"), "address", p.get("address"),
                "distance", kmText(km(lat, lon, p.get("lat"), p.get("lon"))));
    }

    List<Map<String, String>> offers(String orderId) {
        return all("offers", f -> f.get("order_id").equals(orderId) && !f.get("status").equals("rejected"));
    }

    Map<String, Object> offer(Map<String, String> f) {
        Map<String, String> rep = get("users", f.get("representative_id")), order = get("orders", f.get("order_id"));
        return obj("id", f.get("id"), "order_id", f.get("order_id"), "representative_id", f.get("representative_id"),
                "price", f.get("price"), "lat", f.get("lat"), "lon", f.get("lon"), "status", f.get("status"),
                "date_added", f.get("date_added"), "full_name", rep.get("full_name"), "img", nz(rep.get("img")),
                "rate", rate(rep.get("id")), "car_img", get("car_types", order.get("cars_type_id")).get("img"),
                "distance", kmText(km(f.get("lat"), f.get("lon"), order.get("from_lat"), order.get("from_lon"))));
    }

    /** One order as the viewer sees it (empty stored values go out as null). */
    Map<String, Object> order(Map<String, String> o, Map<String, String> viewer, String lang) {
        Map<String, Object> m = new LinkedHashMap<>();
        o.forEach((k, v) -> m.put(k, nz(v)));
        Map<String, String> type = get("car_types", o.get("cars_type_id")), client = get("users", o.get("user_id"));
        m.remove("canceled_reason_id");
        m.put("car_img", type.get("img"));
        m.put("car_name", loc(type, "name", lang));
        m.put("client_name", client.get("full_name"));
        m.put("client_img", nz(client.get("img")));
        m.put("order_owner_mobile", client.get("mobile"));
        m.put("offers_count", String.valueOf(offers(o.get("id")).size()));
        m.put("order_images", all("order_images", i -> i.get("order_id").equals(o.get("id")))
                .stream().map(i -> i.get("img")).collect(Collectors.toList()));
        Map<String, String> bill = find("bills", b -> b.get("order_id").equals(o.get("id")));
        m.put("bill_id", bill == null ? "0" : bill.get("id"));
        m.put("bill_value", bill == null ? "0" : bill.get("value"));
        m.put("bill", bill == null ? null : nz(bill.get("img")));
        m.put("rating", find("ratings", r -> r.get("order_id").equals(o.get("id")) && r.get("user_id").equals(viewer.get("id"))) != null);
        m.put("debtor_to_management", debtor(viewer.get("id")));
        m.put("cancel_reasons", rows("cancel_reasons").stream().map(r -> obj("id", r.get("id"), "valedate", r.get("valedate"),
                "reason", loc(r, "reason", lang))).collect(Collectors.toList()));
        Map<String, String> reason = get("cancel_reasons", o.get("canceled_reason_id"));
        m.put("canceled_reason_lang", reason == null ? null : loc(reason, "reason", lang));
        Map<String, String> driver = get("users", o.get("driver_id"));
        if (driver != null) {
            Map<String, String> f = find("offers", x -> x.get("order_id").equals(o.get("id")) && x.get("representative_id").equals(driver.get("id")));
            m.put("driver_info", obj("id", driver.get("id"), "full_name", driver.get("full_name"), "mobile", driver.get("mobile"),
                    "img", nz(driver.get("img")), "rate", rate(driver.get("id")), "price", o.get("delivery_cost"),
                    "distance", kmText(f == null ? Double.NaN : km(f.get("lat"), f.get("lon"), o.get("from_lat"), o.get("from_lon")))));
        }
        return m;
    }

    /** An order row of the representative lists, with the distance from the representative. */
    Map<String, Object> suggested(Map<String, String> o, Map<String, String> rep, String lang) {
        Map<String, Object> m = order(o, rep, lang);
        m.put("distance_direct", kmText(km(rep.get("lat"), rep.get("lon"), o.get("from_lat"), o.get("from_lon"))));
        return m;
    }

    Map<String, Object> message(Map<String, String> c) {
        Map<String, String> u = get("users", c.get("user_id"));
        return obj("id", c.get("id"), "user_id", c.get("user_id"), "chat_rooms_id", c.get("chat_rooms_id"), "type", c.get("type"),
                "message", c.get("message"), "lat", nz(c.get("lat")), "lon", nz(c.get("lon")),
                "img", u == null ? null : nz(u.get("img")), "full_name", u == null ? null : u.get("full_name"),
                "date_added", c.get("date_added"), "status", c.get("status"));
    }

    /** The conversations of one user, newest first (ChatListModel rows). */
    List<Map<String, Object>> chatList(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> room : all("chat_rooms", r -> r.get("client_id").equals(userId) || r.get("driver_id").equals(userId))) {
            Map<String, String> other = get("users", room.get("client_id").equals(userId) ? room.get("driver_id") : room.get("client_id"));
            List<Map<String, String>> msgs = all("messages", x -> x.get("chat_rooms_id").equals(room.get("id")));
            Map<String, String> last = msgs.isEmpty() ? row("type", "text", "message", "", "user_id", "", "status", "1",
                    "date_added", room.get("date_added")) : msgs.get(msgs.size() - 1);
            long unread = msgs.stream().filter(x -> !x.get("user_id").equals(userId) && x.get("status").equals("1")).count();
            out.add(obj("chat_rooms_id", room.get("id"), "order_id", room.get("order_id"), "full_name", other.get("full_name"),
                    "img", nz(other.get("img")), "date_added", last.get("date_added"), "type", last.get("type"),
                    "message", last.get("message"), "user_id", last.get("user_id"), "status", last.get("status"),
                    "count", String.valueOf(unread)));
        }
        out.sort(Comparator.comparing((Map<String, Object> x) -> (String) x.get("date_added")).reversed());
        return out;
    }

    Map<String, Object> notification(Map<String, String> n) {
        Map<String, String> actor = get("users", n.get("actor_id"));
        return obj("id", n.get("id"), "user_id", n.get("user_id"), "order_id", n.get("order_id"), "type", n.get("type"),
                "details", n.get("details"), "status", n.get("status"), "img", actor == null ? null : nz(actor.get("img")),
                "full_name", actor == null ? "" : actor.get("full_name"), "date_added", n.get("date_added"), "notification_txt", "");
    }

    void notify(String userId, String actorId, String type, String details, String orderId) {
        insert("notifications", row("user_id", userId, "actor_id", actorId, "type", type, "details", details,
                "order_id", orderId, "status", "0"));
        Backend.log("notification to user " + userId + ": " + type + "/" + details + " " + orderId);
    }
}
