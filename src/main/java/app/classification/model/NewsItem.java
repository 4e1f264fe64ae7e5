/*
 * Gson model for one news entry. It reads the same a_id, a_pic, a_title, description and url keys
 * as Article but has no createtime field, so Gson skips any creation time in the JSON.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @SerializedName("a_id")
    public String id;

    @SerializedName("a_pic")
    public String pic;

    @SerializedName("a_title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("url")
    public String url;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
