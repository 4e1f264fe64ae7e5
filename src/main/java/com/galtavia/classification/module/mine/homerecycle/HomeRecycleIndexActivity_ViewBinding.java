/*
 * Butter Knife binding for the tab-pager activity. The constructor finds the toolbar, pager and
 * tab views by id and writes them into the activity's public fields. unbind sets those fields back
 * to null. A binding can be unbound only once: a second unbind throws.
 */
package com.galtavia.classification.module.mine.homerecycle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.classification.R;

public class HomeRecycleIndexActivity_ViewBinding implements Unbinder {
  public HomeRecycleIndexActivity target;

  @UiThread
  public HomeRecycleIndexActivity_ViewBinding(HomeRecycleIndexActivity target) {
    // Searches the window's decor view, which covers the whole window, so views anywhere in the
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecycleIndexActivity_ViewBinding(HomeRecycleIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.tbActivityHomeRecycleIndex = Utils.findRequiredViewAsType(source, R.id.tb_activity_home_recycle_index, "field 'tbActivityHomeRecycleIndex'", Toolbar.class);
    target.vpHomeRecycleIndex = Utils.findRequiredViewAsType(source, R.id.vp_activity_home_recycle_index, "field 'vpHomeRecycleIndex'", ViewPager.class);
    target.tlHomeRecycleIndex = Utils.findRequiredViewAsType(source, R.id.tl_activity_home_recycle_index, "field 'tlHomeRecycleIndex'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleIndexActivity target = this.target;
    // target is cleared on the first unbind, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbActivityHomeRecycleIndex = null;
    target.vpHomeRecycleIndex = null;
    target.tlHomeRecycleIndex = null;
  }
}
