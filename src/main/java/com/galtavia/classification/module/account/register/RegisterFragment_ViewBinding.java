/*
 * Wires a RegisterFragment to its inflated layout. The constructor looks up each widget by id,
 * stores it in the fragment's public fields, and attaches click listeners that forward to
 * sendSmsCode, register and onAgreementClick. The three clickable views are also kept in this
 * binding's own fields so that unbind can later remove their listeners and then drop every
 * reference. Construction must come first, and unbind may run only once.
 */
package com.galtavia.classification.module.account.register;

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
 * It's a {@link RegisterFragment} binding.
 */
public class RegisterFragment_ViewBinding implements Unbinder {

   /**
    * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
    * bindings were already released.
    */
   public RegisterFragment target;

   /**
    * Kept only so unbind can remove the click listener; the same view is also stored in
    * target.btnSendCode.
    */
   public View btnSendCodeView;
   public View btnConfirmView;
   public View btnAgreementView;

   @UiThread
   public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
      this.target = target;

      // The findRequired lookups throw when the id is absent from source, so a layout missing any
      // of these widgets fails here instead of leaving a null field to fail later.
      target.tbFragmentRegister = Utils.findRequiredViewAsType(source, R.id.tb_fragment_register, "field 'tbFragmentRegister'", Toolbar.class);
      View view;
      // One view serves both a field and a click method, so it is looked up once and then cast for
      // the field.
      view = Utils.findRequiredView(source, R.id.btn_send_code_fragment_register, "field 'btnSendCode' and method 'sendSmsCode'");
      target.btnSendCode = Utils.castView(view, R.id.btn_send_code_fragment_register, "field 'btnSendCode'", Button.class);
      btnSendCodeView = view;
      // The debouncing listener drops further clicks until the main thread has handled the first
      // one, so a quick double tap reaches sendSmsCode once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.sendSmsCode();
         }
      });
      target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code_fragment_register, "field 'etSmsCode'", EditText.class);
      target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_register, "field 'etPhone'", EditText.class);
      target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_fragment_register, "field 'etPassword'", EditText.class);
      target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password_fragment_register, "field 'etConfirmPassword'", EditText.class);
      target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement_fragment_register, "field 'cbAgreement'", CheckBox.class);
      // The confirm button has no field in the fragment and is held here only for its listener.
      view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_register, "method 'register'");
      btnConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.register();
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_agreement_fragment_register, "method 'onAgreementClick'");
      btnAgreementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onAgreementClick();
         }
      });
   }

   /**
    * Releases everything the constructor set up; it should run when the fragment's view is torn
    * down.
    */
   @Override
   @CallSuper
   public void unbind() {
      RegisterFragment target = this.target;
      // A second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the widget fields stops the fragment from holding views after its view is
      // destroyed.
      target.tbFragmentRegister = null;
      target.btnSendCode = null;
      target.etSmsCode = null;
      target.etPhone = null;
      target.etPassword = null;
      target.etConfirmPassword = null;
      target.cbAgreement = null;

      // Each anonymous listener captures target, so the listeners are removed to release that
      // reference from the views.
      btnSendCodeView.setOnClickListener(null);
      btnSendCodeView = null;
      btnConfirmView.setOnClickListener(null);
      btnConfirmView = null;
      btnAgreementView.setOnClickListener(null);
      btnAgreementView = null;
   }
}
