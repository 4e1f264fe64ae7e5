/*
 * Checks that the user controls the current phone number before opening BindPhoneFragment.
 * onResume attaches the AccountPresenter and loads the account, and showAccount stores the
 * ContactInfo and displays a number from it. Tapping send calls verifyCode with the stored number.
 * Typing six or more code characters calls bindPhone, and onBindSuccess sets codeVerified, which
 * onNextClick checks before moving on. onVisible resets the flag, and a 60 s countdown controls
 * the send button.
 */
package com.galtavia.classification.module.account.phone;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.base.PermissionFragment;
import app.storage.CountdownTimerHelper;
import app.storage.ToastUtil;
import app.user.UserPrefs;
import app.user.contract.UserContract;
import app.user.model.ContactInfo;
import app.user.presenter.register.AccountPresenterImpl;

import com.galtavia.classification.R;

public class ChangePhoneFragment extends PermissionFragment implements UserContract.AccountView, CountdownTimerHelper.CountdownCallback {
    public UserContract.AccountPresenter presenter;
    @BindView(R.id.btn_next_fragment_change_phone)
    public Button btnNext;
    @BindView(R.id.btn_send_code_fragment_change_phone)
    public Button btnSendCode;
    @BindView(R.id.et_code_fragment_change_phone)
    public EditText etCode;
    @BindView(R.id.tb_fragment_change_phone)
    public Toolbar tbChangePhone;
    @BindView(R.id.tv_phone_fragment_change_phone)
    public TextView tvPhone;
    public CountdownTimerHelper countDownTimer;
    /**
     * Null until showAccount runs; the send and code-edit handlers do nothing while it is null.
     */
    public ContactInfo phoneInfo;
    /**
     * Set only by onBindSuccess and cleared on each onVisible, so returning to this screen means
     * the code must be checked again.
     */
    public boolean codeVerified;

    public static ChangePhoneFragment newInstance() {
        return new ChangePhoneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    public void onVisible() {
        super.onVisible();

        codeVerified = false;
    }

    @Override
    public void initViews() {
        tbChangePhone.setNavigationOnClickListener((v) -> {
            // Finishes the activity instead of popping, which leaves the whole phone-change flow.
            requireActivity().finish();
        });

        new AccountPresenterImpl(this);

        // 60 s countdown, ticking every second
        countDownTimer = new CountdownTimerHelper(60000L, 1000L, this);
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
        // The send button stays disabled until onFinish, after the 60 s countdown ends.
        countDownTimer.start();
        // The send button stays disabled until onFinish re-enables it when the 60 s countdown
        // ends.
        btnSendCode.setEnabled(false);
    }

    @OnTextChanged(R.id.et_code_fragment_change_phone)
    public void onCodeEdit(CharSequence s) {
        // Runs on every edit while the text is 6 or more characters. Typing a 7th character or
        // editing at that length sends the bind request again. Nothing is sent until showAccount
        // has filled phoneInfo.
        if (s.length() >= 6 && phoneInfo != null) {
            // Reads etCode rather than s; both hold the same text, because this runs from that
            // field's text-change event.
            presenter.bindPhone(UserPrefs.getInstance()
                                         .getToken(),
                                etCode.getText()
                                      .toString(),
                                phoneInfo.getTel());
        }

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
        countDownTimer.cancel();

        super.onDestroyView();
    }

    @OnClick(R.id.btn_next_fragment_change_phone)
    public void onNextClick() {
        if (codeVerified) {
            // The next step is opened with the SINGLETOP start mode.
            startFragment(BindPhoneFragment.newInstance(), SINGLETOP);
        } else {
            // A tap before onBindSuccess, or after onVisible has reset the flag, only shows the
            // toast.
            showMessage("请输入正确的验证码");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.attachView(this);
        // Runs on every resume, so the account is fetched again and phoneInfo is replaced each
        // time the fragment returns.
        presenter.loadAccount();
    }

    @OnClick(R.id.btn_send_code_fragment_change_phone)
    public void onSendCodeClick() {
        if (phoneInfo != null) {
            // Sends the stored number, not user input; a tap before the account has loaded does
            // nothing.
            presenter.verifyCode(phoneInfo.getTel());
        }
    }

    @Override
    public void onBindSuccess() {
        codeVerified = true;
    }

    @Override
    public void onFinish() {
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.text_send_sms_code);
    }

    @Override
    public void showAccount(ContactInfo phoneInfo) {
        this.phoneInfo = phoneInfo;

        // The label shows getYcTel, while every request uses getTel.
        tvPhone.setText(phoneInfo.getYcTel());
    }

    @Override
    public void setPresenter(UserContract.AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(requireActivity(), message);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btnSendCode.setText(String.format("已发送%ss", String.valueOf(millisUntilFinished / 1000L)));
    }

    @Override
    public Object getViewState() {
        return this;
    }
}
