/*
 * Connects DeliveryPointActivity's toolbar and list fields to the views with matching IDs, and can
 * clear them again. The constructor fills both fields from a source view. unbind nulls them and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package com.galtavia.classification.module.deliverypoint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class DeliveryPointActivity_ViewBinding implements Unbinder {
    public DeliveryPointActivity target;

    @UiThread
    public DeliveryPointActivity_ViewBinding(DeliveryPointActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryPointActivity_ViewBinding(DeliveryPointActivity target, View source) {
        this.target = target;

        target.tbActivityDeliveryPoint = Utils.findRequiredViewAsType(source, R.id.tb_activity_delivery_point, "field 'tbActivityDeliveryPoint'", Toolbar.class);
        target.rvActivityDeliveryPoint = Utils.findRequiredViewAsType(source, R.id.rv_activity_delivery_point, "field 'rvActivityDeliveryPoint'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DeliveryPointActivity target = this.target;
        // target is nulled on the first call, which is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbActivityDeliveryPoint = null;
        target.rvActivityDeliveryPoint = null;
    }
}
