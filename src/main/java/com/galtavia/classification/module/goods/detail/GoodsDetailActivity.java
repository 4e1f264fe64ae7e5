/*
 * Shows one goods item, found by the goodsId taken from the route extras, and lets the user pick a
 * region and redeem the item for points. Each onResume attaches this view to the goods presenter
 * and reloads the item. showGoods then fills the name, description, stock, two styled price texts,
 * an image banner and a web page. Tapping the region text opens a region screen whose answer
 * returns in onActivityResult and sets selectedRegionId. Redeeming needs a stored user name, then
 * a selected region, and then calls the presenter with the user's token; success closes the
 * screen.
 */
package com.galtavia.classification.module.goods.detail;

import androidx.appcompat.app.AlertDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.storage.ToastUtil;
import app.goods.presenter.GoodsContract;
import app.goods.presenter.GoodsPresenter;
import app.goods.model.Goods;
import app.user.UserPrefs;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.glidemodule.BannerLoadModule;
import com.youth.banner.Banner;

@Route(path = "/app/goods_detail_activity")
public class GoodsDetailActivity extends WrapperActivity
        implements GoodsContract.View {

    @BindView(R.id.tb_activity_goods_detail)
    public Toolbar tbActivityGoodsDetail;
    @BindView(R.id.banner_activity_goods_detail)
    public Banner banner;
    @BindView(R.id.tv_price_top_activity_goods_detail)
    public TextView tvPriceTop;
    @BindView(R.id.tv_stock_activity_goods_detail)
    public TextView tvStock;
    @BindView(R.id.tv_goods_desc_activity_goods_detail)
    public TextView tvGoodsDesc;
    @BindView(R.id.tv_goods_name_activity_goods_detail)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_region_activity_goods_detail)
    public TextView tvRegion;
    @BindView(R.id.tv_price_bottom_activity_goods_detail)
    public TextView tvPriceBottom;
    @BindView(R.id.btn_redeem_now_activity_goods_detail)
    public Button btnRedeem;
    @BindView(R.id.wb_goods_info_activity_goods_detail)
    public WebView wbGoodsInfo;

    /**
     * Filled from the goods_id extra by the ARouter injector and passed unchanged to loadGoods and
     * exchange.
     */
    @Autowired(name = "goods_id", required = true)
    public String goodsId;

    /**
     * Created once in initData and reused on every showGoods call. The size span enlarges the top
     * price number, and the color span tints the bottom one.
     */
    public RelativeSizeSpan pointsSizeSpan;
    public ForegroundColorSpan pointsColorSpan;

    public GoodsContract.Presenter presenter;

    /**
     * Stays null until a region result arrives; redeeming is refused while it is empty.
     */
    public String selectedRegionId;

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //android6.0以下不应用覆盖配置
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        tbActivityGoodsDetail.setNavigationOnClickListener(v -> finish());
        // The new instance is not kept from this expression. The field is set through
        // setPresenter, and onResume relies on it being non-null.
        new GoodsPresenter(this);
        // 1.5f draws the price digits at one and a half times the surrounding text size.
        pointsSizeSpan = new RelativeSizeSpan(1.5f);
        pointsColorSpan = new ForegroundColorSpan(Color.parseColor("#FFF5BA76"));

        banner.setImageLoader(new BannerLoadModule());
        //透明
        wbGoodsInfo.setBackgroundColor(Color.TRANSPARENT);
        //不显示水平滚动条
        wbGoodsInfo.setHorizontalScrollBarEnabled(false);
        wbGoodsInfo.setVerticalScrollBarEnabled(true);

        WebSettings webSettings = wbGoodsInfo.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // A wide viewport together with overview mode lays the page out at its own width and zooms
        // out to fit the view, while user zoom stays off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. A result whose region name is
        // empty leaves both the label and selectedRegionId unchanged.
        if (RESULT_REGION_SELECTED == resultCode && data != null) {
            String regionName = data.getStringExtra(KEY_REGION_NAME);
            if (!TextUtils.isEmpty(regionName)) {
                tvRegion.setText("兑换区域：".concat(regionName));
                selectedRegionId = data.getStringExtra(KEY_REGION_ID);
            }
        } else if (RESULT_ERROR == resultCode) {
            showMessage("error");
        }
    }

    @OnClick({R.id.tv_goods_region_activity_goods_detail, R.id.btn_redeem_now_activity_goods_detail})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_region_activity_goods_detail:
                // REQUEST_CODE_REGION makes the region screen's answer come back through
                // onActivityResult.
                ARouter.getInstance().build("/app/goods_region_activity").navigation(this, REQUEST_CODE_REGION);
                break;
            case R.id.btn_redeem_now_activity_goods_detail:
                // The name check comes first, so a user with no name gets the dialog even when a
                // region is already chosen.
                if (!UserPrefs.getInstance().hasName()) {
                    showSetNameDialog();
                } else {
                    if (TextUtils.isEmpty(selectedRegionId)) {
                        showMessage("请选择兑换区域");
                    } else {
                        presenter.exchange(UserPrefs.getInstance().getToken(), goodsId, selectedRegionId);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only if still attached, since attachView runs on every onResume.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches and reloads on every resume, so coming back from the region or profile screen
        // refreshes the goods data.
        presenter.attachView(this);
        presenter.loadGoods(goodsId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the activity is started and is stopped again in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void showGoods(Goods goods) {
        // Example: price "300" plus the two-character suffix gives length 5, and the span covers
        // indices 0 to 3. This enlarges the digits and leaves the suffix at normal size.
        SpannableString topPrice = new SpannableString(goods.getPrice().concat("积分"));
        topPrice.setSpan(pointsSizeSpan, 0, topPrice.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The prefix is 5 characters and the suffix is a space plus 2 characters. With price "300"
        // the length is 11, and the color span covers indices 5 to 9, which is the digits and the
        // space after them.
        SpannableString bottomPrice = new SpannableString("所需积分：".concat(goods.getPrice()).concat(" 积分"));
        bottomPrice.setSpan(pointsColorSpan, 5, bottomPrice.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvGoodsName.setText(goods.getName());
        tvGoodsDesc.setText(goods.getRemark());
        tvPriceTop.setText(topPrice);
        tvStock.setText("库存：".concat(goods.getStock()));
        tvPriceBottom.setText(bottomPrice);
        // When pics is null the banner keeps any images set earlier and starts with those.
        if (goods.getPics() != null) {
            banner.setImages(goods.getPics());
        }
        banner.setImageLoader(new BannerLoadModule());
        banner.start();

        // The goods page is loaded with the JavaScript-enabled settings applied in initData.
        wbGoodsInfo.loadUrl(goods.getUrl());
    }

    @Override
    public void showExchangeSuccess() {
        finish();
    }

    @Override
    public void showMessage(String content) {
        ToastUtil.show(this, content);
    }

    private void showSetNameDialog() {
        // The positive button opens the mine screen's profile section. Cancelling just closes the
        // dialog, so the redeem has to be tapped again afterwards.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("未设置姓名，请完善资料")
                .setPositiveButton("设置", (dialog, which) -> ARouter.getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", MineActivity.FRAGMENT_PROFILE)
                        .navigation(GoodsDetailActivity.this))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Codes used with the region screen. 255 is the request code. 254 marks a chosen region
     * carrying the two extras below, and 253 marks an error.
     */
    public static final int REQUEST_CODE_REGION = 0xff;
    public static final int RESULT_ERROR = 0xfd;
    public static final int RESULT_REGION_SELECTED = 0xfe;
    public static final String KEY_REGION_NAME = "key_region_name";
    public static final String KEY_REGION_ID = "key_region_id";
}
