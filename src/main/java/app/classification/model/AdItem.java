/*
 * Gson model holding one ad entry's picture, read from JSON key pic.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

public class AdItem {

    @SerializedName("pic")
    public String pic;

    public String getPic() {
        return pic;
    }
}
