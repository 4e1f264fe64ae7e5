/*
 * Shows the user's point records in a list under a toolbar whose back button finishes the host
 * activity. initViews builds the adapter and the empty-state drawable and creates an ItemPresenter
 * for this view. The presenter field is filled only through setPresenter, and both initData and
 * onDestroy call it without a null check, so that call must come first. initData attaches the view
 * and starts loading, the result arrives in showItem, and onDestroy detaches again.
 */
package com.galtavia.classification.module.mine.pointrecord;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.item.detail.ItemContract;
import app.item.detail.ItemPresenter;
import app.address.bean.IntegralInfo;
import app.storage.ToastUtil;
import app.widget.PlaceholderDrawable;

import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.adapter.PointRecordListAdapter;

/**
 * 积分明细
 */
public class PointRecordFragment extends PermissionFragment implements ItemContract.View {
    @BindView(R.id.tb_fragment_fragment_point_record)
    public Toolbar tbFragmentPointDetails;
    @BindView(R.id.rv_fragment_fragment_point_record)
    public RecyclerView rvFragmentPointDetails;



    /**
     * Set as the list's background when a result has no records; the non-empty branch leaves the
     * background as it is.
     */
    public PlaceholderDrawable emptyDrawable;
    /**
     * Used without a null check in initData and onDestroy, so it must be assigned through
     * setPresenter before either runs.
     */
    public ItemContract.Presenter presenter;
    public PointRecordListAdapter adapter;

    public static PointRecordFragment newInstance() {
        return new PointRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_point_record;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void initViews() {
        emptyDrawable = new PlaceholderDrawable();
        adapter = new PointRecordListAdapter();

        tbFragmentPointDetails.setNavigationOnClickListener(l -> requireActivity().finish());

        rvFragmentPointDetails.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvFragmentPointDetails.setAdapter(adapter);

        // The instance is not kept here; this fragment reaches it only through the presenter field
        // that setPresenter fills.
        new ItemPresenter(this);
    }


    @Override
    public void hideLoading() {
        // loadingDialog comes from the base fragment and is dismissed whether or not it is
        // showing.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // The check keeps a second showLoading from showing a dialog that is already up.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Attaching before load lets the results reach showItem and showMessage.
        presenter.attachView(this);
        presenter.load();
    }

    @Override
    public void showItem(IntegralInfo items) {
        // A null result, a null list and an empty list are all treated as empty: for zero items
        // the placeholder becomes the background and the adapter is left untouched.
        if (items==null||items.getItems() == null || items.getItems().size() == 0) {
            rvFragmentPointDetails.setBackground(emptyDrawable);
        } else {
            adapter.setRecord(items);
            // The row count changes with the records (one header row more), so all rows are
            // redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(ItemContract.Presenter p) {
        presenter = p;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }
}
