package com.galtavia.classification.module.account.register;

import android.text.TextUtils;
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
import app.user.presenter.signup.SignUpPresenterImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;

/**
 * Sign-up screen. It reuses one 60-second countdown to rate-limit SMS code requests from the send
 * button.
 */
public class RegisterFragment extends PermissionFragment implements UserContract.SignUpView, CountdownTimerHelper.CountdownCallback {

    @BindView(R.id.tb_fragment_register)
    public Toolbar tbFragmentRegister;
    @BindView(R.id.btn_send_code_fragment_register)
    public Button btnSendCode;
    @BindView(R.id.et_sms_code_fragment_register)
    public EditText etSmsCode;
    @BindView(R.id.et_phone_fragment_register)
    public EditText etPhone;
    @BindView(R.id.et_password_fragment_register)
    public EditText etPassword;
    @BindView(R.id.et_confirm_password_fragment_register)
    public EditText etConfirmPassword;
    @BindView(R.id.cb_agreement_fragment_register)
    public CheckBox cbAgreement;

    public CountdownTimerHelper countDownTimer;
    public UserContract.SignUpPresenter presenter;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void initViews() {
        // Toolbar back navigation calls pop, the same call made after a successful
        // sign-up.
        tbFragmentRegister.setNavigationOnClickListener(view -> pop());
        // The presenter hands itself to this view through setPresenter.
        new SignUpPresenterImpl(this);
        presenter.attachView(this);
        // 60 000 ms total with a 1 000 ms tick gives about sixty onTick calls before onFinish
        // re-enables the button.
        countDownTimer = new CountdownTimerHelper(60 * 1000, 1000, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public Object getViewState() {
        return this;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCodeSent() {
        // The button stays disabled until onFinish. A code is only sent again after the countdown
        // ends or the view is rebuilt.
        btnSendCode.setEnabled(false);
        countDownTimer.start();
    }

    @OnClick(R.id.btn_agreement_fragment_register)
    public void onAgreementClick() {
        ARouter.getInstance()
                .build("/app/web_activity")
                .withString("content_url", "file:///android_asset/user_agreement.html")
                .withString("content_title", "用户协议")
                .navigation(requireActivity());
    }

    /**
     * Detaches the presenter if it is still attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        // onTick and onFinish write to btnSendCode, so the timer is cancelled before the view
        // goes away.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onSignUpSuccess() {
        showMessage("注册成功，请登录");
        pop();
    }

    /**
     * Requires the agreement to be accepted, then passes the entered data to the presenter.
     */
    @OnClick(R.id.btn_confirm_fragment_register)
    public void register() {
        // Only the agreement is checked here. Empty or mismatched fields reach the presenter as
        // they are.
        if (!cbAgreement.isChecked()) {
            showMessage("未同意用户协议");
            return;
        }
        String phone = etPhone.getText().toString();
        String smsCode = etSmsCode.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        // The argument order is phone, password, confirmation, then SMS code, which differs from
        // the order the fields are read.
        presenter.signUp(phone, password, confirmPassword, smsCode);
    }

    @OnClick(R.id.btn_send_code_fragment_register)
    public void sendSmsCode() {
        String phone = etPhone.getText().toString();
        // Only emptiness is checked. Any non-empty text is passed on as the phone number.
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        presenter.sendCode(phone);
    }

    @Override
    public void onFinish() {
        btnSendCode.setText(R.string.text_send_sms_code);
        btnSendCode.setEnabled(true);
    }

    @Override
    public void setPresenter(UserContract.SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59 500 ms shows as 59 and the last tick before finishing
        // can show 0.
        btnSendCode.setText(String.format("已发送%ss", String.valueOf(millisUntilFinished / 1000)));
    }
}
