// Stand-in for jaaksi PickerView 3.0.x (org.jaaksi.pickerview, not served by Maven Central): IPickerDialog.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

/**
 * The dialog a picker shows in. onCreate is called once, before the first showDialog: the dialog
 * puts picker.getRootLayout() into its content, and its confirm button calls picker.onConfirm()
 * and then closes the dialog (a cancel button only closes it).
 */
public interface IPickerDialog {
    void onCreate(BasePicker picker);

    void showDialog();

    boolean isShowing();
}
