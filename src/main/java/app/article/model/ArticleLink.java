/*
 * Gson model for a link response that maps only the a_content and url JSON keys, both exposed
 * read-only.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

public class ArticleLink {

    @SerializedName("a_content")
    private String content;
    @SerializedName("url")
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
