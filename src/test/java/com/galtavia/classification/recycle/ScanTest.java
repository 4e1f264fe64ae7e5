/*
 * Robolectric tests that open the scanner through ARouter, feed its camera manager a Bitmap, and
 * then check which fragment comes to the top, which toasts appear and what the server holds
 * afterwards. Each test starts the shared server and resets preferences first, then signs users
 * in. UserPrefs keeps a single token, so whichever user set it last is who both the screen and the
 * Recycle.api checks act for. That is why the tests set it again before acting or reading results.
 * Frames are either the server's issued user code or strings encoded with ZXing.
 */
package com.galtavia.classification.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.List;

import app.address.bean.Account;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.qrcode.ScanCodeActivity;
import com.galtavia.classification.module.qrcode.binding.ScanBindingCodeFragment;
import com.galtavia.classification.module.qrcode.delivery.ScanDeliveryCodeFragment;
import com.galtavia.classification.testing.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J29 to J31: the scanner (/app/scan_qr_code_activity) with a picture held before its camera. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** Opens the scanner as the user (permissions granted) and holds the frame before its camera. */
    private static ScanCodeActivity scan(UserInfo as, Bitmap frame) {
        // The token is set before navigation so the screen opens as this user. Camera and storage
        // permissions are granted before the screen starts, unlike the bin-code test, which denies
        // them later to make the form ask.
        UserPrefs.getInstance().setToken(as.getToken());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/app/scan_qr_code_activity").navigation();
        // Under Robolectric, navigation only records the start intent, and launchNextStarted
        // builds the activity from it.
        ScanCodeActivity activity = AppTest.launchNextStarted();
        // A null frame sets nothing on the camera. The first test sets its frame later, after
        // trying the flash.
        if (frame != null) activity.scanFragment.captureHelper.getCameraManager().setFrame(frame);
        // An always-true condition still idles the main looper once and returns at once, running
        // what the launch and frame posted.
        AppTest.waitFor(() -> true);
        return activity;
    }

    /** The picture of the user's family-binding code (type 3) as the server issues it. */
    private static Bitmap userCode(UserInfo of) {
        // Switches the stored token to the code's owner because getQrUserInfo asks for the
        // signed-in user's code. Callers acting as someone else must set their token back
        // afterwards.
        UserPrefs.getInstance().setToken(of.getToken());
        return Recycle.frameOf(Recycle.api().getQrUserInfo("3", null).blockingFirst().getData().getQrPic());
    }

    /** A code printed on a bin or station, or any other code. */
    private static Bitmap printedCode(String content) throws WriterException {
        // Recycle.frameOf turns each cell of the 240 by 240 matrix into one pixel.
        return Recycle.frameOf(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240));
    }

    /**
     * Waits first for the fragment to be on top, then for its loading dialog to close, so fields
     * filled by a request are set before the caller reads them. The cast assumes the fragment
     * extends app.base.PermissionFragment. Any other class throws ClassCastException inside
     * waitFor.
     */
    private static <T> T top(ScanCodeActivity activity, Class<T> cls) {
        AppTest.waitFor(() -> cls.isInstance(activity.getTopFragment()));
        T fragment = cls.cast(activity.getTopFragment());
        AppTest.waitFor(() -> !((app.base.PermissionFragment) fragment).loadingDialog.isShowing());
        return fragment;
    }

    /**
     * The host binds the member by scanning the member's code, then the member unbinds by scanning
     * the host's code. The flash toggle is tried first.
     */
    @Test
    public void scanningAUserCodeBindsThatUserAndTheirOwnScanUnbindsThem() {
        // server must come before anything touches ApiClient. freshStart then clears the user the
        // previous test left.
        AppTest.server();
        AppTest.freshStart();
        UserInfo host = AppTest.signedInUser("13730000023");
        UserInfo member = AppTest.signedInUser("13730000024");
        ScanCodeActivity activity = scan(host, null);
        // Two taps toggle the flash on and off. tap idles the looper between them, so
        // ButterKnife's debounce does not swallow the second click.
        AppTest.tap(activity.findViewById(R.id.btn_light_fragment_scan_qr_code));
        assertTrue(activity.scanFragment.flashOn);
        AppTest.tap(activity.findViewById(R.id.btn_light_fragment_scan_qr_code));
        assertFalse(activity.scanFragment.flashOn);

        // userCode leaves the member's token stored, so the next line restores the host's token
        // before the scan is handled, making the host the one who binds.
        activity.scanFragment.captureHelper.getCameraManager().setFrame(userCode(member));
        UserPrefs.getInstance().setToken(host.getToken());
        ScanBindingCodeFragment shown = top(activity, ScanBindingCodeFragment.class);
        assertEquals(member.getUserId(), shown.userId);
        assertEquals("账号：13730000024", shown.tvAccountNum.getText().toString());
        AppTest.tap(shown.getView().findViewById(R.id.btn_binding_fragment_binding_code));
        AppTest.waitFor(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Read as the host, whose token is still stored: exactly one child is expected, the
        // member.
        List<Account> members = Recycle.api().getRelationInfo().blockingFirst().getData().getChildren();
        assertEquals(1, members.size());
        assertEquals("13730000024", members.get(0).getAccountNum());

        // userCode(host) runs before scan, so scan's own setToken leaves the member signed in for
        // the unbind.
        activity = scan(member, userCode(host));   // the member leaves the household from the host's code
        AppTest.tap(top(activity, ScanBindingCodeFragment.class).getView().findViewById(R.id.btn_unbinding_fragment_binding_code));
        AppTest.waitFor(activity::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Back to the host to confirm the household has no children left.
        UserPrefs.getInstance().setToken(host.getToken());
        assertTrue(Recycle.api().getRelationInfo().blockingFirst().getData().getChildren().isEmpty());
    }

    /** A "3" code without a user id, a code of no known kind, and binding oneself. */
    @Test
    public void codesTheAppDoesNotTakeAreRefused() throws WriterException {
        AppTest.server();
        AppTest.freshStart();
        UserInfo me = AppTest.signedInUser("13730000025");
        // A code starting with 3_ but carrying no usable user id is expected to give 参数错误 and to
        // leave the scanner itself on top.
        ScanCodeActivity activity = scan(me, printedCode("3_abc"));
        AppTest.waitFor(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(activity.scanFragment, activity.getTopFragment());
        // Clearing the toast record lets the assertNull below show that the unknown code produced
        // no toast at all, not merely a different one.
        ShadowToast.reset();
        // Only scan's single looper pass runs before these checks. No new fragment and no toast
        // are expected.
        activity = scan(me, printedCode("https://example.org/x"));
        assertSame(activity.scanFragment, activity.getTopFragment());
        assertNull(ShadowToast.getTextOfLatestToast());

        activity = scan(me, userCode(me));
        UserPrefs.getInstance().setToken(me.getToken());
        AppTest.tap(top(activity, ScanBindingCodeFragment.class).getView().findViewById(R.id.btn_binding_fragment_binding_code));
        // The binding form opens for one's own code, but the bind is refused with 不能绑定自己 and the
        // activity stays open.
        AppTest.waitFor(() -> "不能绑定自己".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBinCodeTakesADeliveryWithPhotosAndCreditsPoints() throws WriterException {
        AppTest.server();
        AppTest.freshStart();
        // Registering a gallery app lets the popup's gallery button find an activity for the pick
        // intent.
        AppTest.installAppFor(AppTest.GALLERY);
        UserInfo me = AppTest.signedInUser("13730000026");
        AppTest.addAddress("孙立", "13730000026");
        ScanCodeActivity activity = scan(me, printedCode("4_1"));
        ScanDeliveryCodeFragment form = top(activity, ScanDeliveryCodeFragment.class);
        // The form's texts arrive with a request, so the test waits for the type before reading
        // the rest.
        AppTest.waitFor(() -> form.tvTrashType.getText().length() > 0);
        assertEquals("13730000026", form.tvUserName.getText().toString());
        assertEquals("可回收物", form.tvTrashType.getText().toString());
        assertEquals("5", form.tvGetPoint.getText().toString());
        assertEquals("0", form.tvDeliveryNum.getText().toString());

        // Denied after scan granted them, so the upload tap has to request them. grantAsked then
        // answers that request as granted, and the popup is expected to be showing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppTest.tap(form.getView().findViewById(R.id.iv_upload_one_fragment_scan_delivery_code));   // asks for them first
        AppTest.grantAsked(activity);
        assertTrue(form.imagePopup.isShowing());
        Recycle.pickFromGallery(activity, form.imagePopup, Recycle.photo("bin.jpg"));
        // uploadCount rises when an upload finishes, so waiting on it covers the background
        // request and its toast.
        AppTest.waitFor(() -> form.uploadCount == 1);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        AppTest.tap(form.getView().findViewById(R.id.btn_delivery_fragment_scan_delivery_coder));
        AppTest.waitFor(activity::isFinishing);
        // Once the activity has finished, the user's records on the server are expected to show
        // one delivery and the 5 points the form announced.
        assertEquals("1", Recycle.api().getDetail().blockingFirst().getData().getCount());
        assertEquals("5", Recycle.api().getIntegralInfo().blockingFirst().getData().getIntegral());
    }

    /** Delivering without a photo is refused; the form takes four photos and no fifth. */
    @Test
    public void aDeliveryNeedsAPhotoAndTakesAtMostFour() throws WriterException {
        AppTest.server();
        AppTest.freshStart();
        AppTest.installAppFor(AppTest.GALLERY);
        UserInfo me = AppTest.signedInUser("13730000027");
        ScanCodeActivity activity = scan(me, printedCode("4_2"));
        ScanDeliveryCodeFragment form = top(activity, ScanDeliveryCodeFragment.class);
        // A delivery with no photo is expected to give 请上传照片 and to leave the activity open.
        AppTest.tap(form.getView().findViewById(R.id.btn_delivery_fragment_scan_delivery_coder));
        AppTest.waitFor(() -> "请上传照片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Each round taps the second upload slot, picks the same photo and waits for the count to
        // reach i. count copies i because the lambda needs an effectively final variable.
        for (int i = 1; i <= 4; i++) {
            AppTest.tap(form.getView().findViewById(R.id.iv_upload_two_fragment_scan_delivery_code));
            Recycle.pickFromGallery(activity, form.imagePopup, Recycle.photo("bin.jpg"));
            int count = i;
            AppTest.waitFor(() -> form.uploadCount == count);
        }
        // A fifth tap must not open the popup, and deliveryCodes, joined with commas, must hold
        // four entries.
        AppTest.tap(form.getView().findViewById(R.id.iv_upload_two_fragment_scan_delivery_code));
        assertFalse(form.imagePopup.isShowing());
        assertEquals(4, form.deliveryCodes.toString().split(",").length);
    }
}
