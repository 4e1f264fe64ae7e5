/*
 * Stores the signed-in user's details in one private SharedPreferences file, through a singleton
 * created lazily. Each setter opens its own editor and saves with apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a getter called right after a
 * setter already sees the new value. Getters return a fixed default when a key is missing. After
 * clear(), every getter falls back to its default.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galtavia.classification.module.MApplication;

public class UserPrefs {

    /**
     * Each constant is only a key in the file, not a value; renaming a key string leaves values
     * saved under the old key unreadable.
     */
    private static final String token = "token";

    private static final String userId = "user_id";
    private static final String nickName = "nick_name";
    private static final String avatar = "avatar";
    private static final String address = "address";
    private static final String addressNum = "address_num";
    private static final String point = "point";
    private static final String delivery = "delivery";
    private static final String phone = "phone";
    private static final String gender = "gender";
    private static final String name = "name";
    private static final String idCardStatus = "id_card_status";
    private static final String hasName = "has_name";

    /**
     * Opened once, when the single instance is built, so the application context must exist before
     * the first getInstance call.
     */
    private SharedPreferences prefs = MApplication.getAppContext()
            .getSharedPreferences("user_info", Context.MODE_PRIVATE);

    private UserPrefs() {
    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM runs class
     * initialization once, so exactly one instance is built even when the first calls come at the
     * same time.
     */
    private static class UserPrefsHolder {
        private static UserPrefs instance = new UserPrefs();

        public static UserPrefs getInstance() {
            return instance;
        }
    }

    public static UserPrefs getInstance() {
        return UserPrefsHolder.getInstance();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public void setAddress(String addr) {
        prefs.edit().putString(address, addr).apply();
    }

    public void setPhone(String p) {
        prefs.edit().putString(phone, p).apply();
    }

    public String getPhone() {
        return prefs.getString(phone, "");
    }

    public void setGender(String g) {
        prefs.edit().putString(gender, g).apply();
    }

    public String getGender() {
        return prefs.getString(gender, "");
    }

    public void setName(String n) {
        prefs.edit().putString(name, n).apply();
    }

    public String getName() {
        return prefs.getString(name, "");
    }

    public void setPoint(String p) {
        prefs.edit().putString(point, p).apply();
    }

    /**
     * Point, ID card status and delivery default to the string "0" rather than to an empty string.
     */
    public String getPoint() {
        return prefs.getString(point, "0");
    }

    public void setIdCardStatus(String status) {
        prefs.edit().putString(idCardStatus, status).apply();
    }

    public String getIdCardStatus() {
        return prefs.getString(idCardStatus, "0");
    }

    public void setDelivery(String d) {
        prefs.edit().putString(delivery, d).apply();
    }

    /**
     * hasName is stored as its own boolean and is not derived from the stored name.
     */
    public void setHasName(boolean b) {
        prefs.edit().putBoolean(hasName, b).apply();
    }


    public void setAvatar(String url) {
        prefs.edit().putString(avatar, url).apply();
    }

    public String getAvatar() {
        return prefs.getString(avatar, "");
    }

    public boolean hasName() {
        return prefs.getBoolean(hasName, false);
    }

    public void setToken(String t) {
        prefs.edit().putString(token, t).apply();
    }

    public void setUserId(String id) {
        prefs.edit().putString(userId, id).apply();
    }

    public void setNickName(String name) {
        prefs.edit().putString(nickName, name).apply();
    }

    public String getToken() {
        return prefs.getString(token, "");
    }

    public String getUserId() {
        return prefs.getString(userId, "");
    }

    public String getDelivery() {
        return prefs.getString(delivery, "0");
    }

    public String getNickName() {
        return prefs.getString(nickName, "未设置昵称");
    }

    public boolean isLoggedIn() {
        // Reading with a null default means that a missing token and a stored empty token both
        // count as logged out.
        return !TextUtils.isEmpty(prefs.getString(token, null));
    }


    public String getAddress() {
        return prefs.getString(address, "暂无地址");
    }

    /**
     * Stored as an int, unlike the other values, so it must be read with getInt; getString on this
     * key would throw a ClassCastException.
     */
    public void setAddressNum(int num) {
        prefs.edit().putInt(addressNum, num).apply();
    }

    public int getAddressNum() {
        return prefs.getInt(addressNum, 0);
    }
}
