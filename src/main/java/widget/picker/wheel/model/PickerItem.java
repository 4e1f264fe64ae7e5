/*
 * Adapts a labelled, valued tree of entries to the picker's OptionDataSet: implementers supply
 * getLabel and getChildren, and the two defaults forward the picker's calls to them.
 */
package widget.picker.wheel.model;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * One entry of an option picker: the text shown, the value kept and the entries of the next
 * level (null for a leaf). The picker reads it as an OptionDataSet.
 */
public interface PickerItem extends OptionDataSet {

    CharSequence getLabel();

    @Override
    String getValue();

    List<? extends PickerItem> getChildren();

    @Override
    default CharSequence getCharSequence() {
        return getLabel();
    }

    @Override
    default List<? extends OptionDataSet> getSubs() {
        return getChildren();
    }
}
