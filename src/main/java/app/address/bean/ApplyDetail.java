/*
 * Holds the full record of one application as Gson maps it from JSON, with read-only getters and
 * no derived logic. Region parts, contact fields, flag and both timestamps stay raw strings, and
 * pictures arrive as a nested list of PicInfo, each with its own URL and size.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyDetail {

    @SerializedName("id")
    public String id;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("sheng")
    public String province;
    @SerializedName("shi")
    public String city;
    @SerializedName("xian")
    public String county;
    @SerializedName("xiang")
    public String township;
    @SerializedName("street")
    public String street;
    @SerializedName("community")
    public String community;
    @SerializedName("dizhi")
    public String addressDetail;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("address")
    public String address;
    @SerializedName("flag")
    public String flag;
    @SerializedName("time")
    public String time;
    /**
     * updateTime is the field for the "time2" key, kept apart from time, and neither is parsed
     * here.
     */
    @SerializedName("time2")
    public String updateTime;
    @SerializedName("beizhu")
    public String remark;
    /**
     * Gson fills this with PicInfo objects. When the key is absent from the JSON, the field stays
     * null.
     */
    @SerializedName("details_pic")
    public List<PicInfo> detailPics;

    /**
     * Gson can build instances through this no-argument constructor before it sets the fields.
     */
    public ApplyDetail() {
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getCommunity() {
        return community;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * flag is handed back raw. No mapping to display text happens in this class.
     */
    public String getFlag() {
        return flag;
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

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes are seen by
     * every holder of this object. The result may be null.
     */
    public List<PicInfo> getDetailPics() {
        return detailPics;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getTime() {
        return time;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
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
