/*
 * Holds the summary row of an application as Gson maps it, lighter than ApplyDetail: one picture
 * string instead of a picture list, and a second status value from "flag2" kept in statusText next
 * to the raw flag. All fields are public strings with getters, and statusText is the one field
 * with a setter.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

public class ApplyRecord {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("address")
    public String address;
    /**
     * A single picture string, where ApplyDetail carries a list of PicInfo.
     */
    @SerializedName("pic")
    public String picture;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("time")
    public String time;
    @SerializedName("sheng")
    public String province;
    @SerializedName("shi")
    public String city;
    @SerializedName("xiang")
    public String township;
    @SerializedName("xian")
    public String county;
    @SerializedName("beizhu")
    public String remark;
    @SerializedName("flag")
    public String flag;
    /**
     * Starts as the server's "flag2" value, but setStatusText can replace it afterwards, while
     * flag keeps the raw server value.
     */
    @SerializedName("flag2")
    public String statusText;

    /**
     * No-argument constructor through which Gson can build instances before it sets the fields.
     */
    public ApplyRecord() {
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getFlag() {
        return flag;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * statusText is the only field with a setter. The others change only by direct assignment to the
     * public fields.
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getCounty() {
        return county;
    }

    public String getTownship() {
        return township;
    }
}
