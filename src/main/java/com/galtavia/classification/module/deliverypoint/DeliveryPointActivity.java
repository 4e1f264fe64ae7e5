/*
 * Shows a list of addresses in a vertical list with dividers, fed by an address presenter in a
 * view/presenter pair. initData builds the list and its adapter, creates the presenter, attaches
 * this view and asks for addresses. The presenter answers through showAddresses and showMessage,
 * and the loading methods toggle the shared loading dialog. In onDestroy the presenter is detached
 * only while it still reports a view attached.
 */
package com.galtavia.classification.module.deliverypoint;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.storage.ToastUtil;
import app.widget.ColorDividerItemDecoration;
import app.address.presenter.AddressContract;
import app.address.presenter.AddressPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;
import com.galtavia.classification.module.deliverypoint.adapter.DeliveryPointListAdapter;

import app.address.model.Address;

import java.util.List;

@Route(path = "/app/delivery_point_activity")
public class DeliveryPointActivity extends WrapperActivity
        implements AddressContract.View {

    @BindView(R.id.tb_activity_delivery_point)
    public Toolbar tbActivityDeliveryPoint;
    @BindView(R.id.rv_activity_delivery_point)
    public RecyclerView rvActivityDeliveryPoint;

    /**
     * Assigned only in setPresenter. initData uses it right after constructing AddressPresenter,
     * so that construction must already have called setPresenter on this view.
     */
    public AddressContract.Presenter presenter;

    public DeliveryPointListAdapter adapter;


    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_point;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when it is not already visible, so back-to-back showLoading calls
        // leave a single dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void initData() {
        tbActivityDeliveryPoint.setNavigationOnClickListener(v -> finish());

        adapter = new DeliveryPointListAdapter();
        rvActivityDeliveryPoint.setLayoutManager(new LinearLayoutManager(this));
        rvActivityDeliveryPoint.addItemDecoration(new ColorDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvActivityDeliveryPoint.setAdapter(adapter);

        // The new instance is not kept from this expression; the presenter field is filled through
        // setPresenter.
        new AddressPresenter(this);
        presenter.attachView(this);
        // attachView comes before loadAddresses so that results delivered to showAddresses find a
        // view attached.
        presenter.loadAddresses();
    }

    @Override
    public void showAddresses(List<Address> addresses) {
        // The adapter keeps the given list itself. Notifying an insert of addresses.size() rows
        // from index 0 means, for example, that 4 addresses insert rows 0 to 3.
        adapter.setItems(addresses);
        adapter.notifyItemRangeInserted(0, addresses.size());
    }

    @Override
    public void showMessage(String content) {
        ToastUtil.show(this, content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
