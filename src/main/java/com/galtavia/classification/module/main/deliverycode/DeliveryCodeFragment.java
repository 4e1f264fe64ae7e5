/*
 * Fragment that shows a delivery code image obtained through a DetailContract presenter. initViews
 * creates a DetailPresenterImpl, and the presenter field is set through setPresenter.
 * onActivityCreated attaches this view, each onStart asks for the detail, showDetail loads the
 * returned string into the image view with Glide, and onDestroy detaches the view. Loading state
 * uses the base fragment's dialog, and messages are shown as toasts.
 */
package com.galtavia.classification.module.main.deliverycode;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.image.GlideApp;
import app.trade.detail.DetailContract;
import app.trade.detail.DetailPresenterImpl;

import com.galtavia.classification.R;

public class DeliveryCodeFragment extends PermissionFragment implements DetailContract.DetailView {

    @BindView(R.id.iv_code_fragment_delivery_code)
    public ImageView ivCode;

    public DetailContract.DetailPresenter presenter;

    public static DeliveryCodeFragment newInstance() {
        return new DeliveryCodeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the code is requested again each time the fragment is restarted.
        presenter.loadDetail();
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_code;
    }

    @Override
    public void initViews() {
        // The new presenter is not kept here; the field is filled only through setPresenter, which
        // onStart and onDestroy depend on.
        new DetailPresenterImpl(this);
    }

    @Override
    public void showDetail(String data) {
        // The string is passed straight to Glide as the image source; a flat color shows until it
        // loads.
        GlideApp.withFragment(this).load(data).placeholder(R.color.color_f3f3f3).thumbnail(0.5f).into(ivCode);
    }

    @Override
    public void showLoading() {
        // Guarded so that repeated loading calls do not show the dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached here, which in the fragment lifecycle comes before onStart requests
        // the detail.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(DetailContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }
}
