package app.address.region;

import com.google.gson.annotations.SerializedName;

import i.b.a.c.a_2;

import java.util.List;

/**
 * Region entry read from JSON. id is the value and the "community" key is the name. b() returns
 * null, with nothing below.
 */
public class Community implements a_2 {

    @SerializedName("id")
    public String id;
    @SerializedName("community")
    public String name;

    public Community() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public CharSequence a() {
        return name;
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
