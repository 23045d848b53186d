/*
 * Base of the Robolectric tests. Before each test it clears the static instance field of every
 * listed singleton by reflection and turns ad fill off. It then gives subclasses helpers to
 * advance the main looper, to poll for work finished on other threads, to read and launch the
 * screens the app asked for, and to write files of a given size to external storage. Tests chain
 * these: create a screen, idle the looper, read nextStarted, then call startNext to bring up the
 * next screen with that same intent.
 */
package com.velrania.videorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.velrania.videorecovery.ads.AdManager;
import com.velrania.videorecovery.ads.AdMobBlockInterstitialBackupManager;
import com.velrania.videorecovery.ads.AdMobBlockInterstitialManager;
import com.velrania.videorecovery.ads.AdMobInterstitialManager;
import com.velrania.videorecovery.ads.FbInterstitialDuplicateManager;
import com.velrania.videorecovery.ads.FbInterstitialPrimaryManager;
import com.velrania.videorecovery.ads.FbInterstitialSecondaryManager;
import com.velrania.videorecovery.ads.FbInterstitialTertiaryManager;
import com.velrania.videorecovery.ads.Preferences;
import com.velrania.videorecovery.ads.RecoveryManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Each test stands for a new start of the app's process: the singletons begin anew and no ad
 * stand-in fills until the test says so.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected RecoveryApplication app;

    @Before
    public void newProcess() throws Exception {
        // Each listed class must declare a static field named instance, or getDeclaredField throws
        // and every test fails. A singleton that keeps state but is left off this list may carry
        // that state from one test to the next.
        for (Class<?> c : new Class<?>[]{AdManager.class, RecoveryManager.class, Preferences.class,
                FbInterstitialDuplicateManager.class, FbInterstitialPrimaryManager.class,
                FbInterstitialSecondaryManager.class, FbInterstitialTertiaryManager.class,
                AdMobInterstitialManager.class, AdMobBlockInterstitialManager.class,
                AdMobBlockInterstitialBackupManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            // The receiver is null because the field is static.
            instance.set(null, null);
        }
        // Fill is turned off for all three ad kinds, so screens follow their no-ad paths unless a
        // test turns one back on.
        InterstitialAd.setFillForTest(false);
        com.google.android.gms.ads.InterstitialAd.setFillForTest(false);
        AdView.setFillForTest(false);
        app = (RecoveryApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then; idle(0)
     * runs only what is due now.
     */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main thread's work until the condition holds, while the app works off it too.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 10 ms sleep each cap the wait at about five seconds plus the work that
        // runs. The sleep gives background threads time to post their results, which idle alone
        // does not wait for.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    protected Intent nextStarted() {
        // Consumes the request it returns, so each request is seen only once; it gives null once
        // none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Starts the screen that the app asked for last, as Android would.
     */
    protected <T extends Activity> T startNext(Class<T> screen) {
        // The request is consumed here, so the caller must not read it again with nextStarted.
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The same intent is handed to the new activity so that its extras reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static File storageFile(String path, int size) throws IOException {
        // Paths are relative to external storage. Parent folders are made first, and the file is
        // filled with size zero bytes, so its length is exactly size.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }
}
