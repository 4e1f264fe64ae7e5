/*
 * Sets up process-wide state when the app starts. It stores the Application instance in a static
 * field for getAppContext, then initialises routing, fragment handling, crash reporting and
 * upgrade prompts, and finally sets global defaults for picker views. onCreate must assign the
 * static field first, because initThirdPartySdks reads it.
 */
package com.galtavia.classification.module;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDexApplication;

import app.storage.AppContext;
import app.widget.PickerDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.galtavia.classification.R;
import com.galtavia.classification.module.main.MainActivity;

import me.yokeyword.fragmentation.Fragmentation;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * 自定义Application
 */
public class MApplication extends MultiDexApplication {

    /**
     * Null until onCreate assigns it, so getAppContext returns null if it is called before the
     * application is created.
     */
    public static Application application;

    public static Context getAppContext() {
        return application;
    }

    private void initThirdPartySdks() {
        AppContext.getInstance().setContext(application);

        ARouter.init(this);

        Fragmentation.builder().debug(false).install();

        // 腾讯更新SDK
        Beta.smallIconId = R.drawable.ic_notification;
        // Upgrade prompts are allowed to appear only over MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    // 初始化选择器控件
    private void configurePickerView() {
        //////////////////// 修改PickerView的默认样式 ////////////////////////////////////
        // 此类为全局默认属性调整，如果还差异化个PickerView，可以在使用的时候单独设置，覆盖默认属性
        BasePickerView.sDefaultVisibleItemCount = 5;
        BasePickerView.sDefaultItemSize = 50;
        BasePickerView.sDefaultIsCirculation = false;
        BasePickerView.sDefaultDrawIndicator = false;

        PickerView.sOutTextSize = 14;
        PickerView.sCenterTextSize = 16;
        PickerView.sCenterColor = Color.parseColor("#FF2B4FFB");
        PickerView.sOutColor = Color.LTGRAY;
        PickerView.sShadowColors = null;

        // Every picker dialog is built with PickerDialog's constructor unless a picker sets its
        // own creator.
        BasePicker.sDefaultDialogCreator = PickerDialog::new;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = MApplication.this;
        initThirdPartySdks();
        configurePickerView();
    }
}
