/*
 * Binds the point, title and time TextViews of a delivery record row to a
 * DeliveryRecordListAdapter.DeliveryRecordListVH. Each view is looked up by id under the row's
 * root and must exist as a TextView, or construction fails and names the field. unbind nulls the
 * three fields and the target, so it can be called once; a repeat call throws
 * IllegalStateException.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class DeliveryRecordListAdapter$DeliveryRecordListVH_ViewBinding implements Unbinder {
  public DeliveryRecordListAdapter.DeliveryRecordListVH target;

  @UiThread
  public DeliveryRecordListAdapter$DeliveryRecordListVH_ViewBinding(
      DeliveryRecordListAdapter.DeliveryRecordListVH target, View source) {
    this.target = target;

    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_item_delivery_record, "field 'tvPoint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_delivery_record, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_delivery_record, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordListAdapter.DeliveryRecordListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
