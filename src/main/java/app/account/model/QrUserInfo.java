/*
 * Gson model for a user's QR record: four string fields keyed by their SerializedName values, each
 * read back by a plain getter.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

public class QrUserInfo {

    @SerializedName("user_tel")
    public String phone;
    @SerializedName("user_pic")
    public String userPic;
    @SerializedName("ewm_pic")
    public String qrPic;
    @SerializedName("name")
    public String name;

    public String getQrPic() {
        return qrPic;
    }

    public String getName() {
        return name;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getPhone() {
        return phone;
    }
}
