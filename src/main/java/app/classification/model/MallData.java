/*
 * Gson model for a mall response: lanmu_list gives the column tabs and list gives the goods, each
 * null if its key is absent.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallData {

    @SerializedName("lanmu_list")
    public List<ColumnTab> columnList;

    @SerializedName("list")
    public List<Goods> goodsList;

    public List<ColumnTab> getColumnList() {
        return columnList;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }
}
