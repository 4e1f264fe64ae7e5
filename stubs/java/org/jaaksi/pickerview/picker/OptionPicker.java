// Stand-in for jaaksi PickerView 3.0.x (org.jaaksi.pickerview, not served by Maven Central): OptionPicker.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.List;

/**
 * Linked options over hierarchy levels: level 0 offers the data, each further level the subs of
 * the option selected one level up. Confirming reports the selected index and option per level
 * (-1 and null for a level with nothing to offer).
 */
public class OptionPicker extends BasePicker {
    private final int hierarchy;
    private final OnOptionSelectListener listener;
    private final PickerView<OptionDataSet>[] pickerViews;

    @SuppressWarnings("unchecked")
    OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        this.hierarchy = hierarchy;
        this.listener = listener;
        pickerViews = new PickerView[hierarchy];
        for (int i = 0; i < hierarchy; i++) {
            final int level = i;
            PickerView<OptionDataSet> pickerView = new PickerView<>(context);
            pickerView.setOnSelectedListener((view, item) -> fillLevel(level + 1, item == null ? null : item.getSubs()));
            rootLayout.addView(pickerView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickerViews[i] = pickerView;
        }
    }

    public int getHierarchy() {
        return hierarchy;
    }

    /** Only the first list is used: the options of level 0 (the others follow from their subs). */
    public void setData(List<? extends OptionDataSet>... options) {
        fillLevel(0, options.length > 0 ? options[0] : null);
    }

    public PickerView<OptionDataSet>[] getPickerViews() {
        return pickerViews;
    }

    public int[] getSelectedPosition() {
        int[] positions = new int[hierarchy];
        for (int i = 0; i < hierarchy; i++) {
            positions[i] = pickerViews[i].getSelectedPosition();
        }
        return positions;
    }

    public OptionDataSet[] getSelectedOptions() {
        OptionDataSet[] options = new OptionDataSet[hierarchy];
        for (int i = 0; i < hierarchy; i++) {
            options[i] = pickerViews[i].getSelectedItem();
        }
        return options;
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            listener.onOptionSelect(this, getSelectedPosition(), getSelectedOptions());
        }
    }

    private void fillLevel(int level, List<? extends OptionDataSet> options) {
        if (level >= hierarchy) {
            return;
        }
        pickerViews[level].setData(options);
        OptionDataSet selected = pickerViews[level].getSelectedItem();
        fillLevel(level + 1, selected == null ? null : selected.getSubs());
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public OptionPicker create() {
            return new OptionPicker(context, hierarchy, listener);
        }
    }

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }
}
