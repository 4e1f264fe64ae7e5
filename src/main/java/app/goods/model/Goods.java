/*
 * Gson-mapped goods record: each field takes the JSON key named in its SerializedName. For
 * example, goods_name fills name and goods_id fills id. Stock and price arrive and stay as
 * strings, not numbers.
 */
package app.goods.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Goods {
    @SerializedName("goods_content")
    public String content;
    @SerializedName("goods_name")
    public String name;
    @SerializedName("stock")
    public String stock;

    @SerializedName("price")
    public String price;
    @SerializedName("goods_remark")
    public String remark;
    /**
     * JSON array of picture objects, each turned into a GoodsImage holding one URL.
     */
    @SerializedName("goods_pic")
    public List<GoodsImage> pics;
    @SerializedName("url")
    public String url;
    @SerializedName("goods_id")
    public String id;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsImage> getPics() {
        return pics;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }
}
