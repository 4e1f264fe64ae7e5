/*
 * Static helpers the recycling and scanning tests use to build their inputs and drive screens.
 * Photos are JPEGs written to the application's cache directory through AppTest.jpeg. uploaded()
 * sends one through the app's ApiService as whichever user's token UserPrefs holds. Gallery picks
 * go through the popup's button and AppTest.answer. Camera frames are Bitmaps built either from a
 * picture fetched from a URL or from a ZXing BitMatrix.
 */
package com.galtavia.classification.recycle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import app.address.bean.UploadedImage;
import app.network.ApiClient;
import app.network.ApiService;
import app.storage.Base64Utils;
import app.user.UserPrefs;
import app.widget.PicturePopup;

import com.galtavia.classification.R;
import com.galtavia.classification.testing.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What the recycling and scanning tests share: images, the gallery, laid-out lists and the camera frame. */
final class Recycle {
    private Recycle() {
    }

    /**
     * Goes through ApiClient, so AppTest.server must have run first for these requests to reach
     * the test server.
     */
    static ApiService api() {
        return ApiClient.getService();
    }

    /** A JPEG photo in the app's files, as a camera or gallery would leave it. */
    static File photo(String name) {
        // Every call writes a 40 by 40 image of one colour, so a repeated name gives the same
        // content at the same path.
        return AppTest.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 0x3366cc);
    }

    /** An uploaded photo of the signed-in user, as the forms upload it. */
    static UploadedImage uploaded() {
        // Needs a signed-in user, because the token is read from UserPrefs, so call it after
        // AppTest.signedInUser. blockingFirst waits on this thread for the server's answer.
        return api().uploadImage(UserPrefs.getInstance().getToken(),
                Base64Utils.imageFileToBase64(photo("up.jpg").getPath())).blockingFirst().getData();
    }

    /** In the open picture popup taps 图库, and the gallery answers with the photo; returns the next request. */
    static ShadowActivity.IntentForResult pickFromGallery(Activity activity, PicturePopup popup, File photo) {
        // The popup must already be showing. If this click starts nothing for a result, answer
        // finds no started intent and throws.
        popup.getContentView().findViewById(R.id.btn_gallery_popup_picture_select).performClick();
        AppTest.answer(activity, new Intent().setData(Uri.fromFile(photo)));
        // peek, unlike get, leaves the next request queued, so a later AppTest.answer can still
        // take it.
        return shadowOf(activity).peekNextStartedActivityForResult();
    }

    /** The list measured and laid out as a 1080 px wide screen shows it. */
    static RecyclerView laidOut(RecyclerView list) {
        // Measure comes before layout because layout uses the measured size, and RecyclerView adds
        // its rows during layout. The EXACTLY specs fix that size to 1080 by 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** A camera frame showing the picture at the URL (a code the server issued). */
    static Bitmap frameOf(String url) {
        try {
            BufferedImage image = ImageIO.read(new URL(url));
            int w = image.getWidth(), h = image.getHeight();
            // getRGB returns packed ARGB ints row by row with scan width w, which is the layout
            // createBitmap(int[], w, h, config) expects, so pixels copy over unchanged.
            return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** A camera frame showing the code. */
    static Bitmap frameOf(BitMatrix code) {
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        // Index i maps to column i % w and row i / w, row-major as createBitmap expects. Set cells
        // become opaque black and all others opaque white. In a 240-wide code, i = 481 is column 1
        // of row 2.
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % w, i / w) ? 0xff000000 : 0xffffffff;
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
