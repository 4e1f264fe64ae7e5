/*
 * Butter Knife binding for PointRecordFragment: the constructor finds the toolbar and the list in
 * the inflated view and writes them into the fragment's fields. unbind clears those fields and the
 * stored target.
 */
package com.galtavia.classification.module.mine.pointrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class PointRecordFragment_ViewBinding implements Unbinder {
  public PointRecordFragment target;

  @UiThread
  public PointRecordFragment_ViewBinding(PointRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.tbFragmentPointDetails = Utils.findRequiredViewAsType(source, R.id.tb_fragment_fragment_point_record, "field 'tbFragmentPointDetails'", Toolbar.class);
    target.rvFragmentPointDetails = Utils.findRequiredViewAsType(source, R.id.rv_fragment_fragment_point_record, "field 'rvFragmentPointDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRecordFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentPointDetails = null;
    target.rvFragmentPointDetails = null;
  }
}
