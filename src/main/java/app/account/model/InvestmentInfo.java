/*
 * Holds one investment record as parsed by Gson: each public field is filled from the JSON key
 * named in its SerializedName annotation, and each getter returns its field unchanged.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

public class InvestmentInfo {

    @SerializedName("main_id")
    public String mainId;
    @SerializedName("main")
    public String mainCategory;

    /**
     * These values, like money below, are kept as the strings that were sent, so no number parsing
     * or checking happens here.
     */
    @SerializedName("toudi_cishu")
    public String investCount;
    @SerializedName("touli_jifen")
    public String investPoints;
    @SerializedName("toudi_title")
    public String investTitle;

    @SerializedName("money")
    public String money;
    @SerializedName("user_tel")
    public String phone;
    @SerializedName("name")
    public String name;
    /**
     * address maps the key dizhi, which is the same key UserDetail uses for its address.
     */
    @SerializedName("dizhi")
    public String address;

    public String getAddress() {
        return address;
    }

    public String getMainCategory() {
        return mainCategory;
    }

    public String getMainId() {
        return mainId;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getInvestCount() {
        return investCount;
    }

    public String getInvestTitle() {
        return investTitle;
    }

    public String getInvestPoints() {
        return investPoints;
    }

    public String getPhone() {
        return phone;
    }

}
