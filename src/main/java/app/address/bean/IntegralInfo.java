/*
 * Pairs an integral string with a list of IntegralItem from the "list" key, both returned as
 * stored.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralInfo {
    @SerializedName("integral")
    public String integral;
    @SerializedName("list")
    public List<IntegralItem> items;

    public IntegralInfo() {
    }

    public String getIntegral() {
        return integral;
    }

    public List<IntegralItem> getItems() {
        return items;
    }
}
