/*
 * Binds the one points TextView of the point-record header row into its holder by id and nulls it
 * on unbind.
 */
package com.galtavia.classification.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class PointRecordListAdapter$PointRecordListHeaderVH_ViewBinding implements Unbinder {
  public PointRecordListAdapter.PointRecordListHeaderVH target;

  @UiThread
  public PointRecordListAdapter$PointRecordListHeaderVH_ViewBinding(
      PointRecordListAdapter.PointRecordListHeaderVH target, View source) {
    this.target = target;

    // Throws, quoting the field, if the header layout lacks this id or it is not a TextView.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_item_point_record_header, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRecordListAdapter.PointRecordListHeaderVH target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
  }
}
