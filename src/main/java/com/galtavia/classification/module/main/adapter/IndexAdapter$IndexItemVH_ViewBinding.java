/*
 * Assigns the title, description and image views of one news row to the holder's fields. unbind
 * sets them to null and refuses a second call.
 */
package com.galtavia.classification.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class IndexAdapter$IndexItemVH_ViewBinding implements Unbinder {
  public IndexAdapter.IndexItemVH target;

  @UiThread
  public IndexAdapter$IndexItemVH_ViewBinding(IndexAdapter.IndexItemVH target, View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_index_news, "field 'tvItemTitle'", TextView.class);
    target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_index_news, "field 'tvItemDesc'", TextView.class);
    target.ivItemNews = Utils.findRequiredViewAsType(source, R.id.iv_item_index_news, "field 'ivItemNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.IndexItemVH target = this.target;
    // Fails on a repeated unbind, after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.tvItemDesc = null;
    target.ivItemNews = null;
  }
}
