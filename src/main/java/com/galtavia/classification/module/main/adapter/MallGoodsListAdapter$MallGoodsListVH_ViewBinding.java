/*
 * Binds the six views of one goods-list row to the matching public fields of
 * MallGoodsListAdapter.MallGoodsListVH, and clears them again on unbind. The constructor looks up
 * each view by id in the row's source view, and the lookup fails if a view is missing or has the
 * wrong type. unbind nulls the same fields and can run only once per binding.
 */
package com.galtavia.classification.module.main.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class MallGoodsListAdapter$MallGoodsListVH_ViewBinding implements Unbinder {
  public MallGoodsListAdapter.MallGoodsListVH target;

  @UiThread
  public MallGoodsListAdapter$MallGoodsListVH_ViewBinding(MallGoodsListAdapter.MallGoodsListVH target, View source) {
    this.target = target;

    // Each lookup puts the field name in its error text, so a missing or mistyped view in the row
    // layout is reported by field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_goods_list, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_goods_list, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_goods_list, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock_item_goods_list, "field 'tvStock'", TextView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_img_item_goods_list, "field 'ivItem'", ImageView.class);
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_redeem_item_goods_list, "field 'btnRedeem'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsListAdapter.MallGoodsListVH target = this.target;
    // A second unbind finds target already null and throws, so each binding object is unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.ivItem = null;
    target.btnRedeem = null;
  }
}
