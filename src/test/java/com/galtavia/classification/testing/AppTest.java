/*
 * Static helpers that the Robolectric tests share to run the app against a local StubServer and
 * drive its screens on the main looper. server must be called first in a test: it starts the
 * server once per JVM and sets the base URL property. freshStart then resets the preference
 * singletons that outlive each test's Application. Helpers that act on a screen end by idling the
 * main looper, and waitFor keeps idling it while requests complete on other threads. The rest
 * imitate the Android side: permission answers, activity results, network state, apps that resolve
 * an intent, and launching started activities.
 */
package com.galtavia.classification.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import app.network.ApiClient;
import app.network.ApiService;
import app.storage.AppContext;
import app.storage.AppConfig;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import butterknife.internal.DebouncingOnClickListener;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Test support: the backend replacement for the whole test JVM, the main looper, and what a screen shows. */
public final class AppTest {
    /** What the screens start to pick a picture from the gallery. */
    public static final Intent GALLERY =
            new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    /**
     * Static so one server serves every test in the JVM. It is only assigned inside the
     * synchronized server method.
     */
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
            // Set only after a successful start. A failed start leaves server null, so the next
            // call tries again.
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
                ReflectionHelpers.getField(UserPrefs.getInstance(), "prefs");
        AppConfig.getInstance().setFirstOpen(false);
    }

    /**
     * A new user of the stub server, registered and logged in through the app's ApiClient, with the session
     * stored as the login screen stores it. Returns the login answer.
     */
    public static UserInfo signedInUser(String phone) {
        // Registration needs a code: sendCode asks for one and lastCode reads it back from the
        // server, so signUp must follow sendCode for the same phone.
        ApiService api = ApiClient.getService();
        api.sendCode(phone, "reg").blockingFirst();
        api.signUp(phone, "pw123456", "pw123456", server().lastCode(phone)).blockingFirst();
        UserInfo user = api.login(phone, "pw123456").blockingFirst().getData();
        UserPrefs prefs = UserPrefs.getInstance();
        prefs.setToken(user.getToken());
        prefs.setAvatar(user.getUserPic());
        prefs.setNickName(user.getNickname());
        prefs.setUserId(user.getUserId());
        // The address count is parsed from the login answer's address field. A value that is not a
        // number string makes parseInt throw.
        prefs.setAddressNum(Integer.parseInt(user.getAddress()));
        return user;
    }

    /** The last request line (method, path, query) that the server got for the path. */
    public static String lastRequest(String path) {
        // Keeps the lines containing the path anywhere, and the reduce keeps the last of them.
        // With no match it gives the empty string. A path that is a prefix of another also matches
        // the longer path's lines.
        return server().accessLog().stream().filter(line -> line.contains(path)).reduce((a, b) -> b).orElse("");
    }

    /** Takes the device's network away, or gives it a connected one again (BaseObserver looks before each request). */
    public static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi info when on; null when off, so no network is active.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The user grants the permissions the activity (or a fragment of it) asked for last, as the system's dialog answers. */
    public static void grantAsked(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The grant is made before the callback, so a permission check inside the callback already
        // sees these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);   // all PERMISSION_GRANTED (0)
        // Runs what the callback posted, such as showing a popup, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: requests answer on Rx's io threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms for up to 20 s of wall time, idling before each check, so a condition
        // that already holds costs one looper pass. On timeout it throws AssertionError, failing
        // the test.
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

    /** Adds an address (seed region 1/11/111/1111/11111/111111) to the signed-in user, counted as the address screen counts it. */
    public static void addAddress(String name, String phone) {
        ArrayMap<String, String> params = new ArrayMap<>();
        String[][] fields = {{"token", UserPrefs.getInstance().getToken()}, {"sheng", "1"}, {"shi", "11"}, {"qu", "111"},
                {"jiedao", "1111"}, {"shequ", "11111"}, {"xiang", "111111"}, {"name", name}, {"mobile", phone},
                {"address", "3号楼"}};
        for (String[] f : fields) {
            params.put(f[0], f[1]);
        }
        ApiClient.getService().addAddress(params).blockingFirst();
        // UserPrefs' address count is kept in step by hand, starting from the value signedInUser
        // stored.
        UserPrefs.getInstance().setAddressNum(UserPrefs.getInstance().getAddressNum() + 1);
    }

    /** Taps a view and lets the main looper run (ButterKnife takes no second tap before it has; dialogs hand presses on through it). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the picker dialog (OptionPicker in app.widget.PickerDialog) that is showing. */
    public static void confirmPicker() {
        // Clicks the first view, depth first, whose text equals 确定. If none is found, the click
        // silently does nothing.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Returns performClick's result, so a matching view with no click listener counts as
            // not clicked and the search goes on to later views.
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
    public static void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.pictures";
        info.activityInfo.name = "Picker";
        // A ResolveInfo registered for this exact intent is what lets the package manager report
        // an app that answers it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Writes a small JPEG of one colour, as a camera, a gallery or the crop screen would. */
    public static File jpeg(File file, int rgb) {
        // Creates missing parent folders first. ImageIO.write would otherwise fail on a new cache
        // subpath.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        try {
            ImageIO.write(image, "jpg", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** Answers the activity the app last started for a result, as Android gives it back; returns its intent. */
    public static Intent answer(Activity activity, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // get, unlike Recycle's peek, takes the intent off the queue. Every answer given here is
        // RESULT_OK with the given data.
        Intent started = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(started, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The activity the app started last, not launched: its class name and extras. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the activity that the app last started (ARouter, startActivity) as Android would. */
    public static <T extends Activity> T launchNextStarted() {
        return AppTest.<T>launchNext().get();
    }

    /** As launchNextStarted, with the controller (to pause and resume the activity). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launchNext() {
        // Takes the intent off the application's queue, so each started activity is launched once.
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            // Works only for intents with a component. The class is loaded by name and cast
            // unchecked, so a wrong T only shows up at the caller as ClassCastException.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, post-create, resume and visible.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controller.get().onEnterAnimationComplete();   // the window manager's call once the opening animation ends
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible views below the root, one per line. */
    public static String screenText(View root) {
        // Depth first, in child order: a title above a button gives the title's text, a newline,
        // the button's text, a newline.
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so none of its texts are collected.
        // Empty texts add no line.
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
