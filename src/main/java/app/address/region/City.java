package app.address.region;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Region level that holds its areas. getSubs() exposes the raw list, which is null when the key is
 * absent. getAreas() returns an empty list instead.
 */
public class City implements OptionDataSet {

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
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        return id;
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        return areas;
    }

    public List<Area> getAreas() {
        return areas == null ? new ArrayList<>() : areas;
    }
}
