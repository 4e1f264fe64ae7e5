package com.tencent.bugly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.bugly.beta.Beta;

/**
 * Stand-in for Tencent Bugly's entry point (crash reporting and upgrade service). The served
 * crashreport_upgrade AAR cannot run here: its classes fail bytecode verification under Robolectric,
 * and it would report to Tencent's hosts, which this machine cannot reach. This one reaches no host:
 * init keeps the app id and tracks the activity on screen, on which Beta may show an upgrade.
 */
public class Bugly {
    public static String appId;

    /**
     * The isDebug argument is ignored in this stub, while Bugly uses it to turn on the SDK's debug
     * mode.
     */
    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { Beta.currentActivity = activity; }
            @Override public void onActivityPaused(Activity activity) {
                if (Beta.currentActivity == activity) Beta.currentActivity = null;
            }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
