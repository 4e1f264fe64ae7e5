/*
 * Holds two telephone fields that Gson fills from the yc_tel and tel JSON keys.
 */
package app.user.model;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @SerializedName("yc_tel")
    public String ycTel;
    @SerializedName("tel")
    public String tel;

    public String getYcTel() {
        return ycTel;
    }

    public String getTel() {
        return tel;
    }
}
