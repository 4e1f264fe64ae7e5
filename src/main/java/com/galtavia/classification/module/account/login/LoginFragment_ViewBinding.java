/*
 * Connects LoginFragment to its layout. The constructor looks up the toolbar, both text fields and
 * the checkbox by id and stores them in the fragment's fields. It then gives each of five buttons
 * a debounced listener that passes the clicked view to onBtnClick, which chooses the action by id.
 * unbind clears those fields, removes all five listeners and throws if it is called a second time.
 */
package com.galtavia.classification.module.account.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    public LoginFragment target;

    /**
     * Button views are kept here only so that unbind can detach their listeners.
     */
    public View smsCodeView;
    public View loginView;
    public View registerView;
    public View forgetPasswordView;
    public View agreementView;
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent or the view has another type, and the quoted
        // string names the field in that error.
        target.tbFragmentLogin = Utils.findRequiredViewAsType(source, R.id.tb_fragment_login, "field 'tbFragmentLogin'", Toolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_login, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_fragment_login, "field 'etPassword'", EditText.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement_fragment_login, "field 'cbAgreement'", CheckBox.class);
        // These buttons have no fields; the passed view p0 is what onBtnClick switches on.
        view = Utils.findRequiredView(source, R.id.btn_sms_code_fragment_login, "method 'onBtnClick'");
        smsCodeView = view;
        // Debouncing ignores rapid repeat taps, so a double tap on login does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_fragment_login, "method 'onBtnClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_fragment_login, "method 'onBtnClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget_password_fragment_login, "method 'onBtnClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agreement_fragment_login, "method 'onBtnClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind throws here, before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment code that reads these fields after unbind gets null.
        target.tbFragmentLogin = null;
        target.etPhone = null;
        target.etPassword = null;
        target.cbAgreement = null;

        // Clearing each listener stops clicks from reaching the fragment after unbind.
        smsCodeView.setOnClickListener(null);
        smsCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
