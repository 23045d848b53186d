/*
 * Robolectric tests that drive the screens and check three things: which interstitial each screen
 * loads, which it uses up or falls back to, and when the next activity starts. Fill is switched on
 * per ad network with setFillForTest before a screen is built. Queued work then advances with idle
 * before nextStarted reads the activities that were started.
 */
package com.velrania.videorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.velrania.videorecovery.ads.AdMobBlockInterstitialBackupManager;
import com.velrania.videorecovery.ads.AdMobBlockInterstitialManager;
import com.velrania.videorecovery.ads.FbInterstitialDuplicateManager;
import com.velrania.videorecovery.ads.FbInterstitialPrimaryManager;
import com.velrania.videorecovery.ads.FbInterstitialSecondaryManager;
import com.velrania.videorecovery.ads.FbInterstitialTertiaryManager;
import com.velrania.videorecovery.view.activity.AppIntroActivity;
import com.velrania.videorecovery.view.activity.HomeActivity;
import com.velrania.videorecovery.view.activity.LauncherActivity;
import com.velrania.videorecovery.view.activity.RestoreResultActivity;
import com.velrania.videorecovery.view.activity.RestoredVideoActivity;
import com.velrania.videorecovery.view.activity.ScanningActivity;
import com.velrania.videorecovery.view.activity.VideoCategoryActivity;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

public class AdsTest extends AppTestCase {

    @Test
    public void splashShowsAFilledAdAfterThreeSecondsAndMovesOnOnceItIsDismissed() {
        // With Facebook fill on, the splash's ad is ready by 400 ms, yet nothing starts before the
        // 3 s mark; then the ad is used up and the intro opens.
        InterstitialAd.setFillForTest(true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        idle(400);
        assertTrue(FbInterstitialDuplicateManager.getInstance().isLoaded());
        assertNull(nextStarted());

        idle(3000);
        assertFalse(FbInterstitialDuplicateManager.getInstance().isLoaded());
        assertEquals(AppIntroActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashFallsBackToAdMobWhenFacebookHasNoFill() {
        // Only AdMob fills here, so the splash has no Facebook ad but still waits the same 3 s
        // before opening the intro.
        com.google.android.gms.ads.InterstitialAd.setFillForTest(true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        idle(400);
        assertNull(nextStarted());

        idle(3000);
        assertEquals(AppIntroActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeScansAtOnceWithNoAdAndAfterTheAdWhenOneIsReady() {
        shadowGrantStorage();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Discards what setup started, so the next read sees only the activity the click opens.
        nextStarted();
        // No ad is loaded, so showInterstitial reaches onResult(false) synchronously and the scan
        // opens during the click.
        home.onScanClick(null);
        assertEquals(ScanningActivity.class.getName(), nextStarted().getComponent().getClassName());

        InterstitialAd.setFillForTest(true);
        FbInterstitialSecondaryManager.getInstance().loadAd();
        idle(0);
        // Now the secondary ad is ready, so the click only shows it, and the scan opens after the
        // queued dismiss runs.
        home.onScanClick(null);
        assertNull(nextStarted());
        idle(0);
        assertFalse(FbInterstitialSecondaryManager.getInstance().isLoaded());
        assertEquals(ScanningActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void introStartGoesOnAfterTheAdThatTheIntroLoaded() {
        InterstitialAd.setFillForTest(true);
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        idle(0);
        assertTrue(FbInterstitialTertiaryManager.getInstance().isLoaded());

        // The click uses up the tertiary ad at once, but HomeActivity starts only after the
        // dismiss callback has run.
        intro.onStartClick(null);
        assertFalse(FbInterstitialTertiaryManager.getInstance().isLoaded());
        assertNull(nextStarted());
        idle(100);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void scanAndResultButtonsGoOnAfterTheAdThatTheScanLoaded() throws Exception {
        InterstitialAd.setFillForTest(true);
        shadowGrantStorage();
        Robolectric.buildActivity(HomeActivity.class).setup().get().onScanClick(null);
        ScanningActivity scan = startNext(ScanningActivity.class);
        // The show button appears once the scan finishes, and by then the scan screen has loaded
        // the primary ad.
        waitFor(() -> scan.findViewById(R.id.btn_show).getVisibility() == View.VISIBLE);
        assertTrue(FbInterstitialPrimaryManager.getInstance().isLoaded());

        scan.onShowPhotosClick(null);
        assertNull(nextStarted());
        idle(0);
        assertEquals(VideoCategoryActivity.class.getName(), nextStarted().getComponent().getClassName());

        RestoreResultActivity result = Robolectric.buildActivity(RestoreResultActivity.class).setup().get();
        nextStarted();
        // The primary ad is spent and AdMob has no fill, so showAdThenRun answers false at once
        // and the restored list opens during the click.
        result.onRestoredClick(null);
        assertEquals(RestoredVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void facebookManagersFallBackToTheirAdMobManagersOnAFailedLoad() {
        com.google.android.gms.ads.InterstitialAd.setFillForTest(true);
        FbInterstitialSecondaryManager.getInstance().loadAd();
        // One pass lets the Facebook failure arrive and the next lets the AdMob load that it
        // starts complete.
        idle(0);
        idle(0);
        assertFalse(FbInterstitialSecondaryManager.getInstance().isLoaded());
        assertTrue(AdMobBlockInterstitialManager.getInstance().isLoaded());
        assertFalse(AdMobBlockInterstitialBackupManager.getInstance().isLoaded());

        FbInterstitialPrimaryManager.getInstance().loadAd();
        idle(0);
        // The primary manager's failure fills the backup AdMob manager, not the block one,
        // matching the fallback split in AdManager.
        assertTrue(AdMobBlockInterstitialBackupManager.getInstance().isLoaded());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nextStarted();
        // The photo button takes the home path, so it uses up the block ad and opens the restored
        // list after the dismiss.
        home.onPhotoClick(null);
        assertFalse(AdMobBlockInterstitialManager.getInstance().isLoaded());
        assertNull(nextStarted());
        idle(0);
        assertEquals(RestoredVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anAdOlderThanThreeHoursIsDroppedOnTheNextLoadWhichLoadsAFreshOne() {
        InterstitialAd.setFillForTest(true);
        // Each Facebook manager must keep the same three-hour limit.
        expiresAndReloads(FbInterstitialPrimaryManager.getInstance()::loadAd, FbInterstitialPrimaryManager.getInstance()::isLoaded);
        expiresAndReloads(FbInterstitialSecondaryManager.getInstance()::loadAd, FbInterstitialSecondaryManager.getInstance()::isLoaded);
        expiresAndReloads(FbInterstitialTertiaryManager.getInstance()::loadAd, FbInterstitialTertiaryManager.getInstance()::isLoaded);
    }

    private void expiresAndReloads(Runnable loadAd, BooleanSupplier isLoaded) {
        loadAd.run();
        idle(0);

        // 3 * 60 * 60 * 1000 is 10,800,000 ms; at exactly three hours the ad still counts as
        // loaded, and one more millisecond makes the next loadAd drop it at once and fetch a new
        // one.
        idle(3 * 60 * 60 * 1000);
        loadAd.run();
        assertTrue(isLoaded.getAsBoolean());

        idle(1);
        loadAd.run();
        assertFalse(isLoaded.getAsBoolean());
        idle(0);
        assertTrue(isLoaded.getAsBoolean());
    }

    @Test
    public void theScanScreensBannerShowsOnlyWhenABannerLoads() {
        // With no banner fill, lv_ad must stay hidden.
        ScanningActivity empty = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        idle(0);
        assertEquals(View.GONE, empty.findViewById(R.id.lv_ad).getVisibility());

        AdView.setFillForTest(true);
        ScanningActivity filled = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        idle(0);
        assertEquals(View.VISIBLE, filled.findViewById(R.id.lv_ad).getVisibility());
        // loadBanner cleared fl_ad before adding the AdView, so the AdView is its first child.
        assertTrue(((ViewGroup) filled.findViewById(R.id.fl_ad)).getChildAt(0) instanceof AdView);
    }

    private void shadowGrantStorage() {
        // Grants read storage to the application so the scan click can go on to the scan screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
