/*
 * Binds the delivery code image view to DeliveryCodeFragment.ivCode by id and clears it on unbind.
 * The lookup fails if the layout has no image view with that id, and a second unbind throws
 * because target is already cleared.
 */
package com.galtavia.classification.module.main.deliverycode;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class DeliveryCodeFragment_ViewBinding implements Unbinder {
  public DeliveryCodeFragment target;

  @UiThread
  public DeliveryCodeFragment_ViewBinding(DeliveryCodeFragment target, View source) {
    this.target = target;

    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code_fragment_delivery_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any later unbind hits the check above.
    this.target = null;

    target.ivCode = null;
  }
}
