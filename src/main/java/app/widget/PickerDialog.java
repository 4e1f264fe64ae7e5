/*
 * Dialog implementation for the picker library. onCreate receives the picker and builds the view
 * tree once around its root layout, and showDialog only shows the dialog. Confirm and cancel
 * differ only in whether onConfirm is called before the dialog closes.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;

/**
 * The dialog every picker shows in: at the bottom of the screen, a bar with 取消 and 确定 above
 * the picker's wheels. 确定 reports the selection to the picker, then both close the dialog.
 */
public class PickerDialog extends Dialog implements IPickerDialog {

    public BasePicker picker;

    public PickerDialog(Context context) {
        super(context);
        // This must run before any content is set, because Android rejects window features
        // requested after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        Context context = getContext();
        // 16dp in pixels, truncated: density 1.5 gives 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            // The selection is reported to the picker before the dialog closes.
            picker.onConfirm();
            dismiss();
        });

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes all free width, pushing 确定 to the right edge and
        // leaving 取消 on the left.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1f));
        bar.addView(confirm);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(picker.getRootLayout(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        // getWindow may return null. Otherwise the dialog is pinned to the bottom and spans the
        // full width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void showDialog() {
        show();
    }
}
