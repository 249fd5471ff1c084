// Stand-in for the app's REST backend (/api/app-api/{users,notifications,cars,pages,orders,categories}.php?action=...):
// every action that GetDataService sends, each reply computed from the request and the Store. Part of the backend
// stand-in (see Backend). Replies: {"errors": String, "data": ...}, HTTP 200 also for failures.
package stubs.backend;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.backend.Store.*;

final class Api {
    /** A call that sends Authorization with a token that isn't the named user's. */
    static final class Unauthorized extends RuntimeException { }

    /** Actions whose callers send no Authorization header (PaymentActivity sends prepareCheckout a placeholder). */
    static final Set<String> OPEN = Set.of("userLogin", "userRegister", "checkVerificationCode", "checkUserMobileExist",
            "forgetPassword", "getAllCars", "getOnePage", "getMyCars", "getMessagesWithRoomId", "prepareCheckout");
    static final SecureRandom RANDOM = new SecureRandom();
    /** Form fields of addNewOrder; every other part that carries a file is an order image. */
    static final Set<String> ORDER_FIELDS = Set.of("user_id", "cars_type_id", "from_area", "from_lat", "from_lon", "to_area",
            "to_lat", "to_lon", "payment_type", "received_date", "delivery_type", "individuals_type", "number_of_individuals",
            "floor_number", "description", "discount_code");

    final Store s;
    Req r;
    Map<String, String> me;
    String lang;

    Api(Store s) { this.s = s; }

    /** One request: its merged query/form/multipart text values (keys trimmed), its files and its header. */
    static final class Req {
        final String file, action, auth;
        final Map<String, String> p;
        final List<Backend.Part> files;
        Req(String file, Map<String, String> p, List<Backend.Part> files, String auth) {
            this.file = file; this.p = p; this.files = files; this.auth = auth; this.action = q("action");
        }
        String q(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        Backend.Part file(String name) {
            for (Backend.Part f : files) if (f.name.equals(name)) return f;
            return null;
        }
    }

    static Map<String, Object> ok(Object data) { return obj("errors", "", "data", data); }
    static Map<String, Object> fail(String error, Object data) { return obj("errors", error, "data", data); }

    /** Returns the reply, or null for an unknown action. */
    Object handle(Req req) {
        synchronized (s) {
            r = req;
            lang = r.q("lang_code").equals("ar") ? "ar" : "en";
            me = s.get("users", r.q("user_id").isEmpty() ? r.q("representative_id") : r.q("user_id"));
            if (!OPEN.contains(r.action) && (me == null || !me.get("authentication_code").equals(r.auth))) throw new Unauthorized();
            switch (r.file + "/" + r.action) {
                case "users.php/checkUserMobileExist": return checkMobile();
                case "users.php/checkVerificationCode": return checkCode();
                case "users.php/userRegister": return register();
                case "users.php/userLogin": return login();
                case "users.php/forgetPassword": return forgetPassword();
                case "users.php/changeUserMobile": return changeMobile();
                case "users.php/changeUserInformation": return changeInformation();
                case "users.php/checkUserPermission": return ok(me.get("permission"));
                case "users.php/getRepresentativeIDImg": return ok(nz(me.get("id_image")));
                case "users.php/getUserTransactions": return transactions();
                case "users.php/updateUserLocation": return updateLocation();
                case "users.php/changeProfilePicture": return profilePicture();
                case "users.php/changeUserStatus": return changeUserStatus();
                case "users.php/getUserStatus": return ok(obj("status", me.get("status")));
                case "users.php/getUsersRatings": return ratings();
                case "users.php/addcomplaint": return complaint();
                case "users.php/prepareCheckout": return checkout();
                case "users.php/contactUs": return contactUs();
                case "users.php/getMessagesWithRoomId": return messages();
                case "notifications.php/setDeviceToken": return setDeviceToken();
                case "notifications.php/updateDevicesLanguage": return deviceLanguage();
                case "notifications.php/userLogout": return logout();
                case "notifications.php/getNotificationsList": return notifications();
                case "notifications.php/updateNotifyStatusRead": return notificationRead();
                case "notifications.php/getOneNotificationDetails": return managementMessage();
                case "cars.php/getAllCars": return allCars();
                case "cars.php/getMyCars": return me == null ? fail("user not exist", new ArrayList<>()) : ok(myCars());
                case "cars.php/insertRepresentativeCar": return r.q("id").isEmpty() ? insertCar() : editCar();
                case "cars.php/changeRepresentativeCarStatus": return carStatus();
                case "cars.php/getOneCarDetailsByID": return carDetails();
                case "cars.php/deleteRepresentativeCar": return deleteCar();
                case "pages.php/getAllPages": return ok(s.rows("pages").stream().map(this::page).collect(Collectors.toList()));
                case "pages.php/getOnePage": { Map<String, String> pg = s.get("pages", r.q("id"));
                    return pg == null ? fail("page not exist", null) : ok(page(pg)); }
                case "orders.php/getUserSuggestsOrders": return suggestions();
                case "orders.php/getRepresentativeOrdersOfferedAndAcc": return representativeOrders();
                case "orders.php/getAllUserOrders": return ok(sortNewest(s.all("orders", o -> o.get("user_id").equals(me.get("id"))))
                        .stream().map(o -> s.order(o, me, lang)).collect(Collectors.toList()));
                case "orders.php/getOrderPriceOffers": return orderOffers();
                case "orders.php/getOneOrderDetails": return orderDetails();
                case "orders.php/addRepresentativePriceOffer": return addOffer();
                case "orders.php/rejectRepresentativePriceOffer": return rejectOffer();
                case "orders.php/addNewOrder": return addOrder();
                case "orders.php/changeOrderStatus": return changeStatus();
                case "orders.php/uploadBill": return uploadBill();
                case "orders.php/addOrderDriverRating": return rate();
                case "orders.php/checkDiscountCode": { String err = couponError(r.q("code"));
                    return obj("errors", err, "code", r.q("code"), "data", err.isEmpty() ? coupon(r.q("code")).get("value") : null); }
                case "categories.php/getAllMainCategories": return ok(obj("categories", s.rows("categories").stream()
                        .map(c -> obj("id", c.get("id"), "name", loc(c, "name", lang), "img", c.get("img"))).collect(Collectors.toList()),
                        "places", page(places(s.rows("places")), s.setting("page_size"))));
                case "categories.php/getPlacesWithCategoryID": return ok(page(places(s.all("places",
                        p -> p.get("category_id").equals(r.q("category_id")))), s.setting("page_size")));
                case "categories.php/getPlacesSearch": return ok(places(s.all("places", p -> matches(p, r.q("query")))));
                case "categories.php/getPlacesNearBy": return obj("errors", "", "places", places(s.rows("places")).stream()
                        .filter(p -> !Double.isNaN(num(r.q("lat"))) && num((String) p.get("distance")) <= s.setting("nearby_km"))
                        .collect(Collectors.toList()));
                default: return null;
            }
        }
    }

    // ---- accounts ---------------------------------------------------------------------------------

    Map<String, String> byMobile(String mobile) { return s.find("users", u -> u.get("mobile").equals(mobile)); }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    Object checkMobile() {
        String mobile = r.q("mobile");
        boolean exists = byMobile(mobile) != null;
        if (!exists && !mobile.isEmpty()) {
            String code = digits(4);
            s.codes.put(mobile, code);
            s.verified.remove(mobile);
            Backend.log("SMS to " + mobile + ": your verification code is " + code);
        }
        return ok(exists);
    }

    Object checkCode() {
        boolean good = !r.q("code").isEmpty() && r.q("code").equals(s.codes.get(r.q("mobile")));
        if (good) s.verified.put(r.q("mobile"), true);
        return obj("errors", good ? "" : "wrong code", "data", good);
    }

    Object register() {
        String mobile = r.q("mobile"), type = r.q("user_type"), referral = r.q("marketing_code");
        if (byMobile(mobile) != null) return fail("this mobile already exist", null);
        if (!s.verified.containsKey(mobile)) return fail("this mobile not verified", null);
        if (r.q("password").isEmpty() || r.q("full_name").isEmpty() || !Set.of("client", "representative").contains(type))
            return fail("please complete the data", null);
        if (!referral.isEmpty() && s.find("users", u -> u.get("marketing_code").equals(referral)) == null)
            return fail("this marketing code not exist", null);
        s.verified.remove(mobile);
        Map<String, String> u = s.insert("users", row("mobile", mobile, "password", r.q("password"), "full_name", r.q("full_name"),
                "user_type", type, "img", "", "marketing_code", "LK" + digits(6), "referred_by", referral,
                "authentication_code", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()),
                "activation_management", "1", "permission", "1", "status", "0", "lat", "", "lon", "", "id_image", "", "lang_code", "en"));
        return ok(s.user(u));
    }

    Object login() {
        Map<String, String> u = byMobile(r.q("mobile"));
        if (u == null || !u.get("password").equals(r.q("password"))) return fail("mobile or password not correct", null);
        return ok(s.user(u));
    }

    Object forgetPassword() {
        Map<String, String> u = byMobile(r.q("mobile"));
        if (u == null) return fail("this mobile not exist", false);
        u.put("password", digits(6));
        Backend.log("SMS to " + u.get("mobile") + ": your new password is " + u.get("password"));
        return ok(true);
    }

    Object changeMobile() {
        String mobile = r.q("mobile");
        Map<String, String> other = byMobile(mobile);
        if (other != null && other != me) return fail("this mobile already exist", null);
        if (other == null && !s.verified.containsKey(mobile)) return fail("this mobile not verified", null);
        s.verified.remove(mobile);
        me.put("mobile", mobile);
        return ok(s.user(me));
    }

    Object changeInformation() {
        if (r.q("full_name").isEmpty() && r.q("new_password").isEmpty()) return fail("nothing to change", null);
        if (!r.q("new_password").isEmpty()) {
            if (!me.get("password").equals(r.q("password"))) return fail("old password not correct", null);
            me.put("password", r.q("new_password"));
        }
        if (!r.q("full_name").isEmpty()) me.put("full_name", r.q("full_name"));
        return ok(s.user(me));
    }

    Object transactions() {
        List<Map<String, Object>> list = sortNewest(s.all("transactions", t -> t.get("user_id").equals(me.get("id")))).stream()
                .map(t -> obj("id", t.get("id"), "amount", t.get("amount"), "type", t.get("details"),
                        "order_id", nz(t.get("order_id")), "date_added", t.get("date_added"))).collect(Collectors.toList());
        return ok(obj("transactions", list, "totalbalance", fmt(s.balance(me.get("id")))));
    }

    Object updateLocation() {
        if (Double.isNaN(num(r.q("lat"))) || Double.isNaN(num(r.q("lon")))) return fail("wrong location", false);
        boolean first = me.get("lat").isEmpty();
        List<String> before = suggestedIds();
        me.put("lat", r.q("lat"));
        me.put("lon", r.q("lon"));
        return ok(first || !before.equals(suggestedIds()));
    }

    Object profilePicture() {
        Backend.Part f = r.file("file");
        if (f == null) return fail("please choose a picture", false);
        me.put("img", save("users", f));
        return obj("errors", "", "data", true, "img", me.get("img"));
    }

    Object changeUserStatus() {
        if (!Set.of("0", "1").contains(r.q("status"))) return fail("wrong status", false);
        me.put("status", r.q("status"));
        return ok(true);
    }

    Object ratings() {
        Map<String, String> u = s.get("users", r.q("user_rate_id"));
        if (u == null) return fail("user not exist", null);
        List<Map<String, Object>> list = page(sortNewest(s.all("ratings", x -> x.get("rated_user_id").equals(u.get("id")))).stream()
                .map(x -> { Map<String, String> by = s.get("users", x.get("user_id"));
                    return obj("id", x.get("id"), "user_id", by.get("id"), "full_name", by.get("full_name"), "img", nz(by.get("img")),
                            "order_id", x.get("order_id"), "rate", x.get("rate"), "comment", x.get("comment"), "date_added", x.get("date_added")); })
                .collect(Collectors.toList()), s.setting("page_size"));
        return ok(obj("id", u.get("id"), "full_name", u.get("full_name"), "img", nz(u.get("img")), "rate", s.rate(u.get("id")),
                "count", String.valueOf(s.all("ratings", x -> x.get("rated_user_id").equals(u.get("id"))).size()), "ratings", list));
    }

    Object complaint() {
        Map<String, String> o = s.get("orders", r.q("order_id"));
        if (o == null || !(me.get("id").equals(o.get("user_id")) || me.get("id").equals(o.get("driver_id"))))
            return fail("order not exist", false);
        if (r.q("description").isEmpty()) return fail("please write the complaint", false);
        Backend.Part f = r.file("file");
        s.insert("complaints", row("user_id", me.get("id"), "order_id", o.get("id"), "description", r.q("description"),
                "file", f == null ? "" : save("complaints", f)));
        return ok(true);
    }

    Object checkout() {
        String id = Long.toHexString(RANDOM.nextLong()).toUpperCase() + Long.toHexString(RANDOM.nextLong()).toUpperCase();
        s.insert("checkouts", row("checkout_id", id, "user_id", r.q("user_id"), "order_id", r.q("order_id"), "amount", r.q("amount"), "authorization", r.auth));
        return ok(obj("id", id));
    }

    Object contactUs() {
        if (r.q("msg").isEmpty()) return fail("please write your message", null);
        s.insert("contact_messages", row("user_id", me.get("id"), "email", r.q("email"), "subject", r.q("subject"),
                "msg", r.q("msg"), "lang_code", lang));
        return ok(lang.equals("ar") ? "تم إرسال رسالتك" : "Your message has been sent");
    }

    /** Page 1 = the newest messages in time order, page 2 the ones before them; null past the first message. */
    Object messages() {
        Map<String, String> room = s.get("chat_rooms", r.q("chat_rooms_id"));
        if (room == null || !(r.q("user_id").equals(room.get("client_id")) || r.q("user_id").equals(room.get("driver_id"))))
            return fail("room not exist", null);
        List<Map<String, String>> all = s.all("messages", m -> m.get("chat_rooms_id").equals(room.get("id")));
        int n = s.setting("chat_page_size"), end = all.size() - (pageNo() - 1) * n;
        if (end <= 0) return ok(null);
        return ok(all.subList(Math.max(0, end - n), end).stream().map(s::message).collect(Collectors.toList()));
    }

    // ---- notifications.php ------------------------------------------------------------------------

    Object setDeviceToken() {
        String token = r.q("device_token_id");
        if (token.isEmpty()) return fail("no token", false);
        s.rows("device_tokens").removeIf(t -> t.get("token").equals(token));
        s.insert("device_tokens", row("user_id", me.get("id"), "token", token, "type", r.q("type"), "lang_code", me.get("lang_code")));
        return ok(true);
    }

    Object deviceLanguage() {
        me.put("lang_code", lang);
        Map<String, String> t = s.find("device_tokens", x -> x.get("token").equals(r.q("device_token_id")) && x.get("user_id").equals(me.get("id")));
        if (t != null) t.put("lang_code", lang);
        return ok(true);
    }

    Object logout() {
        s.rows("device_tokens").removeIf(t -> t.get("token").equals(r.q("device_token_id")) && t.get("user_id").equals(me.get("id")));
        return ok(true);
    }

    Object notifications() {
        return ok(page(sortNewest(s.all("notifications", n -> n.get("user_id").equals(me.get("id")))).stream()
                .map(s::notification).collect(Collectors.toList()), s.setting("page_size")));
    }

    Object notificationRead() {
        Map<String, String> n = s.find("notifications", x -> x.get("id").equals(r.q("notification_id")) && x.get("user_id").equals(me.get("id")));
        if (n == null) return fail("notification not exist", false);
        n.put("status", "1");
        return ok(true);
    }

    Object managementMessage() {
        Map<String, String> m = s.get("management_messages", r.q("id"));
        if (m == null) return fail("message not exist", obj("id", r.q("id"), "title", "", "details", ""));
        return ok(obj("id", m.get("id"), "title", loc(m, "title", lang), "details", loc(m, "details", lang)));
    }

    // ---- cars.php ---------------------------------------------------------------------------------

    /** The vehicle types; a store that offers one type only, a delivery one, names it in "id" (the client skips the list). */
    Object allCars() {
        List<Map<String, String>> types = s.rows("car_types");
        String only = types.size() == 1 && types.get(0).get("type").equals("dlivery") ? types.get(0).get("id") : "";
        return obj("errors", "", "id", only, "data", types.stream().map(c -> s.carType(c, lang)).collect(Collectors.toList()));
    }

    List<Map<String, Object>> myCars() {
        return s.all("cars", c -> c.get("user_id").equals(me.get("id"))).stream().map(c -> s.car(c, lang)).collect(Collectors.toList());
    }

    Object insertCar() {
        String[] docs = {"owner_licence", "car_licence", "car_front", "car_back"};
        if (s.get("car_types", r.q("car_type_id")) == null) return fail("please choose the vehicle type", false);
        for (String d : docs) if (r.file(d) == null) return fail("please add all the pictures", false);
        boolean first = s.find("cars", c -> c.get("user_id").equals(me.get("id"))) == null;
        if (first && me.get("id_image").isEmpty() && r.file("i_d_file") == null) return fail("please add your ID picture", false);
        Map<String, String> car = row("user_id", me.get("id"), "car_type_id", r.q("car_type_id"), "mode", "0", "status", "1");
        for (String d : docs) car.put(d, save("users/car_owner_licence", r.file(d)));
        s.insert("cars", car);
        if (r.file("i_d_file") != null) me.put("id_image", save("users", r.file("i_d_file")));
        String profile = null;
        if (r.file("profile") != null) me.put("img", profile = save("users", r.file("profile")));
        return obj("errors", "", "data", true, "profileimage", profile);
    }

    Object editCar() {
        Map<String, String> car = s.get("cars", r.q("id"));
        if (car == null || !car.get("user_id").equals(me.get("id"))) return fail("car not exist", false);
        for (String d : new String[] {"owner_licence", "car_licence", "car_front", "car_back"})
            if (r.file(d) != null) car.put(d, save("users/car_owner_licence", r.file(d)));
        return obj("errors", "", "data", true, "profileimage", null);
    }

    Map<String, String> myCar() {
        return s.find("cars", c -> c.get("id").equals(r.q("car_id")) && c.get("user_id").equals(me.get("id")));
    }

    Object carStatus() {
        Map<String, String> car = myCar();
        if (car == null) return fail("car not exist", null);
        if (!car.get("mode").equals("1")) return fail("this car is waiting for the administration", null);
        if (!Set.of("0", "1").contains(r.q("status"))) return fail("wrong status", null);
        car.put("status", r.q("status"));
        return ok(lang.equals("ar") ? "تم تغيير الحالة" : "The status has been changed");
    }

    Object carDetails() {
        Map<String, String> car = myCar();
        return car == null ? fail("car not exist", null) : ok(s.car(car, lang));
    }

    Object deleteCar() {
        Map<String, String> car = myCar();
        if (car == null) return fail("car not exist", null);
        s.rows("cars").remove(car);
        return ok("The vehicle has been deleted");
    }

    Map<String, Object> page(Map<String, String> p) {
        return obj("id", p.get("id"), "title", loc(p, "title", lang), "description", loc(p, "description", lang));
    }

    // ---- orders.php -------------------------------------------------------------------------------

    static List<Map<String, String>> sortNewest(List<Map<String, String>> rows) {
        rows.sort(Comparator.comparing((Map<String, String> x) -> Integer.parseInt(x.get("id"))).reversed());
        return rows;
    }

    /** Order rows a representative is offered (getUserSuggestsOrders mode 5), or empty. */
    List<Map<String, String>> suggestedOrders(Map<String, String> rep) {
        Set<String> types = s.all("cars", c -> c.get("user_id").equals(rep.get("id")) && c.get("mode").equals("1") && c.get("status").equals("1"))
                .stream().map(c -> c.get("car_type_id")).collect(Collectors.toSet());
        if (!rep.get("status").equals("1") || rep.get("lat").isEmpty()) return new ArrayList<>();
        return sortNewest(s.all("orders", o -> o.get("status").equals("pending") && types.contains(o.get("cars_type_id"))
                && !o.get("user_id").equals(rep.get("id"))
                && km(rep.get("lat"), rep.get("lon"), o.get("from_lat"), o.get("from_lon")) <= s.setting("radius_km")
                && s.find("offers", f -> f.get("order_id").equals(o.get("id")) && f.get("representative_id").equals(rep.get("id"))) == null));
    }

    List<String> suggestedIds() { return suggestedOrders(me).stream().map(o -> o.get("id")).collect(Collectors.toList()); }

    Object suggestions() {
        boolean hasCar = s.find("cars", c -> c.get("user_id").equals(me.get("id")) && c.get("mode").equals("1") && c.get("status").equals("1")) != null;
        List<Map<String, String>> list = suggestedOrders(me);
        int mode = !me.get("status").equals("1") ? 1 : !hasCar ? 2 : me.get("lat").isEmpty() ? 3 : list.isEmpty() ? 4 : 5;
        return obj("errors", "", "mode", mode, "data", list.stream().map(o -> s.suggested(o, me, lang)).collect(Collectors.toList()));
    }

    Object representativeOrders() {
        String id = me.get("id");
        List<Map<String, Object>> offered = sortNewest(s.all("orders", o -> o.get("status").equals("pending")
                && s.find("offers", f -> f.get("order_id").equals(o.get("id")) && f.get("representative_id").equals(id)
                && f.get("status").equals("pending")) != null)).stream().map(o -> s.suggested(o, me, lang)).collect(Collectors.toList());
        List<Map<String, Object>> accepted = sortNewest(s.all("orders", o -> id.equals(o.get("driver_id"))
                && Set.of("accepted", "started", "delivered").contains(o.get("status")))).stream()
                .map(o -> s.suggested(o, me, lang)).collect(Collectors.toList());
        return ok(obj("offered_ordered", offered, "accepted_ordered", accepted));
    }

    /** The order if the caller may see it: its client, its driver, or any representative. */
    Map<String, String> visibleOrder() {
        Map<String, String> o = s.get("orders", r.q("order_id"));
        if (o == null) return null;
        return me.get("id").equals(o.get("user_id")) || me.get("id").equals(o.get("driver_id"))
                || me.get("user_type").equals("representative") ? o : null;
    }

    /** null data = no offers yet (the caller then shows "no applicants"). */
    Object orderOffers() {
        Map<String, String> o = visibleOrder();
        if (o == null) return fail("order not exist", null);
        List<Map<String, String>> list = s.offers(o.get("id"));
        return ok(list.isEmpty() ? null : list.stream().map(s::offer).collect(Collectors.toList()));
    }

    Object orderDetails() {
        Map<String, String> o = visibleOrder();
        return o == null ? fail("order not exist", null) : ok(s.order(o, me, lang));
    }

    Object addOffer() {
        Map<String, String> o = s.get("orders", r.q("order_id"));
        double price = num(r.q("price"));
        if (o == null || !o.get("status").equals("pending") || o.get("user_id").equals(me.get("id"))) return fail("order not available", false);
        if (!me.get("user_type").equals("representative") || s.find("cars", c -> c.get("user_id").equals(me.get("id"))
                && c.get("car_type_id").equals(o.get("cars_type_id")) && c.get("mode").equals("1") && c.get("status").equals("1")) == null)
            return fail("you have no active vehicle of this type", false);
        if (s.debtor(me.get("id"))) return fail("debtor to management", false);
        if (!(price >= num(o.get("lowest_price")) && price <= num(o.get("highest_price")))) return fail("price out of range", false);
        if (s.find("offers", f -> f.get("order_id").equals(o.get("id")) && f.get("representative_id").equals(me.get("id"))) != null)
            return fail("you already offered a price", false);
        s.insert("offers", row("order_id", o.get("id"), "representative_id", me.get("id"), "price", r.q("price"),
                "lat", r.q("lat"), "lon", r.q("lon"), "status", "pending"));
        s.notify(o.get("user_id"), me.get("id"), "order", "addOrderOfferPrice", o.get("id"));
        return ok(true);
    }

    Map<String, String> pendingOffer(Map<String, String> o, String repId) {
        return s.find("offers", f -> f.get("order_id").equals(o.get("id")) && f.get("representative_id").equals(repId) && f.get("status").equals("pending"));
    }

    Object rejectOffer() {
        Map<String, String> o = s.get("orders", r.q("order_id"));
        Map<String, String> f = o == null || !o.get("user_id").equals(me.get("id")) || !o.get("status").equals("pending")
                ? null : pendingOffer(o, r.q("representative_id"));
        if (f == null) return fail("offer not exist", false);
        f.put("status", "rejected");
        s.notify(f.get("representative_id"), me.get("id"), "order", "rejectOrderOfferPrice", o.get("id"));
        return ok(true);
    }

    Map<String, String> coupon(String code) { return s.find("coupons", c -> c.get("code").equalsIgnoreCase(code)); }

    /** "" when the code may be used, else the exact texts that AddCopone_Activity switches on. */
    String couponError(String code) {
        Map<String, String> c = coupon(code);
        if (c == null) return "this code not exist";
        if (!c.get("active").equals("1")) return "this code not active";
        if (LocalDate.parse(c.get("expires")).isBefore(LocalDate.now())) return "this code expired";
        return "";
    }

    Object addOrder() {
        Map<String, String> type = s.get("car_types", r.q("cars_type_id"));
        if (type == null) return fail("please choose the vehicle type", null);
        if (Double.isNaN(num(r.q("from_lat"))) || Double.isNaN(num(r.q("from_lon")))) return fail("please choose the address", null);
        if (r.q("description").isEmpty()) return fail("please write the order description", null);
        String code = r.q("discount_code"), discount = "";
        if (!code.isEmpty()) {
            String err = couponError(code);
            if (!err.isEmpty()) return fail(err, null);
            discount = coupon(code).get("value");
        }
        double d = km(r.q("from_lat"), r.q("from_lon"), r.q("to_lat"), r.q("to_lon"));
        if (Double.isNaN(d)) d = 0;
        long low = Math.round(num(type.get("base_price")) + num(type.get("price_per_km")) * d);
        long high = Math.round(low * num(s.settings.get("highest_price_factor")));
        Map<String, String> o = row("user_id", me.get("id"), "driver_id", "", "cars_type_id", type.get("id"));
        for (String f : new String[] {"from_area", "from_lat", "from_lon", "to_area", "to_lat", "to_lon", "description"}) o.put(f, r.q(f));
        o.putAll(row("status", "pending", "payment_type", r.q("payment_type"), "delivery_type", r.q("delivery_type"),
                "received_date", r.q("received_date"), "date_added", now(), "date_accepted", "", "delivery_cost", "", "bill_cost", "",
                "deliverd_date", "", "completed_date", "", "number_of_individuals", r.q("number_of_individuals"),
                "individuals_type", r.q("individuals_type"), "floor_number", r.q("floor_number"), "canceled_reason", "",
                "canceled_reason_id", "", "canceled_date", "", "distance", fmt(d), "lowest_price", String.valueOf(low),
                "highest_price", String.valueOf(high), "order_map_img", "", "room_id", "", "estimated_date", "",
                "discount_code", code, "discount_value", discount));
        s.insert("orders", o);
        for (Backend.Part f : r.files)
            if (!ORDER_FIELDS.contains(f.name)) s.insert("order_images", row("order_id", o.get("id"), "img", save("order_images", f)));
        for (Map<String, String> rep : s.all("users", u -> u.get("user_type").equals("representative")))
            if (suggestedOrders(rep).contains(o)) s.notify(rep.get("id"), me.get("id"), "order", "addNewOrder", o.get("id"));
        return ok(o.get("id"));
    }

    Object changeStatus() {
        Map<String, String> o = s.get("orders", r.q("order_id"));
        if (o == null) return fail("order not exist", false);
        String id = me.get("id"), status = o.get("status"), to = r.q("status");
        boolean owner = id.equals(o.get("user_id")), driver = id.equals(o.get("driver_id"));
        switch (to) {
            case "accepted": {
                Map<String, String> f = owner && status.equals("pending") ? pendingOffer(o, r.q("representative_id")) : null;
                if (f == null) return fail("offer not exist", false);
                LocalDateTime now = LocalDateTime.now();
                Map<String, String> room = s.insert("chat_rooms", row("order_id", o.get("id"), "client_id", id, "driver_id", f.get("representative_id")));
                o.putAll(row("driver_id", f.get("representative_id"), "delivery_cost", f.get("price"), "date_accepted", now.format(TIME),
                        "estimated_date", now.plusMinutes(15 + Math.round(3 * num(o.get("distance")))).format(TIME), "room_id", room.get("id")));
                for (Map<String, String> x : s.offers(o.get("id"))) x.put("status", x == f ? "accepted" : "rejected");
                s.notify(f.get("representative_id"), id, "order", "orderaccepted", o.get("id"));
                break;
            }
            case "started":
                if (!driver || !status.equals("accepted")) return fail("not allowed", false);
                s.notify(o.get("user_id"), id, "order", "orderstarted", o.get("id"));
                break;
            case "delivered": {
                if (!driver || !status.equals("started")) return fail("not allowed", false);
                o.put("deliverd_date", now());
                s.notify(o.get("user_id"), id, "order", "orderdelivered", o.get("id"));
                double commission = num(o.get("delivery_cost")) * s.setting("commission_percent") / 100;
                s.insert("transactions", row("user_id", id, "amount", fmt(-commission), "details", "deductmanagementcommission", "order_id", o.get("id")));
                s.notify(id, "", "balance", "deductmanagementcommission", o.get("id"));
                break;
            }
            case "canceled": {
                Map<String, String> reason = s.get("cancel_reasons", r.q("canceled_reason_id"));
                if (!owner || !Set.of("pending", "accepted", "started").contains(status)
                        || s.find("bills", b -> b.get("order_id").equals(o.get("id"))) != null) return fail("not allowed", false);
                if (reason == null || (reason.get("valedate").equals("1") && r.q("canceled_reason").isEmpty()))
                    return fail("please choose the cancellation reason", false);
                o.putAll(row("canceled_reason", r.q("canceled_reason"), "canceled_reason_id", reason.get("id"), "canceled_date", now()));
                if (!o.get("driver_id").isEmpty()) s.notify(o.get("driver_id"), id, "order", "ordercanceled", o.get("id"));
                else for (Map<String, String> f : s.offers(o.get("id"))) s.notify(f.get("representative_id"), id, "order", "ordercanceled", o.get("id"));
                break;
            }
            default: return fail("wrong status", false);
        }
        o.put("status", to);
        return ok(true);
    }

    Object uploadBill() {
        Map<String, String> o = s.get("orders", r.q("order_id"));
        if (o == null || !me.get("id").equals(o.get("driver_id")) || !Set.of("accepted", "started").contains(o.get("status")))
            return fail("not allowed", false);
        if (!(num(r.q("value")) > 0)) return fail("please enter the bill value", false);
        Map<String, String> bill = s.find("bills", b -> b.get("order_id").equals(o.get("id")));
        String given = r.q("id");
        if (bill != null && !given.isEmpty() && !given.equals("0") && !given.equals(bill.get("id"))) return fail("bill not exist", false);
        if (bill == null) bill = s.insert("bills", row("order_id", o.get("id"), "user_id", me.get("id"), "value", "", "img", ""));
        bill.put("value", r.q("value"));
        if (r.file("bill") != null) bill.put("img", save("bills", r.file("bill")));
        o.put("bill_cost", r.q("value"));
        s.notify(o.get("user_id"), me.get("id"), "order", "uploadBill", o.get("id"));
        return ok(true);
    }

    Object rate() {
        Map<String, String> o = s.get("orders", r.q("order_id"));
        if (o == null || !Set.of("delivered", "completed").contains(o.get("status"))) return fail("order not delivered", false);
        String id = me.get("id"), rated = id.equals(o.get("user_id")) ? o.get("driver_id") : id.equals(o.get("driver_id")) ? o.get("user_id") : null;
        if (rated == null) return fail("not allowed", false);
        if (!Set.of("1", "2", "3", "4", "5").contains(r.q("rate"))) return fail("wrong rate", false);
        if (s.find("ratings", x -> x.get("order_id").equals(o.get("id")) && x.get("user_id").equals(id)) != null) return fail("already rated", false);
        s.insert("ratings", row("order_id", o.get("id"), "user_id", id, "rated_user_id", rated, "rate", r.q("rate"), "comment", r.q("comment")));
        if (s.all("ratings", x -> x.get("order_id").equals(o.get("id"))).size() == 2) o.putAll(row("status", "completed", "completed_date", now()));
        return ok(true);
    }

    // ---- categories.php ---------------------------------------------------------------------------

    /** Places nearest first from the request's lat/lon (by id when there is none). */
    List<Map<String, Object>> places(List<Map<String, String>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> p : rows) out.add(s.place(p, lang, r.q("lat"), r.q("lon")));
        if (!Double.isNaN(num(r.q("lat")))) out.sort(Comparator.comparingDouble(p -> num((String) p.get("distance"))));
        return out;
    }

    static boolean matches(Map<String, String> p, String query) {
        String q = query.toLowerCase();
        return !q.isEmpty() && (p.get("name_en").toLowerCase().contains(q) || p.get("name_ar").contains(q)
                || p.get("address").toLowerCase().contains(q));
    }

    int pageNo() {
        try { return Math.max(1, Integer.parseInt(r.q("page"))); } catch (NumberFormatException e) { return 1; }
    }

    <T> List<T> page(List<T> all, int size) {
        int from = (pageNo() - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    String save(String folder, Backend.Part f) { return Backend.saveFile(s, folder, f.filename, f.data); }
}
