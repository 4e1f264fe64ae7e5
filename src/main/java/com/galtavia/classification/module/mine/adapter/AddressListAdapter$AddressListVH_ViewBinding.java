/*
 * Binds the five views of an address list row to the fields of an
 * AddressListAdapter.AddressListVH, and clears them again. The constructor looks up each view by
 * id under the row's root view and casts it to its widget type. unbind nulls the holder fields and
 * can run only once: a second call finds target already null and throws IllegalStateException.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class AddressListAdapter$AddressListVH_ViewBinding implements Unbinder {
  public AddressListAdapter.AddressListVH target;

  @UiThread
  public AddressListAdapter$AddressListVH_ViewBinding(AddressListAdapter.AddressListVH target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong widget type fails here, and the error
    // names the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_address, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_fragment_address, "field 'tvPhone'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit_fragment_address, "field 'btnEdit'", Button.class);
    target.btnSetDefault = Utils.findRequiredViewAsType(source, R.id.btn_set_default_fragment_address, "field 'btnSetDefault'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_fragment_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.AddressListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.btnEdit = null;
    target.btnSetDefault = null;
    target.tvAddress = null;
  }
}
