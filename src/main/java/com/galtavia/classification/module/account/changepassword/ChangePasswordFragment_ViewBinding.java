/*
 * Connects ChangePasswordFragment's toolbar and two text fields to their views, and routes the
 * save button's clicks to onConfirmClick; unbind undoes all of it. Each required view must exist
 * in the source tree, or the lookup fails with the named field or method in its message.
 */
package com.galtavia.classification.module.account.changepassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {

    public ChangePasswordFragment target;
    public View confirmButton;

    @UiThread
    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;
        target.tbFragmentChangePassword = Utils.findRequiredViewAsType(source, R.id.tb_fragment_change_password,
                "field 'tbFragmentChangePassword'", Toolbar.class);
        target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify_fragment_change_password,
                "field 'etVerify'", EditText.class);
        target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new_fragment_change_password,
                "field 'etNew'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_save_fragment_change_password,
                "method 'onConfirmClick'");
        // The button is kept so that unbind can remove its listener later.
        confirmButton = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not submit the password change twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tbFragmentChangePassword = null;
        target.etVerify = null;
        target.etNew = null;

        // Clearing the listener drops its reference to the fragment through target.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
