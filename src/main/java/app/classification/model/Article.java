/*
 * Gson model for one article in a list response; each field takes its value from the JSON key in
 * its SerializedName, and the getters return the fields unchanged. All values, createtime
 * included, stay strings with no parsing.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

public class Article {

    @SerializedName("a_id")
    public String id;

    @SerializedName("a_pic")
    public String pic;

    @SerializedName("a_title")
    public String title;

    @SerializedName("createtime")
    public String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
