/*
 * Gson model of the home-recycling form, holding three lists parsed from address_info, time and
 * type_list. The getters return the field references themselves, so changes made through them
 * change this object.
 */
package app.classification.model.knowledge;

import app.address.bean.AddressDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the home-recycling form. Any list field stays null when its key is missing from the
 * JSON.
 */
public class RecycleForm {

    @SerializedName("address_info")
    public List<AddressDetail> addressInfo;

    @SerializedName("time")
    public List<TimeGroup> timeList;

    @SerializedName("type_list")
    public List<TypeItem> typeList;

    /**
     * Returns null when the address list is null or empty.
     */
    public AddressDetail getFirstAddressInfo() {
        // Both checks are needed: a missing key leaves the list null and an empty array has size
        // zero, and get(0) would throw in either case.
        if (addressInfo != null && !addressInfo.isEmpty()) {
            return addressInfo.get(0);
        }
        return null;
    }

    public List<AddressDetail> getAddressInfo() {
        return addressInfo;
    }

    public List<TimeGroup> getTimeList() {
        return timeList;
    }

    public List<TypeItem> getTypeList() {
        return typeList;
    }
}
