/*
 * Finds the TabLayout and ViewPager by id in the inflated view and stores them in the fragment's
 * bound fields, and unbind clears them again. A missing view, or one of the wrong type, makes the
 * lookup throw with the quoted field name in the message.
 */
package com.galtavia.classification.module.main.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.classification.R;

public class MallIndexFragment_ViewBinding implements Unbinder {
  public MallIndexFragment target;

  @UiThread
  public MallIndexFragment_ViewBinding(MallIndexFragment target, View source) {
    this.target = target;

    target.tlFragmentMallIndex = Utils.findRequiredViewAsType(source, R.id.tl_fragment_mall_index, "field 'tlFragmentMallIndex'", TabLayout.class);
    target.vpFragmentMallIndex = Utils.findRequiredViewAsType(source, R.id.vp_fragment_mall_index, "field 'vpFragmentMallIndex'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallIndexFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references keeps the fragment from holding on to views that have been
    // destroyed.
    target.tlFragmentMallIndex = null;
    target.vpFragmentMallIndex = null;
  }
}
