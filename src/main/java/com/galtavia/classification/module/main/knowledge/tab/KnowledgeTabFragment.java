/*
 * Shows one knowledge column as a scrolling list of articles, with pull-to-refresh and load-more,
 * backed by a paging presenter tied to the column's tab id. newInstance stores the id in the
 * arguments, and initViews reads it back. initViews also builds the adapter and list, creates the
 * presenter, and wraps the list in a StatusLayout whose callbacks drive reload and loadNextPage.
 * The presenter is attached and the first page reloaded on every resume, and it is detached when
 * the view is destroyed. Results come back through showFirstPage for the first page and
 * appendItems for later pages.
 */
package com.galtavia.classification.module.main.knowledge.tab;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.classification.model.Article;
import app.classification.model.ClassifyData;
import app.classification.model.FlagItem;
import app.classification.ui.KnowledgeAdapter;
import app.trade.list.ListContract;
import app.trade.list.paging.PagingPresenterImpl;
import app.widget.ColorDividerItemDecoration;
import app.widget.PlaceholderDrawable;

import app.view.state.layout.StatusLayout;

import com.galtavia.classification.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTabFragment extends PermissionFragment
        implements ListContract.PagingView, StatusLayout.Listener {

    /**
     * Argument key under which newInstance stores the tab id and from which initViews reads it
     * back.
     */
    public static final String KEY_TAB_ID = "tab_id";

    @BindView(R.id.rv_fragment_knowledge_tab)
    public RecyclerView rvFragmentKnowledgeTab;

    public PlaceholderDrawable emptyDrawable;
    public String tabId;
    public StatusLayout refreshLayout;
    public KnowledgeAdapter adapter;

    public ListContract.PagingPresenter presenter;

    /**
     * Collects the display name of each flag, in order, for the adapter's banner titles. An empty
     * list yields an empty list, and the only caller never passes a null list.
     */
    private List<String> toNameList(List<FlagItem> flags) {
        List<String> flagList = new ArrayList<>();
        for (FlagItem flag : flags) {
            flagList.add(flag.getName());
        }
        return flagList;
    }

    /**
     * The id travels in the arguments Bundle, which the framework restores when it recreates the
     * fragment, so it survives where a constructor parameter would not.
     */
    public static KnowledgeTabFragment newInstance(String tabId) {
        KnowledgeTabFragment fragment = new KnowledgeTabFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TAB_ID, tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge_tab;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // Without arguments, tabId stays null, and that null is what the presenter below
            // receives.
            tabId = getArguments().getString(KEY_TAB_ID);
        }
        emptyDrawable = new PlaceholderDrawable();
        adapter = new KnowledgeAdapter(this);
        rvFragmentKnowledgeTab.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvFragmentKnowledgeTab.addItemDecoration(new ColorDividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL));
        rvFragmentKnowledgeTab.setAdapter(adapter);

        // The presenter takes tabId at construction, so tabId must be read first. The presenter
        // field is filled only through setPresenter, and the view itself is attached later, in
        // onResume.
        new PagingPresenterImpl(this, tabId);

        // setListener returns the layout, which is kept for the finishLoading and setNoMoreData
        // calls. Its refresh and load-more callbacks arrive in onRefresh and onLoadMore.
        refreshLayout = StatusLayout.wrap(rvFragmentKnowledgeTab, false).setListener(this);
        // Ratio 0: the header cannot be pulled further than its own height.
        refreshLayout.getOptions().setRatio(0.0F);
        refreshLayout.getHeader().getView().setBackgroundColor(Color.WHITE);
        refreshLayout.getFooter().getView().setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onLoadMore(StatusLayout layout) {
        presenter.loadNextPage();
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
    public void appendItems(List<Article> articles) {
        // Ends the load-more indicator before deciding whether more pages exist.
        refreshLayout.finishLoading(true);
        // a short page means there is nothing more to load
        if (articles == null || articles.size() < 10) {
            // For example, a page of 7 marks the end, while a page of 10 keeps load-more on. A
            // total that is a multiple of 10 therefore needs one more, empty page before loading
            // stops, and a null page also counts as the end.
            refreshLayout.setNoMoreData(true);
        }
        adapter.appendArticles(articles);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches only while attached; this pairs with the attachView call that onResume makes.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Every resume reloads from the first page, so coming back to the tab shows fresh data
        // rather than the list it had before.
        presenter.reload();
    }

    @Override
    public void showFirstPage(ClassifyData data) {
        refreshLayout.finishLoading(true);
        // The empty placeholder background is used when the data, its article list, or that list's
        // entries are missing; any article at all clears it again.
        if (data == null || data.getArticleList() == null || data.getArticleList().size() == 0) {
            rvFragmentKnowledgeTab.setBackground(emptyDrawable);
        } else {
            rvFragmentKnowledgeTab.setBackground(null);
        }
        // Banner titles are replaced only when a flag list came back; otherwise the previous
        // titles stay.
        if (data != null && data.getFlagList() != null) {
            adapter.setBannerTitles(toNameList(data.getFlagList()));
        }
        // setData receives data even when it is null, and the full notify redraws every row.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void setPresenter(ListContract.PagingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @Override
    public void onRefresh(StatusLayout layout) {
        // A pull runs the same reload that onResume does.
        presenter.reload();
    }
}
