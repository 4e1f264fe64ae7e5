/*
 * Lets a signed-in user bind a phone number by requesting an SMS code, then submitting the phone,
 * the code and the stored token. Button clicks go to a UserContract.RegisterPresenter, which
 * answers through onCodeSent, onRegisterSuccess and showMessage. onCodeSent starts a 60 s
 * CountdownTimerHelper: onTick relabels the send button each second and onFinish restores and
 * re-enables it. The presenter is attached in onResume and detached in onDestroy, and the timer is
 * cancelled in onDestroyView.
 */
package com.galtavia.classification.module.account.phone;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.PermissionFragment;
import app.storage.CountdownTimerHelper;
import app.storage.ToastUtil;
import app.user.UserPrefs;
import app.user.contract.UserContract;
import app.user.presenter.register.RegisterPresenterImpl;

import com.galtavia.classification.R;

public class BindPhoneFragment extends PermissionFragment implements UserContract.RegisterView, CountdownTimerHelper.CountdownCallback {
    @BindView(R.id.btn_send_code_fragment_bind_phone)
    public Button btnSendCode;
    @BindView(R.id.et_code_fragment_bind_phone)
    public EditText etCode;
    @BindView(R.id.et_phone_fragment_bind_phone)
    public EditText etPhone;
    /**
     * Assigned only in setPresenter; initViews builds a RegisterPresenterImpl but keeps no
     * reference to it here.
     */
    public UserContract.RegisterPresenter presenter;
    @BindView(R.id.tb_fragment_bind_phone)
    public Toolbar tbFragmentBindPhone;
    public CountdownTimerHelper countDownTimer;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initViews() {
        // Back navigation pops this fragment, while ChangePhoneFragment's toolbar finishes the
        // whole activity.
        tbFragmentBindPhone.setNavigationOnClickListener((v) -> {
            pop();
        });

        // 60 s countdown, ticking every second
        countDownTimer = new CountdownTimerHelper(60000L, 1000L, this);

        new RegisterPresenterImpl(this);
    }

    @Override
    public void hideLoading() {

        // Dismisses without an isShowing check, unlike showLoading, which guards against showing
        // the dialog twice.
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
        // Stays disabled until onFinish re-enables it, so no new code can be requested during the
        // 60 s countdown.
        btnSendCode.setEnabled(false);

        countDownTimer.start();
    }

    @Override
    public void onRegisterSuccess() {
        showMessage("绑定成功");

        // Closes the whole host activity, not just this fragment, after the success toast is
        // queued.
        requireActivity().finish();
    }

    @OnClick(R.id.btn_confirm_fragment_bind_phone)
    public void onConfirmBindClick() {
        // Phone and code go to the presenter exactly as typed, with no local checks, so empty
        // fields arrive as empty strings.
        presenter.register(UserPrefs.getInstance()
                                    .getToken(),
                           etPhone.getText()
                                   .toString(),
                           etCode.getText()
                                 .toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops later ticks from relabelling a button whose view is being torn
        // down.
        countDownTimer.cancel();

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.attachView(this);
    }

    @OnClick(R.id.btn_send_code_fragment_bind_phone)
    public void onSendCodeClick() {
        presenter.sendCode(etPhone.getText()
                                  .toString());
    }

    @Override
    public void onFinish() {
        btnSendCode.setText(R.string.text_send_sms_code);
        btnSendCode.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder: with 59999 ms left, 59999 / 1000 = 59, so the
        // label shows 59 followed by s.
        btnSendCode.setText(String.format("已发送%ss", String.valueOf(millisUntilFinished / 1000L)));
    }

    @Override
    public void setPresenter(UserContract.RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }

    @Override
    public Object getViewState() {
        return this;
    }
}
