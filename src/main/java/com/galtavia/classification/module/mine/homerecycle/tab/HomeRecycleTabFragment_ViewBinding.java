/*
 * Butter Knife binding for the tab fragment. The constructor finds the RecyclerView under the
 * given source view and stores it in the fragment's field; unbind clears it and throws if called
 * twice. Unlike the activity bindings, the caller must supply the source view.
 */
package com.galtavia.classification.module.mine.homerecycle.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class HomeRecycleTabFragment_ViewBinding implements Unbinder {
  public HomeRecycleTabFragment target;

  @UiThread
  public HomeRecycleTabFragment_ViewBinding(HomeRecycleTabFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no RecyclerView with this id.
    target.rvFragmentHomeRecycleTab = Utils.findRequiredViewAsType(source, R.id.rv_fragment_home_recycle_tab, "field 'rvFragmentHomeRecycleTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentHomeRecycleTab = null;
  }
}
