// Stand-in for jaaksi PickerView 3.0.x (org.jaaksi.pickerview, not served by Maven Central): BasePickerView.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** A wheel of items (the platform NumberPicker), with the global default style. */
public class BasePickerView extends NumberPicker {
    public static int sDefaultVisibleItemCount = 5;
    /** Height of one item, dp. */
    public static int sDefaultItemSize = 50;
    /** Whether the wheel wraps around from the last item to the first. */
    public static boolean sDefaultIsCirculation = false;
    /**
     * This stub never reads this flag, while the library draws its centre indicator lines when it
     * is true.
     */
    public static boolean sDefaultDrawIndicator = true;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setMinimumHeight((int) (sDefaultItemSize * sDefaultVisibleItemCount
                * context.getResources().getDisplayMetrics().density));
    }
}
