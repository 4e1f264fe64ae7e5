/*
 * Generic popup that inflates any layout resource and closes when its root view is tapped.
 */
package app.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import app.base.BasePopupWindow;

/**
 * Bottom popup showing the given layout; the caller fills its views through getContentView().
 * A tap on it closes it.
 */
public class LayoutPopup extends BasePopupWindow {

    public LayoutPopup(Activity activity, @LayoutRes int layoutId) {
        super(activity);
        this.context = activity;
        this.anchorView = activity.getWindow().getDecorView();
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        // Only the root gets this listener; a child with its own click listener takes the tap and
        // leaves the popup open.
        view.setOnClickListener(this);
        setContentView(view);
    }

    public void show() {
        showPopup();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
