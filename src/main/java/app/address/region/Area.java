package app.address.region;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Region entry read from JSON. id is the value and the "area" key is the name. getSubs() returns null,
 * with nothing below.
 */
public class Area implements OptionDataSet {

    @SerializedName("id")
    public String id;
    @SerializedName("area")
    public String name;

    public Area() {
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
        return null;
    }
}
