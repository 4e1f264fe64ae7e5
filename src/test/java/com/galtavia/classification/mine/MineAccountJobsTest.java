/*
 * Covers the account screens reached from the mine tab: the profile with gender and avatar, a name
 * change reached through the home-binding name gate, settings with its links and logout, and
 * ID-card upload. MineScreens opens the tab and each MineActivity page. AppTest plays the outside
 * apps by installing a handler for an intent and then answering the pending activity result.
 * Stored state is checked on the server through me() or the identity call, and uploaded pictures
 * are fetched back by assertServed and compared by colour. Each test signs in its own phone number
 * so that server users don't collide.
 */
package com.galtavia.classification.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import app.address.bean.IdentityInfo;
import app.network.ApiClient;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import com.galtavia.classification.R;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.module.mine.MineActivity;
import com.galtavia.classification.module.mine.changename.ChangeNameFragment;
import com.galtavia.classification.module.mine.idcard.BindIdCardFragment;
import com.galtavia.classification.module.mine.profile.ProfileFragment;
import com.galtavia.classification.module.mine.settings.SettingsFragment;
import com.galtavia.classification.testing.AppTest;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.EasyPermissions;

/** J15 to J18: profile, change name, settings, ID-card verification, opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {
    /** The server serves at url the 40x40 picture of that red level (JPEG: give or take a little). */
    private static void assertServed(String url, int red) throws Exception {
        // Reads the picture over HTTP and takes the red channel, bits 16 to 23 of the packed RGB,
        // from the centre pixel at (20, 20). Red may drift by less than 8 because JPEG is lossy:
        // for 0xcc, which is 204, any value from 197 to 211 passes.
        BufferedImage image = ImageIO.read(new URL(url));
        assertEquals(40, image.getWidth());
        assertTrue(Math.abs(((image.getRGB(20, 20) >> 16) & 0xff) - red) < 8);
    }

    /**
     * Asks the server for the signed-in user, so checks see what was stored and not what the
     * screen shows.
     */
    private static UserInfo me() {
        return ApiClient.getService().getUserInfo().blockingFirst().getData();
    }

    @Test
    public void profileShowsTheUserAndChangesGenderAndAvatar() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000001");
        MineActivity page = MineScreens.open(main, R.id.iv_avatar_fragment_mine);
        // Tapping the avatar entry opens a page whose currentFragment is the profile.
        ProfileFragment profile = (ProfileFragment) page.currentFragment;
        // A filled phone field shows the profile has loaded.
        AppTest.waitFor(() -> "13720000001".contentEquals(profile.tvPhone.getText()));

        MineScreens.click(profile.getView(), R.id.btn_gender_fragment_profile);
        // Picks female in the gender popup; the result is then checked on screen, in the toast and
        // on the server.
        profile.genderDialog.getContentView().findViewById(R.id.btn_female_popup_gender).performClick();
        AppTest.waitFor(() -> "女".contentEquals(profile.tvGender.getText()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("女", me().getSex());

        // gallery, then uCrop: the test gives back what Android and uCrop would
        AppTest.installAppFor(AppTest.GALLERY);
        MineScreens.click(profile.getView(), R.id.btn_text_avatar_fragment_profile);
        profile.avatarDialog.getContentView().findViewById(R.id.btn_gallery_popup_picture_select).performClick();
        // The picked picture has red 0x33 and the cropped one has red 0xcc. The server must serve
        // 0xcc, which proves the cropped file, not the picked one, was uploaded.
        File picked = AppTest.jpeg(new File(page.getCacheDir(), "picked.jpg"), 0x3366cc);
        // This first answer completes the gallery request with the picked file's Uri; the next
        // pending request is the crop.
        assertEquals(Intent.ACTION_PICK, AppTest.answer(page, new Intent().setData(Uri.fromFile(picked))).getAction());
        // The cropped picture is written at profile.croppedFile and returned to the page as
        // uCrop's output Uri.
        File cropped = AppTest.jpeg(profile.croppedFile, 0xcc6633);
        Intent crop = AppTest.answer(page, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // uCrop must receive the gallery's file as its input.
        assertEquals(Uri.fromFile(picked), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The old avatar is captured first so the wait can tell the old value from the new one
        // once the upload finishes.
        String before = UserPrefs.getInstance().getAvatar();
        AppTest.waitFor(() -> !before.equals(UserPrefs.getInstance().getAvatar()));
        String avatar = UserPrefs.getInstance().getAvatar();
        // The new avatar URL must match in local preferences and on the server.
        assertEquals(avatar, me().getUserPic());
        assertServed(avatar, 0xcc);
    }

    @Test
    public void changeNameThroughTheNameGateOfHomeBinding() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000002");
        // For a user without a name, home binding shows the name gate dialog, and its positive
        // button opens the profile page.
        MineScreens.click(main.mineFragment.getView(), R.id.btn_home_bind_fragment_mine);
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppTest.screenText(gate.getWindow().getDecorView()).contains("未设置姓名，请完善资料"));
        AppTest.tap(gate.getButton(DialogInterface.BUTTON_POSITIVE));
        MineActivity page = AppTest.launchNextStarted();
        ProfileFragment profile = (ProfileFragment) page.currentFragment;

        MineScreens.click(profile.getView(), R.id.btn_name_fragment_profile);
        ChangeNameFragment changeName = MineScreens.fragment(page, ChangeNameFragment.class);
        changeName.etName.setText("王小明");
        MineScreens.click(changeName.getView(), R.id.btn_confirm_fragment_change_name);
        assertEquals("修改成功", MineScreens.awaitToast());
        // The profile behind the name screen updates, and the local hasName flag is set without
        // the test setting it.
        AppTest.waitFor(() -> "王小明".contentEquals(profile.tvName.getText()));
        assertTrue(UserPrefs.getInstance().hasName());
        assertEquals("王小明", me().getName());
    }

    @Test
    public void settingsShowIdStatusAndOpenTheirPagesAndLogOut() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000003");
        MineActivity page = MineScreens.open(main, R.id.btn_settings_fragment_mine);
        SettingsFragment settings = (SettingsFragment) page.currentFragment;
        // A fresh user shows the unverified status and can start binding.
        AppTest.waitFor(() -> "未认证".contentEquals(settings.tvBindStatus.getText()));
        assertTrue(settings.btnBindIdCard.isEnabled());

        MineScreens.click(settings.getView(), R.id.btn_about_fragment_settings);
        Intent about = AppTest.nextStarted();
        // About, change password and agreement each start a screen. nextStarted takes the started
        // intents in order, so each click is checked before the next one.
        assertEquals(255, about.getIntExtra("content_type", 0));
        MineScreens.click(settings.getView(), R.id.btn_change_password_fragment_settings);
        Intent password = AppTest.nextStarted();
        assertEquals(254, password.getIntExtra("fragment_flag", 0));
        assertEquals("修改密码", password.getStringExtra("change_password_title"));
        MineScreens.click(settings.getView(), R.id.btn_agreement_fragment_settings);
        assertEquals("file:///android_asset/user_agreement.html", AppTest.nextStarted().getStringExtra("content_url"));

        // Logging out clears the login, finishes the page and starts MainActivity.
        MineScreens.click(settings.getView(), R.id.btn_logout_fragment_settings);
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        assertTrue(page.isFinishing());
        // Clears earlier toasts so the wait below can only see one shown by the new MainActivity.
        ShadowToast.reset();
        assertTrue(AppTest.launchNextStarted() instanceof MainActivity);
        // the delivery code tab asks for its code signed out; its answer is taken here, not in a later test, where a
        // signed-in user's token would meet it
        assertEquals("尚未登录", MineScreens.awaitToast());
    }

    @Test
    public void idCardFrontAndBackAreUploadedSubmittedAndReloadedOnTheirOwnSides() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000004");
        MineActivity page = MineScreens.open(main, R.id.btn_settings_fragment_mine);
        BindIdCardFragment idCard = openIdCard(page);
        // The two sides use distinct greys, dark for the front and light for the back, so
        // assertServed can tell whether the sides were swapped.
        pick(page, idCard, R.id.iv_front_fragment_binding_id_card, 0x111111);
        pick(page, idCard, R.id.iv_back_fragment_binding_id_card, 0xeeeeee);
        MineScreens.click(idCard.getView(), R.id.btn_save_fragment_binding_id_card);
        assertEquals("绑定成功", MineScreens.awaitToast());
        // After a save, canSave is false, and the server holds identity type "1" with each
        // uploaded URL on its own side.
        assertFalse(idCard.canSave);
        IdentityInfo held = ApiClient.getService().getIdentityInfo().blockingFirst().getData();
        assertEquals("1", held.getIdentityType());
        assertEquals(idCard.frontInfo.getImageUrl(), held.getFrontImage());
        assertEquals(idCard.backInfo.getImageUrl(), held.getBackImage());
        assertServed(held.getFrontImage(), 0x11);
        assertServed(held.getBackImage(), 0xee);
        SettingsFragment settings = (SettingsFragment) page.currentFragment;
        // Popping back to settings shows the pending status.
        idCard.pop();
        AppTest.waitFor(() -> "审核中".contentEquals(settings.tvBindStatus.getText()));

        // the review sends the case back to "not verified", the pictures stay: each reloads on its own side
        MineScreens.setServerUser("13720000004", "idStatus", "0");
        // With idStatus set to "0", reopening settings lets binding start again.
        MineActivity again = MineScreens.open(main, R.id.btn_settings_fragment_mine);
        BindIdCardFragment reload = openIdCard(again);
        // The reloaded URLs must match what the server holds, each on its own side.
        assertEquals(held.getFrontImage(), reload.frontInfo.getImageUrl());
        assertEquals(held.getBackImage(), reload.backInfo.getImageUrl());
        // a new front only: the unchanged back is not sent and the server keeps it
        pick(again, reload, R.id.iv_front_fragment_binding_id_card, 0x222222);
        MineScreens.click(reload.getView(), R.id.btn_save_fragment_binding_id_card);
        assertEquals("绑定成功", MineScreens.awaitToast());
        IdentityInfo now = ApiClient.getService().getIdentityInfo().blockingFirst().getData();
        assertEquals(reload.frontInfo.getImageUrl(), now.getFrontImage());
        assertEquals(held.getBackImage(), now.getBackImage());
    }

    /**
     * Waits for the status text before tapping bind, then returns the fragment only once canSave
     * is true.
     */
    private static BindIdCardFragment openIdCard(MineActivity page) {
        SettingsFragment settings = (SettingsFragment) page.currentFragment;
        AppTest.waitFor(() -> settings.tvBindStatus.getText().length() > 0);
        settings.btnBindIdCard.performClick();
        BindIdCardFragment idCard = MineScreens.fragment(page, BindIdCardFragment.class);
        AppTest.waitFor(() -> idCard.canSave);
        return idCard;
    }

    /** A picture for one side from the gallery (the first tap asks for the permissions); waits until it is uploaded. */
    private static void pick(MineActivity page, BindIdCardFragment idCard, int side, int rgb) throws Exception {
        // This is checked before the tap because the tap raises a permission request only when the
        // permissions are missing; once granted, they are held for the second side.
        boolean asks = !EasyPermissions.hasPermissions(page, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppTest.installAppFor(AppTest.GALLERY);
        MineScreens.click(idCard.getView(), side);
        if (asks) {
            AppTest.grantAsked(page);
        }
        assertTrue(idCard.imagePicker.isShowing());
        idCard.imagePicker.getContentView().findViewById(R.id.btn_gallery_popup_picture_select).performClick();
        // The file name carries rgb in decimal, so each colour gets its own file in the cache.
        File file = AppTest.jpeg(new File(page.getCacheDir(), "id" + rgb + ".jpg"), rgb);
        // Resetting before the answer means awaitToast sees the upload toast and not an older one;
        // resetting after it leaves the next step starting empty.
        ShadowToast.reset();
        AppTest.answer(page, new Intent().setData(Uri.fromFile(file)));
        assertEquals("上传成功", MineScreens.awaitToast());
        ShadowToast.reset();
    }

    @Test
    public void profileAndNameChecks() throws Exception {
        MainActivity main = MineScreens.mineTab("13720000005");
        // The edit entry opens the same profile fragment as the avatar.
        MineActivity page = MineScreens.open(main, R.id.tv_edit_fragment_mine);
        ProfileFragment profile = (ProfileFragment) page.currentFragment;
        AppTest.waitFor(() -> "13720000005".contentEquals(profile.tvPhone.getText()));

        // no gallery app on the device: nothing is started
        MineScreens.click(profile.getView(), R.id.btn_text_avatar_fragment_profile);
        profile.avatarDialog.getContentView().findViewById(R.id.btn_gallery_popup_picture_select).performClick();
        assertEquals("未找到受支持应用", ShadowToast.getTextOfLatestToast());
        // camera: permission asked first; once granted, the shot goes to the crop; a cancelled crop uploads nothing
        AppTest.installAppFor(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        MineScreens.click(profile.getView(), R.id.btn_text_avatar_fragment_profile);
        profile.avatarDialog.getContentView().findViewById(R.id.btn_capture_popup_picture_select).performClick();
        // The first capture tap only asks for CAMERA. Granting it on the application lets the
        // second tap start the camera.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MineScreens.click(profile.getView(), R.id.btn_text_avatar_fragment_profile);
        profile.avatarDialog.getContentView().findViewById(R.id.btn_capture_popup_picture_select).performClick();
        // The picture is written at profile.avatarFile and the answer carries no data.
        AppTest.jpeg(profile.avatarFile, 0x00ff00);
        AppTest.answer(page, null);
        // The camera's answer starts the crop with avatarUri as its input.
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(profile.avatarUri, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        shadowOf(page).receiveResult(crop, android.app.Activity.RESULT_CANCELED, null);
        AppTest.waitFor(() -> true);
        // After the crop is cancelled, the local avatar must still equal the server's, so nothing
        // was uploaded.
        assertEquals(me().getUserPic(), UserPrefs.getInstance().getAvatar());

        // name: empty is refused by the screen, blanks by the server
        MineScreens.click(profile.getView(), R.id.btn_name_fragment_profile);
        ChangeNameFragment changeName = MineScreens.fragment(page, ChangeNameFragment.class);
        // The screen refuses an empty name itself, so its toast is already there without waiting.
        changeName.etName.setText("");
        MineScreens.click(changeName.getView(), R.id.btn_confirm_fragment_change_name);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Blanks get past the screen and are refused by the server, so the toast arrives later and
        // awaitToast is used. Neither attempt sets hasName or a name.
        changeName.etName.setText("   ");
        MineScreens.click(changeName.getView(), R.id.btn_confirm_fragment_change_name);
        assertEquals("请输入姓名", MineScreens.awaitToast());
        assertFalse(UserPrefs.getInstance().hasName());
        assertEquals("", me().getName());
    }
}
