/*
 * Runs the password-reset screen, where the user enters a phone number, an SMS code and a new
 * password twice, and this class hands them to an InfoPresenter. initViews creates the presenter,
 * which stores itself through setPresenter, and only then attaches the view, so the order of those
 * two steps matters. Tapping send-code asks the presenter for a code. onCodeSent then disables
 * that button and starts a 60-second countdown, whose onTick and onFinish relabel the button and
 * later re-enable it. A successful update arrives as onInfoUpdated and pops the fragment.
 */
package com.galtavia.classification.module.account.forgetpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.CountdownTimerHelper;
import app.storage.ToastUtil;
import app.user.contract.UserContract;
import app.user.presenter.info.InfoPresenterImpl;

import com.galtavia.classification.R;

public class ForgetPasswordFragment extends PermissionFragment implements UserContract.InfoView, CountdownTimerHelper.CountdownCallback {

    public UserContract.InfoPresenter presenter;

    /**
     * Bundle key under which newInstance stores the title that initViews reads back.
     */
    public static final String argTitleKey = "arg_title";

    @BindView(R.id.tb_fragment_forget_password)
    public Toolbar tbFragmentForgetPassword;
    @BindView(R.id.tv_title_fragment_forget_password)
    public TextView tvTitle;
    @BindView(R.id.tv_text_title_fragment_forget_password)
    public TextView tvTextTitle;

    @BindView(R.id.et_phone_fragment_forget_password)
    public EditText etPhone;
    @BindView(R.id.et_sms_code_fragment_forget_password)
    public EditText etSmsCode;
    @BindView(R.id.et_new_password_fragment_forget_password)
    public EditText etNewPassword;
    @BindView(R.id.et_confirm_password_fragment_forget_password)
    public EditText etConfirmPassword;

    @BindView(R.id.btn_send_code_fragment_forget_password)
    public Button btnSendCode;

    /**
     * A null or empty title makes the toolbar's back button pop this fragment instead of finishing
     * the activity.
     */
    public static ForgetPasswordFragment newInstance(String title) {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        Bundle arg = new Bundle();
        arg.putString(argTitleKey, title);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public void initViews() {
        // A non-empty title is shown in both title views, and back then closes the whole activity;
        // with no title or no arguments, back pops only this fragment.
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString(argTitleKey))) {
                tvTitle.setText(getArguments().getString(argTitleKey));
                tvTextTitle.setText(getArguments().getString(argTitleKey));
                tbFragmentForgetPassword.setNavigationOnClickListener((view) -> requireActivity().finish());
            } else {
                tbFragmentForgetPassword.setNavigationOnClickListener((view) -> pop());
            }
        } else {
            tbFragmentForgetPassword.setNavigationOnClickListener((view) -> pop());
        }

        // the presenter registers itself through setPresenter
        new InfoPresenterImpl(this);
        // 60 000 ms in total with 1 000 ms ticks, so the button counts down from about 60 seconds.
        countDownTimer = new CountdownTimerHelper(60 * 1000, 1000, this);
        // presenter is non-null here only because the constructor call above went through
        // setPresenter; swapping these lines would throw NullPointerException.
        presenter.attachView(this);
    }

    @Override
    public void showLoading() {
        // Repeated showLoading calls while a request is pending keep the single dialog up rather
        // than showing it again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onInfoUpdated() {
        pop();
    }

    @Override
    public void onCodeSent() {
        // Stays disabled until onFinish, so no second code can be requested while the countdown
        // runs.
        btnSendCode.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void setPresenter(UserContract.InfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(requireActivity(), msg);
    }

    /**
     * Fields are checked in this order and the first empty one stops the chain, so one click shows
     * at most one message; this method does not compare the two passwords.
     */
    @OnClick(R.id.btn_submit_fragment_forget_password)
    public void onChangeBtnClick() {
        String phone = etPhone.getText().toString();
        String newPass = etNewPassword.getText().toString();
        String confirmPass = etConfirmPassword.getText().toString();
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
        } else if (TextUtils.isEmpty(newPass)) {
            showMessage("请输入新密码");
        } else if (TextUtils.isEmpty(confirmPass)) {
            showMessage("请再次输入新密码");
        } else if (TextUtils.isEmpty(smsCode)) {
            showMessage("请输入验证码");
        } else presenter.updateInfo(phone, newPass, confirmPass, smsCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach is skipped when the presenter reports no attached view.
        if (presenter.isViewAttached()) presenter.detachView();
    }

    @Override
    public Object getViewState() {
        return this;
    }

    /**
     * Assigned in initViews, started by onCodeSent and cancelled in onDestroyView.
     */
    public CountdownTimerHelper countDownTimer;

    /**
     * Requesting a code needs only the phone number, checked for emptiness the same way as on
     * submit.
     */
    @OnClick(R.id.btn_send_code_fragment_forget_password)
    public void sendSmsCodeClick() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
        } else presenter.sendCode(phone);
    }

    @Override
    public void onDestroyView() {
        // Cancelled while the view still exists, since onTick and onFinish write to btnSendCode.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds come from integer division, e.g. 42 700 ms left shows 42.
        btnSendCode.setText(String.format("已发送%ss", String.valueOf(millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        // Undoes onCodeSent: the button is enabled again and gets its original label back.
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.text_send_sms_code);
    }
}
