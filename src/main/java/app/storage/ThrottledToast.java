/*
 * Back-press guard that keeps the time of the last shown toast.
 */
package app.storage;

import android.content.Context;
import android.os.SystemClock;

/**
 * "Press back again to exit": the first press shows a toast, a second one within INTERVAL_MILLIS
 * confirms.
 */
public class ThrottledToast {
    public static final long INTERVAL_MILLIS = 2000L;

    public Context context;
    public long lastShownTime;

    public ThrottledToast(Context context) {
        this.context = context;
    }

    public boolean showThrottled() {
        long now = SystemClock.elapsedRealtime();
        // A lastShownTime of 0 means the toast was never shown. Example: with a toast at 10000 ms,
        // a press at 11500 gives 1500 ≤ 2000 and returns true without resetting the time. A press
        // at 12500 instead shows the toast again.
        if (lastShownTime > 0 && now - lastShownTime <= INTERVAL_MILLIS) {
            return true;
        }
        lastShownTime = now;
        ToastUtil.show(context, "再按一次退出");
        return false;
    }
}
