/*
 * Lists addresses that the presenter loads and lets the user add one, edit one or set one as the
 * default. initViews reads the showUse argument, builds the adapter with it and registers this
 * fragment as the adapter's listener. onResume attaches this view to the presenter and onVisible
 * asks it for addresses; the presenter answers through showAddresses, showLoading, hideLoading,
 * showMessage and onSetDefaultSuccess. Adding and editing both open EditAddressFragment, with a
 * null id for add and the row's id for edit.
 */
package com.galtavia.classification.module.mine.address;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.address.contract.AddressContract;
import app.address.contract.AddressListPresenterImpl;
import app.address.bean.AddressDetail;
import app.widget.ColorDividerItemDecoration;
import app.user.UserPrefs;

import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.adapter.AddressListAdapter;
import com.galtavia.classification.module.mine.address.edit.EditAddressFragment;

import java.util.List;

public class AddressFragment extends PermissionFragment implements AddressContract.AddressListView, AddressListAdapter.OnAddressActionListener {

    /**
     * Bundle key for the flag given to newInstance; initViews reads it back and hands it to
     * AddressListAdapter.
     */
    public static final String ARG_SHOW_USE = "arg_show_use";
    @BindView(R.id.rv_fragment_address)
    public RecyclerView rvFragmentAddress;
    @BindView(R.id.tb_fragment_address)
    public Toolbar tbFragmentAddress;
    public AddressContract.AddressListPresenter presenter;
    public AddressListAdapter adapter;
    /**
     * Stays false when the fragment has no arguments, as when it is built without newInstance.
     */
    public boolean showUse;

    public static AddressFragment newInstance(boolean showUse) {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_USE, showUse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads each time the fragment becomes visible, so an address added or changed in
        // EditAddressFragment shows on return; the presenter field must already be set by then.
        presenter.loadAddresses();
    }

    @Override
    public void initViews() {
        if(getArguments() != null) {
            showUse = getArguments().getBoolean(ARG_SHOW_USE);
        }
        tbFragmentAddress.setNavigationOnClickListener(v -> requireActivity().finish());
        // The object is not stored; the presenter field is filled only by setPresenter, which has
        // to have run before onResume, onVisible or onDestroy dereference it.
        new AddressListPresenterImpl(this);
        adapter = new AddressListAdapter(showUse);
        adapter.setListener(this);
        rvFragmentAddress.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvFragmentAddress.addItemDecoration(new ColorDividerItemDecoration(requireActivity(), RecyclerView.VERTICAL));
        rvFragmentAddress.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Keeps repeated showLoading calls from showing the same dialog again.
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showAddresses(List<AddressDetail> addresses) {
        adapter.setAddresses(addresses);
        // A full refresh, because the adapter's whole list is replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @OnClick(R.id.btn_add_fragment_address)
    public void onAddBtnClick() {
        // A null id opens the editor in add mode; onEditClick passes a real id for edit mode.
        startFragment(EditAddressFragment.newInstance(null), SINGLETOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onResume attaches on every resume, while detaching happens once, here, and only if the
        // presenter still reports a view.
        if(presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.attachView(this);
    }

    @Override
    public void onSetDefaultSuccess() {
        // Closes the whole host activity, not just this fragment, once the presenter reports that
        // the default was set.
        requireActivity().finish();
    }

    @Override
    public void setPresenter(AddressContract.AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEditClick(String addressId) {
        startFragment(EditAddressFragment.newInstance(addressId), SINGLETOP);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @Override
    public void onSetDefaultClick(String addressId) {
        // Sends the stored user token with the chosen id; this screen then closes through
        // onSetDefaultSuccess.
        presenter.setDefaultAddress(UserPrefs.getInstance().getToken(), addressId);
    }
}
