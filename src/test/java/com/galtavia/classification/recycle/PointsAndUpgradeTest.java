/*
 * Checks the delivery-point list and the upgrade dialog under Robolectric. openPoints launches
 * DeliveryPointActivity through the router and waits for its list. The upgrade test sets a pending
 * upgrade on Beta and expects checkUpgrade to show it over MainActivity, then to give null once
 * the point page is on top. Beta is reset in finally.
 */
package com.galtavia.classification.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.module.deliverypoint.DeliveryPointActivity;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.testing.AppTest;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28 the nearby delivery points, and J34 the upgrade service (Bugly) the application starts. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndUpgradeTest {

    private static DeliveryPointActivity openPoints() {
        ARouter.getInstance().build("/app/delivery_point_activity").navigation();
        DeliveryPointActivity activity = AppTest.launchNextStarted();
        // Returns only after the list has rows, so callers can read the adapter directly.
        AppTest.waitFor(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void nearbyDeliveryPointsAreListed() {
        AppTest.server();
        AppTest.freshStart();
        AppTest.signedInUser("13730000051");
        DeliveryPointActivity activity = openPoints();
        assertEquals(2, activity.adapter.getItemCount());
        String shown = AppTest.screenText(Recycle.laidOut(activity.rvActivityDeliveryPoint));
        assertTrue(shown, shown.contains("阳光小区投递点") && shown.contains("示例省样例市西区光明街道新华社区湖景小区东门"));
    }

    @Test
    public void theUpgradeDialogShowsOnlyOnTheMainScreen() {
        AppTest.server();
        AppTest.freshStart();
        // The application start must have configured Bugly with this app id and allowed
        // MainActivity to show upgrades.
        assertEquals("YOUR_BUGLY_APP_ID", Bugly.appId);
        assertTrue(Beta.canShowUpgradeActs.contains(MainActivity.class));
        Beta.setUpgrade("发现新版本", "1.0.2");
        try {
            ARouter.getInstance().build("/app/main_activity").navigation();
            MainActivity main = AppTest.launchNextStarted();
            AlertDialog dialog = Beta.checkUpgrade();
            assertTrue(dialog.isShowing());
            // The dialog's context wraps the main activity, so the dialog is shown over that
            // screen.
            assertSame(main, ((ContextWrapper) dialog.getContext()).getBaseContext());
            assertEquals("1.0.2", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            openPoints();
            // With the point page started on top of the main screen, no dialog is shown.
            assertNull(Beta.checkUpgrade());
        } finally {
            // Reset even when an assert fails, so the pending upgrade does not reach later tests.
            Beta.setUpgrade(null, null);
        }
    }
}
