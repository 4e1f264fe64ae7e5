/*
 * Binds the nine TextViews of the top row of a HomeRecycleDetailAdapter: title, contact name and
 * phone, address, type, status, two times and a note. The constructor looks up each view by id
 * under the row root and requires it to exist as a TextView; otherwise it reports the quoted field
 * name. unbind clears all nine fields and drops the target.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class HomeRecycleDetailAdapter$HomeRecycleDetailVH_ViewBinding implements Unbinder {
  public HomeRecycleDetailAdapter.HomeRecycleDetailVH target;

  @UiThread
  public HomeRecycleDetailAdapter$HomeRecycleDetailVH_ViewBinding(
      HomeRecycleDetailAdapter.HomeRecycleDetailVH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content_home_recycle_detail, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_content_home_recycle_detail, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_content_home_recycle_detail, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_content_home_recycle_detail, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_content_home_recycle_detail, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_content_home_recycle_detail, "field 'tvStatus'", TextView.class);
    target.tvApTime = Utils.findRequiredViewAsType(source, R.id.tv_ap_time_content_home_recycle_detail, "field 'tvApTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time_content_home_recycle_detail, "field 'tvOrderTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note_content_home_recycle_detail, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleDetailAdapter.HomeRecycleDetailVH target = this.target;
    // This check makes unbind one-shot. target is cleared right after it, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row views.
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvApTime = null;
    target.tvOrderTime = null;
    target.tvNote = null;
  }
}
