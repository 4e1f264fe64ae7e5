// Stand-in for jaaksi PickerView 3.0.x (org.jaaksi.pickerview, not served by Maven Central): PickerView.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.jaaksi.pickerview.dataset.PickerDataSet;

import java.util.ArrayList;
import java.util.List;

/** A wheel showing PickerDataSet items by their text. */
public class PickerView<T extends PickerDataSet> extends BasePickerView {
    /** Text size (sp) of the items off centre and of the selected one; colours likewise. */
    public static int sOutTextSize = 18;
    public static int sCenterTextSize = 22;
    public static int sCenterColor = 0xFF000000;
    public static int sOutColor = 0xFF888888;
    /**
     * This stub reads neither sShadowColors nor sOutTextSize and sOutColor, which the library uses
     * for its shaded edges and for the items off centre.
     */
    public static int[] sShadowColors;

    private final List<T> data = new ArrayList<>();
    private OnSelectedListener<T> onSelectedListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // NumberPicker has setTextColor and setTextSize only from API 29, so on older devices this
        // stub keeps the platform text style, unlike the library, which draws its own text in
        // these colours and sizes on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(sCenterColor);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sCenterTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(this, getSelectedItem());
            }
        });
    }

    /** Replaces the items and selects the first (an empty list shows a blank wheel). */
    public void setData(List<? extends T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            CharSequence text = data.get(i).getCharSequence();
            texts[i] = text == null ? "" : text.toString();
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
        setWrapSelectorWheel(sDefaultIsCirculation);
    }

    public List<T> getData() {
        return data;
    }

    /** -1 when there are no items. */
    public int getSelectedPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    public void setSelectedPosition(int position) {
        setValue(position);
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, getSelectedItem());
        }
    }

    /** Null when there are no items. */
    public T getSelectedItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    public void setOnSelectedListener(OnSelectedListener<T> onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener<T extends PickerDataSet> {
        void onSelected(PickerView<T> pickerView, T item);
    }
}
