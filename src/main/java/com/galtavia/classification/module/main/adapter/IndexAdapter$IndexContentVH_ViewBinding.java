/*
 * Finds the banner and the seven buttons of the home header inside the given item view and assigns
 * them to the view holder's fields. Each lookup throws if the id is missing or the view has
 * another type. unbind clears all eight fields and the target, and throws if it is called again.
 */
package com.galtavia.classification.module.main.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;
import com.youth.banner.Banner;

public class IndexAdapter$IndexContentVH_ViewBinding implements Unbinder {
  public IndexAdapter.IndexContentVH target;

  @UiThread
  public IndexAdapter$IndexContentVH_ViewBinding(IndexAdapter.IndexContentVH target, View source) {
    this.target = target;

    target.bannerFragmentIndex = Utils.findRequiredViewAsType(source, R.id.banner_fragment_index, "field 'bannerFragmentIndex'", Banner.class);
    // The first three lookups expect Button and the last four expect ImageButton, so the layout
    // must use these same widget types for these ids.
    target.btnScanCode = Utils.findRequiredViewAsType(source, R.id.btn_scan_code_fragment_index, "field 'btnScanCode'", Button.class);
    target.btnNearbyDelivery = Utils.findRequiredViewAsType(source, R.id.btn_nearby_delivery_point_fragment_index, "field 'btnNearbyDelivery'", Button.class);
    target.btnHomeRecycle = Utils.findRequiredViewAsType(source, R.id.btn_home_recycle_fragment_index, "field 'btnHomeRecycle'", Button.class);
    target.btnUserBounty = Utils.findRequiredViewAsType(source, R.id.btn_user_bounty_fragment_index, "field 'btnUserBounty'", ImageButton.class);
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_redeem_fragment_index, "field 'btnRedeem'", ImageButton.class);
    target.btnTotalDelivery = Utils.findRequiredViewAsType(source, R.id.btn_total_delivery_fragment_index, "field 'btnTotalDelivery'", ImageButton.class);
    target.btnNewsMore = Utils.findRequiredViewAsType(source, R.id.btn_news_more_fragment_index, "field 'btnNewsMore'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.IndexContentVH target = this.target;
    // Binding can be cleared once only; the second call finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerFragmentIndex = null;
    target.btnScanCode = null;
    target.btnNearbyDelivery = null;
    target.btnHomeRecycle = null;
    target.btnUserBounty = null;
    target.btnRedeem = null;
    target.btnTotalDelivery = null;
    target.btnNewsMore = null;
  }
}
