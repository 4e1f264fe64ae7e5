/*
 * Hosts a tab strip over a swipeable pager of knowledge columns, and fills the tabs from a list
 * presenter. initViews connects the pager adapter to the TabLayout. It then constructs a
 * ListPresenterImpl, which hands itself back through setPresenter, and attaches this fragment as
 * the presenter's view. initData asks that presenter for the list, and showList pushes the
 * returned ColumnTab entries into the adapter. The presenter field is null until initViews runs,
 * so initData and onDestroy depend on initViews having been called first.
 */
package com.galtavia.classification.module.main.knowledge;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.classification.model.ColumnTab;
import app.classification.ui.KnowledgeTabAdapter;
import app.trade.list.ListContract;
import app.trade.list.ListPresenterImpl;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.classification.R;

import java.util.List;

public class KnowledgeIndexFragment extends PermissionFragment implements ListContract.ListView {

    @BindView(R.id.tl_fragment_knowledge_index)
    public TabLayout tlFragmentKnowledgeIndex;
    @BindView(R.id.vp_fragment_knowledge_index)
    public ViewPager vpFragmentKnowledgeIndex;

    public ListContract.ListPresenter presenter;
    public KnowledgeTabAdapter adapter;

    public static KnowledgeIndexFragment newInstance() {
        return new KnowledgeIndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge_index;
    }

    @Override
    public void initViews() {
        // Uses the child fragment manager, so the fragments the adapter manages belong to this
        // fragment rather than to the activity.
        adapter = new KnowledgeTabAdapter(getChildFragmentManager());
        vpFragmentKnowledgeIndex.setAdapter(adapter);
        tlFragmentKnowledgeIndex.setupWithViewPager(vpFragmentKnowledgeIndex);

        // the presenter registers itself through setPresenter
        new ListPresenterImpl(this);
        // This works only after the constructor above has filled presenter; before that call the
        // field is still null.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // The guard keeps a second showLoading call from showing the dialog again while it is
        // already up.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showList(List<ColumnTab> tabs) {
        // The columns are replaced wholesale, and the notify call makes the pager, and the tabs
        // linked to it by setupWithViewPager, re-read the page count and titles.
        adapter.setColumns(tabs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks attachment first, so detachView is only called while a view is actually attached.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Relies on initViews having already run, because that is the only place presenter gets
        // set.
        presenter.loadList();
    }

    @Override
    public void setPresenter(ListContract.ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }
}
