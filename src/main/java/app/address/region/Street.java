package app.address.region;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Street level holding its communities from the "shequ" key. getSubs() and getCommunities() return that
 * list, which is null when the key is absent.
 */
public class Street implements OptionDataSet {

    @SerializedName("street")
    public String name;
    @SerializedName("shequ")
    public List<Community> communities;
    @SerializedName("id")
    public String id;

    public Street() {
    }

    public List<Community> getCommunities() {
        return communities;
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
        return communities;
    }
}
