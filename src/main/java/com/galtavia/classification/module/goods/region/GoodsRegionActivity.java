/*
 * Shows a list of categories as selectable regions and returns the chosen region's id and name to
 * the calling screen as an activity result. initData sets up the list and creates a
 * CategoryPresenter, which hands itself back through setPresenter. Each onResume then attaches
 * this view and requests the categories, which arrive in showCategories. A tap reported by the
 * adapter sets the result and closes the screen.
 */
package com.galtavia.classification.module.goods.region;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.storage.ToastUtil;
import app.widget.DividerItemDecoration;
import app.goods.model.Category;
import app.category.presenter.CategoryContract;
import app.category.presenter.CategoryPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;
import com.galtavia.classification.module.goods.detail.GoodsDetailActivity;
import com.galtavia.classification.module.goods.adapter.GoodsRegionRvAdapter;

import java.util.List;

/**
 * 选择货源地
 */
@Route(path = "/app/goods_region_activity")
public class GoodsRegionActivity extends WrapperActivity
  implements CategoryContract.View, GoodsRegionRvAdapter.RegionSelectListener {

  @BindView(R.id.tb_activity_goods_region)
  public Toolbar tbActivityGoodsRegion;
  @BindView(R.id.rv_activity_goods_region)
  public RecyclerView rvGoodsRegion;

  /**
   * Assigned only through setPresenter; onResume and onDestroy use it without a null check, so it
   * must be set before either runs.
   */
  public CategoryContract.Presenter presenter;
  public GoodsRegionRvAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_goods_region;
  }

  @Override
  public void hideLoading() {
    loadingDialog.dismiss();
  }

  @Override
  public void showLoading() {
    // Showing only when hidden keeps repeated showLoading calls from re-showing the same dialog.
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void showCategories(List<Category> categories) {
    // The adapter's data is replaced whole and the full list is redrawn, with no item-level change
    // events.
    adapter.setRegions(categories);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void initData() {
    tbActivityGoodsRegion.setNavigationOnClickListener(v -> finish());

    adapter = new GoodsRegionRvAdapter();
    adapter.setListener(this);
    rvGoodsRegion.setAdapter(adapter);
    rvGoodsRegion.setLayoutManager(new LinearLayoutManager(this));
    rvGoodsRegion.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

    // 构造时通过 setPresenter 回传
    new CategoryPresenter(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaching is skipped when the presenter reports no attached view.
    if (presenter.isViewAttached()) {
      presenter.detachView();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Attaching and loading happen on every resume, so the list is fetched again each time the
    // screen comes back to the front.
    presenter.attachView(this);
    presenter.loadCategories();
  }

  @Override
  public void setPresenter(CategoryContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showMessage(String msg) {
    ToastUtil.show(this, msg);
  }

  @Override
  public void onRegionSelected(String regionId, String name) {
    Intent data = new Intent();
    data.putExtra(GoodsDetailActivity.KEY_REGION_ID, regionId);
    data.putExtra(GoodsDetailActivity.KEY_REGION_NAME, name);
    // The same extras are sent in both cases; for example, a null or "" regionId with name "A"
    // yields RESULT_ERROR carrying "A", and any other id yields RESULT_REGION_SELECTED.
    if (TextUtils.isEmpty(regionId)) {
      setResult(GoodsDetailActivity.RESULT_ERROR, data);
    } else {
      setResult(GoodsDetailActivity.RESULT_REGION_SELECTED, data);
    }
    finish();
  }

  @Override
  public Object getViewState() {
    return this;
  }
}
