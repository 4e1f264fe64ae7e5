/*
 * Gson model for a classification response with three lists: flag_list supplies the banner images,
 * lanmu_list the column tabs and list the articles. A key absent from the JSON leaves its list
 * null.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassifyData {

    @SerializedName("flag_list")
    public List<FlagItem> flagList;

    @SerializedName("lanmu_list")
    public List<ColumnTab> columnList;

    @SerializedName("list")
    public List<Article> articleList;

    public List<FlagItem> getFlagList() {
        return flagList;
    }

    public List<ColumnTab> getColumnList() {
        return columnList;
    }

    public List<Article> getArticleList() {
        return articleList;
    }
}
