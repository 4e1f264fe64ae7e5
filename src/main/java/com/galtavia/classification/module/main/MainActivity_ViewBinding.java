/*
 * Fills MainActivity's annotated fields from a root view: the two views are looked up by id and
 * cast, and the colors and tab titles are read from resources. The one-argument constructor uses
 * the activity window's decor view as the root. unbind clears the target and the two view fields,
 * and it can run only once; the color and string fields keep their values.
 */
package com.galtavia.classification.module.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galtavia.classification.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the top of the window hierarchy, so any id in the activity's content
    // layout can be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.nvActivityMain = Utils.findRequiredViewAsType(source, R.id.nv_activity_main, "field 'nvActivityMain'", BottomNavigationView.class);
    target.tvTitleActivityMain = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_main, "field 'tvTitleActivityMain'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The colors are resolved through the source view's context, so they reflect that context's
    // resources.
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    target.colorBlack = ContextCompat.getColor(context, android.R.color.black);
    target.indexTitleStr = res.getString(R.string.index_fragment_title);
    target.deliveryCodeTitleStr = res.getString(R.string.delivery_code_fragment_title);
    target.mallIndexTitleStr = res.getString(R.string.mall_index_fragment_title);
    target.knowledgeIndexTitleStr = res.getString(R.string.knowledge_index_fragment_title);
    target.mineTitleStr = res.getString(R.string.mine_fragment_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvActivityMain = null;
    target.tvTitleActivityMain = null;
  }
}
