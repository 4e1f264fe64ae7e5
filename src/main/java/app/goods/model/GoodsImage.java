/*
 * Gson-mapped goods picture carrying one URL read from the JSON key image_url.
 */
package app.goods.model;

import com.google.gson.annotations.SerializedName;

public class GoodsImage {
    @SerializedName("image_url")
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
