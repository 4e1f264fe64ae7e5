/*
 * Connects MyOrderTabFragment to its layout by finding the required RecyclerView and storing it in
 * the fragment. unbind clears that field once and throws if it is called again.
 */
package com.galtavia.classification.module.mine.orders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class MyOrderTabFragment_ViewBinding implements Unbinder {
  public MyOrderTabFragment target;

  @UiThread
  public MyOrderTabFragment_ViewBinding(MyOrderTabFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.rvFragmentMyOrdersTab = Utils.findRequiredViewAsType(source, R.id.rv_fragment_my_orders_tab, "field 'rvFragmentMyOrdersTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderTabFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentMyOrdersTab = null;
  }
}
