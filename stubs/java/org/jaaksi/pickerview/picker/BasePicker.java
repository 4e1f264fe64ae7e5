// Stand-in for jaaksi PickerView 3.0.x (org.jaaksi.pickerview, not served by Maven Central): BasePicker.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;

/** A row of wheels shown in the dialog that sDefaultDialogCreator makes. */
public abstract class BasePicker {
    /** Makes each picker's dialog; set once by the app. */
    public static IGlobalDialogCreator sDefaultDialogCreator;

    protected final Context context;
    protected final LinearLayout rootLayout;
    private IPickerDialog dialog;

    protected BasePicker(Context context) {
        this.context = context;
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** The wheels, for the dialog to show. */
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public void show() {
        if (dialog == null) {
            dialog = sDefaultDialogCreator.create(context);
            dialog.onCreate(this);
        }
        dialog.showDialog();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** The dialog's confirm button: reports the current selection. */
    public abstract void onConfirm();
}
