/*
 * Binds the region row holder's single name text view from its item view and nulls it again in
 * unbind. A missing view with that ID, or one that is not a TextView, throws during binding, and a
 * second unbind throws IllegalStateException.
 */
package com.galtavia.classification.module.goods.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class GoodsRegionRvAdapter$GoodsRegionVH_ViewBinding implements Unbinder {
    public GoodsRegionRvAdapter.GoodsRegionVH target;

    @UiThread
    public GoodsRegionRvAdapter$GoodsRegionVH_ViewBinding(GoodsRegionRvAdapter.GoodsRegionVH target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_goods_region, "field 'tvName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsRegionRvAdapter.GoodsRegionVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
