/*
 * Connects EditAddressFragment's annotated fields and click handlers to the inflated views, and
 * later disconnects them. The constructor looks up the toolbar, three text views, three edit texts
 * and the save button, failing if any id is missing. The address, street and community text views
 * are each both a field and a click target, and all four click targets route through debouncing
 * listeners to the fragment's handlers. unbind nulls every field it set, removes each listener and
 * refuses to run twice.
 */
package com.galtavia.classification.module.mine.address.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class EditAddressFragment_ViewBinding implements Unbinder {
  public EditAddressFragment target;

  /**
   * Click targets are kept here so unbind can remove their listeners after the fragment's own
   * fields are nulled.
   */
  public View addressView;

  public View streetView;

  public View communityView;

  public View saveButton;

  @UiThread
  public EditAddressFragment_ViewBinding(final EditAddressFragment target, View source) {
    this.target = target;

    View view;
    target.tbFragmentEditAddress = Utils.findRequiredViewAsType(source, R.id.tb_fragment_edit_address, "field 'tbFragmentEditAddress'", Toolbar.class);
    // One lookup serves both the field and the handler; the description text names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_address_fragment_edit_address, "field 'tvAddress' and method 'selectAddressClick'");
    // castView checks that the found view is a TextView before it is stored on the fragment.
    target.tvAddress = Utils.castView(view, R.id.tv_address_fragment_edit_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the region
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_street_fragment_edit_address, "field 'tvStreet' and method 'selectStreetClick'");
    target.tvStreet = Utils.castView(view, R.id.tv_street_fragment_edit_address, "field 'tvStreet'", TextView.class);
    streetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStreetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_fragment_edit_address, "field 'tvCommunity' and method 'onCommunityClick'");
    target.tvCommunity = Utils.castView(view, R.id.tv_community_fragment_edit_address, "field 'tvCommunity'", TextView.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunityClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_fragment_scan_delivery_code, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_scan_delivery_code, "field 'etPhone'", EditText.class);
    target.etAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details_fragment_scan_delivery_code, "field 'etAddressDetails'", EditText.class);
    // The save button has no field on the fragment, only a handler, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_save_fragment_edit_address, "method 'onSaveBtnClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above instead of touching views
    // that are already cleared.
    this.target = null;

    target.tbFragmentEditAddress = null;
    target.tvAddress = null;
    target.tvStreet = null;
    target.tvCommunity = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddressDetails = null;

    // Listeners are removed through the views this binding kept, since the fragment's fields were
    // just set to null.
    addressView.setOnClickListener(null);
    addressView = null;
    streetView.setOnClickListener(null);
    streetView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
