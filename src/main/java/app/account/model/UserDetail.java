/*
 * Gson model that AccountBindPresenter.loadDetail passes to the binding view's showDetail; each
 * field takes the JSON key named in its annotation, and each getter returns it unchanged.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

public class UserDetail {

    @SerializedName("name")
    public String name;
    @SerializedName("dizhi")
    public String address;
    /**
     * sex is a plain string, and no set of allowed values is enforced here.
     */
    @SerializedName("sex")
    public String sex;
    @SerializedName("user_pic")
    public String userPic;
    @SerializedName("user_tel")
    public String phone;
    @SerializedName("user_id")
    public String userId;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getPhone() {
        return phone;
    }
}
