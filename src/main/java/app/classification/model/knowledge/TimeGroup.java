/*
 * Picker model for a two-level time choice: a TimeGroup is the outer entry, labelled and valued by
 * its time string, and its children are TimeGroupItem leaves. The hours list comes from JSON,
 * while items has no SerializedName and can be set with setItems.
 */
package app.classification.model.knowledge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import widget.picker.wheel.model.PickerItem;

public class TimeGroup  implements PickerItem {

    @SerializedName("hour")
    public List<String> hours;

    @SerializedName("time")
    public String time;

    /**
     * Null until setItems is called, so getChildren returns null before then.
     */
    public List<TimeGroupItem> items;

    private List<TimeGroupItem> getItems() {
        return items;
    }

    public void setItems(List<TimeGroupItem> items) {
        this.items = items;
    }

    @Override
    public List<? extends PickerItem> getChildren() {
        return getItems();
    }

    /**
     * Inner leaf: label and value are both its text, and null children end the chain.
     */
    public static class TimeGroupItem implements PickerItem {

        public String text;

        public TimeGroupItem(String text) {
            this.text = text;
        }

        @Override
        public CharSequence getLabel() {
            return text;
        }

        @Override
        public String getValue() {
            return text;
        }

        @Override
        public List<? extends PickerItem> getChildren() {
            return null;
        }
    }

    public List<String> getHours() {
        return hours;
    }

    @Override
    public String getValue() {
        return time;
    }

    @Override
    public CharSequence getLabel() {
        return time;
    }

    public String getTime() {
        return time;
    }
}
