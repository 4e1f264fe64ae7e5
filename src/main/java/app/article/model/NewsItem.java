/*
 * Gson model for one news item: six string fields are filled from the JSON keys named in their
 * annotations and are exposed through getters only, with no setters.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @SerializedName("a_id")
    private String id;
    @SerializedName("a_title")
    private String title;
    @SerializedName("a_content")
    private String content;
    @SerializedName("laiyuan")
    private String source;
    @SerializedName("a_pic")
    private String picUrl;
    /**
     * The creation time stays the raw JSON string; nothing here parses it.
     */
    @SerializedName("createtime")
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSource() {
        return source;
    }
}
