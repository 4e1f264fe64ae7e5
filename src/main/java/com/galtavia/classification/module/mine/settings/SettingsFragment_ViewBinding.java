/*
 * Binds SettingsFragment's views by hand in the ButterKnife style. The constructor looks up each
 * required view by id in the inflated layout, writes it into the fragment's public fields, and
 * loads the status string array from resources. It wires the five action buttons to the fragment's
 * onBtnClick through debouncing listeners. unbind reverses this once: it drops the target, nulls
 * the view fields and removes the listeners. A second unbind call throws.
 */
package com.galtavia.classification.module.mine.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses this as its one-shot flag.
     */
    public SettingsFragment target;

    /**
     * Kept only so unbind can remove the listener again.
     */
    public View logoutView;
    public View aboutView;
    public View changePasswordView;
    public View agreementView;
    public View policyView;

    @UiThread
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.tbFragmentSettings = Utils.findRequiredViewAsType(source, R.id.tb_fragment_settings, "field 'tbFragmentSettings'", Toolbar.class);
        target.btnBindIdCard = Utils.findRequiredViewAsType(source, R.id.btn_binding_id_card_fragment_settings, "field 'btnBindIdCard'", Button.class);
        target.tvBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_binding_status_fragment_settings, "field 'tvBindStatus'", TextView.class);

        logoutView = Utils.findRequiredView(source, R.id.btn_logout_fragment_settings, "method 'onBtnClick'");
        // The debouncing listener ignores further clicks until it re-enables itself, so a fast
        // double tap calls onBtnClick once instead of, for example, routing twice.
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        
        aboutView = Utils.findRequiredView(source, R.id.btn_about_fragment_settings, "method 'onBtnClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        
        changePasswordView = Utils.findRequiredView(source, R.id.btn_change_password_fragment_settings, "method 'onBtnClick'");
        changePasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        
        agreementView = Utils.findRequiredView(source, R.id.btn_agreement_fragment_settings, "method 'onBtnClick'");
        agreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        
        policyView = Utils.findRequiredView(source, R.id.btn_policy_fragment_settings, "method 'onBtnClick'");
        policyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        
        // Mirrors the @BindArray field, reading the array through the source view's context rather
        // than the fragment.
        target.idCardStatusArr = source.getContext().getResources().getStringArray(R.array.arrays_id_card_bind_status);
    }

    @Override
    @CallSuper
    public void unbind() {
        final SettingsFragment target = this.target;
        // Clearing target first makes a repeat call hit the IllegalStateException branch.
        if (target != null) {
            this.target = null;
        } else throw new IllegalStateException("Bindings already cleared.");

        // Only view references are cleared; idCardStatusArr keeps its value.
        target.tbFragmentSettings = null;
        target.btnBindIdCard = null;
        target.tvBindStatus = null;

        // Removing the listener lets the view stop holding the anonymous class, which captures
        // target.
        logoutView.setOnClickListener(null);

        logoutView = null;
        aboutView.setOnClickListener(null);

        aboutView = null;
        changePasswordView.setOnClickListener(null);

        changePasswordView = null;
        agreementView.setOnClickListener(null);

        agreementView = null;
        policyView.setOnClickListener(null);

        policyView = null;
    }
}
