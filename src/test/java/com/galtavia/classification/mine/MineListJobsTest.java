/*
 * Drives the mine tab's address, family-binding, order and record pages end to end under
 * Robolectric. Each test starts from MineScreens.mineTab with a phone number of its own. Screens
 * are driven through clicks and the main looper. held, deliver and direct ApiClient calls read or
 * seed the server state that the screens must then reflect. The private tab helper finds an order
 * tab's fragment by its tabIndex rather than by pager position, and pickRegions fixes the order in
 * which the three address pickers are confirmed.
 */
package com.galtavia.classification.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.address.bean.AddressDetail;
import app.network.ApiClient;
import app.network.ApiService;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.module.mine.address.AddressFragment;
import com.galtavia.classification.module.mine.address.edit.EditAddressFragment;
import com.galtavia.classification.module.mine.deliveryrecord.DeliveryRecordFragment;
import com.galtavia.classification.module.mine.homebinding.HomeBindFragment;
import com.galtavia.classification.module.mine.orders.MyOrderTabFragment;
import com.galtavia.classification.module.mine.orders.MyOrdersIndexFragment;
import com.galtavia.classification.module.mine.pointrecord.PointRecordFragment;
import com.galtavia.classification.testing.AppTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J19 to J24: addresses, family binding, orders, point and delivery records, opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineListJobsTest {

    /**
     * Reads the signed-in user's addresses from the API rather than from the list, so the asserts
     * check what the server stored and not what the adapter shows. blockingFirst makes the call
     * synchronous on the test thread.
     */
    private static List<AddressDetail> held() {
        return ApiClient.getService().getAddressList().blockingFirst().getData();
    }

    /** Region, street/community and compound, each the picker's first choice. */
    private static void pickRegions(EditAddressFragment edit) {
        // Only the street and compound pickers are awaited until they show; the region picker is
        // confirmed straight after the tap. The three are picked top-down, and
        // addressFormChecksInOrder shows that picking a region again clears the two levels below
        // it.
        MineScreens.click(edit.getView(), R.id.tv_address_fragment_edit_address);
        AppTest.confirmPicker();
        MineScreens.click(edit.getView(), R.id.tv_street_fragment_edit_address);
        AppTest.waitFor(() -> edit.streetPicker.isShowing());
        AppTest.confirmPicker();
        MineScreens.click(edit.getView(), R.id.tv_community_fragment_edit_address);
        AppTest.waitFor(() -> edit.communityPicker.isShowing());
        AppTest.confirmPicker();
    }

    @Test
    public void addressesAreAddedAndEditedWithTheRegionPickers() throws Exception {
        // Waits until the list's adapter has received a list, possibly empty, before adding, so
        // the later count of 1 is measured against a loaded list.
        MainActivity main = MineScreens.mineTab("13720000011");
        MineActivity page = MineScreens.open(main, R.id.btn_address_fragment_mine);
        AddressFragment list = (AddressFragment) page.currentFragment;
        AppTest.waitFor(() -> list.adapter.addresses != null);
        MineScreens.click(list.getView(), R.id.btn_add_fragment_address);
        EditAddressFragment add = MineScreens.fragment(page, EditAddressFragment.class);
        // regionsLoaded must be true before the pickers are tapped; addressFormChecksInOrder shows
        // that an earlier tap only yields a please-wait toast.
        AppTest.waitFor(() -> add.regionsLoaded);
        add.etName.setText("李四");
        add.etPhone.setText("13900000000");
        add.etAddressDetails.setText("1号楼101");
        pickRegions(add);
        assertEquals("示例省示例市东区", add.tvAddress.getText().toString());
        assertEquals("幸福街道和平社区", add.tvStreet.getText().toString());
        assertEquals("阳光小区", add.tvCommunity.getText().toString());
        MineScreens.click(add.getView(), R.id.btn_save_fragment_edit_address);
        // awaitToast returns the latest toast once any exists, and no toast was shown earlier in
        // this test, so the first one seen is the save's.
        assertEquals("添加成功", MineScreens.awaitToast());
        AppTest.waitFor(() -> list.adapter.getItemCount() == 1);
        assertTrue(AppTest.screenText(list.getView()).contains("李四\n"));
        // The saved count is checked in UserPrefs as well as on the server: one address after
        // adding and still one after editing, which is how the test tells an edit from a second
        // add.
        assertEquals(1, UserPrefs.getInstance().getAddressNum());
        assertEquals("111111", held().get(0).getTownship());

        // edit: every field comes prefilled; a save changes it and is no new address
        ShadowToast.reset();
        // findViewHolderForAdapterPosition only returns a holder for a laid-out row; the
        // screen-text check above already found the row's name.
        list.rvFragmentAddress.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit_fragment_address).performClick();
        // The add page and the edit page are both EditAddressFragment. MineScreens.fragment
        // searches from the newest fragment backwards, so this returns the edit page and not the
        // earlier add page.
        EditAddressFragment edit = MineScreens.fragment(page, EditAddressFragment.class);
        // The prefill arrives asynchronously, so the details field is awaited before the other
        // fields are compared.
        AppTest.waitFor(() -> "1号楼101".contentEquals(edit.etAddressDetails.getText()));
        assertEquals("示例省示例市东区", edit.tvAddress.getText().toString());
        assertEquals("幸福街道和平社区", edit.tvStreet.getText().toString());
        edit.etName.setText("李四四");
        MineScreens.click(edit.getView(), R.id.btn_save_fragment_edit_address);
        assertEquals("修改成功", MineScreens.awaitToast());
        AppTest.waitFor(() -> AppTest.screenText(list.getView()).contains("李四四\n"));
        assertEquals(1, UserPrefs.getInstance().getAddressNum());
        assertEquals(1, held().size());
        assertEquals("李四四", held().get(0).getName());
        // A name-only edit leaves the township at the same value it had after the add.
        assertEquals("111111", held().get(0).getTownship());
    }

    @Test
    public void useThisAddressSetsTheDefaultAndCloses() throws Exception {
        // Two addresses are added through AppTest, not through the screens; the first one added
        // becomes the default, as the assert below shows.
        MineScreens.mineTab("13720000012");
        AppTest.addAddress("甲", "13900000000");
        AppTest.addAddress("乙", "13900000000");
        assertEquals("甲", held().get(0).getName());   // the first one is the default
        // as the home-recycling form opens it
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 240).withBoolean("show_use_button", true).navigation();
        MineActivity page = AppTest.launchNextStarted();
        AddressFragment list = (AddressFragment) page.currentFragment;
        // Opened through the router with the use-button flag, so each row shows the set-default
        // button checked below.
        AppTest.waitFor(() -> list.adapter.getItemCount() == 2);
        View second = list.rvFragmentAddress.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, second.findViewById(R.id.btn_set_default_fragment_address).getVisibility());
        // Choosing the second row makes it the default and closes the page; afterwards the server
        // lists the second address first.
        second.findViewById(R.id.btn_set_default_fragment_address).performClick();
        assertEquals("设置成功", MineScreens.awaitToast());
        assertTrue(page.isFinishing());
        assertEquals("乙", held().get(0).getName());
    }

    @Test
    public void addressFormChecksInOrder() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000013");
        MineActivity page = MineScreens.open(main, R.id.btn_address_fragment_mine);
        ((AddressFragment) page.currentFragment).getView().findViewById(R.id.btn_add_fragment_address).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();   // the click's debounce reset only: the region tree has not answered yet
        // Looked up directly by tag rather than through MineScreens.fragment, because that helper
        // idles the looper and would let the region tree load before the early tap below.
        EditAddressFragment add = (EditAddressFragment) page.getSupportFragmentManager().findFragmentByTag(EditAddressFragment.class.getName());
        // A tap on the region field before regionsLoaded only shows a please-wait toast.
        add.tvAddress.performClick();
        assertEquals("正在获取地址信息请稍后", ShadowToast.getTextOfLatestToast());
        AppTest.waitFor(() -> add.regionsLoaded);
        // Each row holds the toast expected on save and the field filled just before that save;
        // null fills nothing. Traced: an empty form prompts for the name, a name then prompts for
        // the phone, a phone prompts for the address, and the regions prompt for the details.
        String[][] steps = {{"请输入姓名", null}, {"请输入手机号", "name"}, {"请选择地址", "phone"}, {"请输入详细地址", "regions"}};
        for (String[] step : steps) {
            // The name is padded with spaces, yet the next expected toast is the phone prompt, so
            // a padded name passes the name check.
            if ("name".equals(step[1])) add.etName.setText(" 王五 ");
            if ("phone".equals(step[1])) add.etPhone.setText("13900000001");
            if ("regions".equals(step[1])) pickRegions(add);
            MineScreens.click(add.getView(), R.id.btn_save_fragment_edit_address);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        // a new region clears street and compound, which must be picked again
        MineScreens.click(add.getView(), R.id.tv_address_fragment_edit_address);
        // The region is confirmed again and the details are now filled, which leaves the street
        // prompt as the only remaining refusal.
        AppTest.confirmPicker();
        add.etAddressDetails.setText("3号");
        MineScreens.click(add.getView(), R.id.btn_save_fragment_edit_address);
        assertEquals("请选择街道/社区", ShadowToast.getTextOfLatestToast());
        // No save got through: the server holds no address and the stored count stays zero.
        assertEquals(0, held().size());
        assertEquals(0, UserPrefs.getInstance().getAddressNum());
    }

    @Test
    public void familyPageShowsMeTheMainAccountAndMyCode() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000014");
        // The user's own info is fetched first so that its userId is at hand for the second
        // account to bind to.
        UserInfo me = ApiClient.getService().getUserInfo().blockingFirst().getData();
        // The name is set on the server, and the local hasName flag is set to match, before the
        // family page is opened.
        ApiClient.getService().modifyInfo(UserPrefs.getInstance().getToken(), "赵六", null).blockingFirst();
        UserPrefs.getInstance().setHasName(true);
        MineActivity page = MineScreens.open(main, R.id.btn_home_bind_fragment_mine);
        HomeBindFragment family = (HomeBindFragment) page.currentFragment;
        AppTest.waitFor(() -> AppTest.screenText(family.getView()).contains("我的账号：13720000014"));
        View bind = family.getView().findViewById(R.id.btn_main_binding_fragment_home_binding);
        assertEquals(View.VISIBLE, bind.getVisibility());
        bind.performClick();
        AppTest.waitFor(() -> family.popup.isShowing());
        assertEquals("账号：13720000014", family.accountNumText.getText().toString());

        // another user scans the code and becomes the main account: shown on reload, the button goes
        ApiService api = ApiClient.getService();
        // signedInUser replaces the token in UserPrefs. The first user's token is therefore saved
        // here and restored after the bind, so the reopened page asks as the first user.
        String token = UserPrefs.getInstance().getToken();
        AppTest.signedInUser("13720000015");
        // The second user binds to the first user's id using the second user's own token; the
        // reload then shows the second user as the main account.
        api.bindUser(UserPrefs.getInstance().getToken(), me.getUserId()).blockingFirst();
        UserPrefs.getInstance().setToken(token);
        MineActivity again = MineScreens.open(main, R.id.btn_home_bind_fragment_mine);
        HomeBindFragment reload = (HomeBindFragment) again.currentFragment;
        // A fresh MineActivity is opened so the page loads the binding again; the bind button is
        // expected to be gone once a main account exists.
        AppTest.waitFor(() -> AppTest.screenText(reload.getView()).contains("账号：13720000015"));
        assertEquals(View.GONE, reload.getView().findViewById(R.id.btn_main_binding_fragment_home_binding).getVisibility());
    }

    /** n deliveries through the scanning API, 5 points each. */
    private static void deliver(int n) {
        // Each call goes through bind with the same image path and blocks for the answer, so all n
        // deliveries are complete on the server before the caller continues.
        for (int i = 0; i < n; i++) {
            ApiClient.getService().bind(UserPrefs.getInstance().getToken(), "img/bottle.png").blockingFirst();
        }
    }

    @Test
    public void myOrdersInThreeTabsPaged() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000016");
        // The 86 deliveries (430 points at 5 each) come first, because each of the eleven
        // exchanges below must answer code 0000.
        deliver(86);
        String token = UserPrefs.getInstance().getToken();
        // The first six exchanges pass one value and the other five another, giving eleven orders
        // in all.
        for (int i = 0; i < 11; i++) {
            assertEquals("0000", ApiClient.getService().exchange(token, i < 6 ? "1" : "2", "1").blockingFirst().getCode());
        }
        MineActivity page = MineScreens.open(main, R.id.btn_my_order_fragment_mine);
        MyOrdersIndexFragment index = (MyOrdersIndexFragment) page.currentFragment;
        assertEquals("全部", index.tlFragmentMyOrders.getTabAt(0).getText().toString());
        MyOrderTabFragment all = tab(index, 0);
        // The All tab shows ten of the eleven orders, so a page holds ten here and the eleventh
        // order needs a load-more.
        AppTest.waitFor(() -> all.ordersAdapter.getItemCount() == 10);
        assertTrue(AppTest.screenText(all.getView()).contains("兑换地址：和平社区兑换点"));
        AppTest.network(false);   // page 2 fails, and the next scroll asks for it again
        // The load-more that fails must leave the count at ten; only the retry, with the network
        // back, brings it to eleven.
        all.refreshHelper.loadMore();
        AppTest.network(true);
        all.refreshHelper.loadMore();
        AppTest.waitFor(() -> all.ordersAdapter.getItemCount() == 11);

        // Switching the pager brings up the next tab; tab() then finds its fragment by tabIndex,
        // not by its place in the fragment list.
        index.vpFragmentMyOrders.setCurrentItem(1);
        MyOrderTabFragment exchanging = tab(index, 1);
        AppTest.waitFor(() -> exchanging.ordersAdapter.getItemCount() == 10);
        assertTrue(AppTest.screenText(exchanging.getView()).contains("状态：兑换中"));
        index.vpFragmentMyOrders.setCurrentItem(2);
        MyOrderTabFragment exchanged = tab(index, 2);
        // A non-null orders list means the empty answer has arrived. An empty tab is marked by a
        // background on the list rather than by rows.
        AppTest.waitFor(() -> exchanged.ordersAdapter.orders != null);
        assertEquals(0, exchanged.ordersAdapter.getItemCount());
        assertTrue(exchanged.rvFragmentMyOrdersTab.getBackground() != null);
    }

    private static MyOrderTabFragment tab(MyOrdersIndexFragment index, int position) {
        // Called with an always-true condition, so only what waitFor does around the check matters
        // before the child fragments are listed.
        AppTest.waitFor(() -> true);
        for (androidx.fragment.app.Fragment f : index.getChildFragmentManager().getFragments()) {
            // tabIndex is a String, so the position is converted before comparing; a tab that has
            // not been created fails with an AssertionError.
            if (f instanceof MyOrderTabFragment && String.valueOf(position).equals(((MyOrderTabFragment) f).tabIndex)) {
                return (MyOrderTabFragment) f;
            }
        }
        throw new AssertionError("no tab " + position);
    }

    @Test
    public void pointAndDeliveryRecordsShowTotalsAndRows() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000017");
        MineActivity points = MineScreens.open(main, R.id.btn_point_record_fragment_mine);
        PointRecordFragment pointRecord = (PointRecordFragment) points.currentFragment;
        // With no deliveries the record list only gets the empty background, and the adapter's
        // record stays null.
        AppTest.waitFor(() -> pointRecord.rvFragmentPointDetails.getBackground() == pointRecord.emptyDrawable);
        assertNull(pointRecord.adapter.record);

        deliver(2);
        // This second open uses a different view of the mine tab, tv_points_record_fragment_mine;
        // it opens the same PointRecordFragment.
        MineActivity points2 = MineScreens.open(main, R.id.tv_points_record_fragment_mine);
        PointRecordFragment record = (PointRecordFragment) points2.currentFragment;
        // Two deliveries of 5 points give a total of 10 and rows of +5; the adapter holds three
        // items, one more than the two rows.
        AppTest.waitFor(() -> record.adapter.getItemCount() == 3);
        String shown = AppTest.screenText(record.getView());
        assertTrue(shown, shown.contains("10\n") && shown.contains("+5"));

        MineActivity deliveries = MineScreens.open(main, R.id.btn_delivery_record_fragment_mine);
        DeliveryRecordFragment deliveryRecord = (DeliveryRecordFragment) deliveries.currentFragment;
        // The delivery record likewise holds three items for two deliveries and shows the count 2
        // and the category. No field may render as the text null.
        AppTest.waitFor(() -> deliveryRecord.adapter.getItemCount() == 3);
        String rows = AppTest.screenText(deliveryRecord.getView());
        assertTrue(rows, rows.contains("2\n") && rows.contains("可回收物"));
        assertFalse(rows.contains("null"));
    }
}
