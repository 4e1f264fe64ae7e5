/*
 * Checks MainActivity's bottom navigation: the delivery-code tab's QR image, the knowledge tab's
 * columns and paged articles, the mine tab's figures and entries, and the gates a tab must pass
 * before it opens. NATIVE graphics mode makes Robolectric draw real pixels, which the QR test
 * decodes with ZXing. Each test signs in its own phone number, and setUp gives every test the
 * server and a fresh start.
 */
package com.galtavia.classification.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import com.galtavia.classification.R;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.module.main.knowledge.tab.KnowledgeTabFragment;
import com.galtavia.classification.module.web.WebActivity;
import com.galtavia.classification.testing.AppTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J3 delivery code, J6 knowledge, J7 mine tab, and the gates of the tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabsTest {

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshStart();
    }

    @Test
    public void deliveryCodeTabShowsTheUsersQrCode() throws Exception {
        UserInfo user = MainSupport.namedUser("13710000011");
        // The address is added before the tab is opened, because the gate test below shows that a
        // tab opened without one asks for an address.
        AppTest.addAddress("王五", "13710000000");
        MainActivity main = MainSupport.startMain();
        main.nvActivityMain.setSelectedItemId(R.id.nv_delivery_code);
        assertEquals("投递码", main.tvTitleActivityMain.getText().toString());
        AppTest.waitFor(() -> main.deliveryCodeFragment.ivCode.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) main.deliveryCodeFragment.ivCode.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, with a stride equal to the width;
        // this is the layout RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code holds the user id after a "1_" prefix.
        assertEquals("1_" + user.getUserId(), content);
    }

    @Test
    public void tabsAskForLoginThenNameThenAddress() {
        MainActivity main = MainSupport.startMain();
        // While signed out, every tab other than home starts the account screen.
        for (int tab : new int[]{R.id.nv_delivery_code, R.id.nv_mall, R.id.nv_knowledge, R.id.nv_mine}) {
            main.nvActivityMain.setSelectedItemId(tab);
            assertTrue(AppTest.nextStarted().getComponent().getClassName().endsWith("AccountActivity"));
        }
        assertEquals(R.id.nv_index, main.nvActivityMain.getSelectedItemId());

        AppTest.signedInUser("13710000012");
        main.nvActivityMain.setSelectedItemId(R.id.nv_delivery_code);
        // Signed in but without a name: the gate dialog's positive button starts the screen with
        // fragment_flag 245.
        AppTest.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(245, AppTest.nextStarted().getIntExtra("fragment_flag", 0));
        // Setting only the local flag is enough to pass the name gate. The address gate comes
        // next, through MainActivity's addAddressDialog.
        UserPrefs.getInstance().setHasName(true);
        main.nvActivityMain.setSelectedItemId(R.id.nv_delivery_code);
        AppTest.tap(main.addAddressDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(240, AppTest.nextStarted().getIntExtra("fragment_flag", 0));
        // Tabs refused by a gate leave the selection on home.
        assertEquals(R.id.nv_index, main.nvActivityMain.getSelectedItemId());

    }

    @Test
    public void knowledgeTabShowsColumnsAndArticlesThatOpenTheirPages() {
        AppTest.signedInUser("13710000013");
        MainActivity main = MainSupport.startMain();
        main.nvActivityMain.setSelectedItemId(R.id.nv_knowledge);
        AppTest.waitFor(() -> main.knowledgeIndexFragment.tlFragmentKnowledgeIndex.getTabCount() == 3);
        assertEquals("有害垃圾", main.knowledgeIndexFragment.tlFragmentKnowledgeIndex.getTabAt(1).getText().toString());
        KnowledgeTabFragment tab = (KnowledgeTabFragment) main.knowledgeIndexFragment.getChildFragmentManager()
                .getFragments().get(0);
        AppTest.waitFor(() -> AppTest.screenText(tab.rvFragmentKnowledgeTab).contains("塑料瓶请清空再投放"));
        assertTrue(AppTest.screenText(tab.rvFragmentKnowledgeTab).contains("2024-05-02"));
        AppTest.network(false);   // page 2 fails, and the next scroll asks for it again
        tab.refreshLayout.loadMore();
        AppTest.network(true);
        tab.refreshLayout.loadMore();
        // Waits for a request that is not for page 1, then checks it asked for page 2, so the
        // failed page was requested again.
        AppTest.waitFor(() -> !AppTest.lastRequest("/api/news/index?").contains("&page=1&"));
        assertTrue(AppTest.lastRequest("/api/news/index?").contains("&page=2&"));

        RecyclerView list = tab.rvFragmentKnowledgeTab;
        // Tapping the last article opens WebActivity on that article's page.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        WebActivity web = AppTest.launchNextStarted();
        assertTrue(shadowOf(web.wbContent).getLastLoadedUrl().endsWith("h5/news/1"));
    }

    @Test
    public void mineTabShowsRefreshedFiguresQrCodeAndLeadsToEachScreen() {
        UserInfo user = MainSupport.namedUser("13710000014");
        // The activity is built directly, without the splash screen, and its controller is kept so
        // the activity can be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.nvActivityMain.setSelectedItemId(R.id.nv_mine);
        assertEquals("0积分", main.mineFragment.tvPoints.getText().toString());

        ApiClient.getService().bind(user.getToken(), "img/delivery.png").blockingFirst();
        AppTest.addAddress("王五", "13710000000");
        // The bind and the address came after the tab showed 0 points. Pausing and resuming makes
        // the tab fetch again, so one bind shows as 5 points and 1 delivery.
        controller.pause().resume();
        AppTest.waitFor(() -> main.mineFragment.tvPoints.getText().toString().equals("5积分"));
        assertEquals("1次", main.mineFragment.tvDelivery.getText().toString());
        assertTrue(main.mineFragment.tvAddress.getText().toString().contains("阳光小区"));

        AppTest.tap(main.findViewById(R.id.btn_qr_code_recycle_fragment_mine));
        // The QR button shows a popup that holds the account number.
        AppTest.waitFor(() -> main.mineFragment.qrPopup.isShowing());
        assertEquals("账号：13710000014", main.mineFragment.qrAccountNum.getText().toString());

        // the other entries open their pages in the mine tests (mine.MineListJobsTest, mine.MineAccountJobsTest)
        AppTest.tap(main.findViewById(R.id.tv_delivery_record_fragment_mine));
        assertEquals(247, AppTest.nextStarted().getIntExtra("fragment_flag", 0));
        AppTest.tap(main.findViewById(R.id.btn_home_recycle_fragment_mine));
        assertTrue(AppTest.nextStarted().getComponent().getClassName().endsWith("HomeRecycleIndexActivity"));
    }
}
