package app.address.region;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Named by its "detailed" key rather than a name field. id is the value, and getSubs() returns null with
 * nothing below.
 */
public class Town implements OptionDataSet {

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
    public CharSequence getCharSequence() {
        return detailed;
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
