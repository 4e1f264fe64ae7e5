/*
 * Gson model for one column tab. KnowledgeTabAdapter passes cid to its page fragment and shows
 * classTitle as the page title, while MallTabAdapter uses id and name instead.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

public class ColumnTab {

    @SerializedName("class_title")
    public String classTitle;

    @SerializedName("id")
    public String id;

    @SerializedName("cid")
    public String cid;

    @SerializedName("name")
    public String name;

    public String getCid() {
        return cid;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
