/*
 * Holds one address record read by Gson, each field bound to a JSON key through @SerializedName,
 * with plain accessors plus three methods that build display text. getFullAddress chains the other
 * two: it takes getRegionName, appends getFullStreet, then detailed and address, with no
 * separators. Nothing is cached, so a setter call or a direct assignment to a public field shows
 * up on the next call.
 */
package app.address.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AddressDetail {

    @SerializedName("area")
    public String area;
    @SerializedName("qu")
    public String district;
    @SerializedName("xiang")
    public String township;
    @SerializedName("city")
    public String city;
    @SerializedName("address")
    public String address;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("street")
    public String streetName;
    @SerializedName("community")
    public String community;
    @SerializedName("sheng")
    public String provinceName;
    @SerializedName("best_time")
    public String bestTime;
    /**
     * The derived methods read province, city and area, never provinceName or cityName, so setting
     * only those two leaves getRegionName unchanged.
     */
    @SerializedName("province")
    public String province;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("shi")
    public String cityName;
    @SerializedName("jiedao")
    public String subdistrict;
    @SerializedName("shequ")
    public String communityName;
    @SerializedName("name")
    public String name;
    /**
     * addressText is not part of getFullAddress, which uses detailed and address instead.
     */
    @SerializedName("dizhi")
    public String addressText;
    @SerializedName("detailed")
    public String detailed;


    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSubdistrict() {
        return subdistrict;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public String getCommunity() {
        return community;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBestTime() {
        return bestTime;
    }

    public void setBestTime(String bestTime) {
        this.bestTime = bestTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    // Province followed by the city and area, where those are not empty
    public String getRegionName() {
        // No separator is added between parts: province "P", city "", area "Q" gives "PQ". Only
        // city and area are checked for emptiness; province is used as is as the starting value.
        String regionName = getProvince();
        if (!TextUtils.isEmpty(city)) {
            regionName = regionName.concat(city);
        }
        if (!TextUtils.isEmpty(area)) {
            regionName = regionName.concat(area);
        }
        return regionName;
    }

    public String getFullStreet() {
        // The suffix comes from community, not communityName, and streetName is used as is with no
        // check. Example: streetName "S" with community "" gives "S", and with community "K" gives
        // "SK".
        String fullStreet = streetName;
        if (!TextUtils.isEmpty(community)) {
            fullStreet = fullStreet.concat(community);
        }

        return fullStreet;
    }

    public String getFullAddress() {
        // The order is region, street, detailed, then address. Example: province "P", city "C",
        // area "", streetName "S", community "", detailed "D", address "X" gives "PCSDX". Unlike
        // city, area and community, detailed and address are appended without an emptiness test.
        String fullAddress = getRegionName();
        fullAddress = fullAddress.concat(getFullStreet());
        fullAddress = fullAddress.concat(detailed);
        fullAddress = fullAddress.concat(address);
        return fullAddress;
    }

}
