/*
 * ButterKnife binder that fills WebActivity's three view fields from a source view and clears them
 * in unbind.
 */
package com.galtavia.classification.module.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

/**
 * Binds the back button, title and WebView of WebActivity.
 */
public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the whole window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name goes
        // into that error message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back_activity_web, "field 'btnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_web, "field 'tvTitle'", TextView.class);
        target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_activity_web, "field 'wbContent'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.wbContent = null;
    }
}
