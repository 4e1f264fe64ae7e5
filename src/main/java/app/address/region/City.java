package app.address.region;

import com.google.gson.annotations.SerializedName;

import i.b.a.c.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Region level that holds its areas. b() exposes the raw list, which is null when the key is
 * absent. getAreas() returns an empty list instead.
 */
public class City implements a_2 {

    @SerializedName("id")
    public String id;
    @SerializedName("city")
    public String name;
    @SerializedName("area")
    public List<Area> areas;

    public City() {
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
        return areas;
    }

    public List<Area> getAreas() {
        return areas == null ? new ArrayList<>() : areas;
    }
}
