/*
 * Subclass that adds nothing to androidx's divider; orientation must be HORIZONTAL or VERTICAL.
 */
package app.widget;

import android.content.Context;

/**
 * The list divider of androidx's DividerItemDecoration (the theme's listDivider), under the app's
 * package.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
