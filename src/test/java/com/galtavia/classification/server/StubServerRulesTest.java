package com.galtavia.classification.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.StubServer;

/** The stub server's rules the app's jobs rest on, over plain HTTP. */
public class StubServerRulesTest {
    private static StubServer server;

    @BeforeClass
    public static void start() throws IOException {
        server = new StubServer().start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonObject call(String path, String query, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + (query == null ? "" : "?" + query)).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String code(JsonObject reply) {
        return reply.get("code").getAsString();
    }

    /** Registers the phone with password "pw1" and returns a login token. */
    private static String signUp(String phone) throws IOException {
        call("Pass/get_telcode", "user_tel=" + phone + "&send_type=reg", null);
        assertEquals("0000", code(call("Pass/register", null, "user_tel=" + phone + "&pwd=pw1&pwd2=pw1&code=" + server.lastCode(phone))));
        return call("Pass/login", "user_tel=" + phone + "&pwd=pw1", null).getAsJsonObject("data").get("user_token").getAsString();
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        signUp("13700000001");
        assertEquals("1003", code(call("Pass/login", "user_tel=13700000001&pwd=pw2", null)));
    }

    @Test
    public void wrongOrStaleSmsCodeIsRefused() throws IOException {
        signUp("13700000002");
        call("Pass/get_telcode", "user_tel=13700000002", null);
        String first = server.lastCode("13700000002");
        call("Pass/get_telcode", "user_tel=13700000002", null);
        String second = server.lastCode("13700000002");
        if (!first.equals(second)) assertEquals("1003", code(call("Pass/code_login", "user_tel=13700000002&code=" + first, null)));
        assertEquals("1003", code(call("Pass/code_login", "user_tel=13700000002&code=" + (second.equals("123456") ? "654321" : "123456"), null)));
        assertEquals("0000", code(call("Pass/code_login", "user_tel=13700000002&code=" + second, null)));
        assertEquals("1003", code(call("Pass/code_login", "user_tel=13700000002&code=" + second, null)));
    }

    @Test
    public void unknownTokenNeedsLogin() throws IOException {
        assertEquals("1000", code(call("user/userinfo", "token=unknown", null)));
        assertEquals("1000", code(call("goods/exchange", null, "token=unknown&id=1&duihuan_id=1")));
    }

    @Test
    public void exchangeNeedsEnoughPoints() throws IOException {
        String token = signUp("13700000003");
        JsonObject refused = call("goods/exchange", null, "token=" + token + "&id=1&duihuan_id=1");
        assertEquals("1003", code(refused));
        assertEquals("积分不足", refused.get("msg").getAsString());
        // the seeded user holds 100 points; goods 1 costs 30
        String rich = call("Pass/login", "user_tel=13800000000&pwd=123456", null).getAsJsonObject("data").get("user_token").getAsString();
        assertEquals("0000", code(call("goods/exchange", null, "token=" + rich + "&id=1&duihuan_id=1")));
        assertEquals("70", call("user/integral_list", "token=" + rich, null).getAsJsonObject("data").get("integral").getAsString());
    }

    @Test
    public void firstAddressIsDefaultUntilAnotherIsChosen() throws IOException {
        String token = signUp("13700000004");
        String form = "token=" + token + "&sheng=1&shi=11&qu=111&jiedao=1111&shequ=11111&name=A&mobile=13700000004";
        String first = call("user/address_add", null, form + "&xiang=111111&address=1").get("data").getAsString();
        String second = call("user/address_add", null, form + "&xiang=111112&address=2").get("data").getAsString();
        JsonObject top = call("user/address_list", "token=" + token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(first, top.get("address_id").getAsString());
        assertEquals("0000", code(call("User/address_mo", null, "token=" + token + "&address_id=" + second + "&is_default=1")));
        top = call("user/address_list", "token=" + token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(second, top.get("address_id").getAsString());
        assertEquals("1", top.get("is_default").getAsString());
        JsonObject user = call("user/userinfo", "token=" + token, null).getAsJsonObject("data");
        assertEquals("2", user.get("address").getAsString());
        assertEquals(top.get("dizhi").getAsString(), user.get("dizhi").getAsString());
    }
}
