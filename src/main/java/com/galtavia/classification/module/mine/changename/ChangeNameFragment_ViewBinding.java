/*
 * Wires ChangeNameFragment to its layout: the constructor looks up the toolbar, text field and
 * confirm button in the given root view and routes confirm clicks to onConfirmClick, and unbind
 * reverses all of it.
 */
package com.galtavia.classification.module.mine.changename;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class ChangeNameFragment_ViewBinding implements Unbinder {
  public ChangeNameFragment target;

  public View viewConfirm;

  @UiThread
  public ChangeNameFragment_ViewBinding(final ChangeNameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here rather than later.
    target.tbFragmentChangeName = Utils.findRequiredViewAsType(source, R.id.tb_fragment_change_name, "field 'tbFragmentChangeName'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_fragment_change_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_change_name, "method 'onConfirmClick'");
    viewConfirm = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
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
    ChangeNameFragment target = this.target;
    // A second unbind throws; clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentChangeName = null;
    target.etName = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
