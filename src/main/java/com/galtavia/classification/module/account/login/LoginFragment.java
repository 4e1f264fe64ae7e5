/*
 * Runs the password login screen, with phone and password fields, an agreement checkbox, and
 * buttons for SMS login, registration, password reset and the user agreement page. submitLogin
 * checks the inputs in order and then calls presenter.login. The presenter replies through
 * onLoginResult, which records whether the account has a name and then either finishes the
 * activity or offers to open the profile screen. The presenter is stored through setPresenter
 * during its constructor, attached in initViews and detached in onDestroy.
 */
package com.galtavia.classification.module.account.login;

import androidx.appcompat.app.AlertDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.ToastUtil;
import app.user.UserPrefs;
import app.user.contract.UserContract;
import app.user.presenter.login.LoginPresenterImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.module.account.forgetpassword.ForgetPasswordFragment;
import com.galtavia.classification.module.account.register.RegisterFragment;
import com.galtavia.classification.module.account.smslogin.SmsCodeLoginFragment;

public class LoginFragment extends PermissionFragment implements UserContract.LoginView {

    public UserContract.LoginPresenter presenter;

    @BindView(R.id.tb_fragment_login)
    public Toolbar tbFragmentLogin;
    @BindView(R.id.et_phone_fragment_login)
    public EditText etPhone;
    @BindView(R.id.et_password_fragment_login)
    public EditText etPassword;

    @BindView(R.id.cb_agreement_fragment_login)
    public CheckBox cbAgreement;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initViews() {
        // Back on this toolbar closes the whole activity, not just this fragment.
        tbFragmentLogin.setNavigationOnClickListener((view) -> requireActivity().finish());

        // the presenter registers itself through setPresenter
        new LoginPresenterImpl(this);
        // Works only because the constructor above has already set presenter through setPresenter.
        presenter.attachView(this);
    }

    @Override
    public void setPresenter(UserContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    @OnClick({R.id.btn_sms_code_fragment_login, R.id.btn_login_fragment_login,
            R.id.btn_register_fragment_login, R.id.btn_forget_password_fragment_login, R.id.btn_agreement_fragment_login})
    public void onBtnClick(View view) {
        // All five buttons share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.btn_sms_code_fragment_login:
                startFragment(SmsCodeLoginFragment.newInstance(), SINGLETOP);
                break;
            case R.id.btn_login_fragment_login:
                submitLogin();
                break;
            case R.id.btn_register_fragment_login:
                startFragment(RegisterFragment.newInstance(), SINGLETOP);
                break;
            case R.id.btn_forget_password_fragment_login:
                // A null title makes the reset screen's back button pop back here instead of
                // finishing the activity.
                startFragment(ForgetPasswordFragment.newInstance(null), SINGLETOP);
                break;
            case R.id.btn_agreement_fragment_login:
                // Opens the web activity by its route path, passing the bundled asset page as
                // content_url.
                ARouter.getInstance().build("/app/web_activity")
                        .withString("content_url", "file:///android_asset/user_agreement.html")
                        .navigation(requireActivity());

                break;
        }
    }

    private void submitLogin() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        // The phone, then the password, then the agreement are checked; the first failure shows
        // one message, and login is not called.
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
        } else if (!cbAgreement.isChecked()) {
            showMessage("未同意用户协议");
        } else presenter.login(phone, password);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) presenter.detachView();
    }

    @Override
    public Object getViewState() {
        return this;
    }

    /**
     * Both dialog buttons finish the activity; the positive one first routes to MineActivity with
     * FRAGMENT_PROFILE.
     */
    private void showCompleteInfoDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage("未设置姓名，请完善资料")
                .setPositiveButton("设置", (dialog, which) -> {
                    ARouter.getInstance().build("/app/mine_activity")
                            .withInt("fragment_flag", MineActivity.FRAGMENT_PROFILE)
                            .navigation(requireActivity());
                    // Finishing after navigation removes the login screen, so back from the
                    // profile page does not return here.
                    requireActivity().finish();
                }).setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    requireActivity().finish();
        }).show();
    }

    // a true result means the account has no name set yet
    @Override
    public void onLoginResult(boolean result) {
        // The stored flag is the inverse of result, e.g. true saves hasName as false and opens the
        // dialog.
        UserPrefs.getInstance().setHasName(!result);
        if (result) showCompleteInfoDialog();
        else requireActivity().finish();
    }
}
