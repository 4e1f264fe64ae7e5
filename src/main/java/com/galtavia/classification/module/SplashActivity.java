/*
 * Shows the splash layout only briefly. As soon as data initialisation runs, it routes to the main
 * activity and finishes itself.
 */
package com.galtavia.classification.module;

import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.base_module.base.WrapperActivity;
import com.galtavia.classification.R;

import io.reactivex.disposables.Disposable;

/**
 * 闪屏页面 Activity
 */
public class SplashActivity extends WrapperActivity {

    @BindView(R.id.btn_skip_activity_splash)
    public Button btnSkip;

    public Disposable helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        ARouter.getInstance().build("/app/main_activity").navigation();
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
