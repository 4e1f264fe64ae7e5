package com.galtavia.classification.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;


import java.io.File;
import java.util.List;

import app.address.bean.ApplyRecord;
import app.user.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.homerecycle.HomeRecycleFragment;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.testing.AppTest;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J25: the home-recycling appointment form (/app/mine_activity 243), against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecycleTest {

    private static ActivityController<MineActivity> openForm() {
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 243).navigation();
        return Recycle.launchNext();
    }

    /** Taps the add cell, picks the photo from the gallery, and UCrop answers with its crop of it. */
    private static void addPhoto(MineActivity activity, HomeRecycleFragment form, int photosBefore) {
        form.imgUploadView.addCell.performClick();
        ShadowActivity.IntentForResult crop = Recycle.pickFromGallery(activity, form.addressLoader, Recycle.photo("pick.jpg"));
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertTrue(Recycle.photo("cropped.jpg").renameTo(new File(out.getPath())));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        AppTest.waitFor(() -> form.imgUploadView.images.size() == photosBefore + 1);
    }

    /** Chooses the given position on each wheel of the picker's dialog and confirms. */
    private static void pick(org.jaaksi.pickerview.picker.OptionPicker picker, int... positions) {
        for (int i = 0; i < positions.length; i++) picker.getPickerViews()[i].setSelectedPosition(positions[i]);
        Recycle.clickText(Recycle.latestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void appointmentIsBookedWithTypeTimeAddressAndPhotos() {
        AppTest.server();
        AppTest.freshStart();
        Recycle.galleryInstalled();
        UserInfo user = AppTest.signedInUser("13730000001");
        Recycle.addAddress("王芳", "13730000001");
        MineActivity activity = openForm().get();
        HomeRecycleFragment form = (HomeRecycleFragment) activity.currentFragment;
        AppTest.waitFor(() -> form.tvName.getText().length() > 0 && !form.timePicker.getPickerViews()[1].getData().isEmpty());
        assertEquals("13730000001", form.tvPhone.getText().toString());
        assertTrue(form.tvAddress.getText().toString().contains("阳光小区3号楼"));

        Recycle.click(form.tvType);
        pick(form.originPicker, 1);
        assertEquals("旧衣物", form.tvType.getText().toString());
        Recycle.click(form.tvApTime);
        pick(form.timePicker, 2, 1);
        String day = form.timePicker.getPickerViews()[0].getSelectedItem().getValue();
        assertEquals(day + "14:00-16:00", form.tvApTime.getText().toString());
        addPhoto(activity, form, 0);
        addPhoto(activity, form, 1);
        form.etItemName.setText("旧毛衣");
        form.etNote.setText("两袋");
        Recycle.click(activity.findViewById(R.id.btn_save_fragment_home_recycler));
        AppTest.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        List<ApplyRecord> records = Recycle.api().getApplyRecords("0", "1", "10").blockingFirst().getData();
        assertEquals(1, records.size());
        assertEquals("旧毛衣", records.get(0).getTitle());
        assertEquals("两袋", records.get(0).getRemark());
        assertEquals("交易中", records.get(0).getFlag2());
        assertEquals(2, Recycle.api().getApplyDetail(records.get(0).getId()).blockingFirst().getData().getDetailPics().size());
        assertEquals(user.getUserId(), records.get(0).getUserId());
    }

    /** The form's own check (a photo), then the server's refusals in its order: address, type, time. */
    @Test
    public void missingPhotoAddressTypeOrTimeIsRefused() {
        AppTest.server();
        AppTest.freshStart();
        Recycle.galleryInstalled();
        AppTest.signedInUser("13730000002");
        ActivityController<MineActivity> controller = openForm();
        MineActivity activity = controller.get();
        HomeRecycleFragment form = (HomeRecycleFragment) activity.currentFragment;
        AppTest.waitFor(() -> !form.originPicker.getPickerViews()[0].getData().isEmpty());
        assertEquals("", form.tvName.getText().toString());

        Recycle.click(activity.findViewById(R.id.btn_save_fragment_home_recycler));
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        addPhoto(activity, form, 0);
        Recycle.click(activity.findViewById(R.id.btn_save_fragment_home_recycler));
        AppTest.waitFor(() -> "请选择地址".equals(ShadowToast.getTextOfLatestToast()));

        Recycle.addAddress("李雷", "13730000002");   // as if added on the address screen the form opens
        controller.pause().resume();
        AppTest.waitFor(() -> form.tvName.getText().length() > 0);
        Recycle.click(activity.findViewById(R.id.btn_save_fragment_home_recycler));
        AppTest.waitFor(() -> "请选择废品类型".equals(ShadowToast.getTextOfLatestToast()));
        Recycle.click(form.tvType);
        pick(form.originPicker, 0);
        Recycle.click(activity.findViewById(R.id.btn_save_fragment_home_recycler));
        AppTest.waitFor(() -> "请选择预约时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Recycle.api().getApplyRecords("0", "1", "10").blockingFirst().getData().isEmpty());
        assertTrue(!activity.isFinishing());
    }
}
