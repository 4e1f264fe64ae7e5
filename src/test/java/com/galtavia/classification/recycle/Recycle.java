package com.galtavia.classification.recycle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import app.address.bean.BannerInfo;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.storage.Base64Utils;
import app.user.UserPrefs;
import app.widget.PicturePopup;

import com.galtavia.classification.R;
import com.galtavia.classification.testing.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** What the recycling and scanning tests share: a user's address, images, the gallery and the camera frame. */
final class Recycle {
    private Recycle() {
    }

    static ApiService api() {
        return ApiClient.getService();
    }

    /** Adds an address (seed region 1/11/111/1111/11111/111111) to the signed-in user. */
    static void addAddress(String name, String phone) {
        ArrayMap<String, String> a = new ArrayMap<>();
        String[][] pairs = {{"token", UserPrefs.getInstance().getToken()}, {"sheng", "1"}, {"shi", "11"}, {"qu", "111"},
                {"jiedao", "1111"}, {"shequ", "11111"}, {"xiang", "111111"}, {"name", name}, {"mobile", phone}, {"address", "3号楼"}};
        for (String[] p : pairs) a.put(p[0], p[1]);
        api().addAddress(a).blockingFirst();
    }

    /** A JPEG photo in the app's files, as a camera or gallery would leave it. */
    static File photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(200, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 160; y++) image.setRGB(x, y, x * 1000 + y);
        try {
            ImageIO.write(image, "jpg", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** An uploaded photo of the signed-in user, as the forms upload it. */
    static BannerInfo uploaded() {
        return api().getBannerInfo(UserPrefs.getInstance().getToken(),
                Base64Utils.imageFileToBase64(photo("up.jpg").getPath())).blockingFirst().getData();
    }

    /** A gallery app on the device (the forms look for one before picking). */
    static void galleryInstalled() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.gallery";
        info.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, info);
    }

    /** In the open picture popup taps 图库, and the gallery answers with the photo; returns the next request. */
    static ShadowActivity.IntentForResult pickFromGallery(Activity activity, PicturePopup popup, File photo) {
        popup.getContentView().findViewById(R.id.btn_gallery_popup_picture_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return shadowOf(activity).peekNextStartedActivityForResult();
    }

    /** Launches the activity the app last started as Android does; with its controller (to pause and resume it). */
    static <T extends Activity> ActivityController<T> launchNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controller.get().onEnterAnimationComplete();   // the window manager's call once the opening animation ends
            AppTest.waitFor(() -> true);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then the main looper runs (ButterKnife takes no second tap before it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view below root that shows the text. */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) click(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
    }

    /** A camera frame showing the picture at the URL (a code the server issued). */
    static Bitmap frameOf(String url) {
        try {
            BufferedImage image = ImageIO.read(new URL(url));
            int w = image.getWidth(), h = image.getHeight();
            return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A camera frame showing the code. */
    static Bitmap frameOf(BitMatrix code) {
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % w, i / w) ? 0xff000000 : 0xffffffff;
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
