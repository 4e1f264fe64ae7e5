/*
 * Leaf picker entry for a type: the picker shows title as its label and takes id as its value, and
 * getChildren returns null so no deeper level follows. The JSON fields id, sort, title and cid are
 * all kept as strings.
 */
package app.classification.model.knowledge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import widget.picker.wheel.model.PickerItem;

public class TypeItem  implements PickerItem{

    @SerializedName("id")
    public String id;

    @SerializedName("sort")
    public String sort;

    @SerializedName("title")
    public String title;

    @SerializedName("cid")
    public String cid;

    @Override
    public CharSequence getLabel() {
        return title;
    }

    public String getCid() {
        return cid;
    }

    public String getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getValue() {
        return id;
    }

    @Override
    public List<? extends PickerItem> getChildren() {
        return null;
    }
}
