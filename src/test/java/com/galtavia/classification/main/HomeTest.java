/*
 * Covers the home screen, each test from a fresh start: the first-run consent dialog and where its
 * buttons lead, and the home list with banners and news from the fake backend. It also covers the
 * header buttons and the checks they pass through, the double back press that leaves the app, and
 * a web page whose address comes from the server. MainSupport.startMain opens MainActivity, and
 * navigation is checked from the intents the app starts or the tab it selects. Pages the app loads
 * are also fetched over HTTP, to confirm that the server serves them.
 */
package com.galtavia.classification.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.storage.AppConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.module.main.adapter.IndexAdapter;
import com.galtavia.classification.module.web.WebActivity;
import com.galtavia.classification.testing.AppTest;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 first-run consent, J2 home page and the gates of its buttons, J32 the web page screen, J35 leaving the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class HomeTest {

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshStart();
    }

    @Test
    public void firstRunConsentOpensThePagesAndIsAskedOnce() {
        // The flag makes MainActivity show the privacy dialog when it starts.
        AppConfig.getInstance().setFirstOpen(true);
        MainActivity main = MainSupport.startMain();
        // Cancelling doesn't count as consent, so the flag stays set.
        main.privacyDialog.cancel();
        assertTrue("closing it otherwise asks again", AppConfig.getInstance().isFirstOpen());

        main.privacyDialog.show();
        // The neutral button opens the user agreement and counts as consent.
        AppTest.tap(main.privacyDialog.getButton(AlertDialog.BUTTON_NEUTRAL));
        assertEquals("file:///android_asset/user_agreement.html", AppTest.nextStarted().getStringExtra("content_url"));
        assertFalse(AppConfig.getInstance().isFirstOpen());

        // The flag is set again and the dialog shown again, so the positive button is tried from
        // the same state.
        AppConfig.getInstance().setFirstOpen(true);
        main.privacyDialog.show();
        AppTest.tap(main.privacyDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        WebActivity web = AppTest.launchNextStarted();
        assertEquals("隐私政策", web.tvTitle.getText().toString());
        assertEquals("file:///android_asset/user_privacy.html", shadowOf(web.wbContent).getLastLoadedUrl());
        assertFalse(AppConfig.getInstance().isFirstOpen());
    }

    @Test
    public void homeShowsBannerButtonsAndNewsThatOpenTheirPages() throws IOException {
        MainActivity main = MainSupport.startMain();
        String screen = AppTest.screenText(main.indexFragment.rvFragmentIndex);
        assertTrue(screen, screen.contains("扫码投递") && screen.contains("废纸怎样分类") && screen.contains("废电池请投放到有害垃圾桶。"));
        assertEquals(2, main.indexFragment.adapter.banners.size());
        assertFalse("refresh header hidden until pulled", AppTest.screenText(main.getWindow().getDecorView()).contains("下拉刷新"));

        // Cleared so that the wait below ends only after the refresh has reloaded the list.
        main.indexFragment.adapter.newsItems = null;
        main.indexFragment.refreshLayout.startRefresh();
        AppTest.waitFor(() -> main.indexFragment.adapter.newsItems != null);
        assertEquals(4, main.indexFragment.adapter.newsItems.size());

        // The header takes position 0 and news starts at position 1, so position 2 is newsItems
        // index 1.
        main.indexFragment.rvFragmentIndex.findViewHolderForAdapterPosition(2).itemView.performClick();
        WebActivity web = AppTest.launchNextStarted();
        String url = main.indexFragment.adapter.newsItems.get(1).getUrl();
        // News pages come from the same server, under h5/ instead of api/.
        assertTrue(url, url.startsWith(AppTest.server().baseUrl().replace("api/", "h5/")));
        assertEquals(url, shadowOf(web.wbContent).getLastLoadedUrl());
        assertTrue(fetch(url).contains("饮料瓶清空压扁"));
    }

    @Test
    public void homeButtonsAskForLoginNameAndAddressThenLeadOn() {
        MainActivity main = MainSupport.startMain();
        IndexAdapter.IndexContentVH header = header(main);
        // While logged out, this button asks for login and keeps the home tab selected.
        header.btnRedeem.performClick();
        assertEquals("AccountActivity", simpleName(AppTest.nextStarted()));
        assertEquals(R.id.nv_index, main.nvActivityMain.getSelectedItemId());

        AppTest.signedInUser("13710000001");
        // Signed in without a name, scanning asks for one, and the positive button opens the
        // profile with flag 245.
        header.btnScanCode.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppTest.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(245, AppTest.nextStarted().getIntExtra("fragment_flag", 0));
        header.btnTotalDelivery.performClick();
        assertEquals(247, AppTest.nextStarted().getIntExtra("fragment_flag", 0));

        // With a name but no address, nearby delivery shows the fragment's own dialog, which leads
        // on with flag 240.
        MainSupport.namedUser("13710000002");
        header.btnNearbyDelivery.performClick();
        AppTest.tap(main.indexFragment.dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(240, AppTest.nextStarted().getIntExtra("fragment_flag", 0));

        // Once an address exists, every gate is passed and each button goes straight to its
        // screen, tab or message.
        AppTest.addAddress("王五", "13710000000");
        header.btnScanCode.performClick();
        assertEquals("ScanCodeActivity", simpleName(AppTest.nextStarted()));
        header.btnNearbyDelivery.performClick();
        assertEquals("DeliveryPointActivity", simpleName(AppTest.nextStarted()));
        header.btnHomeRecycle.performClick();
        assertEquals(243, AppTest.nextStarted().getIntExtra("fragment_flag", 0));
        header.btnUserBounty.performClick();
        assertEquals("页面走丢啦", ShadowToast.getTextOfLatestToast());
        header.btnRedeem.performClick();
        assertEquals(R.id.nv_mall, main.nvActivityMain.getSelectedItemId());
        header.btnNewsMore.performClick();
        assertEquals(R.id.nv_knowledge, main.nvActivityMain.getSelectedItemId());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = MainSupport.startMain();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Three seconds pass the window for a second press, so the next press starts over and only
        // warns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse("a press after the interval only warns again", main.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // Allows every permission, so that restoring the old manager works, but turns the exit
        // into an exception so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The press right after the warning, within the window, finishes the activity and
            // tries to exit the process, which the manager turns into this exception.
            assertThrows(SecurityException.class, main::onBackPressed);
        } finally {
            // Restored even when the assertion fails, so later tests run without this manager.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void webPageAboutShowsThePageTheServerNames() throws IOException {
        // With content_type 0xff the web screen gets its page address from the server, which is
        // why the test waits for a loaded url.
        ARouter.getInstance().build("/app/web_activity").withInt("content_type", 0xff).navigation();
        WebActivity web = AppTest.launchNextStarted();
        AppTest.waitFor(() -> shadowOf(web.wbContent).getLastLoadedUrl() != null);
        String url = shadowOf(web.wbContent).getLastLoadedUrl();
        assertTrue(url, url.endsWith("h5/about"));
        assertTrue(fetch(url).contains("积分兑换"));
    }

    private static String fetch(String url) throws IOException {
        // Reads the whole response body as a string, with a new client for each call.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    private static IndexAdapter.IndexContentVH header(MainActivity main) {
        return (IndexAdapter.IndexContentVH) main.indexFragment.rvFragmentIndex.findViewHolderForAdapterPosition(0);
    }

    private static String simpleName(Intent intent) {
        String name = intent.getComponent().getClassName();
        // Keeps the text after the last dot; a.b.ScanCodeActivity gives ScanCodeActivity.
        return name.substring(name.lastIndexOf('.') + 1);
    }

}
