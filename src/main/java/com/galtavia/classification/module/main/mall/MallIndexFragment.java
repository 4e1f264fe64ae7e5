/*
 * Hosts a tab strip over a pager of mall columns, filled from a status presenter. initViews links
 * the TabLayout to the pager and sets the pager adapter. It then constructs a StatusPresenterImpl,
 * which hands itself back through setPresenter, and attaches this fragment as the presenter's
 * view. initData asks for the statuses, and showItems pushes the returned ColumnTab list into the
 * adapter. The presenter stays null until initViews runs, so initData and onDestroy depend on that
 * order.
 */
package com.galtavia.classification.module.main.mall;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.classification.model.ColumnTab;
import app.classification.ui.MallTabAdapter;
import app.trade.status.StatusContract;
import app.trade.status.StatusPresenterImpl;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.classification.R;

import java.util.List;

public class MallIndexFragment extends PermissionFragment implements StatusContract.StatusView {

    @BindView(R.id.tl_fragment_mall_index)
    public TabLayout tlFragmentMallIndex;
    @BindView(R.id.vp_fragment_mall_index)
    public ViewPager vpFragmentMallIndex;

    public StatusContract.StatusPresenter presenter;
    public MallTabAdapter adapter;

    public static MallIndexFragment newInstance() {
        return new MallIndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_index;
    }

    @Override
    public void initViews() {
        adapter = new MallTabAdapter(getChildFragmentManager());
        tlFragmentMallIndex.setupWithViewPager(vpFragmentMallIndex);
        vpFragmentMallIndex.setAdapter(adapter);

        // the presenter registers itself through setPresenter
        new StatusPresenterImpl(this);
        // This is valid only after the constructor above has filled presenter.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // The guard keeps overlapping requests from showing the dialog a second time.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showItems(List<ColumnTab> items) {
        // Replaces the columns and refreshes the whole pager, so the pages and tab titles follow
        // the new list.
        adapter.setColumns(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls detachView only while a view is attached.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Depends on initViews having run, because that is where presenter is set.
        presenter.loadStatuses();
    }

    @Override
    public void setPresenter(StatusContract.StatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }
}
