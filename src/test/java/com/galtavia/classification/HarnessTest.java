package com.galtavia.classification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.storage.AppConfig;

import com.galtavia.classification.module.MApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The harness: the manifest's Application starts and the app's own code runs in it. */
@RunWith(RobolectricTestRunner.class)
public class HarnessTest {

    @Test
    public void applicationFromManifestKeepsFirstOpenFlag() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MApplication);
        assertSame(app, MApplication.getAppContext());
        assertTrue(new AppConfig().isFirstOpen());
        new AppConfig().setFirstOpen(false);
        assertFalse(new AppConfig().isFirstOpen());
    }
}
