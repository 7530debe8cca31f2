// Stand-in for the app's cloud backend: the in-memory state and the answer to each /api path the app calls.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import javax.crypto.Cipher;

final class Backend {
    /** A refused request: answered with this code and message. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A route's answer when it has its own message. */
    record Ok(String msg, Object data) {}

    /** One request: its JSON body (or raw multipart bytes) and the logged-in user, if any. */
    static final class Call {
        final JsonObject body;
        final byte[] raw;
        String token;
        JsonObject user;

        Call(JsonObject body, byte[] raw) {
            this.body = body;
            this.raw = raw;
        }

        String str(String key) {
            return s(body, key);
        }
    }

    static final String V1 = "/api/app/v1";

    final JsonObject state;
    final String base;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> emailCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> resetTickets = new HashMap<>();
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keys;
    private final Devices devices;

    Backend(JsonObject seed, String base) {
        this.state = seed;
        this.base = base;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            keys = gen.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        devices = new Devices(this);
        routeUsers();
        routeStations();
        routeMessages();
        devices.route();
    }

    boolean handles(String path) {
        return routes.containsKey(path);
    }

    void on(String path, Function<Call, Object> route) {
        routes.put(path, route);
    }

    private void openOn(String path, Function<Call, Object> route) {
        open.add(path);
        on(path, route);
    }

    /** Answers one call to a path it handles: the data, an Ok, or Refused thrown. */
    synchronized Object answer(String path, String token, Call call) {
        if (!open.contains(path)) {
            Integer userId = token == null ? null : tokens.get(token);
            if (userId == null) throw new Refused(401, "Please log in again: the login token is missing or expired");
            call.token = token;
            call.user = userById(userId);
        }
        return routes.get(path).apply(call);
    }

    // ---- users ----

    private void routeUsers() {
        openOn(V1 + "/user/getPublicKey", c -> Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        openOn(V1 + "/user/login", this::login);
        openOn(V1 + "/user/register", this::register);
        openOn(V1 + "/user/register/verifyCode", c -> {
            String email = email(c);
            if (userByEmail(email) != null) throw refused("This email is already registered");
            sendCode(email);
            return new Ok("Verification code sent to " + email, null);
        });
        openOn(V1 + "/user/sendEmailVerifyCode", c -> {
            String email = email(c);
            if (userByEmail(email) == null) throw refused("No account uses this email");
            sendCode(email);
            return new Ok("Verification code sent to " + email, null);
        });
        openOn(V1 + "/user/verifyEmailCode", c -> {
            String email = c.str("email");
            takeCode(email, c.str("verifyCode"));
            String ticket = UUID.randomUUID().toString();
            resetTickets.put(email, ticket);
            JsonObject data = new JsonObject();
            data.addProperty("code", ticket);
            return data;
        });
        openOn(V1 + "/user/resetPassword", c -> {
            String email = c.str("email");
            String ticket = resetTickets.get(email);
            if (ticket == null || !ticket.equals(c.str("code"))) throw refused("The reset link has expired, please verify your email again");
            JsonObject user = userByEmail(email);
            if (user == null) throw refused("No account uses this email");
            user.addProperty("password", newPassword(decrypt(c.str("newPassword"))));
            resetTickets.remove(email);
            return new Ok("Password reset, please log in", null);
        });
        openOn("/api/sys/country/getCountryList", c -> state.getAsJsonArray("countries"));
        openOn(V1 + "/user/generateVisitorAccount", c -> {
            JsonObject visitor = state.getAsJsonObject("visitor");
            int id = nextUserId();
            JsonObject user = new JsonObject();
            user.addProperty("userId", id);
            user.addProperty("email", "visitor" + id + "@example.com");
            user.addProperty("password", s(visitor, "password"));
            user.addProperty("username", "Visitor");
            user.addProperty("type", "demo");
            JsonObject stations = new JsonObject();
            for (JsonElement sid : visitor.getAsJsonArray("stations")) stations.addProperty(sid.getAsString(), "demo");
            user.add("stations", stations);
            state.getAsJsonArray("users").add(user);
            return pick(user, "email");
        });
        openOn(V1 + "/appVersion/getAppVersion", c -> state.getAsJsonObject("appVersion"));

        on(V1 + "/user/getUserInfo", c -> {
            JsonObject info = pick(c.user, "country", "email", "headPortraitUrl", "phone", "company");
            info.addProperty("userId", s(c.user, "userId"));
            return info;
        });
        on(V1 + "/user/updatePhone", c -> {
            if (c.str("phone").isBlank()) throw refused("Please enter a phone number");
            c.user.addProperty("phone", c.str("phone"));
            return new Ok("Phone number updated", null);
        });
        on(V1 + "/user/updateCountry", c -> {
            JsonObject country = country(c.str("countryId"));
            c.user.addProperty("country", s(country, "country"));
            c.user.addProperty("countryId", country.get("id").getAsInt());
            return new Ok("Country updated", null);
        });
        on(V1 + "/user/updatePassword", c -> {
            if (!decrypt(c.str("currentPassword")).equals(s(c.user, "password"))) throw refused("The current password is wrong");
            String next = decrypt(c.str("newPassword"));
            if (!next.equals(decrypt(c.str("confirmPassword")))) throw refused("The two new passwords differ");
            c.user.addProperty("password", newPassword(next));
            return new Ok("Password changed", null);
        });
        on(V1 + "/user/cancelUser", c -> {
            state.getAsJsonArray("users").remove(c.user);
            tokens.values().removeIf(id -> id == c.user.get("userId").getAsInt());
            return new Ok("Account cancelled", null);
        });
        on(V1 + "/user/logOut", c -> {
            tokens.remove(c.token);
            return new Ok("Logged out", null);
        });
        on(V1 + "/user/uploadHeadPortrait", c -> {
            JsonObject data = upload(c);
            c.user.addProperty("headPortraitUrl", s(data, "url"));
            return data;
        });
    }

    private Object login(Call c) {
        JsonObject user = userByEmail(c.str("email"));
        if (user == null) throw refused("No account uses this email");
        if (!decrypt(c.str("password")).equals(s(user, "password"))) throw refused("Wrong email or password");
        return loginData(user);
    }

    private Object register(Call c) {
        String email = email(c);
        if (userByEmail(email) != null) throw refused("This email is already registered");
        String password = newPassword(decrypt(c.str("password")));
        takeCode(email, c.str("verificationCode"));
        JsonObject country = country(c.str("countryId"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", nextUserId());
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("username", email.substring(0, email.indexOf('@')));
        user.addProperty("phone", c.str("phone"));
        user.addProperty("country", s(country, "country"));
        user.addProperty("countryId", country.get("id").getAsInt());
        user.addProperty("headPortraitUrl", "");
        user.addProperty("company", "");
        user.addProperty("type", "normal");
        user.add("stations", new JsonObject());
        state.getAsJsonArray("users").add(user);
        return new Ok("Registration successful", loginData(user));
    }

    private JsonObject loginData(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsInt());
        JsonObject data = pick(user, "country", "email", "headPortraitUrl", "phone", "userId", "username", "type");
        data.addProperty("token", token);
        data.addProperty("isFirstLogin", user.getAsJsonObject("stations").size() == 0);
        return data;
    }

    private String email(Call c) {
        String email = c.str("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refused("Please enter a valid email address");
        return email;
    }

    private void sendCode(String email) {
        emailCodes.put(email, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
    }

    private void takeCode(String email, String code) {
        if (code.isEmpty() || !code.equals(emailCodes.get(email))) throw refused("The verification code is wrong or has expired");
        emailCodes.remove(email);
    }

    private static String newPassword(String password) {
        if (password.length() < 8) throw refused("The password needs at least 8 characters");
        return password;
    }

    private String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw refused("The password could not be read: fetch the public key and encrypt it again");
        }
    }

    private JsonObject country(String id) {
        for (JsonElement e : state.getAsJsonArray("countries"))
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw refused("Please choose a country");
    }

    JsonObject userByEmail(String email) {
        for (JsonElement e : state.getAsJsonArray("users"))
            if (s(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject userById(int id) {
        for (JsonElement e : state.getAsJsonArray("users"))
            if (e.getAsJsonObject().get("userId").getAsInt() == id) return e.getAsJsonObject();
        throw new Refused(401, "Please log in again: the account no longer exists");
    }

    private int nextUserId() {
        int max = 1000;
        for (JsonElement e : state.getAsJsonArray("users")) max = Math.max(max, e.getAsJsonObject().get("userId").getAsInt());
        return max + 1;
    }

    // ---- stations ----

    private void routeStations() {
        on(V1 + "/station/getStationList", c -> {
            JsonObject lists = new JsonObject();
            String[] names = {"allList", "onlineList", "offlineList", "faultList"};
            for (String n : names) lists.add(n, new JsonArray());
            for (Map.Entry<String, JsonElement> e : c.user.getAsJsonObject("stations").entrySet()) {
                JsonObject item = stationItem(station(e.getKey()), e.getValue().getAsString());
                lists.getAsJsonArray("allList").add(item);
                String status = s(item, "status");
                lists.getAsJsonArray(status.equals("1") ? "onlineList" : status.equals("3") ? "faultList" : "offlineList").add(item);
            }
            return lists;
        });
        on(V1 + "/station/getStationInfo", c -> {
            JsonObject station = station(c, c.str("id"));
            JsonObject info = pick(station, "address", "installationDate", "latitude", "longitude", "stationId", "stationImageUrl",
                    "stationName", "stationType", "timezoneId");
            JsonObject[] zone = zone(station.get("timezoneId").getAsInt());
            info.addProperty("country", zone[0].get("country").getAsString());
            info.addProperty("city", s(zone[1], "city"));
            info.addProperty("timezone", s(zone[1], "timezone"));
            return info;
        });
        on(V1 + "/station/getRegionAndTimezone", c -> state.getAsJsonObject("regions"));
        on(V1 + "/station/addNewStation", c -> {
            JsonObject station = new JsonObject();
            int max = 1000;
            for (JsonElement e : state.getAsJsonArray("stations")) max = Math.max(max, e.getAsJsonObject().get("stationId").getAsInt());
            station.addProperty("stationId", String.valueOf(max + 1));
            station.addProperty("status", "2");
            JsonObject energy = new JsonObject();
            for (String k : new String[] {"echarge", "edischarge", "eload", "epv", "dg", "exportGrid", "exportMeter", "importGrid",
                    "importMeter", "nonCriticalLoad"}) energy.addProperty(k, "0");
            station.add("energy", energy);
            writeStation(station, c);
            state.getAsJsonArray("stations").add(station);
            c.user.getAsJsonObject("stations").addProperty(s(station, "stationId"), "owner");
            return new Ok("Station added", s(station, "stationId"));
        });
        on(V1 + "/station/editStation", c -> {
            JsonObject station = station(c, c.str("id"));
            if (!"owner".equals(s(c.user.getAsJsonObject("stations"), c.str("id")))) throw refused("Only the station owner can edit it");
            writeStation(station, c);
            return new Ok("Station updated", null);
        });
        on(V1 + "/station/uploadStationImg", this::upload);
        on(V1 + "/station/getEnvDeviceRealTimeData", c -> {
            JsonObject env = station(c, c.str("stationId")).getAsJsonObject("environment");
            if (env == null) {
                env = new JsonObject();
                env.addProperty("flag", false);
                env.addProperty("lost", true);
                return env;
            }
            env = env.deepCopy();
            env.addProperty("time", Devices.now());
            return env;
        });
    }

    private void writeStation(JsonObject station, Call c) {
        if (c.str("stationName").isBlank()) throw refused("Please enter the station name");
        if (!c.str("stationType").matches("commercial|residential")) throw refused("Please choose the station type");
        int zoneId;
        try {
            zoneId = Integer.parseInt(c.str("timezoneId"));
        } catch (NumberFormatException e) {
            throw refused("Please choose the time zone");
        }
        zone(zoneId);
        for (String k : new String[] {"stationName", "stationType", "installationDate", "latitude", "longitude", "address", "stationImageUrl"})
            station.addProperty(k, c.str(k));
        station.addProperty("timezoneId", zoneId);
    }

    /** The country (as {"country":name}) and the zone entry of a time zone id. */
    private JsonObject[] zone(int id) {
        for (Map.Entry<String, JsonElement> region : state.getAsJsonObject("regions").entrySet())
            for (JsonElement z : region.getValue().getAsJsonArray())
                if (z.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject country = new JsonObject();
                    country.addProperty("country", region.getKey());
                    return new JsonObject[] {country, z.getAsJsonObject()};
                }
        throw refused("Please choose the time zone");
    }

    private JsonObject stationItem(JsonObject station, String authority) {
        JsonObject item = pick(station, "address", "stationId", "stationImageUrl", "stationName", "status", "latitude", "longitude",
                "installationDate");
        for (Map.Entry<String, JsonElement> e : station.getAsJsonObject("energy").entrySet()) item.add(e.getKey(), e.getValue());
        item.addProperty("city", s(zone(station.get("timezoneId").getAsInt())[1], "city"));
        item.addProperty("dataLogCount", String.valueOf(devices.ofStation(s(station, "stationId"), "Data Logger").size()));
        item.addProperty("authority", authority);
        item.addProperty("isShare", authority.startsWith("share"));
        return item;
    }

    JsonObject station(String id) {
        for (JsonElement e : state.getAsJsonArray("stations"))
            if (s(e.getAsJsonObject(), "stationId").equals(id)) return e.getAsJsonObject();
        throw refused("No such station: " + id);
    }

    /** A station the caller may see. */
    JsonObject station(Call c, String id) {
        if (!c.user.getAsJsonObject("stations").has(id)) throw refused("No such station: " + id);
        return station(id);
    }

    private JsonObject upload(Call c) {
        String[] name = new String[1];
        byte[] bytes = filePart(c.raw, name);
        if (bytes == null) throw refused("No image in the upload");
        String stored = files.size() + 1 + "-" + name[0].replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, bytes);
        JsonObject data = new JsonObject();
        data.addProperty("url", base + "/files/" + stored);
        return data;
    }

    /** The bytes of the first multipart part that has a filename (parts may nest); its filename goes into name[0]. */
    static byte[] filePart(byte[] body, String[] name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("filename=\"");
        if (at < 0) return null;
        name[0] = text.substring(at + 10, text.indexOf('"', at + 10));
        String boundary = null;
        for (int end = text.lastIndexOf("\r\n", at); boundary == null && end > 0; ) {
            int begin = text.lastIndexOf("\r\n", end - 1);
            String line = text.substring(begin < 0 ? 0 : begin + 2, end);
            if (line.startsWith("--")) boundary = "\r\n" + line;
            else if (begin < 0) return null;
            else end = begin;
        }
        if (boundary == null) return null;
        int start = text.indexOf("\r\n\r\n", at) + 4;
        int end = text.indexOf(boundary, start);
        if (start < 4 || end < 0) return null;
        byte[] out = new byte[end - start];
        System.arraycopy(body, start, out, 0, out.length);
        return out;
    }

    // ---- messages ----

    private void routeMessages() {
        on(V1 + "/sysMessage/unreadMessage", c -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("notice", unread(c, "NOTICE"));
            counts.addProperty("system", unread(c, "SYSTEM"));
            return counts;
        });
        on(V1 + "/sysMessage/subjectMessage", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : state.getAsJsonArray("messages"))
                if (s(e.getAsJsonObject(), "contentType").equals(c.str("messageType"))) list.add(e.getAsJsonObject());
            list.sort((a, b) -> Long.compare(Long.parseLong(s(b, "dataTime")), Long.parseLong(s(a, "dataTime"))));
            int pageNo = Math.max(1, num(c.str("pageNo"), 1)), pageSize = Math.max(1, num(c.str("pageSize"), 10));
            JsonArray datas = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(list.size(), pageNo * pageSize); i++) {
                JsonObject m = list.get(i).deepCopy();
                m.addProperty("status", read(c).contains(m.get("messageId")) ? "1" : "0");
                m.addProperty("showTime", Devices.format(Long.parseLong(s(m, "dataTime"))));
                m.addProperty("needShowDay", false);
                m.addProperty("showDay", "");
                datas.add(m);
            }
            JsonObject page = new JsonObject();
            page.add("datas", datas);
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", pageSize);
            page.addProperty("total", list.size());
            return page;
        });
        on(V1 + "/sysMessage/setRead", c -> {
            for (JsonElement e : state.getAsJsonArray("messages"))
                if (s(e.getAsJsonObject(), "contentType").equals(c.str("messageType"))) markRead(c, e.getAsJsonObject());
            return null;
        });
        on(V1 + "/sysMessage/setNoticeRead", c -> {
            for (JsonElement e : state.getAsJsonArray("messages"))
                if (s(e.getAsJsonObject(), "messageId").equals(c.str("messageId"))) {
                    markRead(c, e.getAsJsonObject());
                    return null;
                }
            throw refused("No such message: " + c.str("messageId"));
        });
        on(V1 + "/sysMessage/getMessageEnable", this::switches);
        on(V1 + "/sysMessage/saveMessageEnable", c -> {
            if (!c.str("enable").matches("[01]")) throw refused("enable must be 1 or 0");
            for (JsonElement e : switches(c))
                if (s(e.getAsJsonObject(), "messageType").equals(c.str("messageType"))) {
                    e.getAsJsonObject().addProperty("enable", c.str("enable"));
                    return e;
                }
            throw refused("No such message type: " + c.str("messageType"));
        });
    }

    private int unread(Call c, String type) {
        int n = 0;
        for (JsonElement e : state.getAsJsonArray("messages"))
            if (s(e.getAsJsonObject(), "contentType").equals(type) && !read(c).contains(e.getAsJsonObject().get("messageId"))) n++;
        return n;
    }

    /** The ids of the messages that the caller has read: each user keeps their own. */
    private static JsonArray read(Call c) {
        if (!c.user.has("readMessages")) c.user.add("readMessages", new JsonArray());
        return c.user.getAsJsonArray("readMessages");
    }

    private static void markRead(Call c, JsonObject message) {
        if (!read(c).contains(message.get("messageId"))) read(c).add(message.get("messageId"));
    }

    /** The caller's own message switches, begun from the seed's defaults. */
    private JsonArray switches(Call c) {
        if (!c.user.has("messageSwitches")) c.user.add("messageSwitches", state.getAsJsonArray("messageSwitches").deepCopy());
        return c.user.getAsJsonArray("messageSwitches");
    }

    // ---- small helpers ----

    static Refused refused(String msg) {
        return new Refused(500, msg);
    }

    /** A value as a string: "" when absent or null; numbers and booleans as written. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e instanceof JsonNull) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, src.has(k) ? src.get(k) : new JsonPrimitive(""));
        return out;
    }
}
