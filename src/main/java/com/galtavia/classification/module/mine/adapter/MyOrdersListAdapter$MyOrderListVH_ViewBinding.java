/*
 * Finds the seven views of one order row by resource id and copies them into the given holder's
 * public fields; unbind later nulls those fields. ButterKnife.bind in the holder's constructor
 * reaches this class.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class MyOrdersListAdapter$MyOrderListVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  public MyOrdersListAdapter.MyOrderListVH target;

  @UiThread
  public MyOrdersListAdapter$MyOrderListVH_ViewBinding(
      MyOrdersListAdapter.MyOrderListVH target, View source) {
    this.target = target;

    // A missing view or one of another class fails with an exception that quotes the field name,
    // so the item_orders layout must contain every id used here.
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_img_item_order_list, "field 'ivItem'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_order_list, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_order_list, "field 'tvDesc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_item_orders_list, "field 'tvStatus'", TextView.class);
    target.tvRedeemNum = Utils.findRequiredViewAsType(source, R.id.tv_redeem_num_item_orders_list, "field 'tvRedeemNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_orders_list, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_item_orders_list, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersListAdapter.MyOrderListVH target = this.target;
    // Calling unbind twice throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvStatus = null;
    target.tvRedeemNum = null;
    target.tvPrice = null;
    target.tvAddress = null;
  }
}
