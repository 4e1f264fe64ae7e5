/*
 * Connects BindIdCardFragment to its inflated layout. It looks up the toolbar, both card images
 * and the save button, stores them in the fragment's fields, and wires the images to onImageClick
 * and the button to onSaveClick. The click listeners are debounced. unbind reverses all of this
 * once, clearing the fragment's fields and removing the listeners.
 */
package com.galtavia.classification.module.mine.idcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class BindIdCardFragment_ViewBinding implements Unbinder {
  public BindIdCardFragment target;

  /**
   * The clickable views are also held here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  public View viewFront;

  public View viewBack;

  public View viewSave;

  @UiThread
  public BindIdCardFragment_ViewBinding(final BindIdCardFragment target, View source) {
    this.target = target;

    View view;
    target.tbFragmentBindingIdCard = Utils.findRequiredViewAsType(source, R.id.tb_fragment_binding_id_card, "field 'tbFragmentBindingIdCard'", Toolbar.class);
    // A missing view makes the lookup throw, and the message uses the description string to name
    // the field and method.
    view = Utils.findRequiredView(source, R.id.iv_front_fragment_binding_id_card, "field 'ivFront' and method 'onImageClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front_fragment_binding_id_card, "field 'ivFront'", ImageView.class);
    viewFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageView because onImageClick takes an ImageView parameter.
        target.onImageClick(Utils.castParam(p0, "doClick", 0, "onImageClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_fragment_binding_id_card, "field 'ivBack' and method 'onImageClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_fragment_binding_id_card, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(Utils.castParam(p0, "doClick", 0, "onImageClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_fragment_binding_id_card, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save_fragment_binding_id_card, "field 'btnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindIdCardFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentBindingIdCard = null;
    target.ivFront = null;
    target.ivBack = null;
    target.btnSave = null;

    // Removing the listeners drops the lambdas that hold the fragment, so detached views no longer
    // call into it.
    viewFront.setOnClickListener(null);
    viewFront = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
