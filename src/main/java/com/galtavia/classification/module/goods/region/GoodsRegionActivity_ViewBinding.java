/*
 * Finds the activity's toolbar and list in a view tree and stores them in its fields; unbind
 * clears those fields again. The one-argument constructor searches the window's decor view.
 */
package com.galtavia.classification.module.goods.region;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class GoodsRegionActivity_ViewBinding implements Unbinder {

  public GoodsRegionActivity target;

  @UiThread
  public GoodsRegionActivity_ViewBinding(GoodsRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRegionActivity_ViewBinding(GoodsRegionActivity target, View source) {
    this.target = target;

    // If either id is missing or the view has another type, ButterKnife throws, naming the field
    // given in the description string.
    target.tbActivityGoodsRegion = Utils.findRequiredViewAsType(source, R.id.tb_activity_goods_region, "field 'tbActivityGoodsRegion'", Toolbar.class);
    target.rvGoodsRegion = Utils.findRequiredViewAsType(source, R.id.rv_activity_goods_region, "field 'rvGoodsRegion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRegionActivity target = this.target;
    // Unbinding works once; the target was nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbActivityGoodsRegion = null;
    target.rvGoodsRegion = null;
  }
}
