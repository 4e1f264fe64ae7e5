package com.galtavia.classification.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.galtavia.classification.R;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.testing.AppTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the mine-page tests share: the mine tab of a signed-in user, clicks, pickers, picked images. */
final class MineScreens {
    private MineScreens() {
    }

    /** MainActivity of a new signed-in user, on the mine tab. */
    static MainActivity mineTab(String phone) throws Exception {
        AppTest.server();
        AppTest.freshStart();
        AppTest.signedInUser(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.nvActivityMain.setSelectedItemId(R.id.nv_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks a button of the mine tab and launches the page it opens. */
    static <T extends Activity> T open(MainActivity main, int buttonId) {
        click(main.mineFragment.getView(), buttonId);
        return AppTest.launchNextStarted();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown fragment of the given class (the root one or one started on top). */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (cls.isInstance(all.get(i))) {
                return cls.cast(all.get(i));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View root) {
        return AppTest.screenText(root);
    }

    /** Waits for the toast and returns it. */
    static String awaitToast() {
        AppTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        return toast();
    }

    /** Confirms the picker (OptionPicker in app.widget.PickerDialog) that is showing. */
    static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets an app answer the intent's action, as a gallery or a camera app would. */
    static void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.pictures";
        info.activityInfo.name = "Picker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Writes a small JPEG, as a camera, a gallery or the crop screen would. */
    static File jpeg(File file, int rgb) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Answers the activity the app last started for a result, as Android gives it back. */
    static Intent answer(Activity activity, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(started, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** A field of the stub server's user with this phone (state the app cannot reach, as a reviewer's verdict). */
    static void setServerUser(String phone, String field, Object value) throws Exception {
        Object st = field(AppTest.server(), "st");
        for (Object user : ((Map<?, ?>) field(st, "users")).values()) {
            if (phone.equals(field(user, "phone"))) {
                Field f = user.getClass().getDeclaredField(field);
                f.setAccessible(true);
                f.set(user, value);
            }
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
