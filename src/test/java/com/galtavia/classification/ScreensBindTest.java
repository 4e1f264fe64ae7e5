/*
 * Finds every screen class from the generated binding classes in the build output, creates each
 * with its no-argument constructor and takes its layout id from WrapperActivity or
 * BaseSupportFragment. It then inflates that layout under the app theme and binds the screen to
 * it. Failures are collected rather than thrown, so one run reports every broken screen, and a
 * fixed count catches screens that drop out of the scan.
 */
package com.galtavia.classification;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.base.BaseSupportFragment;

import butterknife.ButterKnife;

import com.galtavia.base_module.base.WrapperActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every screen that binds views (each class with a ButterKnife _ViewBinding) inflates its layout and binds it whole. */
@RunWith(RobolectricTestRunner.class)
public class ScreensBindTest {

    @Test
    public void everyScreenInflatesItsLayoutAndBinds() throws Exception {
        // The theme wrapper lets layouts resolve the app's theme attributes while they inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int screens = 0;
        List<String> broken = new ArrayList<>();
        for (String name : screenClasses()) {
            Object screen = Class.forName(name).getDeclaredConstructor().newInstance();
            // Classes that are neither type get 0 and are skipped below.
            int layout = screen instanceof WrapperActivity ? ((WrapperActivity) screen).getLayoutId()
                    : screen instanceof BaseSupportFragment ? ((BaseSupportFragment) screen).getLayoutId() : 0;
            if (layout == 0) {
                continue;
            }
            screens++;
            try {
                View view = inflater.inflate(layout, null);
                ButterKnife.bind(screen, view);
            } catch (RuntimeException e) {
                broken.add(name + ": " + e);
            }
        }
        // Comparing with an empty list makes a failure print every collected message.
        assertEquals(new ArrayList<String>(), broken);
        // Only screens with a non-zero layout are counted, so adding or removing such a screen
        // means changing this number.
        assertEquals(38, screens);
    }

    /** The targets of the checked-in _ViewBinding classes found in the compiled app (Maven runs in the project root). */
    private static List<String> screenClasses() throws IOException {
        Path classes = Paths.get("target/classes");
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            files.map(p -> classes.relativize(p).toString())
                    .filter(f -> f.endsWith("_ViewBinding.class") && !f.contains("$"))
                    .forEach(f -> names.add(f.replace('/', '.').replace("_ViewBinding.class", "")));
        }
        return names;
    }
}
