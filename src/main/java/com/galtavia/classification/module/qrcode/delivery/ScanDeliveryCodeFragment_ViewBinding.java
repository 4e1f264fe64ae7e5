/*
 * Connects ScanDeliveryCodeFragment to its inflated layout. The constructor finds each view in
 * source, stores it in the matching fragment field and installs click listeners: the four upload
 * slots call onImageUpload and the delivery button calls onDeliveryBtnClick. unbind reverses this
 * by clearing the fragment's view fields and the listeners, so the views no longer refer to the
 * fragment. It may be called only once per binding.
 */
package com.galtavia.classification.module.qrcode.delivery;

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

public class ScanDeliveryCodeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and uses the null as the sign that the bindings are already cleared.
   */
  public ScanDeliveryCodeFragment target;

  /**
   * Kept only so that unbind can remove the listener later.
   */
  public View viewUploadOne;

  public View viewUploadTwo;

  public View viewUploadThree;

  public View viewUploadFour;

  public View viewDelivery;

  @UiThread
  public ScanDeliveryCodeFragment_ViewBinding(final ScanDeliveryCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type, so a layout mismatch fails here instead of
    // later.
    target.tbFragmentScanDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tb_fragment_scan_delivery_code, "field 'tbFragmentScanDeliveryCode'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_fragment_scan_delivery_code, "field 'tvUserName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_scan_delivery_code, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_item_scan_delivery_code, "field 'tvAddress'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn_fragment_scan_delivery_code, "field 'tvSn'", TextView.class);
    target.tvRandomNum = Utils.findRequiredViewAsType(source, R.id.tv_random_num_fragment_scan_delivery_code, "field 'tvRandomNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_point_balance_fragment_scan_delivery_code, "field 'tvBalance'", TextView.class);
    target.tvTrashType = Utils.findRequiredViewAsType(source, R.id.tv_trash_type_fragment_scan_delivery_code, "field 'tvTrashType'", TextView.class);
    target.tvDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_num_fragment_scan_delivery_code, "field 'tvDeliveryNum'", TextView.class);
    target.tvGetPoint = Utils.findRequiredViewAsType(source, R.id.tv_get_point_fragment_scan_delivery_code, "field 'tvGetPoint'", TextView.class);
    // Each listener captures target, which is why unbind removes them; DebouncingOnClickListener
    // drops further clicks until the main thread's next pass, so a double tap calls onImageUpload
    // once.
    view = Utils.findRequiredView(source, R.id.iv_upload_one_fragment_scan_delivery_code, "method 'onImageUpload'");
    viewUploadOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView and throws, naming the method, if it is
        // not one; onImageUpload learns which slot was tapped from this view.
        target.onImageUpload(Utils.castParam(p0, "doClick", 0, "onImageUpload", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_two_fragment_scan_delivery_code, "method 'onImageUpload'");
    viewUploadTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageUpload(Utils.castParam(p0, "doClick", 0, "onImageUpload", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_three_fragment_scan_delivery_code, "method 'onImageUpload'");
    viewUploadThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageUpload(Utils.castParam(p0, "doClick", 0, "onImageUpload", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_four_fragment_scan_delivery_code, "method 'onImageUpload'");
    viewUploadFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageUpload(Utils.castParam(p0, "doClick", 0, "onImageUpload", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delivery_fragment_scan_delivery_coder, "method 'onDeliveryBtnClick'");
    viewDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because onDeliveryBtnClick takes no parameter.
        target.onDeliveryBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeliveryCodeFragment target = this.target;
    // A second unbind throws here instead of failing on the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields.
    target.tbFragmentScanDeliveryCode = null;
    target.tvUserName = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvSn = null;
    target.tvRandomNum = null;
    target.tvBalance = null;
    target.tvTrashType = null;
    target.tvDeliveryNum = null;
    target.tvGetPoint = null;

    // Removing each listener drops the anonymous class that holds target.
    viewUploadOne.setOnClickListener(null);
    viewUploadOne = null;
    viewUploadTwo.setOnClickListener(null);
    viewUploadTwo = null;
    viewUploadThree.setOnClickListener(null);
    viewUploadThree = null;
    viewUploadFour.setOnClickListener(null);
    viewUploadFour = null;
    viewDelivery.setOnClickListener(null);
    viewDelivery = null;
  }
}
