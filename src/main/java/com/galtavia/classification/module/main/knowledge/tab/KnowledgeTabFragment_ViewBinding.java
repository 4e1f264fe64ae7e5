/*
 * Looks up the RecyclerView by id in the inflated view, stores it in the fragment's bound field,
 * and clears it on unbind. The lookup throws if the view is absent or is not a RecyclerView,
 * quoting the field name in the error.
 */
package com.galtavia.classification.module.main.knowledge.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class KnowledgeTabFragment_ViewBinding implements Unbinder {
  public KnowledgeTabFragment target;

  @UiThread
  public KnowledgeTabFragment_ViewBinding(KnowledgeTabFragment target, View source) {
    this.target = target;

    target.rvFragmentKnowledgeTab = Utils.findRequiredViewAsType(source, R.id.rv_fragment_knowledge_tab, "field 'rvFragmentKnowledgeTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeTabFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentKnowledgeTab = null;
  }
}
