/*
 * Carries the user record that Gson builds from server JSON, mapping each snake_case key onto a
 * public field with a plain getter. Only the identity status is interpreted here, with an
 * empty-to-"0" default and a verified check.
 */
package app.user.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("sex")
    public String sex;
    @SerializedName("user_tel")
    public String userTel;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("money")
    public String money;
    @SerializedName("dizhi")
    public String homeAddress;
    @SerializedName("user_nicheng")
    public String nickname;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_token")
    public String token;
    @SerializedName("delivery")
    public String delivery;
    @SerializedName("is_shenfen")
    public String identityStatus;
    @SerializedName("user_pic")
    public String userPic;

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getDelivery() {
        return delivery;
    }

    /**
     * Returns the same field as getHomeAddress, which holds the value of the dizhi key.
     */
    public String getHomeAddressText() {
        return homeAddress;
    }

    public String getSex() {
        return sex;
    }

    public String getIdentityStatus() {
        // A null or empty status reads as "0", so callers of this getter never see null.
        if (TextUtils.isEmpty(identityStatus)) {
            return "0";
        }
        return identityStatus;
    }

    public Boolean isVerified() {
        // Reads the raw field, not getIdentityStatus, so a null status gives false here even
        // though getIdentityStatus reports "0". A status of "0" or "3" gives true, and anything
        // else gives false.
        return TextUtils.equals("0", identityStatus) || TextUtils.equals("3", identityStatus);
    }

    public String getName() {
        return name;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getMoney() {
        return money;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }
}
