/*
 * Finds the seven views of one home-recycle-tab row by resource id and stores them into the
 * matching public fields of the given holder, then nulls them on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class, so the fields are filled before that constructor adds
 * its click listeners.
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

public class HomeRecycleTabListAdapter$HomeRecycleTabListVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; unbind sets this to null to mark the binding as cleared.
   */
  public HomeRecycleTabListAdapter.HomeRecycleTabListVH target;

  @UiThread
  public HomeRecycleTabListAdapter$HomeRecycleTabListVH_ViewBinding(
      HomeRecycleTabListAdapter.HomeRecycleTabListVH target, View source) {
    this.target = target;

    // Each lookup searches source for the id and fails with an exception naming the quoted field
    // if the view is missing or of another class, so a row layout lacking any of these ids fails
    // when the holder is created.
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_home_recycle_tab, "field 'ivItem'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_home_recycle_tab, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_home_recycle_tab, "field 'tvDesc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_item_home_recycle_tab, "field 'tvStatus'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_item_home_recycle_tab, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_home_recycle_tab, "field 'tvTime'", TextView.class);
    target.tvRedeemStatus = Utils.findRequiredViewAsType(source, R.id.tv_redeem_status_item_home_recycle_tab, "field 'tvRedeemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleTabListAdapter.HomeRecycleTabListVH target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvStatus = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.tvRedeemStatus = null;
  }
}
