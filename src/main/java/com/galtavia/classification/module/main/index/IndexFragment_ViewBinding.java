/*
 * Binds the grid's RecyclerView to IndexFragment.rvFragmentIndex by id and clears it on unbind.
 * The lookup fails if the layout has no RecyclerView with that id, and a second unbind throws
 * because target is already null.
 */
package com.galtavia.classification.module.main.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class IndexFragment_ViewBinding implements Unbinder {
  public IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    target.rvFragmentIndex = Utils.findRequiredViewAsType(source, R.id.rv_fragment_index, "field 'rvFragmentIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any later unbind hits the check above.
    this.target = null;

    target.rvFragmentIndex = null;
  }
}
