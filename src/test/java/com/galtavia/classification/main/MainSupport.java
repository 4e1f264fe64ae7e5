package com.galtavia.classification.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.collection.ArrayMap;

import app.network2.ApiClient;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import com.galtavia.classification.module.SplashActivity;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.testing.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the main-screen tests: the start as the app starts, and a user who passes the gates. */
final class MainSupport {
    private MainSupport() {
    }

    /** SplashActivity on to MainActivity, its home page loaded. */
    static MainActivity startMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppTest.launchNextStarted();
        AppTest.waitFor(() -> main.indexFragment.adapter.newsItems != null);
        return main;
    }

    /** A signed-in user given a real name through the API, stored as the name screen stores it. */
    static UserInfo namedUser(String phone) {
        UserInfo user = AppTest.signedInUser(phone);
        ApiClient.getService().modifyInfo(user.getToken(), "王五", null).blockingFirst();
        UserPrefs.getInstance().setHasName(true);
        return user;
    }

    /** Adds an address to the signed-in user through the API, counted as the address screen counts it. */
    static void addAddress() {
        ArrayMap<String, String> params = new ArrayMap<>();
        String[][] fields = {{"token", UserPrefs.getInstance().getToken()}, {"sheng", "1"}, {"shi", "11"}, {"qu", "111"},
                {"jiedao", "1111"}, {"shequ", "11111"}, {"xiang", "111111"}, {"name", "王五"}, {"mobile", "13710000000"},
                {"address", "1号楼"}};
        for (String[] f : fields) {
            params.put(f[0], f[1]);
        }
        ApiClient.getService().addAddress(params).blockingFirst();
        UserPrefs.getInstance().setAddressNum(UserPrefs.getInstance().getAddressNum() + 1);
    }

    /** Taps a view and lets the main looper run (ButterKnife's listeners take one tap a looper turn). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, not launched: its class name and extras. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
