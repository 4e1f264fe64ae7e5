package com.galtavia.classification.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network2.ApiClient;
import app.network2.ApiService;
import app.storage.AppConfig;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Test support: the backend replacement for the whole test JVM, the main looper, and what a screen shows. */
public final class AppTest {
    private static StubServer server;

    private AppTest() {
    }

    /** Starts the stub server once and points the app's base URL (read when ApiClient is first used) at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("app.base_url", server.baseUrl());
        }
        return server;
    }

    /**
     * The app keeps its preferences in singletons that outlive a test's Application: each test starts from
     * here, logged out, with the first-run consent already given.
     */
    public static void freshStart() {
        // ButterKnife's click debounce is reset by a task on the main looper, which is cleared between tests: a
        // test that ends right after a click would leave every later click ignored
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        UserPrefs.getInstance().clear();
        // The app reads "user_info" through two singletons (app.user and app.storage: TokenInterceptor,
        // BaseObserver), which a JVM of tests may first build under different Applications: share one file.
        app.storage.UserPrefs.getInstance().preferences =
                org.robolectric.util.ReflectionHelpers.getField(UserPrefs.getInstance(), "prefs");
        AppConfig.getInstance().setFirstOpen(false);
    }

    /**
     * A new user of the stub server, registered and logged in through the app's ApiClient, with the session
     * stored as the login screen stores it. Returns the login answer.
     */
    public static UserInfo signedInUser(String phone) {
        ApiService api = ApiClient.getService();
        api.sendCode(phone, "reg").blockingFirst();
        api.signUp(phone, "pw123456", "pw123456", server().lastCode(phone)).blockingFirst();
        UserInfo user = api.login(phone, "pw123456").blockingFirst().getData();
        UserPrefs prefs = UserPrefs.getInstance();
        prefs.setToken(user.getToken());
        prefs.setAvatar(user.getUserPic());
        prefs.setNickName(user.getNickname());
        prefs.setUserId(user.getUserId());
        prefs.setAddressNum(Integer.parseInt(user.getAddress()));
        return user;
    }

    /** Runs the main looper until the condition holds: requests answer on Rx's io threads. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Launches the activity that the app last started (ARouter, startActivity) as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchNextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible views below the root, one per line. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
