/*
 * Gson-mapped category with a name and an id, both kept as strings from the same-named JSON keys.
 */
package app.goods.model;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
