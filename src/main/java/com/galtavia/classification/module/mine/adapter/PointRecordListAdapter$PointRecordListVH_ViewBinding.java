/*
 * Copies the points, time and title TextViews of one point-record row into its holder by resource
 * id, and clears them on unbind.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class PointRecordListAdapter$PointRecordListVH_ViewBinding implements Unbinder {
  public PointRecordListAdapter.PointRecordListVH target;

  @UiThread
  public PointRecordListAdapter$PointRecordListVH_ViewBinding(
      PointRecordListAdapter.PointRecordListVH target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the field when the id is absent or the view is
    // not a TextView.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_item_point_record, "field 'tvPoint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_point_record, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_point_record, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRecordListAdapter.PointRecordListVH target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvTime = null;
    target.tvTitle = null;
  }
}
