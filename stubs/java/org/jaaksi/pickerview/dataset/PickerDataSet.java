// Stand-in for jaaksi PickerView 3.0.x (org.jaaksi.pickerview, not served by Maven Central): PickerDataSet.
package org.jaaksi.pickerview.dataset;

/** One item of a picker: the text shown and the value it stands for. */
public interface PickerDataSet {
    CharSequence getCharSequence();

    String getValue();
}
