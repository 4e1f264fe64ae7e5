package com.tencent.bugly.crashreport;

import android.content.Context;

/** Stand-in for Bugly's crash report settings (see com.tencent.bugly.Bugly): kept, sent nowhere. */
public class CrashReport {
    public static boolean developmentDevice;

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }
}
