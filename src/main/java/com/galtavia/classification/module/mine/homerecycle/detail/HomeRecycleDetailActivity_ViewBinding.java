/*
 * Butter Knife binding for the detail activity. It finds the toolbar and RecyclerView by id and
 * assigns them to the activity's fields. unbind nulls them and throws on a second call.
 */
package com.galtavia.classification.module.mine.homerecycle.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class HomeRecycleDetailActivity_ViewBinding implements Unbinder {
  public HomeRecycleDetailActivity target;

  @UiThread
  public HomeRecycleDetailActivity_ViewBinding(HomeRecycleDetailActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecycleDetailActivity_ViewBinding(HomeRecycleDetailActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the view is absent or of the wrong type.
    target.tbHomeRecycleDetail = Utils.findRequiredViewAsType(source, R.id.tb_activity_home_recycle_detail, "field 'tbHomeRecycleDetail'", Toolbar.class);
    target.rvHomeRecycleDetail = Utils.findRequiredViewAsType(source, R.id.rv_activity_home_recycle_detail, "field 'rvHomeRecycleDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleDetailActivity target = this.target;
    // target is nulled below, so this check rejects any repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHomeRecycleDetail = null;
    target.rvHomeRecycleDetail = null;
  }
}
