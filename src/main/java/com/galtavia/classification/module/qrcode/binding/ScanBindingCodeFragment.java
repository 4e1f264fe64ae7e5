/*
 * Shows the profile of the user whose id came from a scanned binding code, and lets the signed-in
 * user bind to or unbind from it. The id travels in the fragment arguments, and initViews reads
 * it. onResume attaches the presenter and then loads the detail, which arrives in showDetail. The
 * bind and unbind buttons send the stored token to the presenter. A successful result in onBound
 * or onUnbound closes the host activity.
 */
package com.galtavia.classification.module.qrcode.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.account.AccountContract;
import app.account.impl.AccountBindPresenter;
import app.account.model.UserDetail;
import app.image.GlideApp;
import app.user.UserPrefs;

import com.galtavia.classification.R;

public class ScanBindingCodeFragment extends PermissionFragment implements AccountContract.BindingView {

    @BindView(R.id.tb_fragment_binding_code)
    public Toolbar tbFragmentBindingCode;

    /**
     * Bundle key shared by newInstance and initViews.
     */
    public static final String ARG_USER_ID = "user_id";
    @BindView(R.id.iv_avatar_fragment_binding_code)
    public ImageView ivAvatar;
    @BindView(R.id.tv_nick_name_fragment_binding_code)
    public TextView tvNickName;
    @BindView(R.id.tv_account_num_fragment_binding_code)
    public TextView tvAccountNum;
    @BindView(R.id.tv_gender_fragment_binding_code)
    public TextView tvGender;
    @BindView(R.id.tv_address_fragment_binding_code)
    public TextView tvAddress;

    public String userId;
    public AccountContract.BindPresenter presenter;

    /**
     * Storing the id in arguments lets the framework restore it if the fragment is recreated.
     */
    public static ScanBindingCodeFragment newInstance(String userId) {
        ScanBindingCodeFragment fragment = new ScanBindingCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_binding_code;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void initViews() {
        // ARGB hex string; the first byte FF makes the colour opaque.
        setStatusBarColor("#FF22DFD9");
        tbFragmentBindingCode.setNavigationOnClickListener(view -> requireActivity().finish());
        // Without arguments, userId stays null and is still passed to loadDetail and bind.
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_USER_ID);
        }
        // As in the settings screen, the presenter reaches this fragment only through
        // setPresenter.
        new AccountBindPresenter(this);
    }


    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @OnClick({R.id.btn_binding_fragment_binding_code,
            R.id.btn_unbinding_fragment_binding_code})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unbinding_fragment_binding_code:
                // Unbinding sends only the token; the scanned userId is not used.
                presenter.unbind(UserPrefs.getInstance().getToken());
                break;
            case R.id.btn_binding_fragment_binding_code:
                presenter.bind(UserPrefs.getInstance().getToken(), userId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached())
            presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // The load comes after attachView so the presenter has a view to deliver showDetail to; it
        // repeats on every resume.
        presenter.loadDetail(userId);
    }

    @Override
    public void onBound() {
        requireActivity().finish();
    }

    @Override
    public void onUnbound() {
        requireActivity().finish();
    }

    @Override
    public void showDetail(UserDetail userDetail) {
        // thumbnail(0.5f) shows a half-size version first, and circleCrop trims the avatar to a
        // circle.
        GlideApp.withFragment(this)
                .load(userDetail.getUserPic())
                .thumbnail(0.5f)
                .circleCrop()
                .into(ivAvatar);
        // String.concat throws NullPointerException if the phone is null.
        tvAccountNum.setText("账号：".concat(userDetail.getPhone()));
        tvGender.setText(userDetail.getSex());
        tvAddress.setText(userDetail.getAddress());
        tvNickName.setText(userDetail.getName());
    }

    @Override
    public void setPresenter(AccountContract.BindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }
}
