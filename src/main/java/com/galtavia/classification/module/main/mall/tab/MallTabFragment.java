/*
 * Shows one mall column as a list of goods, with pull-to-refresh and load-more, driven by a paging
 * presenter that receives the tab id on each call. The long-lived pieces (presenter, adapter,
 * divider and layout manager) are built once in onCreate and reattached to each new RecyclerView
 * in initViews. onDestroyView detaches the layout manager so the next view can take it. onResume
 * attaches the presenter and requests the first page only until one has arrived, which the loaded
 * flag tracks. A pull always reloads, a scroll loads the next page, and results come back through
 * showFirstPage and appendItems.
 */
package com.galtavia.classification.module.main.mall.tab;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.classification.model.Goods;
import app.trade.status.StatusContract;
import app.trade.status.paging.StatusPagingPresenterImpl;
import app.widget.ColorDividerItemDecoration;
import app.widget.PlaceholderDrawable;

import app.view.state.layout.StatusLayout;

import com.galtavia.classification.R;
import com.galtavia.classification.module.main.adapter.MallGoodsListAdapter;

import java.util.List;

public class MallTabFragment extends PermissionFragment
        implements StatusContract.StatusPagingView, StatusLayout.Listener {

    public static final String KEY_TAB_ID = "tab_id";

    @BindView(R.id.rv_fragment_mall_tab)
    public RecyclerView rvFragmentMallTab;

    public StatusContract.StatusPagingPresenter presenter;
    public MallGoodsListAdapter goodsAdapter;
    public StatusLayout refreshLayout;
    public String tabId;
    public PlaceholderDrawable emptyDrawable;
    /**
     * Set by showFirstPage. While it is false, every onResume asks for the first page again; once
     * it is true, resumes leave the list as it is.
     */
    public boolean loaded;
    public ColorDividerItemDecoration dividerDecoration;
    /**
     * Kept across view recreations, which is why onDestroyView has to detach it from the old list.
     */
    public LinearLayoutManager layoutManager;

    /**
     * The tab id goes into the arguments Bundle, so it survives when the framework recreates the
     * fragment; onCreate reads it back.
     */
    public static MallTabFragment newInstance(String tabId) {
        MallTabFragment fragment = new MallTabFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TAB_ID, tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_tab;
    }

    @Override
    public void initViews() {
        // The wrapping happens here because it needs the freshly bound RecyclerView, whereas the
        // pieces used below were made once in onCreate.
        refreshLayout = StatusLayout.wrap(rvFragmentMallTab, false).setListener(this);
        refreshLayout.getOptions().setRatio(0.0F);
        // An alpha of 00 makes both the footer and the header fully transparent, so the list
        // background shows through.
        refreshLayout.getFooter().getView().setBackgroundColor(Color.parseColor("#00000000"));
        refreshLayout.getHeader().getView().setBackgroundColor(Color.parseColor("#00000000"));

        // Reuses the onCreate instance, which works only because onDestroyView released it from
        // the previous RecyclerView.
        rvFragmentMallTab.setLayoutManager(layoutManager);
        rvFragmentMallTab.addItemDecoration(dividerDecoration);
        rvFragmentMallTab.setAdapter(goodsAdapter);
    }

    @Override
    public void onLoadMore(StatusLayout layout) {
        // tabId is passed on every call, as it is for loadFirstPage, because this presenter is
        // built without it.
        presenter.loadNextPage(tabId);
    }

    @Override
    public void appendItems(List<Goods> items) {
        refreshLayout.finishLoading(true);
        // a short page means there is nothing more to load
        if (items == null || items.size() < 10) {
            // For example, 4 items end paging while 10 keep it on, and a null list also ends it.
            refreshLayout.setNoMoreData(true);
        }
        goodsAdapter.addItems(items);
    }

    @Override
    public void hideLoading() {
        // Also after a failed request, so that a later pull or scroll can load again.
        refreshLayout.finishLoading(true);
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getString(KEY_TAB_ID);
        }

        new StatusPagingPresenterImpl(this);
        emptyDrawable = new PlaceholderDrawable();
        goodsAdapter = new MallGoodsListAdapter(this);
        // Stable ids must be declared before initViews calls setAdapter, because RecyclerView
        // refuses this change once the adapter has registered observers.
        goodsAdapter.setHasStableIds(true);
        // Created once here and added to each new RecyclerView in initViews.
        dividerDecoration = new ColorDividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL);
        layoutManager = new LinearLayoutManager(requireActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy rather than onDestroyView, so it stays with the
        // fragment across view recreations.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        // A LayoutManager can belong to only one RecyclerView at a time. Without this line, the
        // setLayoutManager call in the next initViews would throw, because the kept instance would
        // still be attached to the old list.
        rvFragmentMallTab.setLayoutManager(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        if (!loaded) {
            // This is skipped once a first page has been shown, so resuming keeps the current list
            // instead of requesting it again.
            presenter.loadFirstPage(tabId);
        }
    }

    @Override
    public void showFirstPage(List<Goods> items) {
        // The flag is set even for an empty result, so a later resume does not retry an empty
        // column.
        loaded = true;
        refreshLayout.finishLoading(true);
        if (items == null || items.size() == 0) {
            rvFragmentMallTab.setBackground(emptyDrawable);
            // Earlier items go too, so the list agrees with the server.
            goodsAdapter.setItems(items);
            goodsAdapter.notifyDataSetChanged();
            return;
        }
        // Clears any placeholder left behind by an earlier empty result.
        rvFragmentMallTab.setBackground(null);

        goodsAdapter.setItems(items);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(StatusContract.StatusPagingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @Override
    public void onRefresh(StatusLayout layout) {
        // A pull always requests the first page, whatever the value of loaded.
        presenter.loadFirstPage(tabId);
    }
}
