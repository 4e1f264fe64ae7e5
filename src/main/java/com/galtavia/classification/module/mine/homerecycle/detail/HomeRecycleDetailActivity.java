/*
 * Shows one record's detail, chosen by itemId, in a single vertical list. The presenter field is
 * set only through setPresenter, so later calls depend on VerifyPresenterImpl's constructor
 * calling it. onResume attaches the view, onEnterAnimationComplete asks for itemId's data, and
 * showStatus puts the result into the adapter. onDestroy detaches the presenter again.
 */
package com.galtavia.classification.module.mine.homerecycle.detail;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.storage.ToastUtil;
import app.address.bean.ApplyDetail;
import app.user.verify.VerifyContract;
import app.user.verify.VerifyPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.adapter.HomeRecycleDetailAdapter;

@Route(path = "/app/home_recycle_detail_activity")
public class HomeRecycleDetailActivity extends WrapperActivity implements VerifyContract.VerifyView {
    /**
     * Must match the extra name that the ARouter injector reads.
     */
    public static final String ITEM_ID_KEY = "item_id";

    @BindView(R.id.rv_activity_home_recycle_detail)
    public RecyclerView rvHomeRecycleDetail;
    @BindView(R.id.tb_activity_home_recycle_detail)
    public Toolbar tbHomeRecycleDetail;
    public HomeRecycleDetailAdapter adapter;
    @Autowired(name = ITEM_ID_KEY)
    public String itemId;
    public VerifyContract.VerifyPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_recycle_detail;
    }

    @Override
    public void initData() {
        tbHomeRecycleDetail.setNavigationOnClickListener(v -> finish());
        adapter = new HomeRecycleDetailAdapter(this);
        rvHomeRecycleDetail.setLayoutManager(new LinearLayoutManager(this));
        rvHomeRecycleDetail.setAdapter(adapter);
        // The instance is not kept here; it reaches this activity only through setPresenter.
        new VerifyPresenterImpl(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Guard so that nested or repeated loading calls do not show the dialog twice.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void setPresenter(VerifyContract.VerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // The request is held back until the entry animation ends. attachView in onResume has
        // normally run by then.
        presenter.requestCode(itemId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so that a view already detached is not detached again.
        if (presenter.isViewAttached()) presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void showStatus(ApplyDetail item) {
        // The adapter holds a single detail object, so the whole list is redrawn.
        adapter.setDetail(item);
        adapter.notifyDataSetChanged();
    }
}
