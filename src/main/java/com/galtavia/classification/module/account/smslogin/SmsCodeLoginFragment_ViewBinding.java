/*
 * Wires a SmsCodeLoginFragment to its inflated layout. The constructor finds each widget by id,
 * fills the fragment's fields, and attaches click listeners: the send-code button calls sendCode,
 * the login button calls confirmLogin, and the register, forget-password and agreement buttons all
 * call onBtnClick with the tapped view. The clickable views are kept in this binding's own fields
 * so that unbind can remove their listeners and then drop all references. unbind may run only
 * once.
 */
package com.galtavia.classification.module.account.smslogin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

/**
 * It's a {@link SmsCodeLoginFragment} binding.
 */
public class SmsCodeLoginFragment_ViewBinding implements Unbinder {

   /**
    * Set by the constructor; unbind nulls it and treats an already null value as a second call.
    */
   public SmsCodeLoginFragment target;

   /**
    * These five views are held only so unbind can clear their listeners. Only the send-code view
    * is also a fragment field.
    */
   public View btnSendCodeView;
   public View btnLoginView;
   public View btnRegisterView;
   public View btnForgetPasswordView;
   public View btnAgreementView;

   @UiThread
   public SmsCodeLoginFragment_ViewBinding(final SmsCodeLoginFragment target, View source) {
      this.target = target;

      // A missing id makes these required lookups throw during binding instead of leaving a null
      // field.
      target.tbFragmentSmsCodeLogin = Utils.findRequiredViewAsType(source, R.id.tb_fragment_sms_code_login, "field 'tbFragmentSmsCodeLogin'", Toolbar.class);
      View view;
      // This single view backs both the btnSendCode field and the sendCode click, so it is looked
      // up once and then cast.
      view = Utils.findRequiredView(source, R.id.btn_send_code_fragment_sms_code_login, "field 'btnSendCode' and method 'sendCode'");
      target.btnSendCode = Utils.castView(view, R.id.btn_send_code_fragment_sms_code_login, "field 'btnSendCode'", Button.class);
      btnSendCodeView = view;
      // The debouncing listener ignores further clicks until the main thread has handled the
      // first, so a fast double tap sends one request.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.sendCode();
         }
      });
      target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_sms_code_login, "field 'etPhone'", EditText.class);
      target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code_fragment_sms_code_login, "field 'etSmsCode'", EditText.class);
      // btnPassword is bound as a field only; its click handler is set by the fragment in
      // initViews.
      target.btnPassword = Utils.findRequiredViewAsType(source, R.id.btn_password_login_fragment_sms_code_login, "field 'btnPassword'", Button.class);
      target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement_fragment_sms_code_login, "field 'cbAgreement'", CheckBox.class);
      // The login button is not a fragment field, so only the binding keeps it.
      view = Utils.findRequiredView(source, R.id.btn_login_fragment_sms_code_login, "method 'confirmLogin'");
      btnLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.confirmLogin();
         }
      });
      // The three onBtnClick views pass the clicked view p0 along, because onBtnClick chooses its
      // action by the view's id.
      view = Utils.findRequiredView(source, R.id.btn_register_fragment_sms_code_login, "method 'onBtnClick'");
      btnRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onBtnClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_forget_password_fragment_sms_code_login, "method 'onBtnClick'");
      btnForgetPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onBtnClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_agreement_fragment_sms_code_login, "method 'onBtnClick'");
      btnAgreementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onBtnClick(p0);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      SmsCodeLoginFragment target = this.target;
      // A second unbind throws instead of silently repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling these fields keeps the fragment from holding widgets after its view is gone.
      target.tbFragmentSmsCodeLogin = null;
      target.btnSendCode = null;
      target.etPhone = null;
      target.etSmsCode = null;
      target.btnPassword = null;
      target.cbAgreement = null;

      // The anonymous listeners capture target, so they are detached before the view references
      // are dropped.
      btnSendCodeView.setOnClickListener(null);
      btnSendCodeView = null;
      btnLoginView.setOnClickListener(null);
      btnLoginView = null;
      btnRegisterView.setOnClickListener(null);
      btnRegisterView = null;
      btnForgetPasswordView.setOnClickListener(null);
      btnForgetPasswordView = null;
      btnAgreementView.setOnClickListener(null);
      btnAgreementView = null;
   }
}
