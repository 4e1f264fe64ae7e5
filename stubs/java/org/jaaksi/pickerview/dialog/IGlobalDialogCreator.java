// Stand-in for jaaksi PickerView 3.0.x (org.jaaksi.pickerview, not served by Maven Central): IGlobalDialogCreator.
package org.jaaksi.pickerview.dialog;

import android.content.Context;

/** Makes the dialog every picker shows in (BasePicker.sDefaultDialogCreator). */
public interface IGlobalDialogCreator {
    IPickerDialog create(Context context);
}
