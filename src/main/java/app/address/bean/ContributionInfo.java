/*
 * Pairs a count string from "toudi_count" with a list of IntegralItem from "toudi_list"; count
 * stays text and is not computed from the list.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContributionInfo {

    @SerializedName("toudi_count")
    public String count;
    @SerializedName("toudi_list")
    public List<IntegralItem> list;

    public ContributionInfo() {
    }


    public String getCount() {
        return count;
    }

    public List<IntegralItem> getList() {
        return list;
    }

}
