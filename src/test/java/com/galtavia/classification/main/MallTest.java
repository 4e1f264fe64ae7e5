/*
 * Drives the points mall through its real screens against the test server: the mall tab's columns
 * and paged goods, the goods detail screen with its region picker, and an exchange along with the
 * cases where it is refused. Each test signs in its own phone number so that server users stay
 * apart. Tests reach the detail screen either by tapping a list item or through the router path in
 * openGoods. Results are checked on screen and also by querying ApiClient directly.
 */
package com.galtavia.classification.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.network.ApiClient;
import app.user.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.goods.detail.GoodsDetailActivity;
import com.galtavia.classification.module.goods.region.GoodsRegionActivity;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.module.main.mall.tab.MallTabFragment;
import com.galtavia.classification.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J4 points mall, J5 goods detail and exchange, and the exchange's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class MallTest {

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshStart();
    }

    @Test
    public void mallShowsColumnsAndPagedGoodsThatOpenTheirDetail() {
        AppTest.signedInUser("13710000021");
        MainActivity main = MainSupport.startMain();
        main.nvActivityMain.setSelectedItemId(R.id.nv_mall);
        // Four tabs means the column list has arrived; the first column's goods then load into the
        // child fragment at index 0.
        AppTest.waitFor(() -> main.mallIndexFragment.tlFragmentMallIndex.getTabCount() == 4);
        assertEquals("厨房用品", main.mallIndexFragment.tlFragmentMallIndex.getTabAt(1).getText().toString());
        MallTabFragment tab = (MallTabFragment) main.mallIndexFragment.getChildFragmentManager().getFragments().get(0);
        AppTest.waitFor(() -> AppTest.screenText(tab.rvFragmentMallTab).contains("牙刷套装"));
        String screen = AppTest.screenText(tab.rvFragmentMallTab);
        assertTrue(screen, screen.contains("环保购物袋") && screen.contains("所需积分：30") && screen.contains("库存："));

        AppTest.network(false);   // page 2 fails, and the next scroll asks for it again
        tab.refreshLayout.loadMore();
        AppTest.network(true);
        tab.refreshLayout.loadMore();
        // The wait ends when the footer reports no more data. The last goods request must then
        // carry page=2, which shows the failed page was asked for again and not skipped.
        AppTest.waitFor(() -> tab.refreshLayout.swipeRefresh.noMoreData);
        assertTrue(AppTest.lastRequest("/api/Goods/index?").contains("&page=2&"));
        assertEquals("没有更多数据了", ((TextView) tab.refreshLayout.getFooter().getView()).getText().toString());
        // Clearing the items first means a count of 2 after the refresh can only come from the
        // reloaded first page, not from items left over.
        tab.goodsAdapter.items.clear();
        tab.refreshLayout.refresh();
        AppTest.waitFor(() -> tab.goodsAdapter.getItemCount() == 2);

        // Position 1 holds the goods whose name the detail screen is expected to show.
        AppTest.tap(tab.rvFragmentMallTab.findViewHolderForAdapterPosition(1).itemView);
        GoodsDetailActivity detail = AppTest.launchNextStarted();
        AppTest.waitFor(() -> detail.tvGoodsName.getText().toString().equals("牙刷套装"));
        detail.presenter.detachView();   // attached again, the presenter reaches the screen again
        detail.presenter.attachView(detail);
        // Blanking the name means the wait below can pass only after loadGoods writes the name
        // again through the reattached view.
        detail.tvGoodsName.setText("");
        detail.presenter.loadGoods(detail.goodsId);
        AppTest.waitFor(() -> detail.tvGoodsName.getText().toString().equals("牙刷套装"));

        main.mallIndexFragment.vpFragmentMallIndex.setCurrentItem(3);   // a fourth column has its page too
        // The page for index 3 must hold a MallTabFragment whose tabId is "4" and which has
        // finished loading.
        AppTest.waitFor(() -> main.mallIndexFragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MallTabFragment && "4".equals(((MallTabFragment) f).tabId)
                        && ((MallTabFragment) f).loaded));
    }

    @Test
    public void goodsDetailExchangesForPointsInThePickedRegion() {
        // A single bind gives 5 points, as the mine tab test shows, so six binds give 6 × 5 = 30.
        // That matches the 30-point price of goods 1 and leaves a balance of "0" after the
        // exchange.
        UserInfo user = MainSupport.namedUser("13710000022");
        for (int i = 0; i < 6; i++) {
            ApiClient.getService().bind(user.getToken(), "img/delivery.png").blockingFirst();
        }
        GoodsDetailActivity detail = openGoods("1");
        assertEquals("30积分", detail.tvPriceTop.getText().toString());
        // other tests in this JVM exchange goods too: the stock shown is the server's
        assertEquals("库存：" + ApiClient.getService().getGoods("1").blockingFirst().getData().stock,
                detail.tvStock.getText().toString());
        // The description is a web page whose URL ends with the goods id.
        assertTrue(shadowOf(detail.wbGoodsInfo).getLastLoadedUrl().endsWith("h5/goods/1"));

        AppTest.tap(detail.tvRegion);
        // The request is captured before the picker is launched so that the picker's reply can be
        // fed back to the detail screen by hand below.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        GoodsRegionActivity region = AppTest.launchNextStarted();
        AppTest.waitFor(() -> region.adapter.getItemCount() == 2);
        AppTest.tap(region.rvGoodsRegion.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a region finishes the picker. Robolectric does not deliver the result on its
        // own, so receiveResult passes it to the detail screen.
        assertTrue(region.isFinishing());
        shadowOf(detail).receiveResult(request, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        assertEquals("兑换区域：和平社区兑换点", detail.tvRegion.getText().toString());

        AppTest.tap(detail.btnRedeem);
        // A successful exchange closes the detail screen.
        AppTest.waitFor(detail::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ApiClient.getService().getUserInfo().blockingFirst().getData().getMoney());
        assertEquals("环保购物袋", ApiClient.getService().getGoodsList(null, "1", "10").blockingFirst().getData().get(0).goodsName);
    }

    @Test
    public void exchangeNeedsANameARegionAndEnoughPoints() {
        // This user has no name, so the first tap on redeem shows the name gate. The gate's
        // positive button starts a screen whose fragment_flag is 245.
        AppTest.signedInUser("13710000023");
        GoodsDetailActivity detail = openGoods("2");
        AppTest.tap(detail.btnRedeem);
        AppTest.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(245, AppTest.nextStarted().getIntExtra("fragment_flag", 0));

        // A second user, this one named, passes the name gate on the same screen and is stopped by
        // the missing region.
        MainSupport.namedUser("13710000024");
        AppTest.tap(detail.btnRedeem);
        assertEquals("请选择兑换区域", ShadowToast.getTextOfLatestToast());
        AppTest.tap(detail.tvRegion);
        Intent request = AppTest.nextStarted();
        // A RESULT_ERROR reply produces the toast checked next.
        shadowOf(detail).receiveResult(request, GoodsDetailActivity.RESULT_ERROR, new Intent());
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        // The region reply is built from GoodsDetailActivity's own key constants. This named user
        // has no points, so the exchange is refused and the screen stays open.
        Intent picked = new Intent().putExtra(GoodsDetailActivity.KEY_REGION_ID, "2").putExtra(GoodsDetailActivity.KEY_REGION_NAME, "新华社区兑换点");
        shadowOf(detail).receiveResult(request, GoodsDetailActivity.RESULT_REGION_SELECTED, picked);
        AppTest.tap(detail.btnRedeem);
        AppTest.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    /**
     * Opens the detail screen for id through the router path and returns once the name field is
     * filled, which shows the goods have loaded.
     */
    private static GoodsDetailActivity openGoods(String id) {
        ARouter.getInstance().build("/app/goods_detail_activity").withString("goods_id", id).navigation();
        GoodsDetailActivity detail = AppTest.launchNextStarted();
        AppTest.waitFor(() -> detail.tvGoodsName.getText().length() > 0);
        return detail;
    }
}
