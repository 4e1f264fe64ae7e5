package com.tencent.bugly.crashreport;

import android.content.Context;

/** Stand-in for Bugly's crash report settings (see com.tencent.bugly.Bugly): there are no reports to mark. */
public class CrashReport {
    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
