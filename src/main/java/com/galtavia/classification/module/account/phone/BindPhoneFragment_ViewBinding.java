/*
 * Connects BindPhoneFragment's fields and click handlers to views in the inflated layout, and
 * undoes that in unbind. The constructor looks up the toolbar, both edit texts and the send-code
 * button. It then hooks the send-code and confirm buttons to onSendCodeClick and
 * onConfirmBindClick through Butter Knife's debouncing listeners, which drop rapid repeat clicks.
 * Both buttons are also held in this object so that unbind can clear their listeners later.
 */
package com.galtavia.classification.module.account.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
    public BindPhoneFragment target;

    public View sendCodeView;

    public View confirmView;

    @UiThread
    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.tbFragmentBindPhone = Utils.findRequiredViewAsType(source, R.id.tb_fragment_bind_phone, "field 'tbFragmentBindPhone'", Toolbar.class);
        // Fetched as a plain View first so the same instance serves both as the btnSendCode field
        // and as the click source kept in sendCodeView.
        view = Utils.findRequiredView(source, R.id.btn_send_code_fragment_bind_phone, "field 'btnSendCode' and method 'onSendCodeClick'");
        target.btnSendCode = Utils.castView(view, R.id.btn_send_code_fragment_bind_phone, "field 'btnSendCode'", Button.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendCodeClick();
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_fragment_bind_phone, "field 'etCode'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_bind_phone, "field 'etPhone'", EditText.class);
        // The confirm button has no field in the fragment, so it is held only in confirmView.
        view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_bind_phone, "method 'onConfirmBindClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmBindClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneFragment target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbFragmentBindPhone = null;
        target.btnSendCode = null;
        target.etCode = null;
        target.etPhone = null;

        // Listeners are removed so the views stop calling into a fragment whose fields are now
        // null.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
