/*
 * Links GoodsDetailActivity's view fields to the views with matching IDs and wires its region text
 * and redeem button to onBtnClick. Each lookup is required, so a missing ID or a view of the wrong
 * type throws while binding. The two clickable views are kept in fields so that unbind can remove
 * their listeners after nulling every target field. Because unbind also clears the stored target,
 * a second unbind throws IllegalStateException.
 */
package com.galtavia.classification.module.goods.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    public GoodsDetailActivity target;

    public View regionClickView;
    public View redeemClickView;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Resolves views from the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        this.target = target;

        target.tbActivityGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tb_activity_goods_detail, "field 'tbActivityGoodsDetail'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_activity_goods_detail, "field 'banner'", Banner.class);
        target.tvPriceTop = Utils.findRequiredViewAsType(source, R.id.tv_price_top_activity_goods_detail, "field 'tvPriceTop'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock_activity_goods_detail, "field 'tvStock'", TextView.class);
        target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc_activity_goods_detail, "field 'tvGoodsDesc'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_activity_goods_detail, "field 'tvGoodsName'", TextView.class);
        View view;
        // One lookup serves both the tvRegion field and the click wiring, and castView then checks
        // its type.
        view = Utils.findRequiredView(source, R.id.tv_goods_region_activity_goods_detail, "field 'tvRegion' and method 'onBtnClick'");
        target.tvRegion = Utils.castView(view, R.id.tv_goods_region_activity_goods_detail, "field 'tvRegion'", TextView.class);
        // Kept so that unbind can later remove the listener from this view.
        regionClickView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a fast double tap reaches onBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on, and onBtnClick picks its branch from that view's ID.
                target.onBtnClick(clicked);
            }
        });
        target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom_activity_goods_detail, "field 'tvPriceBottom'", TextView.class);
        // The redeem button follows the same pattern and shares the one onBtnClick handler.
        view = Utils.findRequiredView(source, R.id.btn_redeem_now_activity_goods_detail, "field 'btnRedeem' and method 'onBtnClick'");
        target.btnRedeem = Utils.castView(view, R.id.btn_redeem_now_activity_goods_detail, "field 'btnRedeem'", Button.class);
        redeemClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        target.wbGoodsInfo = Utils.findRequiredViewAsType(source, R.id.wb_goods_info_activity_goods_detail, "field 'wbGoodsInfo'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated call hits the check above.
        this.target = null;

        target.tbActivityGoodsDetail = null;
        target.banner = null;
        target.tvPriceTop = null;
        target.tvStock = null;
        target.tvGoodsDesc = null;
        target.tvGoodsName = null;
        target.tvRegion = null;
        target.tvPriceBottom = null;
        target.btnRedeem = null;
        target.wbGoodsInfo = null;

        // The anonymous listeners hold the target activity, so removing them leaves these views
        // with no path back to it.
        regionClickView.setOnClickListener(null);
        regionClickView = null;
        redeemClickView.setOnClickListener(null);
        redeemClickView = null;
    }
}
