// Stand-in for the app's backend (the real one cannot be had): the in-memory state of the stub server
// (users, tokens, SMS codes, addresses, orders, point/delivery records, applications, uploads) and its seed,
// read from stubs/server/seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class State {
    static final long CODE_TTL = 10 * 60 * 1000L;

    static class User {
        int id;
        String phone, password, nick, name = "", sex = "", pic = "img/avatar.png";
        int points;
        String idStatus = "0", idFront = "", idBack = "";   // 0 not sent, 1 under review, 2 rejected, 3 verified
        Integer host;                                      // household main account
        long phoneVerifiedUntil;                           // old phone checked (user/usertel_yz)
    }

    static class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    final JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();         // phone|type -> the one valid code
    final Map<String, String> lastCodes = new HashMap<>();   // phone -> last code "sent"
    final Map<String, byte[]> files = new HashMap<>();       // uploads/N.jpg -> bytes
    // newest first; each carries "user_id"
    final List<JsonObject> addresses = new ArrayList<>(), orders = new ArrayList<>(), points = new ArrayList<>(),
            deliveries = new ArrayList<>(), applications = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    State(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("phone").getAsString(), o.get("password").getAsString());
            u.nick = o.get("nick").getAsString();
            addPoints(u, "初始积分", o.get("points").getAsInt());
        }
    }

    int next() {
        return ++seq;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A flat JSON object of string values (a JsonElement value is put as is). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], (JsonElement) kv[i + 1]);
            else o.addProperty((String) kv[i], kv[i + 1] == null ? "" : String.valueOf(kv[i + 1]));
        }
        return o;
    }

    static JsonObject find(JsonElement array, String key, String value) {
        if (array == null || !array.isJsonArray() || value == null) return null;
        for (JsonElement e : array.getAsJsonArray())
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    User addUser(String phone, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.password = password;
        u.nick = "用户" + phone.substring(phone.length() - 4);
        users.put(u.id, u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    String login(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.id);
        return token;
    }

    void addPoints(User u, String title, int delta) {
        u.points += delta;
        points.add(0, obj("user_id", u.id, "title", title, "point", (delta > 0 ? "+" : "") + delta, "time", now()));
    }

    /** type: reg, back or login. A new code replaces the one before it. */
    String sendCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, new Code(code, System.currentTimeMillis() + CODE_TTL));
        lastCodes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + " (" + type + "): " + code);
        return code;
    }

    boolean checkCode(String phone, String type, String code, boolean consume) {
        Code c = codes.get(phone + "|" + type);
        if (c == null || !c.code.equals(code) || c.expires < System.currentTimeMillis()) return false;
        if (consume) codes.remove(phone + "|" + type);
        return true;
    }

    List<JsonObject> mine(List<JsonObject> list, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (str(o, "user_id").equals(String.valueOf(u.id))) out.add(o);
        return out;
    }

    JsonObject own(List<JsonObject> list, String idKey, String id, User u) {
        for (JsonObject o : mine(list, u)) if (str(o, idKey).equals(id)) return o;
        return null;
    }

    JsonObject defaultAddress(User u) {
        for (JsonObject a : mine(addresses, u)) if ("1".equals(str(a, "is_default"))) return a;
        return null;
    }

    /** The user's addresses, the default one first. */
    List<JsonObject> addressesOf(User u) {
        List<JsonObject> list = mine(addresses, u);
        list.sort((a, b) -> str(b, "is_default").compareTo(str(a, "is_default")));
        return list;
    }
}
