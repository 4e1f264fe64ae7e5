/*
 * Gson model read from a column's flag list, mapping the name and image_url keys onto two public
 * fields that are returned as is.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

/**
 * Featured banner item of a column (flag_list): its name is the banner title, image_url the picture.
 */
public class FlagItem {

    @SerializedName("name")
    public String name;

    @SerializedName("image_url")
    public String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
