package app.address.region;

import com.google.gson.annotations.SerializedName;

import i.b.a.c.a_2;

import java.util.List;

/**
 * Named by its "detailed" key rather than a name field. id is the value, and b() returns null with
 * nothing below.
 */
public class Town implements a_2 {

    @SerializedName("id")
    public String id;
    @SerializedName("detailed")
    public String detailed;

    public Town() {
    }

    public String getDetailed() {
        return detailed;
    }

    public String getId() {
        return id;
    }

    @Override
    public CharSequence a() {
        return detailed;
    }

    @Override
    public String getValue() {
        return id;
    }

    @Override
    public List<? extends a_2> b() {
        return null;
    }
}
