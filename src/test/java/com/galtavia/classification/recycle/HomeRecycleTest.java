/*
 * Covers the home-recycling form, its records list in four tabs and a record's detail page under
 * Robolectric. The form tests drive the real form through its pickers, the gallery and UCrop
 * intents and the save button, then read the result back through Recycle.api. The list tests
 * instead seed appointments with book and set their state on the stub server before opening the
 * list. openForm returns the activity controller so a test can pause and resume the form, and tab,
 * row and text locate fragments and laid-out rows by tab index and position.
 */
package com.galtavia.classification.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.address.bean.ApplyRecord;
import app.classification.model.knowledge.RecycleForm;
import app.user.UserPrefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.homerecycle.HomeRecycleFragment;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.module.mine.homerecycle.HomeRecycleIndexActivity;
import com.galtavia.classification.module.mine.homerecycle.detail.HomeRecycleDetailActivity;
import com.galtavia.classification.module.mine.homerecycle.tab.HomeRecycleTabFragment;
import com.galtavia.classification.testing.AppTest;
import com.yalantis.ucrop.UCrop;

import org.jaaksi.pickerview.picker.OptionPicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J25 to J27: the home-recycling form (/app/mine_activity 243), its records in four tabs and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecycleTest {

    private static ActivityController<MineActivity> openForm() {
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 243).navigation();
        return AppTest.launchNext();
    }

    /** Taps the add cell, picks a photo in the gallery, and UCrop answers with its crop. */
    private static void addPhoto(MineActivity activity, HomeRecycleFragment form) {
        // The count is taken first so that the wait below ends only when this photo, not an
        // earlier one, has been added.
        int before = form.imgUploadView.images.size();
        form.imgUploadView.addCell.performClick();
        // Recycle.pickFromGallery answers the gallery pick and returns the crop request the form
        // then starts; the crop's output Uri is where the cropped file is expected.
        ShadowActivity.IntentForResult crop = Recycle.pickFromGallery(activity, form.picturePopup, Recycle.photo("pick.jpg"));
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A real JPEG is written at the crop output path before the result is answered, so the
        // form finds a file there when it handles the result.
        AppTest.jpeg(new File(out.getPath()), 0xcc6633);
        AppTest.answer(activity, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        AppTest.waitFor(() -> form.imgUploadView.images.size() == before + 1);
    }

    /** Turns each wheel of the picker's dialog to the position and taps 确定. */
    private static void pick(OptionPicker picker, int... positions) {
        // Wheel i gets positions[i]; wheels beyond the given positions keep their current
        // selection.
        for (int i = 0; i < positions.length; i++) picker.getPickerViews()[i].setSelectedPosition(positions[i]);
        AppTest.confirmPicker();
    }

    private static void save(Activity activity) {
        AppTest.tap(activity.findViewById(R.id.btn_save_fragment_home_recycler));
    }

    @Test
    public void appointmentIsBookedWithTypeTimeAddressAndPhotos() {
        AppTest.server();
        AppTest.freshStart();
        // A gallery app is installed first so that the form's pick intent has somewhere to go.
        AppTest.installAppFor(AppTest.GALLERY);
        AppTest.signedInUser("13730000001");
        AppTest.addAddress("王芳", "13730000001");
        MineActivity activity = openForm().get();
        HomeRecycleFragment form = (HomeRecycleFragment) activity.currentFragment;
        // Waits until the default address has filled the name and the time picker's second wheel
        // has hours, since both load asynchronously.
        AppTest.waitFor(() -> form.tvName.getText().length() > 0 && !form.timePicker.getPickerViews()[1].getData().isEmpty());
        assertEquals("13730000001", form.tvPhone.getText().toString());
        assertTrue(form.tvAddress.getText().toString().endsWith("阳光小区3号楼"));

        AppTest.tap(form.tvType);
        // Position 1 of the type wheel is the second type, shown as 旧衣物.
        pick(form.typePicker, 1);
        assertEquals("旧衣物", form.tvType.getText().toString());
        AppTest.tap(form.tvApTime);
        // Day wheel to position 2 and hour wheel to position 1: the field then shows the chosen
        // day's value followed by the 14:00-16:00 slot.
        pick(form.timePicker, 2, 1);
        assertEquals(form.timePicker.getPickerViews()[0].getSelectedItem().getValue() + "14:00-16:00", form.tvApTime.getText().toString());
        addPhoto(activity, form);
        addPhoto(activity, form);
        form.etItemName.setText("旧毛衣");
        form.etNote.setText("两袋");
        save(activity);
        // Success is seen as the form closing; the toast is read only after that.
        AppTest.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The newest record on the server must carry the item name, the note and the trading
        // status, and its detail must hold both photos.
        ApplyRecord record = Recycle.api().getApplyRecords("0", "1", "10").blockingFirst().getData().get(0);
        assertEquals("旧毛衣 两袋 交易中", record.getTitle() + " " + record.getRemark() + " " + record.getStatusText());
        assertEquals(2, Recycle.api().getApplyDetail(record.getId()).blockingFirst().getData().getDetailPics().size());
    }

    /** The form's own check (a photo), then the server's refusals in its order: address, type, time. */
    @Test
    public void missingPhotoAddressTypeOrTimeIsRefused() {
        AppTest.server();
        AppTest.freshStart();
        AppTest.installAppFor(AppTest.GALLERY);
        AppTest.signedInUser("13730000002");
        ActivityController<MineActivity> controller = openForm();
        MineActivity activity = controller.get();
        HomeRecycleFragment form = (HomeRecycleFragment) activity.currentFragment;
        // Only the type wheel is awaited here, because this user has no address yet.
        AppTest.waitFor(() -> !form.typePicker.getPickerViews()[0].getData().isEmpty());
        // The photo check happens in the form, so its toast is asserted at once. The address, type
        // and time refusals come back from the server and are awaited.
        save(activity);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        addPhoto(activity, form);
        save(activity);
        AppTest.waitFor(() -> "请选择地址".equals(ShadowToast.getTextOfLatestToast()));

        AppTest.addAddress("李雷", "13730000002");   // as on the address screen the form opens, then back
        // Pausing and resuming makes the form load again, which fills in the address just added.
        controller.pause().resume();
        AppTest.waitFor(() -> form.tvName.getText().length() > 0);
        save(activity);
        AppTest.waitFor(() -> "请选择废品类型".equals(ShadowToast.getTextOfLatestToast()));
        AppTest.tap(form.tvType);
        pick(form.typePicker, 0);
        save(activity);
        AppTest.waitFor(() -> "请选择预约时间".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refusals booked anything or closed the page.
        assertTrue(Recycle.api().getApplyRecords("0", "1", "10").blockingFirst().getData().isEmpty());
        assertFalse(activity.isFinishing());
    }

    /** Books n appointments of the signed-in user through the API; their ids, newest first. */
    private static List<String> book(int n) {
        // The form data supplies the default address and the first day and hour; one uploaded
        // photo URL is reused for all n bookings.
        RecycleForm form = Recycle.api().getRecycleForm().blockingFirst().getData();
        String pic = Recycle.uploaded().getUrl();
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            ArrayMap<String, String> p = new ArrayMap<>();
            p.put("token", UserPrefs.getInstance().getToken());
            p.put("address_id", form.getFirstAddressInfo().getAddressId());
            p.put("type", "3");
            p.put("time1", form.getTimeList().get(0).getTime());
            p.put("time2", form.getTimeList().get(0).getHours().get(0));
            p.put("title", "纸箱" + i);
            p.put("beizhu", "备注" + i);
            p.put("pic", pic);
            // Each new id goes to the front of the list. For n = 12, ids.get(0) is the booking
            // titled 纸箱12 and ids.get(1) is 纸箱11.
            ids.add(0, Recycle.api().submitAppointment(p).blockingFirst().getData());
        }
        return ids;
    }

    private static HomeRecycleIndexActivity openRecords() {
        ARouter.getInstance().build("/app/home_recycle_index_activity").navigation();
        return AppTest.launchNextStarted();
    }

    private static HomeRecycleTabFragment tab(HomeRecycleIndexActivity activity, int index) {
        activity.tlHomeRecycleIndex.getTabAt(index).select();
        AppTest.waitFor(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRecycleTabFragment && String.valueOf(index).equals(((HomeRecycleTabFragment) f).tabIndex)) {
                // The loading dialog must close before the tab's adapter is read; otherwise its
                // counts could be from before the load.
                AppTest.waitFor(() -> !((HomeRecycleTabFragment) f).loadingDialog.isShowing());
                return (HomeRecycleTabFragment) f;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** The text of the view in the row at the position, laid out as the list shows it. */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is laid out first.
        return Recycle.laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordsAreListedByStateAndPagedWithTheirDeliveryCode() {
        AppTest.server();
        AppTest.freshStart();
        AppTest.signedInUser("13730000011");
        AppTest.addAddress("赵敏", "13730000011");
        List<String> ids = book(12);
        // Of the 12 bookings, one is done and one failed, which leaves 10 still trading.
        AppTest.server().setRecoveryFlag(ids.get(0), "1");   // the newest is done, the next one failed
        AppTest.server().setRecoveryFlag(ids.get(1), "2");
        HomeRecycleIndexActivity activity = openRecords();

        HomeRecycleTabFragment all = tab(activity, 0);
        // The All tab shows the first page, 10 of 12, newest first; a done record offers delete.
        assertEquals(10, all.adapter.getItemCount());
        RecyclerView list = all.rvFragmentHomeRecycleTab;
        assertEquals("纸箱12", text(list, 0, R.id.tv_title_item_home_recycle_tab));
        assertEquals("状态：交易完成", text(list, 0, R.id.tv_status_item_home_recycle_tab));
        assertEquals("删除", text(list, 0, R.id.tv_redeem_status_item_home_recycle_tab));
        assertTrue(text(list, 0, R.id.tv_info_item_home_recycle_tab).startsWith("赵敏\t|\t13730000011\r\n示例省"));
        AppTest.network(false);   // page 2 fails, and the next scroll asks for it again
        all.refreshLayout.loadMore();
        AppTest.network(true);
        // After the failed page, the retry brings the count to all 12.
        all.refreshLayout.loadMore();
        AppTest.waitFor(() -> all.adapter.getItemCount() == 12);

        HomeRecycleTabFragment trading = tab(activity, 1);
        // The trading tab holds exactly the 10 bookings left after the done and failed ones; a
        // trading row offers the delivery code in place of delete.
        assertEquals(10, trading.adapter.getItemCount());
        assertEquals("投递码", text(trading.rvFragmentHomeRecycleTab, 0, R.id.tv_redeem_status_item_home_recycle_tab));
        AppTest.tap(row(trading.rvFragmentHomeRecycleTab, 0).findViewById(R.id.tv_redeem_status_item_home_recycle_tab));
        AppTest.waitFor(() -> trading.qrCodePopup.isShowing());
        // The code popup shows the nickname from UserPrefs and the signed-in account.
        assertEquals(UserPrefs.getInstance().getNickName() + "的投递码", trading.tvNickName.getText().toString());
        assertEquals("账号：13730000011", trading.tvAccountNum.getText().toString());
        // Tab 2 lists the done record first, and tab 3 holds only the failed one, 纸箱11.
        assertEquals("纸箱12", text(tab(activity, 2).rvFragmentHomeRecycleTab, 0, R.id.tv_title_item_home_recycle_tab));
        HomeRecycleTabFragment failed = tab(activity, 3);
        assertEquals(1, failed.adapter.getItemCount());
        assertEquals("纸箱11", failed.adapter.items.get(0).getTitle());
    }

    @Test
    public void aRecordOpensItsDetail() {
        AppTest.server();
        AppTest.freshStart();
        AppTest.signedInUser("13730000012");
        AppTest.addAddress("钱进", "13730000012");
        // One booking with one photo, so the detail adapter holds two items.
        book(1);
        AppTest.tap(row(tab(openRecords(), 0).rvFragmentHomeRecycleTab, 0));
        HomeRecycleDetailActivity detail = AppTest.launchNextStarted();
        AppTest.waitFor(() -> detail.adapter.getItemCount() == 2);   // the details, then one row per photo
        RecyclerView list = detail.rvHomeRecycleDetail;
        assertEquals("纸箱1", text(list, 0, R.id.tv_title_content_home_recycle_detail));
        assertEquals("废纸板", text(list, 0, R.id.tv_type_content_home_recycle_detail));
        assertEquals("交易中", text(list, 0, R.id.tv_status_content_home_recycle_detail));
        // The address is the region, street, community and compound joined without separators.
        assertEquals("示例省示例市东区幸福街道和平社区阳光小区3号楼", text(list, 0, R.id.tv_address_content_home_recycle_detail));
    }
}
