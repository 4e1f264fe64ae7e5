/*
 * Gson model for one goods entry in a mall list, mapping each goods_* key and the plain price,
 * region and stock keys to a field with a plain getter.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

public class Goods {

    @SerializedName("goods_id")
    public String id;

    @SerializedName("goods_name")
    public String name;

    @SerializedName("goods_pic")
    public String pic;

    @SerializedName("goods_remark")
    public String remark;

    /**
     * Price and stock are kept as the strings received; nothing here converts them to numbers or
     * checks them.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("region")
    public String region;

    @SerializedName("stock")
    public String stock;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public String getRegion() {
        return region;
    }

    public String getStock() {
        return stock;
    }
}
