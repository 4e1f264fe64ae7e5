/*
 * Binds HomeBindFragment's toolbar and list from its layout and releases them on unbind; the popup
 * views are not bound here.
 */
package com.galtavia.classification.module.mine.homebinding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class HomeBindFragment_ViewBinding implements Unbinder {
  public HomeBindFragment target;

  @UiThread
  public HomeBindFragment_ViewBinding(HomeBindFragment target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or the view is of another type.
    target.tbFragmentHomeBinding = Utils.findRequiredViewAsType(source, R.id.tb_fragment_home_binding, "field 'tbFragmentHomeBinding'", Toolbar.class);
    target.rvFragmentHomeBinding = Utils.findRequiredViewAsType(source, R.id.rv_fragment_home_binding, "field 'rvFragmentHomeBinding'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBindFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbind.
    target.tbFragmentHomeBinding = null;
    target.rvFragmentHomeBinding = null;
  }
}
