/*
 * Finds the TabLayout and ViewPager in the inflated view, stores them in the fragment's bound
 * fields, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * a different type, and the quoted field name goes into that error message. Each binding can be
 * unbound only once.
 */
package com.galtavia.classification.module.main.knowledge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.classification.R;

public class KnowledgeIndexFragment_ViewBinding implements Unbinder {
  public KnowledgeIndexFragment target;

  @UiThread
  public KnowledgeIndexFragment_ViewBinding(KnowledgeIndexFragment target, View source) {
    this.target = target;

    target.tlFragmentKnowledgeIndex = Utils.findRequiredViewAsType(source, R.id.tl_fragment_knowledge_index, "field 'tlFragmentKnowledgeIndex'", TabLayout.class);
    target.vpFragmentKnowledgeIndex = Utils.findRequiredViewAsType(source, R.id.vp_fragment_knowledge_index, "field 'vpFragmentKnowledgeIndex'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeIndexFragment target = this.target;
    // A second unbind finds target already null and throws, instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed views be collected while the fragment object
    // lives on.
    target.tlFragmentKnowledgeIndex = null;
    target.vpFragmentKnowledgeIndex = null;
  }
}
