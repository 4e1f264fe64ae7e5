package app.address.region;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Top region level. getSubs() and getCities() both return the raw city list, which stays null when the
 * "city" key is missing.
 */
public class Province implements OptionDataSet {

    @SerializedName("id")
    public String id;
    @SerializedName("province")
    public String name;
    @SerializedName("city")
    public List<City> cities;

    public Province() {
    }

    public List<City> getCities() {
        return cities;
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
        return cities;
    }
}
