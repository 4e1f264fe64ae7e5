/*
 * Connects MyOrdersIndexFragment to its layout by finding the toolbar, tab bar and pager and
 * storing them in the fragment's fields. Each lookup is required and typed, so a missing or
 * mismatched view fails during binding. unbind clears the three fields once and refuses to run a
 * second time.
 */
package com.galtavia.classification.module.mine.orders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.classification.R;

public class MyOrdersIndexFragment_ViewBinding implements Unbinder {
  public MyOrdersIndexFragment target;

  @UiThread
  public MyOrdersIndexFragment_ViewBinding(MyOrdersIndexFragment target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the view is missing or has the wrong
    // type.
    target.tbFragmentMyOrders = Utils.findRequiredViewAsType(source, R.id.tb_fragment_my_orders, "field 'tbFragmentMyOrders'", Toolbar.class);
    target.tlFragmentMyOrders = Utils.findRequiredViewAsType(source, R.id.tl_fragment_my_orders, "field 'tlFragmentMyOrders'", TabLayout.class);
    target.vpFragmentMyOrders = Utils.findRequiredViewAsType(source, R.id.vp_fragment_my_orders, "field 'vpFragmentMyOrders'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersIndexFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentMyOrders = null;
    target.tlFragmentMyOrders = null;
    target.vpFragmentMyOrders = null;
  }
}
