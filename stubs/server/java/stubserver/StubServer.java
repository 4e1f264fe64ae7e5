// Stand-in for the app's backend (the real one cannot be had): a small HTTP server on 127.0.0.1 that answers the
// 48 endpoints of app.network.ApiService under /api/ from its own in-memory state (State), in the envelope
// {code, msg, data}: "0000" success, "1000" login needed, 1001 bad parameter, 1002 not found, 1003 business rule,
// 1004 conflict. It also serves the images it stores or draws (/uploads, /img, /qr), small pages for the url fields
// (/h5) and, standing in for the SMS gateway, the last code "sent" to a phone: GET /dev/code?phone=...
// Run: main([port]) (default 8090) and point the app at baseUrl() with -Dapp.base_url=...
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.State.find;
import static stubserver.State.obj;
import static stubserver.State.str;

public class StubServer {
    static final String OK = "0000", LOGIN = "1000", BAD = "1001", NOT_FOUND = "1002", RULE = "1003", CONFLICT = "1004";
    static final String[] STATUS = {"交易中", "交易完成", "交易失败"};

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final State st;
    private final List<String> accessLog = new ArrayList<>();   // "METHOD /path?query" of each request
    private HttpServer http;
    private String root;   // http://127.0.0.1:port/

    public StubServer() throws IOException {
        st = new State(Paths.get("stubs/server/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server: " + server.baseUrl() + "  (app setting: -Dapp.base_url=" + server.baseUrl()
                + ", last SMS code: " + server.root + "dev/code?phone=...)");
    }

    /** Port 0 takes a free port. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The app's base URL (AppConfig.BASE_URL) for this server. */
    public String baseUrl() {
        return root + "api/";
    }

    /** The last SMS code "sent" to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return st.lastCodes.get(phone);
    }

    /** The request lines received so far (method, path and query), as a server's access log keeps them. */
    public synchronized List<String> accessLog() {
        return new ArrayList<>(accessLog);
    }

    /** Stands in for the back office that closes a home-recycling application: flag "1" done, "2" failed. */
    public synchronized void setRecoveryFlag(String id, String flag) {
        find(array(st.applications), "id", id).addProperty("flag", flag);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String requestLine = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath()
                + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        accessLog.add(requestLine);
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        try {
            if (path.startsWith("api/") || path.equals("dev/code")) {
                JsonObject env = new JsonObject();
                try {
                    String code = st.lastCodes.get(p.get("phone"));
                    JsonElement data = path.equals("dev/code") ? (code == null ? JsonNull.INSTANCE : new JsonPrimitive(code))
                            : api(path.substring(4).toLowerCase(Locale.ROOT), p);
                    env.addProperty("code", OK);
                    env.addProperty("msg", "成功");
                    env.add("data", data);
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                }
                System.out.println("[stub] " + requestLine + " -> " + env.get("code").getAsString());
                send(ex, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("uploads/") && st.files.containsKey(path)) {
                send(ex, "image/jpeg", st.files.get(path));
            } else if (path.startsWith("img/")) {
                send(ex, "image/png", png(placeholder(path.hashCode())));
            } else if (path.startsWith("qr/") && path.endsWith(".png")) {
                send(ex, "image/png", png(qr(path.substring(3, path.length() - 4))));
            } else if (path.startsWith("h5/")) {
                send(ex, "text/html; charset=utf-8", page(path.substring(3)).getBytes(StandardCharsets.UTF_8));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException | WriterException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private JsonElement api(String endpoint, Map<String, String> p) {
        JsonObject seed = st.seed;
        State.User u;
        JsonObject o;
        switch (endpoint) {
            // ---- accounts and SMS
            case "pass/get_telcode": {
                String phone = phone(p.get("user_tel"));
                String type = "reg".equals(p.get("send_type")) || "back".equals(p.get("send_type")) ? p.get("send_type") : "login";
                if (type.equals("reg") && st.byPhone(phone) != null) throw new Fail(CONFLICT, "手机号已注册");
                if (!type.equals("reg") && st.byPhone(phone) == null) throw new Fail(NOT_FOUND, "手机号未注册");
                st.sendCode(phone, type);
                return new JsonPrimitive("验证码已发送");
            }
            case "pass/register": {
                String phone = phone(p.get("user_tel"));
                if (st.byPhone(phone) != null) throw new Fail(CONFLICT, "手机号已注册");
                String pwd = passwords(p.get("pwd"), p.get("pwd2"));
                code(phone, "reg", p.get("code"), true);
                return userInfo(st.addUser(phone, pwd), null);
            }
            case "pass/login":
                u = st.byPhone(p.get("user_tel"));
                if (u == null || !u.password.equals(p.get("pwd"))) throw new Fail(RULE, "账号或密码错误");
                return userInfo(u, st.login(u));
            case "pass/code_login":
                u = st.byPhone(p.get("user_tel"));
                if (u == null) throw new Fail(NOT_FOUND, "手机号未注册");
                code(u.phone, "login", p.get("code"), true);
                return userInfo(u, st.login(u));
            case "pass/back": {
                u = st.byPhone(p.get("user_tel"));
                if (u == null) throw new Fail(NOT_FOUND, "手机号未注册");
                String pwd = passwords(p.get("pwd"), p.get("pwd2"));
                code(u.phone, "back", p.get("code"), true);
                u.password = pwd;
                int id = u.id;
                st.tokens.values().removeIf(t -> t == id);
                return userInfo(u, null);
            }
            case "user/user_uppass":
                me(p).password = passwords(p.get("pass1"), p.get("pass2"));
                return new JsonPrimitive("修改成功");
            case "user/usertel": {
                String tel = me(p).phone;
                return obj("yc_tel", tel.substring(0, 3) + "****" + tel.substring(7), "tel", tel);
            }
            case "user/usertel_yz":
                u = me(p);
                if (!u.phone.equals(p.get("user_tel"))) throw new Fail(BAD, "手机号不符");
                code(u.phone, "back", p.get("code"), false);
                u.phoneVerifiedUntil = System.currentTimeMillis() + State.CODE_TTL;
                return new JsonPrimitive("验证成功");
            case "user/usertel_gh": {
                u = me(p);
                if (u.phoneVerifiedUntil < System.currentTimeMillis()) throw new Fail(RULE, "请先验证原手机号");
                String phone = phone(p.get("user_tel"));
                if (st.byPhone(phone) != null) throw new Fail(CONFLICT, "手机号已注册");
                code(phone, "reg", p.get("code"), true);
                u.phone = phone;
                u.phoneVerifiedUntil = 0;
                return new JsonPrimitive("绑定成功");
            }
            // ---- profile
            case "user/userinfo":
            case "user/index":
                return userInfo(me(p), null);
            case "user/infoupd":
                u = me(p);
                if (p.containsKey("name")) {
                    if (p.get("name").trim().isEmpty()) throw new Fail(BAD, "请输入姓名");
                    u.name = p.get("name").trim();
                }
                if (p.containsKey("sex")) u.sex = p.get("sex");
                return userInfo(u, null);
            case "user/upd_userpic":
                u = me(p);
                u.pic = upload(p.get("img"));
                return new JsonPrimitive(abs(u.pic));
            // ---- addresses and regions
            case "index/chengshi":
                return seed.get("provinces");
            case "index/jiedao":
                return orEmpty(seed.getAsJsonObject("streets").get(String.valueOf(p.get("id"))));
            case "index/qu":
                return orEmpty(seed.getAsJsonObject("compounds").get(String.valueOf(p.get("id"))));
            case "index/toudidian":
                return seed.get("delivery_points");
            case "user/address_list": {
                JsonArray list = new JsonArray();
                for (JsonObject a : st.addressesOf(me(p))) {
                    // the list row shows "{dizhi}{address}": here dizhi is the region part alone
                    JsonObject row = a.deepCopy();
                    row.addProperty("dizhi", region(a));
                    list.add(row);
                }
                return list;
            }
            case "user/address_info":
                return myAddress(me(p), p.get("address_id"));
            case "user/address_add": {
                u = me(p);
                o = address(p, obj("address_id", st.next(), "user_id", u.id, "best_time", "",
                        "is_default", st.mine(st.addresses, u).isEmpty() ? "1" : "0"));
                st.addresses.add(0, o);
                return o.get("address_id");
            }
            case "user/address_upd":
                address(p, myAddress(me(p), p.get("address_id")));
                return new JsonPrimitive("修改成功");
            case "user/address_mo":
                u = me(p);
                o = myAddress(u, p.get("address_id"));
                if ("1".equals(p.get("is_default"))) for (JsonObject a : st.mine(st.addresses, u)) a.addProperty("is_default", "0");
                o.addProperty("is_default", "1".equals(p.get("is_default")) ? "1" : "0");
                return new JsonPrimitive("设置成功");
            // ---- content
            case "index/index": {
                JsonArray ads = new JsonArray(), news = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("ads")) ads.add(obj("pic", abs(e.getAsString())));
                for (JsonElement e : seed.getAsJsonArray("articles")) news.add(article(e.getAsJsonObject()));
                return obj("ad_list", ads, "news_list", news);
            }
            case "news/index": {
                if (p.get("id") == null) return obj("lanmu_list", seed.get("columns"), "flag_list", new JsonArray(), "list", new JsonArray());
                List<JsonObject> list = new ArrayList<>();
                JsonArray flags = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!str(a, "cid").equals(p.get("id"))) continue;
                    list.add(0, article(a));
                    if ("1".equals(str(a, "featured")))
                        flags.add(obj("id", str(a, "a_id"), "name", str(a, "a_title"), "pic", abs(str(a, "a_pic")),
                                "image_url", abs(str(a, "a_pic")), "url", root + "h5/news/" + str(a, "a_id")));
                }
                return obj("flag_list", flags, "list", page(list, p));
            }
            case "news/details":
                o = find(seed.get("articles"), "a_id", p.get("id"));
                if (o == null) throw new Fail(NOT_FOUND, "文章不存在");
                return obj("a_id", str(o, "a_id"), "a_title", str(o, "a_title"), "a_content", str(o, "a_content"),
                        "laiyuan", str(o, "laiyuan"), "a_pic", abs(str(o, "a_pic")), "createtime", str(o, "createtime"));
            case "user/about":
                return obj("a_content", str(seed, "about"), "url", root + "h5/about");
            // ---- mall, exchange, orders
            case "goods/index": {
                if (p.get("cat_id") == null) return obj("lanmu_list", seed.get("mall_columns"), "list", new JsonArray());
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (str(g, "cat_id").equals(p.get("cat_id")))
                        list.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_pic", firstPic(g),
                                "goods_remark", str(g, "goods_remark"), "price", str(g, "price"), "region", str(g, "region"), "stock", str(g, "stock")));
                }
                return obj("list", page(list, p));
            }
            case "goods/quyu":
                return seed.get("exchange_regions");
            case "goods/details": {
                JsonObject g = goods(p.get("id"));
                JsonArray pics = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("pics")) pics.add(obj("image_url", abs(e.getAsString())));
                return obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_content", str(g, "goods_content"),
                        "goods_remark", str(g, "goods_remark"), "price", str(g, "price"), "stock", str(g, "stock"),
                        "goods_pic", pics, "url", root + "h5/goods/" + str(g, "goods_id"));
            }
            case "goods/exchange": {
                u = me(p);
                JsonObject g = goods(p.get("id"));
                JsonObject region = find(seed.get("exchange_regions"), "id", p.get("duihuan_id"));
                if (region == null) throw new Fail(NOT_FOUND, "请选择兑换地点");
                int price = g.get("price").getAsInt(), stock = g.get("stock").getAsInt();
                if (stock <= 0) throw new Fail(RULE, "库存不足");
                if (u.points < price) throw new Fail(RULE, "积分不足");
                g.addProperty("stock", String.valueOf(stock - 1));
                st.addPoints(u, "兑换 " + str(g, "goods_name"), -price);
                o = obj("id", st.next(), "user_id", u.id, "goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"),
                        "goods_pic", firstPic(g), "goods_remark", str(g, "goods_remark"), "price", str(g, "price"),
                        "duihuan", str(region, "name"), "duihuan_id", str(region, "id"), "flag", "1");
                st.orders.add(0, o);
                return o.get("id");
            }
            case "user/order":
                return page(byFlag(st.mine(st.orders, me(p)), p.get("flag"), null), p);
            // ---- points, deliveries, scanning
            case "user/integral_list":
                u = me(p);
                return obj("integral", u.points, "list", array(st.mine(st.points, u)));
            case "user/delivery_list": {
                List<JsonObject> list = st.mine(st.deliveries, me(p));
                return obj("toudi_count", list.size(), "toudi_list", array(list));
            }
            case "ajax/scan": {
                u = me(p);
                State.User main = u.host != null ? st.users.get(u.host) : u;
                JsonObject delivery = seed.getAsJsonObject("delivery");
                return obj("main_id", main.id, "main", main.nick, "toudi_cishu", st.mine(st.deliveries, u).size(),
                        "touli_jifen", str(delivery, "points"), "toudi_title", str(delivery, "title"), "money", u.points,
                        "user_tel", u.phone, "name", u.name, "dizhi", dizhi(u));
            }
            case "ajax/scan_tijao": {
                u = me(p);
                List<String> pics = pics(p.get("pic"));
                if (pics.isEmpty()) throw new Fail(BAD, "请上传照片");
                JsonObject delivery = seed.getAsJsonObject("delivery");
                int points = delivery.get("points").getAsInt();
                st.addPoints(u, "投递" + str(delivery, "title"), points);
                o = obj("id", st.next(), "user_id", u.id, "title", str(delivery, "title"), "point", "+" + points,
                        "time", State.now(), "pics", String.join(",", pics));
                st.deliveries.add(0, o);
                return o.get("id");
            }
            case "ajax/uploads_images":
            case "ajax/sf_images": {
                me(p);
                String path = upload(p.get("img"));
                return obj("image_url", abs(path), "url", path);
            }
            // ---- identity
            case "user/user_shenf":
                u = me(p);
                return obj("is_shenfen", u.idStatus, "zheng", u.idFront.isEmpty() ? "" : abs(u.idFront),
                        "fan", u.idBack.isEmpty() ? "" : abs(u.idBack));
            case "user/user_shenf_upd": {
                u = me(p);
                if (u.idStatus.equals("1") || u.idStatus.equals("3")) throw new Fail(RULE, u.idStatus.equals("1") ? "审核中" : "已认证");
                String front = p.containsKey("zheng") ? rel(p.get("zheng")) : u.idFront;
                String back = p.containsKey("fan") ? rel(p.get("fan")) : u.idBack;
                if (!st.files.containsKey(front) || !st.files.containsKey(back)) throw new Fail(BAD, "请上传身份证照片");
                u.idFront = front;
                u.idBack = back;
                u.idStatus = "1";
                return new JsonPrimitive("提交成功");
            }
            // ---- household and QR codes
            case "user/erweima": {
                u = me(p);
                String content;
                if ("1".equals(p.get("type")) || "3".equals(p.get("type"))) content = p.get("type") + "_" + u.id;
                else if ("2".equals(p.get("type"))) {
                    o = st.own(st.applications, "id", p.get("recovery_id"), u);
                    if (o == null || !str(o, "flag").equals("0")) throw new Fail(RULE, "该申请不可投递");
                    content = "2_" + str(o, "id");
                } else throw new Fail(BAD, "类型错误");
                return obj("user_tel", u.phone, "user_pic", abs(u.pic), "ewm_pic", root + "qr/" + content + ".png", "name", u.name);
            }
            case "user/sao_family": {
                me(p);
                State.User other = user(p.get("user_id"));
                return obj("user_id", other.id, "name", other.name, "sex", other.sex, "user_pic", abs(other.pic),
                        "user_tel", other.phone, "dizhi", dizhi(other));
            }
            case "user/family_bangding": {
                u = me(p);
                State.User other = user(p.get("user_id"));
                if (other.id == u.id) throw new Fail(RULE, "不能绑定自己");
                if (other.host != null) throw new Fail(CONFLICT, "该用户已绑定");
                if (u.host != null && u.host == other.id) throw new Fail(RULE, "不能互相绑定");
                other.host = u.id;
                return new JsonPrimitive("绑定成功");
            }
            case "user/family_qxbangding":
                u = me(p);
                if (u.host == null) throw new Fail(RULE, "尚未绑定");
                u.host = null;
                return new JsonPrimitive("解绑成功");
            case "user/family": {
                u = me(p);
                JsonArray subs = new JsonArray();
                for (State.User x : st.users.values()) if (x.host != null && x.host == u.id) subs.add(member(x));
                return obj("zhuzh", member(u.host == null ? null : st.users.get(u.host)), "ziji", member(u), "zlist", subs);
            }
            // ---- home recycling
            case "ajax/shangmen": {
                u = me(p);
                JsonArray times = new JsonArray();
                for (String day : days()) times.add(obj("time", day, "hour", seed.get("hours")));
                o = obj("time", times, "type_list", seed.get("recycle_types"));
                List<JsonObject> list = st.addressesOf(u);
                o.add("address_info", array(list));
                return o;
            }
            case "ajax/recovery": {
                u = me(p);
                JsonObject a = st.own(st.addresses, "address_id", String.valueOf(p.get("address_id")), u);
                if (a == null) throw new Fail(BAD, "请选择地址");
                JsonObject type = find(seed.get("recycle_types"), "id", p.get("type"));
                if (type == null) throw new Fail(BAD, "请选择废品类型");
                if (!slot(p.get("time1"), p.get("time2"))) throw new Fail(BAD, "请选择预约时间");
                List<String> pics = pics(p.get("pic"));
                if (pics.isEmpty()) throw new Fail(BAD, "请上传照片");
                JsonArray details = new JsonArray();
                for (String pic : pics) {
                    int[] size = size(pic);
                    JsonObject d = obj("pic", abs(pic));
                    d.addProperty("width", size[0]);
                    d.addProperty("height", size[1]);
                    details.add(d);
                }
                o = obj("id", st.next(), "user_id", u.id, "title", p.get("title"), "type", str(type, "title"),
                        "sheng", str(a, "province"), "shi", str(a, "city"), "xian", str(a, "area"), "xiang", str(a, "detailed"),
                        "street", str(a, "street"), "community", str(a, "community"), "dizhi", str(a, "dizhi"),
                        "name", str(a, "name"), "mobile", str(a, "mobile"), "address", str(a, "address"), "flag", "0",
                        "time", State.now(), "time2", p.get("time1") + " " + p.get("time2"), "beizhu", p.get("beizhu"),
                        "pic", abs(pics.get(0)), "details_pic", details);
                st.applications.add(0, o);
                return o.get("id");
            }
            case "user/recovery": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : byFlag(st.mine(st.applications, me(p)), p.get("flag"), new String[]{"0", "1", "2"})) {
                    JsonObject item = a.deepCopy();
                    item.addProperty("address", str(a, "dizhi"));
                    item.addProperty("flag2", STATUS[Integer.parseInt(str(a, "flag"))]);
                    item.remove("details_pic");
                    list.add(item);
                }
                return page(list, p);
            }
            case "user/recovery_details": {
                o = st.own(st.applications, "id", String.valueOf(p.get("id")), me(p));
                if (o == null) throw new Fail(NOT_FOUND, "记录不存在");
                JsonObject detail = o.deepCopy();
                detail.addProperty("flag", STATUS[Integer.parseInt(str(o, "flag"))]);
                detail.addProperty("dizhi", str(o, "sheng") + str(o, "shi") + str(o, "xian") + str(o, "street") + str(o, "community") + str(o, "xiang"));
                return detail;
            }
            default:
                throw new Fail(NOT_FOUND, "接口不存在");
        }
    }

    // ---- rules and views

    private State.User me(Map<String, String> p) {
        Integer id = p.get("token") == null ? null : st.tokens.get(p.get("token"));
        if (id == null) throw new Fail(LOGIN, "请先登录");
        return st.users.get(id);
    }

    private State.User user(String id) {
        State.User u = id == null || !id.matches("\\d+") ? null : st.users.get(Integer.valueOf(id));
        if (u == null) throw new Fail(NOT_FOUND, "用户不存在");
        return u;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(BAD, "手机号格式错误");
        return phone;
    }

    private static String passwords(String pwd, String pwd2) {
        if (pwd == null || pwd.isEmpty()) throw new Fail(BAD, "请输入密码");
        if (!pwd.equals(pwd2)) throw new Fail(BAD, "两次密码不一致");
        return pwd;
    }

    private void code(String phone, String type, String code, boolean consume) {
        if (!st.checkCode(phone, type, code, consume)) throw new Fail(RULE, "验证码错误");
    }

    private JsonObject goods(String id) {
        JsonObject g = find(st.seed.get("goods"), "goods_id", id);
        if (g == null) throw new Fail(NOT_FOUND, "商品不存在");
        return g;
    }

    private JsonObject myAddress(State.User u, String id) {
        JsonObject a = st.own(st.addresses, "address_id", String.valueOf(id), u);
        if (a == null) throw new Fail(NOT_FOUND, "地址不存在");
        return a;
    }

    /** Fills the address from the form: six region ids (checked along the tree), their names, name, mobile, detail. */
    private JsonObject address(Map<String, String> p, JsonObject a) {
        JsonObject province = find(st.seed.get("provinces"), "id", p.get("sheng"));
        JsonObject city = province == null ? null : find(province.get("city"), "id", p.get("shi"));
        JsonObject area = city == null ? null : find(city.get("area"), "id", p.get("qu"));
        JsonObject street = area == null ? null : find(st.seed.getAsJsonObject("streets").get(p.get("qu")), "id", p.get("jiedao"));
        JsonObject community = street == null ? null : find(street.get("shequ"), "id", p.get("shequ"));
        JsonObject compound = community == null ? null : find(st.seed.getAsJsonObject("compounds").get(p.get("shequ")), "id", p.get("xiang"));
        if (compound == null) throw new Fail(BAD, "请选择所在地区");
        for (String key : new String[]{"name", "mobile", "address"})
            if (p.get(key) == null || p.get(key).trim().isEmpty()) throw new Fail(BAD, "请填写完整的收货信息");
        for (String key : new String[]{"sheng", "shi", "qu", "jiedao", "shequ", "xiang", "name", "mobile", "address"})
            a.addProperty(key, p.get(key));
        a.addProperty("province", str(province, "province"));
        a.addProperty("city", str(city, "city"));
        a.addProperty("area", str(area, "area"));
        a.addProperty("street", str(street, "street"));
        a.addProperty("community", str(community, "community"));
        a.addProperty("detailed", str(compound, "detailed"));
        a.addProperty("dizhi", region(a) + p.get("address"));
        return a;
    }

    /** The region part of an address: province to compound names. */
    private static String region(JsonObject a) {
        return str(a, "province") + str(a, "city") + str(a, "area") + str(a, "street") + str(a, "community") + str(a, "detailed");
    }

    private String dizhi(State.User u) {
        JsonObject a = st.defaultAddress(u);
        return a == null ? "" : str(a, "dizhi");
    }

    /** UserInfo; a login reply carries the token and name "0" when no real name is set. */
    private JsonObject userInfo(State.User u, String token) {
        JsonObject o = obj("user_id", u.id, "user_tel", u.phone, "user_nicheng", u.nick,
                "name", token != null && u.name.isEmpty() ? "0" : u.name, "sex", u.sex, "user_pic", abs(u.pic),
                "money", u.points, "delivery", st.mine(st.deliveries, u).size(), "address", st.mine(st.addresses, u).size(),
                "dizhi", dizhi(u), "is_shenfen", u.idStatus);
        if (token != null) o.addProperty("user_token", token);
        return o;
    }

    private JsonObject member(State.User u) {
        return u == null ? obj("user_id", "", "user_nicheng", "", "name", "", "user_tel", "", "user_pic", "")
                : obj("user_id", u.id, "user_nicheng", u.nick, "name", u.name, "user_tel", u.phone, "user_pic", abs(u.pic));
    }

    private JsonObject article(JsonObject a) {
        return obj("a_id", str(a, "a_id"), "a_pic", abs(str(a, "a_pic")), "a_title", str(a, "a_title"),
                "createtime", str(a, "createtime"), "description", str(a, "description"), "url", root + "h5/news/" + str(a, "a_id"));
    }

    private String firstPic(JsonObject goods) {
        return abs(goods.getAsJsonArray("pics").get(0).getAsString());
    }

    /** The days an appointment can take: tomorrow and the seed's "days" - 1 after it. */
    private List<String> days() {
        List<String> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < st.seed.get("days").getAsInt(); i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            days.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        }
        return days;
    }

    private boolean slot(String day, String hour) {
        return days().contains(day) && hour != null && st.seed.getAsJsonArray("hours").contains(new JsonPrimitive(hour));
    }

    /** flag "0" or none: all; else items whose flag is the given one (codes maps the query flag 1..n to the item flag). */
    private static List<JsonObject> byFlag(List<JsonObject> list, String flag, String[] codes) {
        if (flag == null || flag.equals("0")) return list;
        List<JsonObject> out = new ArrayList<>();
        String want = codes == null ? flag : flag.matches("[1-9]") && Integer.parseInt(flag) <= codes.length ? codes[Integer.parseInt(flag) - 1] : "";
        for (JsonObject o : list) if (str(o, "flag").equals(want)) out.add(o);
        return out;
    }

    private static JsonArray page(List<JsonObject> list, Map<String, String> p) {
        int page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
        int size = p.get("page_size") == null ? 10 : Integer.parseInt(p.get("page_size"));
        return array(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e == null ? new JsonArray() : e;
    }

    // ---- files and images

    private String abs(String path) {
        return path.startsWith("http") ? path : root + path;
    }

    private String rel(String url) {
        return url != null && url.startsWith(root) ? url.substring(root.length()) : url;
    }

    private List<String> pics(String commaUrls) {
        List<String> out = new ArrayList<>();
        if (commaUrls != null) for (String s : commaUrls.split(",")) if (!s.trim().isEmpty()) out.add(rel(s.trim()));
        return out;
    }

    /** Stores a base64 image (line breaks allowed) and returns its path under the server. */
    private String upload(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) throw new Fail(BAD, "图片无效");
        String path = "uploads/" + st.next() + ".jpg";
        st.files.put(path, bytes);
        return path;
    }

    /** Width and height of a stored image; 150 x 150 for one not stored or not readable. */
    private int[] size(String path) {
        try {
            BufferedImage image = st.files.containsKey(path) ? ImageIO.read(new ByteArrayInputStream(st.files.get(path))) : null;
            if (image != null) return new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException ignored) {
            // not a readable image: shown with the default size
        }
        return new int[]{150, 150};
    }

    private static BufferedImage placeholder(int seed) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(120 + (seed & 0x7f), 120 + ((seed >> 8) & 0x7f), 120 + ((seed >> 16) & 0x7f)).getRGB();
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, rgb);
        return image;
    }

    private static BufferedImage qr(String content) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        return image;
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private String page(String what) {
        String body;
        if (what.equals("about")) body = str(st.seed, "about");
        else {
            JsonObject o = what.startsWith("news/") ? find(st.seed.get("articles"), "a_id", what.substring(5))
                    : what.startsWith("goods/") ? find(st.seed.get("goods"), "goods_id", what.substring(6)) : null;
            body = o == null ? "" : o.has("a_content") ? "<h3>" + str(o, "a_title") + "</h3>" + str(o, "a_content") : str(o, "goods_content");
        }
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    // ---- HTTP plumbing

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
