/*
 * Lets the signed-in user change their password. The toolbar's back action closes the activity,
 * the save button sends the stored token, the verify field and the new password to a presenter,
 * and success closes the activity. The presenter is attached to this view on each resume and
 * detached on destroy.
 */
package com.galtavia.classification.module.account.changepassword;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.user.UserPrefs;
import app.user.contract.UserContract;
import app.user.presenter.password.PasswordPresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.classification.R;

/**
 * 修改密码界面
 */
public class ChangePasswordFragment extends PermissionFragment
        implements UserContract.PasswordView {

    @BindView(R.id.tb_fragment_change_password)
    public Toolbar tbFragmentChangePassword;
    @BindView(R.id.et_verify_fragment_change_password)
    public EditText etVerify;
    @BindView(R.id.et_new_fragment_change_password)
    public EditText etNew;

    /**
     * Set only through setPresenter. initViews creates the PasswordPresenterImpl without keeping a
     * reference to it, so the other methods depend on setPresenter having been called.
     */
    public UserContract.PasswordPresenter presenter;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void initViews() {
        tbFragmentChangePassword.setNavigationOnClickListener(v ->
                requireActivity().finish());

        new PasswordPresenterImpl(this);
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog unconditionally, unlike showLoading, which skips a dialog that is
        // already on screen.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @OnClick(R.id.btn_save_fragment_change_password)
    public void onConfirmClick() {
        // If either field is empty, the click does nothing and no message is shown.
        if (TextUtils.isEmpty(etNew.getText())
                || TextUtils.isEmpty(etVerify.getText()))
            return;

        presenter.changePassword(
                UserPrefs.getInstance().getToken(),
                etVerify.getText().toString(),
                etNew.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only if the view is still attached, so a destroy after an earlier detach does
        // not detach twice.
        if (presenter.isViewAttached())
            presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onSuccess() {
        requireActivity().finish();
    }

    @Override
    public void setPresenter(UserContract.PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }
}
