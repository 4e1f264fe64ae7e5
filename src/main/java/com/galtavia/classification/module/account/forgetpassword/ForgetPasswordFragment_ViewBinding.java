/*
 * Connects ForgetPasswordFragment to its layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches debounced click listeners that call
 * sendSmsCodeClick and onChangeBtnClick. unbind reverses this by clearing the fragment fields and
 * both listeners, and it can run only once, because a second call throws.
 */
package com.galtavia.classification.module.account.forgetpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    public ForgetPasswordFragment target;

    /**
     * Both clickable views are kept here so that unbind can remove their listeners.
     */
    public View sendCodeView;
    public View submitView;
    @UiThread
    public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type, and the
        // quoted string names the field in that error.
        target.tbFragmentForgetPassword = Utils.findRequiredViewAsType(source, R.id.tb_fragment_forget_password, "field 'tbFragmentForgetPassword'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_forget_password, "field 'tvTitle'", TextView.class);
        target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_text_title_fragment_forget_password, "field 'tvTextTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_forget_password, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code_fragment_forget_password, "field 'etSmsCode'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password_fragment_forget_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password_fragment_forget_password, "field 'etConfirmPassword'", EditText.class);
        // The send-code button is both a field and a click target, so it is found once as a View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_send_code_fragment_forget_password, "field 'btnSendCode' and method 'sendSmsCodeClick'");
        target.btnSendCode = Utils.castView(view, R.id.btn_send_code_fragment_forget_password, "field 'btnSendCode'", Button.class);
        sendCodeView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not
        // request two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSmsCodeClick();
            }
        });
        // The submit button has no field in the fragment, so only its listener is set.
        view = Utils.findRequiredView(source, R.id.btn_submit_fragment_forget_password, "method 'onChangeBtnClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeBtnClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetPasswordFragment target = this.target;
        // A second unbind throws here, before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment code that reads these fields after unbind gets null.
        target.tbFragmentForgetPassword = null;
        target.tvTitle = null;
        target.tvTextTitle = null;
        target.etPhone = null;
        target.etSmsCode = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.btnSendCode = null;

        // Removing the listeners means a click after unbind no longer reaches the fragment.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
