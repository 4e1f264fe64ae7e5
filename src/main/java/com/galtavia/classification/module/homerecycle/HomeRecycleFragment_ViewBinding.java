/*
 * Binds the fragment's views from a given root view and wires four clickable views to fragment
 * methods through debouncing listeners; unbind undoes both. The clickable views are also kept in
 * this object's own fields, so unbind can remove their listeners after the fragment's fields have
 * been cleared.
 */
package com.galtavia.classification.module.homerecycle;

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
import com.galtavia.classification.view.ImgUploadView;

public class HomeRecycleFragment_ViewBinding implements Unbinder {

  public HomeRecycleFragment target;
  /**
   * These keep the clickable views apart from the fragment's fields; the save button exists only
   * here, since the fragment has no field for it.
   */
  public View addressClickView;
  public View typeView;
  public View timeView;
  public View saveButton;

  @UiThread
  public HomeRecycleFragment_ViewBinding(HomeRecycleFragment target, View source) {
    this.target = target;
    target.tbFragmentHomeRecycle = Utils.findRequiredViewAsType(source, R.id.tb_fragment_home_recycle, "field 'tbFragmentHomeRecycle'", Toolbar.class);

    // The description names both the field and the click method, and ButterKnife uses it in the
    // exception thrown when the id is missing.
    View viewTopAddress = Utils.findRequiredView(source, R.id.view_top_fragment_home_recycle, "field 'viewTopAddress' and method 'onAddressClick'");
    target.viewTopAddress = viewTopAddress;
    addressClickView = viewTopAddress;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // the main loop runs again, so a double tap calls onAddressClick once.
    viewTopAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls the constructor's target parameter, not this.target, so the call keeps
        // reaching the fragment after unbind clears the field, until the listener is removed.
        target.onAddressClick();
      }
    });
    View tvType = Utils.findRequiredView(source, R.id.tv_type_fragment_home_recycle, "field 'tvType' and method 'showTypeSelector'");
    // castView checks the found view really is a TextView before storing it.
    target.tvType = Utils.castView(tvType, R.id.tv_type_fragment_home_recycle, "field 'tvType'", TextView.class);
    typeView = tvType;
    tvType.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTypeSelector();
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note_fragment_home_recycle, "field 'etNote'", EditText.class);
    target.imgUploadView = Utils.findRequiredViewAsType(source, R.id.upload_view_fragment_home_recycle, "field 'imgUploadView'", ImgUploadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_home_recycle, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_fragment_home_recycle, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_details_fragment_home_recycle, "field 'tvAddress'", TextView.class);
    target.etItemName = Utils.findRequiredViewAsType(source, R.id.et_item_name_fragment_home_recycle, "field 'etItemName'", EditText.class);
    View tvApTime = Utils.findRequiredView(source, R.id.tv_ap_time_fragment_home_recycle, "field 'tvApTime' and method 'showTimeSelector'");
    target.tvApTime = Utils.castView(tvApTime, R.id.tv_ap_time_fragment_home_recycle, "field 'tvApTime'", TextView.class);
    timeView = tvApTime;
    tvApTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTimeSelector();
      }
    });
    // The description names only the method, because the save button is not stored in the
    // fragment.
    View btnSave = Utils.findRequiredView(source, R.id.btn_save_fragment_home_recycler, "method 'onSaveClick'");
    saveButton = btnSave;
    btnSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleFragment target = this.target;
    // Unbinding works once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentHomeRecycle = null;
    target.viewTopAddress = null;
    target.tvType = null;
    target.etNote = null;
    target.imgUploadView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.etItemName = null;
    target.tvApTime = null;

    // Listeners are removed through the saved views, since the fragment's fields were already set
    // to null above and the save button never had one.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
