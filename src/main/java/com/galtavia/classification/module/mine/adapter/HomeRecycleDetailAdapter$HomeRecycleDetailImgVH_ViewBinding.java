/*
 * Binds the one ImageView of a HomeRecycleDetailAdapter picture row by id and releases it in
 * unbind. The lookup is required, so a missing id or a non-ImageView fails when the binding is
 * created. Calling unbind twice throws because the target is already cleared.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class HomeRecycleDetailAdapter$HomeRecycleDetailImgVH_ViewBinding implements Unbinder {
  public HomeRecycleDetailAdapter.HomeRecycleDetailImgVH target;

  @UiThread
  public HomeRecycleDetailAdapter$HomeRecycleDetailImgVH_ViewBinding(
      HomeRecycleDetailAdapter.HomeRecycleDetailImgVH target, View source) {
    this.target = target;

    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_content_home_recycle_detail, "field 'ivItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleDetailAdapter.HomeRecycleDetailImgVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
  }
}
