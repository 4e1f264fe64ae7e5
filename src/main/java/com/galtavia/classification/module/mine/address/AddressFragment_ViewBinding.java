/*
 * Connects AddressFragment's annotated fields and add-button handler to the inflated views, and
 * later disconnects them. The constructor looks up the toolbar, the list and the add button,
 * failing if any required id is missing, and routes button clicks through a debouncing listener to
 * onAddBtnClick. unbind clears the fragment's fields and the listener, and a second unbind throws.
 */
package com.galtavia.classification.module.mine.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class AddressFragment_ViewBinding implements Unbinder {
  public AddressFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View addButton;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    target.tbFragmentAddress = Utils.findRequiredViewAsType(source, R.id.tb_fragment_address, "field 'tbFragmentAddress'", Toolbar.class);
    target.rvFragmentAddress = Utils.findRequiredViewAsType(source, R.id.rv_fragment_address, "field 'rvFragmentAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_fragment_address, "method 'onAddBtnClick'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tbFragmentAddress = null;
    target.rvFragmentAddress = null;

    addButton.setOnClickListener(null);
    addButton = null;
  }
}
