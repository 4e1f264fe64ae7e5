/*
 * Looks up the RecyclerView by id in the inflated view and puts it into the fragment's bound
 * field, and unbind clears it again. The lookup throws, naming the field, if the view is missing
 * or has the wrong type.
 */
package com.galtavia.classification.module.main.mall.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class MallTabFragment_ViewBinding implements Unbinder {
  public MallTabFragment target;

  @UiThread
  public MallTabFragment_ViewBinding(MallTabFragment target, View source) {
    this.target = target;

    target.rvFragmentMallTab = Utils.findRequiredViewAsType(source, R.id.rv_fragment_mall_tab, "field 'rvFragmentMallTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallTabFragment target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentMallTab = null;
  }
}
