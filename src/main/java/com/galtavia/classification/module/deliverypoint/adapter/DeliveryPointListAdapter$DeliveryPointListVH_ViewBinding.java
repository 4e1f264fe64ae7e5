/*
 * Fills a delivery point row holder's name, address and button fields from its item view, and
 * clears them in unbind. Each lookup is required. A row layout that lacks any of the three IDs, or
 * holds a view of another type under one of them, fails with an exception during binding instead
 * of leaving a null field.
 */
package com.galtavia.classification.module.deliverypoint.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class DeliveryPointListAdapter$DeliveryPointListVH_ViewBinding implements Unbinder {
    public DeliveryPointListAdapter.DeliveryPointListVH target;

    @UiThread
    public DeliveryPointListAdapter$DeliveryPointListVH_ViewBinding(DeliveryPointListAdapter.DeliveryPointListVH target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_point_name_item_delivery_point, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_item_delivery_point, "field 'tvAddress'", TextView.class);
        target.btnGoThere = Utils.findRequiredViewAsType(source, R.id.btn_go_there_item_delivery_point, "field 'btnGoThere'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DeliveryPointListAdapter.DeliveryPointListVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAddress = null;
        target.btnGoThere = null;
    }
}
