/*
 * Gson maps JSON "name" to name and "dizhi" to address; getters return them unchanged.
 */
package app.address.model;

import com.google.gson.annotations.SerializedName;

public class Address {
    @SerializedName("name")
    public String name;

    @SerializedName("dizhi")
    public String address;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
