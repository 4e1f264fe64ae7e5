package com.tencent.bugly.beta;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bugly's upgrade module (see com.tencent.bugly.Bugly): there is no upgrade server, so
 * there is no upgrade unless a test sets one with {@link #setUpgrade}. checkUpgrade() shows the
 * upgrade dialog only on an activity whose class is in canShowUpgradeActs, as Bugly does.
 */
public class Beta {
    public static int smallIconId;
    public static final List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static Activity currentActivity;
    private static String upgradeTitle;
    private static String upgradeText;

    public static void setUpgrade(String title, String text) {
        upgradeTitle = title;
        upgradeText = text;
    }

    /** @return the dialog shown, or null when there is no upgrade or the screen may not show it */
    public static AlertDialog checkUpgrade() {
        Activity activity = currentActivity;
        if (upgradeTitle == null || activity == null
                || (!canShowUpgradeActs.isEmpty() && !canShowUpgradeActs.contains(activity.getClass()))) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(upgradeTitle).setMessage(upgradeText)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        return dialog;
    }
}
