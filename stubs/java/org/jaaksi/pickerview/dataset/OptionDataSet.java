// Stand-in for jaaksi PickerView 3.0.x (org.jaaksi.pickerview, not served by Maven Central): OptionDataSet.
package org.jaaksi.pickerview.dataset;

import java.util.List;

/** An option whose subs are what the next level of an OptionPicker offers when it is selected. */
public interface OptionDataSet extends PickerDataSet {
    List<? extends OptionDataSet> getSubs();
}
