/*
 * Binds SplashActivity's skip button by looking it up in the view tree, and releases it on unbind.
 */
package com.galtavia.classification.module;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.classification.R;

public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Without an explicit root, the activity's decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip_activity_splash, "field 'btnSkip'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind call fails fast instead of silently clearing a view it no longer holds.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnSkip = null;
    }
}
