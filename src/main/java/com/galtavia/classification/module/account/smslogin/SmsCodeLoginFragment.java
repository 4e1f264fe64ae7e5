/*
 * Logs a user in with a phone number and an SMS code. The user first taps send-code, which passes
 * the phone to the presenter; the presenter's onCodeSent then disables that button and starts a
 * 60-second countdown. The countdown's onTick and onFinish rewrite the button until it is enabled
 * again. Confirm checks the phone, the code and the agreement box, then calls presenter.reset. The
 * presenter reports back through onResult, which records whether the user has a name and either
 * finishes the host activity or first asks the user to complete the profile. The presenter is
 * attached in initViews and detached in onDestroy, and the timer is cancelled in onDestroyView.
 */
package com.galtavia.classification.module.account.smslogin;

import androidx.appcompat.app.AlertDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.CountdownTimerHelper;
import app.storage.ToastUtil;
import app.user.contract.UserContract;
import app.login.presenter.LoginPresenter;
import app.user.UserPrefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.module.account.forgetpassword.ForgetPasswordFragment;
import com.galtavia.classification.module.account.register.RegisterFragment;

/**
 * 验证码登录.
 */
public class SmsCodeLoginFragment extends PermissionFragment implements UserContract.ResetView, CountdownTimerHelper.CountdownCallback {

    @BindView(R.id.tb_fragment_sms_code_login)
    public Toolbar tbFragmentSmsCodeLogin;
    @BindView(R.id.et_phone_fragment_sms_code_login)
    public EditText etPhone;
    @BindView(R.id.et_sms_code_fragment_sms_code_login)
    public EditText etSmsCode;
    @BindView(R.id.btn_send_code_fragment_sms_code_login)
    public Button btnSendCode;
    @BindView(R.id.btn_password_login_fragment_sms_code_login)
    public Button btnPassword;
    @BindView(R.id.cb_agreement_fragment_sms_code_login)
    public CheckBox cbAgreement;

    /**
     * Assigned only through setPresenter, which the presenter's constructor is expected to call
     * from initViews.
     */
    public UserContract.ResetPresenter presenter;
    /**
     * Created in initViews, started by onCodeSent and cancelled in onDestroyView, so it only runs
     * while the view exists.
     */
    public CountdownTimerHelper countDownTimer;

    public static SmsCodeLoginFragment newInstance() {
        return new SmsCodeLoginFragment();
    }

    /**
     * Both buttons finish the host activity. "设置" first routes to the mine activity with the
     * profile flag, while "取消" only dismisses the dialog.
     */
    private void showCompleteInfoDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage("未设置姓名，请完善资料")
                .setPositiveButton("设置", (dialog, which) -> {
                    ARouter.getInstance()
                            .build("/app/mine_activity")
                            .withInt("fragment_flag", MineActivity.FRAGMENT_PROFILE)
                            .navigation(requireActivity());
                    // Finishing the host after navigation means returning from the profile screen
                    // does not land back on this login screen.
                    requireActivity().finish();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    requireActivity().finish();
                })
                .show();
    }

    @Override
    public void initViews() {
        tbFragmentSmsCodeLogin.setNavigationOnClickListener(view -> pop());
        // The password-login button uses the same pop call as the toolbar back
        // navigation.
        btnPassword.setOnClickListener(view -> pop());
        // The timer is built before any code can be sent, because onCodeSent and onDestroyView
        // both use it without a null check.
        countDownTimer = new CountdownTimerHelper(60 * 1000, 1000, this);
        // The presenter hands itself to this view through setPresenter.
        new LoginPresenter(this);
        // This relies on the constructor above having called setPresenter; otherwise presenter is
        // still null here.
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_code_login;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @OnClick(R.id.btn_login_fragment_sms_code_login)
    public void confirmLogin() {
        // The checks run in order (phone, then code, then agreement) and stop at the first
        // failure, so only one message is shown per tap.
        String phone = etPhone.getText().toString();
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showMessage("请输入验证码");
            return;
        }
        if (!cbAgreement.isChecked()) {
            showMessage("未同意用户协议");
            return;
        }
        // Login goes through the presenter's reset call; its answer arrives later in onResult.
        presenter.reset(phone, smsCode);
    }

    @Override
    public void showLoading() {
        // The guard keeps a second request from calling show on an already visible dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCodeSent() {
        // Disabling the button and starting the 60-second countdown together blocks a repeat
        // request until onFinish.
        btnSendCode.setEnabled(false);
        countDownTimer.start();
    }

    @OnClick({R.id.btn_register_fragment_sms_code_login,
            R.id.btn_forget_password_fragment_sms_code_login,
            R.id.btn_agreement_fragment_sms_code_login})
    public void onBtnClick(View view) {
        // An id outside the three cases does nothing.
        switch (view.getId()) {
            case R.id.btn_register_fragment_sms_code_login:
                startFragment(RegisterFragment.newInstance(), SINGLETOP);
                break;
            case R.id.btn_forget_password_fragment_sms_code_login:
                // Forget-password is opened with a null argument.
                startFragment(ForgetPasswordFragment.newInstance(null), SINGLETOP);
                break;
            case R.id.btn_agreement_fragment_sms_code_login:
                // This route passes only the content URL and no title extra.
                ARouter.getInstance()
                        .build("/app/web_activity")
                        .withString("content_url", "file:///android_asset/user_agreement.html")
                        .navigation(requireActivity());
                break;
        }
    }

    /**
     * Detaches the presenter if it is still attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isViewAttached check keeps detachView from being called again when the presenter has
        // already let go of the view.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        // onTick and onFinish write to btnSendCode, so the timer is stopped before the view is
        // released.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_send_code_fragment_sms_code_login)
    public void sendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        presenter.sendCode(phone);
    }

    /**
     * Called when the 60 seconds run out. It restores the label and lets the user request a new
     * code.
     */
    @Override
    public void onFinish() {
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.text_send_sms_code);
    }

    @Override
    public void onResult(boolean isEmpty) {
        // onResult receives true when the name is empty, so the stored flag is the inverse. For
        // example, isEmpty true stores hasName false and shows the dialog.
        boolean hasName = !isEmpty;
        UserPrefs.getInstance().setHasName(hasName);
        if (isEmpty) {
            showCompleteInfoDialog();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses without the isShowing check that showLoading uses.
        loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(UserContract.ResetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates to whole seconds. For example, 59 400 ms left shows 59, and
        // the final tick under one second shows 0.
        btnSendCode.setText(String.format("已发送%ss", String.valueOf(millisUntilFinished / 1000)));
    }
}
