/*
 * Shows one tab of the order list as a paged list of GoodsInfo, keyed by the tab index passed in
 * its arguments. initViews sets up the RecyclerView, creates the presenter, which hands itself
 * back through setPresenter, and wraps the list in a StatusLayout for pull-to-refresh and
 * load-more. Each onResume attaches the presenter and reloads the first page. The presenter
 * answers through showFirstPage and appendPage, and onRefresh and onLoadMore pass tabIndex back to
 * it.
 */
package com.galtavia.classification.module.mine.orders;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.address.bean.GoodsInfo;
import app.base.PermissionFragment;
import app.list.paged.PagedListContract;
import app.list.paged.PagedListPresenter;
import app.storage.ToastUtil;
import app.widget.ColorDividerItemDecoration;
import app.widget.PlaceholderDrawable;

import app.view.state.layout.StatusLayout;

import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.adapter.MyOrdersListAdapter;

import java.util.List;

public class MyOrderTabFragment extends PermissionFragment implements PagedListContract.View, StatusLayout.Listener {
    @BindView(R.id.rv_fragment_my_orders_tab)
    public RecyclerView rvFragmentMyOrdersTab;

    public PlaceholderDrawable emptyDrawable;

    public StatusLayout refreshHelper;

    public PagedListContract.Presenter presenter;

    public MyOrdersListAdapter ordersAdapter;
    public static final String ARG_TAB_INDEX = "tab_index";
    /**
     * Read from the arguments in initViews and passed unchanged to every refresh and loadMore; it
     * stays null when no arguments were set.
     */
    public String tabIndex;

    public static MyOrderTabFragment newInstance(String index) {
        MyOrderTabFragment fragment = new MyOrderTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order_tab;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void initViews() {

        if (getArguments() != null) {
            tabIndex = getArguments().getString(ARG_TAB_INDEX);
        }
        // Set as the list's background whenever the first page is empty.
        emptyDrawable = new PlaceholderDrawable();

        ordersAdapter = new MyOrdersListAdapter();
        rvFragmentMyOrdersTab.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvFragmentMyOrdersTab.addItemDecoration(new ColorDividerItemDecoration(requireContext(), RecyclerView.VERTICAL));
        rvFragmentMyOrdersTab.setAdapter(ordersAdapter);

        // registers itself through setPresenter
        new PagedListPresenter(this);

        // This fragment is registered as the listener, so pulls and scrolls reach onRefresh and
        // onLoadMore.
        refreshHelper = StatusLayout.wrap(rvFragmentMyOrdersTab, false).setListener(this);

        refreshHelper.getOptions().setRatio(0.0F);
        refreshHelper.getHeader().getView().setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        refreshHelper.getFooter().getView().setBackgroundColor(Color.parseColor("#FFFAFAFA"));
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Also after a failed request, so that a later pull or scroll can load again.
        refreshHelper.finishLoading(true);
        loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(PagedListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @Override
    public void showFirstPage(List<GoodsInfo> productInfos) {
        refreshHelper.finishLoading(true);
        // A null or empty first page shows the placeholder background. Otherwise the background is
        // cleared, and the adapter's list is replaced and fully redrawn.
        if (productInfos == null || productInfos.size() == 0) {
            rvFragmentMyOrdersTab.setBackground(emptyDrawable);
        } else {
            rvFragmentMyOrdersTab.setBackground(null);
        }
        ordersAdapter.setOrders(productInfos);
        ordersAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendPage(List<GoodsInfo> productInfos) {
        refreshHelper.finishLoading(true);
        // A page with fewer than 10 items is treated as the last one. Example: 7 items stop
        // further load-more, while 10 items allow another request. A null page also stops it.
        if (productInfos == null || productInfos.size() < 10) {
            refreshHelper.setNoMoreData(true);
        }
        ordersAdapter.addOrders(productInfos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Attaching happens in onResume, so the presenter is reattached on each return and
        // detached only here.
        presenter.detachView();
    }

    @Override
    public void onLoadMore(StatusLayout helper) {
        presenter.loadMore(tabIndex);
    }

    @Override
    public void onRefresh(StatusLayout helper) {
        presenter.refresh(tabIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Reloads the first page every time the tab becomes visible again, so returning to it
        // shows fresh data.
        presenter.refresh(tabIndex);
    }
}
