/*
 * Gson model of a family member: @SerializedName maps the server keys user_nicheng, user_tel and
 * user_pic onto the three public fields, and the getters return them unchanged, or null when a key
 * is absent.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A family member: nick name, account number (the phone number) and avatar. The host is sent with
 * empty strings when there is none.
 */
public class Account {

    @SerializedName("user_nicheng")
    public String nickName;
    @SerializedName("user_tel")
    public String accountNum;
    @SerializedName("user_pic")
    public String avatar;

    public Account() {
    }

    public String getNickName() {
        return nickName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public String getAvatar() {
        return avatar;
    }
}
