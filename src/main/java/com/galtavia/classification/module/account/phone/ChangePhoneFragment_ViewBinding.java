/*
 * Connects ChangePhoneFragment's fields and handlers to its layout, and detaches them in unbind.
 * The constructor looks up the toolbar, the phone label, the send-code button, the code field and
 * the next button. The two buttons get debouncing click listeners that call onSendCodeClick and
 * onNextClick. The code field gets a TextWatcher that calls onCodeEdit. The three source views and
 * the watcher are kept in fields so that unbind can remove each listener after clearing the
 * fragment's view fields.
 */
package com.galtavia.classification.module.account.phone;

import android.text.Editable;
import android.text.TextWatcher;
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

public class ChangePhoneFragment_ViewBinding implements Unbinder {
    public ChangePhoneFragment target;

    public View sendCodeView;

    public View codeEditView;

    public View nextView;

    @UiThread
    public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
        this.target = target;

        View view;
        target.tbChangePhone = Utils.findRequiredViewAsType(source, R.id.tb_fragment_change_phone, "field 'tbChangePhone'", Toolbar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_fragment_change_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_code_fragment_change_phone, "field 'btnSendCode' and method 'onSendCodeClick'");
        target.btnSendCode = Utils.castView(view, R.id.btn_send_code_fragment_change_phone, "field 'btnSendCode'", Button.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendCodeClick();
            }
        });
        // The code field is bound both as the etCode field and as the source of text-change
        // events.
        view = Utils.findRequiredView(source, R.id.et_code_fragment_change_phone, "field 'etCode' and method 'onCodeEdit'");
        target.etCode = Utils.castView(view, R.id.et_code_fragment_change_phone, "field 'etCode'", EditText.class);
        codeEditView = view;
        // Only onTextChanged forwards, so onCodeEdit receives the field's full text after every
        // insertion or deletion; the other two callbacks are left empty.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onCodeEdit(text);
            }

            
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            
            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        view = Utils.findRequiredView(source, R.id.btn_next_fragment_change_phone, "field 'btnNext' and method 'onNextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next_fragment_change_phone, "field 'btnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextClick();
            }
        });
    }

  /**
   * Kept so that unbind can remove this exact watcher instance; a new instance would not match the
   * registered one.
   */
  public TextWatcher textWatcher;

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbChangePhone = null;
        target.tvPhone = null;
        target.btnSendCode = null;
        target.etCode = null;
        target.btnNext = null;

        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        ((TextView) codeEditView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        codeEditView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
