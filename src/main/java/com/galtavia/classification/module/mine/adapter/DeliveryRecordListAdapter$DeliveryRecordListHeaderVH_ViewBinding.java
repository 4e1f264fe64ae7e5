/*
 * Binds the single total-points TextView of a DeliveryRecordListAdapter header holder by id, and
 * clears it in unbind. The lookup is required, so a layout that lacks the id or uses another
 * widget type fails at construction. A second unbind throws because target is already null.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class DeliveryRecordListAdapter$DeliveryRecordListHeaderVH_ViewBinding implements Unbinder {
  public DeliveryRecordListAdapter.DeliveryRecordListHeaderVH target;

  @UiThread
  public DeliveryRecordListAdapter$DeliveryRecordListHeaderVH_ViewBinding(
      DeliveryRecordListAdapter.DeliveryRecordListHeaderVH target, View source) {
    this.target = target;

    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_item_delivery_record_header, "field 'tvTotalPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordListAdapter.DeliveryRecordListHeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPoint = null;
  }
}
