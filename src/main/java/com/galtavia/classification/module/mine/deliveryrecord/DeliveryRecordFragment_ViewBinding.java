/*
 * Binds DeliveryRecordFragment's toolbar and record list from its inflated layout and clears both
 * on unbind; no click handlers are wired here.
 */
package com.galtavia.classification.module.mine.deliveryrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class DeliveryRecordFragment_ViewBinding implements Unbinder {
  public DeliveryRecordFragment target;

  @UiThread
  public DeliveryRecordFragment_ViewBinding(DeliveryRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.tbFragmentDeliveryRecord = Utils.findRequiredViewAsType(source, R.id.tb_fragment_delivery_record, "field 'tbFragmentDeliveryRecord'", Toolbar.class);
    target.rvFragmentDeliveryRecord = Utils.findRequiredViewAsType(source, R.id.rv_fragment_delivery_record, "field 'rvFragmentDeliveryRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordFragment target = this.target;
    // Unbinding twice throws; target is cleared before the fields so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them.
    target.tbFragmentDeliveryRecord = null;
    target.rvFragmentDeliveryRecord = null;
  }
}
