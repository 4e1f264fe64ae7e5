/*
 * Helpers the mine-page tests share. mineTab starts a signed-in MainActivity on the mine tab, and
 * open clicks one of its buttons and returns the page that launches. fragment and awaitToast find
 * what that page shows, and setServerUser writes into the stub server's user records by
 * reflection. mineTab must run first, because open reads main.mineFragment.
 */
package com.galtavia.classification.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galtavia.classification.R;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.testing.AppTest;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the mine-page tests share: the mine tab of a signed-in user, its pages, toasts awaited. */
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
        // Idling lets the tab switch finish, so mineFragment has a view before open clicks on it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks a button of the mine tab and launches the page it opens. */
    static <T extends Activity> T open(MainActivity main, int buttonId) {
        click(main.mineFragment.getView(), buttonId);
        return AppTest.launchNextStarted();
    }

    static void click(View root, int id) {
        AppTest.tap(root.findViewById(id));
    }

    /** The shown fragment of the given class (the root one or one started on top). */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        // Searched from the end, so when one class is shown twice, such as an add page under an
        // edit page, the newest is returned; finding none fails the test.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (cls.isInstance(all.get(i))) {
                return cls.cast(all.get(i));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Waits for the toast and returns it. */
    static String awaitToast() {
        // Any toast counts, so callers reset ShadowToast first when an older toast could still be
        // the latest.
        AppTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A field of the stub server's user with this phone (state the app cannot reach, as a reviewer's verdict). */
    static void setServerUser(String phone, String field, Object value) throws Exception {
        // Walks the server's st field, then its users map, then each user's phone field. Every
        // user with a matching phone is changed, and when none matches, nothing changes and no
        // error is raised.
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
        // getDeclaredField only sees fields declared on the owner's own class, so a field
        // inherited from a superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
