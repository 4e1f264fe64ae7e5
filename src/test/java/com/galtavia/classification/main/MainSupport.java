/*
 * Shared steps for the main-screen tests. startMain runs the splash screen, takes the MainActivity
 * it starts, and returns only once the home fragment's adapter holds news items. namedUser signs a
 * user in, sets a name on the server and sets the local flag that the name gate reads.
 */
package com.galtavia.classification.main;

import app.network.ApiClient;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import com.galtavia.classification.module.SplashActivity;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.testing.AppTest;

import org.robolectric.Robolectric;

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
        // The server change does not set this local flag, and the tabs' name gate reads UserPrefs,
        // so both have to be set.
        UserPrefs.getInstance().setHasName(true);
        return user;
    }
}
