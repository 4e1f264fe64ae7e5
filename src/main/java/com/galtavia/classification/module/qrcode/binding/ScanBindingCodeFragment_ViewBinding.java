/*
 * Binds ScanBindingCodeFragment's views in the ButterKnife style. The constructor finds the
 * toolbar, avatar and four text views by id and stores them in the fragment's fields. It sends
 * clicks on the bind and unbind buttons to onBtnClick through debouncing listeners. unbind clears
 * all of these once, and a second call throws.
 */
package com.galtavia.classification.module.qrcode.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class ScanBindingCodeFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the one-shot flag for unbind; null means the bindings were already cleared.
     */
    public ScanBindingCodeFragment target;

    /**
     * Held only so unbind can detach its listener.
     */
    public View bindingView;
    public View unbindingView;

    @UiThread
    public ScanBindingCodeFragment_ViewBinding(ScanBindingCodeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted label
        // names the field in the message.
        target.tbFragmentBindingCode = Utils.findRequiredViewAsType(source, R.id.tb_fragment_binding_code, "field 'tbFragmentBindingCode'", Toolbar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_fragment_binding_code, "field 'ivAvatar'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_fragment_binding_code, "field 'tvNickName'", TextView.class);
        target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num_fragment_binding_code, "field 'tvAccountNum'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender_fragment_binding_code, "field 'tvGender'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_fragment_binding_code, "field 'tvAddress'", TextView.class);

        bindingView = Utils.findRequiredView(source, R.id.btn_binding_fragment_binding_code, "method 'onBtnClick'");
        // Debouncing drops repeat taps that come before the listener re-enables, which keeps a
        // double tap from sending two bind requests.
        bindingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        
        // Shares onBtnClick with the bind button; the fragment tells them apart by view id.
        unbindingView = Utils.findRequiredView(source, R.id.btn_unbinding_fragment_binding_code, "method 'onBtnClick'");
        unbindingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        
    }

    @Override
    @CallSuper
    public void unbind() {
        final ScanBindingCodeFragment target = this.target;
        // Clearing target before the field resets means a second unbind throws instead of running
        // on a null fragment.
        if (target != null) {
            this.target = null;
        } else throw new IllegalStateException("Bindings already cleared.");

        target.tbFragmentBindingCode = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvAccountNum = null;
        target.tvGender = null;
        target.tvAddress = null;

        // Removing the listener drops the view's reference to the anonymous class that captures
        // the fragment.
        bindingView.setOnClickListener(null);

        bindingView = null;
        unbindingView.setOnClickListener(null);

        unbindingView = null;
    }
}
