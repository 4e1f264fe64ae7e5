/*
 * Holds a goods entry as Gson maps it, with plain getters and one derived label. Price and
 * exchange count stay strings, and the raw flag is reachable only through getStatusText.
 */
package app.address.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GoodsInfo {

    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("goods_pic")
    public String goodsPic;
    @SerializedName("goods_remark")
    public String goodsRemark;
    @SerializedName("price")
    public String price;
    @SerializedName("duihuan")
    public String exchangeNum;
    @SerializedName("duihuan_id")
    public String exchangeId;
    @SerializedName("flag")
    public String status;


    public String getExchangeNum() {
        return exchangeNum;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    /**
     * Maps "1" and "2" to two fixed labels. Any other value passes through unchanged, so "3"
     * returns "3". TextUtils.equals accepts null, so a null status reaches the final return and
     * yields null.
     */
    public String getStatusText() {
        if (TextUtils.equals("1", status)) {
            return "兑换中";
        } else if (TextUtils.equals("2", status)) {
            return "已兑换";
        }

        return status;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public String getPrice() {
        return price;
    }
}
