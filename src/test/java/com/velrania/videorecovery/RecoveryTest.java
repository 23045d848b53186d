/*
 * Walks the recovery flow from end to end: home's permission request and menu, the scan over files
 * written to external storage, the category grid and file list, copying the selected files into
 * QuaviDorRecovery, the answer to the SD-card tree request, the result screen's rating prompt and
 * banner, and the list of restored videos. The private helpers move through the screens as a user
 * would. scan grants the storage permission and waits for the background scan, openFiles goes on
 * into the first category, and result opens the result screen and waits out its delayed steps.
 * Values saved in Preferences and in the settings file are read back to check what each answer
 * keeps.
 */
package com.velrania.videorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.velrania.videorecovery.ads.AppUtils;
import com.velrania.videorecovery.ads.Preferences;
import com.velrania.videorecovery.ads.RecoveryManager;
import com.velrania.videorecovery.listener.MessageListener;
import com.velrania.videorecovery.view.LoadingDialog;
import com.velrania.videorecovery.view.activity.HomeActivity;
import com.velrania.videorecovery.view.activity.RecoveryResultActivity;
import com.velrania.videorecovery.view.activity.RestoreResultActivity;
import com.velrania.videorecovery.view.activity.RestoredVideoActivity;
import com.velrania.videorecovery.view.activity.ScanningActivity;
import com.velrania.videorecovery.view.activity.VideoCategoryActivity;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class RecoveryTest extends AppTestCase {

    @Test
    public void homeAsksForStorageAndADenialShowsTheToast() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This is the last permission request made during home's setup, and its list must include
        // read access to storage.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));

        // When every answer is a denial, home shows the storage_permission text as a toast.
        home.onRequestPermissionsResult(0, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());

        while (nextStarted() != null) ;
        // The request queue was emptied first, so null here means the scan click itself started
        // nothing while the permission is missing.
        home.onScanClick(null);
        assertNull(nextStarted());
    }

    @Test
    public void homeMenuOpensThePrivacyPageTheStorePageAndAShareSheet() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work that is due now, so the toolbar's menu is in place before its items are
        // triggered.
        idle(0);
        Menu menu = ((Toolbar) home.findViewById(R.id.app_bar)).getMenu();

        menu.performIdentifierAction(R.id.menu_privacy_police, 0);
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the path is checked, so the host of the privacy page can change without failing
        // this test.
        assertEquals("/privacy_policy.html", privacy.getData().getPath());

        menu.performIdentifierAction(R.id.menu_rate_us, 0);
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getData().toString());

        menu.performIdentifierAction(R.id.menu_share_us, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT, and its text must include
        // the package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
    }

    @Test
    public void theWideScreenViewShowsOnlyOnScreensWiderThan1280Pixels() {
        HomeActivity narrow = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, narrow.findViewById(R.id.iv_wide).getVisibility());

        // w1281dp at mdpi density makes the screen 1281 pixels wide, one past the 1280 limit, and
        // the qualifiers apply to every activity built after this call.
        RuntimeEnvironment.setQualifiers("w1281dp-mdpi");
        HomeActivity wide = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, wide.findViewById(R.id.iv_wide).getVisibility());
    }

    @Test
    public void theScanCountsEachVideoFoundThenShowsTheResultsButton() throws Exception {
        // Six files are written and three are counted: a.mp4, b.MKV (the extension check ignores
        // case) and c.3gp inside a hidden folder. The mp3, the file with no extension and the file
        // in QuaviDorRecovery, where recovered videos are copied, are all left out.
        storageFile("DCIM/Camera/a.mp4", 10);
        storageFile("DCIM/Camera/b.MKV", 10);
        storageFile(".hidden/c.3gp", 10);
        storageFile("Music/song.mp3", 10);
        storageFile("Music/README", 10);
        storageFile("QuaviDorRecovery/recovered.mp4", 10);
        ScanningActivity scan = scan();
        assertEquals("3", ((TextView) scan.findViewById(R.id.tv_count)).getText().toString());
        // When the scan ends, the progress view is gone and the status reads scanning_completed.
        assertEquals(View.GONE, scan.findViewById(R.id.progress).getVisibility());
        assertEquals(app.getString(R.string.scanning_completed),
                ((TextView) scan.findViewById(R.id.tv_status)).getText().toString());

        scan.findViewById(R.id.btn_show).performClick();
        assertEquals(VideoCategoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoppedScanReportsNothingMore() throws Exception {
        storageFile("DCIM/a.mp4", 10);
        final int[] heard = {0};
        // Scanning is flagged on first, then stopScan(true) is called right after startScan.
        // Neither callback may fire after that, and no recovery may be kept.
        RecoveryManager.getInstance().setScanning(true);
        RecoveryManager.getInstance().startScan(new MessageListener() {
            @Override
            public void onMessage(String msg) {
                heard[0]++;
            }

            @Override
            public void onDone() {
                heard[0]++;
            }
        });
        RecoveryManager.getInstance().stopScan(true);
        // The sleep gives the background scan time to post anything it would post, and idle(0)
        // then runs those posts.
        Thread.sleep(200);
        idle(0);
        assertEquals(0, heard[0]);
        assertTrue(RecoveryManager.getInstance().getRecoveries().isEmpty());
    }

    @Test
    public void categoriesShowOneCardPerFolderWithItsCountAndPreviews() throws Exception {
        // Five videos in Movies and one in the hidden .thumbs folder give two cards.
        for (String name : new String[]{"a", "b", "c", "d", "e"})
            storageFile("Movies/" + name + ".mp4", 10);
        storageFile(".thumbs/f.mp4", 10);
        scan().findViewById(R.id.btn_show).performClick();
        VideoCategoryActivity categories = startNext(VideoCategoryActivity.class);
        RecyclerView grid = categories.findViewById(R.id.recycler_view);
        // idle(0) lets the grid lay out its children before they are counted.
        idle(0);
        assertEquals(2, grid.getChildCount());

        // Cards are found by their count text because their order in the grid is not checked; the
        // text reads "1 videos" even for a single video.
        View movies = card(grid, "5 videos");
        ViewGroup previews = movies.findViewById(R.id.lv_image_content);
        // A card shows at most four previews: five videos give four slots, each with a drawable
        // loaded, and one video gives one slot.
        assertEquals(4, previews.getChildCount());
        for (int i = 0; i < previews.getChildCount(); i++)
            assertNotNull(((ImageView) ((ViewGroup) previews.getChildAt(i)).getChildAt(0)).getDrawable());
        assertEquals(1, ((ViewGroup) card(grid, "1 videos").findViewById(R.id.lv_image_content)).getChildCount());

        movies.performClick();
        Intent files = nextStarted();
        assertEquals(RecoveryResultActivity.class.getName(), files.getComponent().getClassName());
        // The clicked folder's RecoveryInfo is passed under info, titled with the folder name.
        assertEquals("Movies", ((com.velrania.videorecovery.ads.RecoveryInfo) files.getSerializableExtra("info")).getTitle());
    }

    @Test
    public void nothingFoundOpensTheResultScreenSayingSo() throws Exception {
        storageFile("Music/song.mp3", 10);
        scan().findViewById(R.id.btn_show).performClick();
        // With no video found, the category screen starts the result screen at once.
        startNext(VideoCategoryActivity.class);
        RestoreResultActivity result = startNext(RestoreResultActivity.class);
        assertEquals("No Recovery Photos Found", ((TextView) result.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void selectingFilesSumsThoseStillOnDiskAndRecoverCopiesThem() throws Exception {
        // Each file is 1536 bytes and is shown as 1.5 KB, since 1536 / 1024 = 1.5.
        File a = storageFile("DCIM/a.mp4", 1536);
        File b = storageFile("DCIM/b.mp4", 1536);
        RecoveryResultActivity files = openFiles();
        TextView summary = files.findViewById(R.id.tv_summary);
        assertEquals("(0 File(s), 0 B size)", summary.getText().toString());

        // Recover with nothing checked only shows a toast and starts no copy.
        files.onRecoveryClick(null);
        assertEquals("Cannot delete, all items are unchecked", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = files.findViewById(R.id.recycler_view);
        grid.getChildAt(0).performClick();
        assertEquals("(1 File(s), 1.5 KB size)", summary.getText().toString());
        // b is deleted before it is selected, so its click adds neither to the count nor to the
        // size, and the total stays at one file and 1.5 KB.
        b.delete();
        grid.getChildAt(1).performClick();
        assertEquals("(1 File(s), 1.5 KB size)", summary.getText().toString());

        // The copy runs off the main thread behind a LoadingDialog, and waitFor polls until the
        // dialog closes.
        files.onRecoveryClick(null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof LoadingDialog && progress.isShowing());
        waitFor(() -> !progress.isShowing());
        // Only a is copied into QuaviDorRecovery, the selection goes back to zero, and the result
        // screen is told that one video was recovered.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "QuaviDorRecovery/a.mp4").exists());
        assertEquals("(0 File(s), 0 B size)", summary.getText().toString());
        Intent result = nextStarted();
        assertEquals(RestoreResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1 video(s) recovered", result.getStringExtra("info"));
    }

    @Test
    public void theSdCardAnswerIsStoredOnlyForAVolumeRoot() throws Exception {
        storageFile("DCIM/a.mp4", 10);
        // A file is selected first, so an accepted answer goes on to run the recovery.
        RecoveryResultActivity files = openFiles();
        ((RecyclerView) files.findViewById(R.id.recycler_view)).getChildAt(0).performClick();

        // primary%3A decodes to "primary:", which is refused with a toast. An empty string is
        // stored as the uri (the default x shows that a value was written), and storagePermission
        // is set to false.
        sdCardAnswer(files, Activity.RESULT_OK, new Intent().setData(tree("primary%3A")));
        assertEquals("Please Select Right SD Card.", ShadowToast.getTextOfLatestToast());
        assertEquals("", Preferences.getInstance().getString("sdCardUri", "x"));
        assertFalse(app.getSharedPreferences("settings", 0).getBoolean("storagePermission", true));

        // A cancelled answer changes nothing, even for a valid volume id, and so does an answer
        // with no data.
        sdCardAnswer(files, Activity.RESULT_CANCELED, new Intent().setData(tree("1234-ABCD%3A")));
        assertEquals("", Preferences.getInstance().getString("sdCardUri", "x"));

        sdCardAnswer(files, Activity.RESULT_OK, null);
        assertEquals("", Preferences.getInstance().getString("sdCardUri", "x"));

        // An accepted tree for volume 1234-ABCD is stored as given, storagePermission turns true,
        // and the pending recovery runs on to the result screen.
        sdCardAnswer(files, Activity.RESULT_OK, new Intent().setData(tree("1234-ABCD%3A")));
        assertEquals(tree("1234-ABCD%3A").toString(), Preferences.getInstance().getString("sdCardUri", ""));
        assertTrue(app.getSharedPreferences("settings", 0).getBoolean("storagePermission", false));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RestoreResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theResultScreenPromptsForARatingUntilTheStoredCountSaysNot() {
        // On the first visit user_times is 0, so the rating prompt shows, and No raises the count
        // to 1.
        RestoreResultActivity result = result("2 video(s) recovered");
        assertEquals("2 video(s) recovered", ((TextView) result.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.btn_restored).getVisibility());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_no).performClick();
        idle(0);
        assertEquals(1, Preferences.getInstance().getInt("user_times", 0));

        // Sure sets the count to 100. Since no store app can be resolved, it shows
        // google_play_not_found instead.
        result("");
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_sure).performClick();
        idle(0);
        assertEquals(100, Preferences.getInstance().getInt("user_times", 0));
        assertEquals(app.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());

        // At 100 no new prompt appears, so the latest dialog is still the one from before.
        result("");
        assertEquals(prompt, ShadowDialog.getLatestDialog());

        // A store app is registered for the market link and the count is set back to 1, so Sure
        // now starts the store page.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()))
                .setPackage("com.android.vending");
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        Preferences.getInstance().putInt("user_times", 1);
        result("");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(store.getData(), nextStarted().getData());
    }

    @Test
    public void theResultScreensBannerShowsOnceLoadedAndItsButtonOpensTheRestoredVideos() {
        // With user_times at 2 no prompt appears, and with no fill the ad frame stays gone.
        Preferences.getInstance().putInt("user_times", 2);
        RestoreResultActivity empty = result("");
        assertEquals(View.GONE, empty.findViewById(R.id.fl_ad).getVisibility());

        // Once fill is turned on, the banner loads and its frame shows.
        AdView.setFillForTest(true);
        RestoreResultActivity result = result("");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, result.findViewById(R.id.fl_ad).getVisibility());

        result.findViewById(R.id.btn_restored).performClick();
        assertEquals(RestoredVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void restoredVideosAreListedAndATapOpensAVideoPlayer() throws Exception {
        // Only the mp4 in QuaviDorRecovery is listed; the text file beside it is skipped.
        File video = storageFile("QuaviDorRecovery/a.mp4", 10);
        storageFile("QuaviDorRecovery/notes.txt", 10);
        // onPhotoClick on home opens the restored-videos screen.
        Robolectric.buildActivity(HomeActivity.class).setup().get().onPhotoClick(null);
        RestoredVideoActivity restored = startNext(RestoredVideoActivity.class);
        RecyclerView grid = restored.findViewById(R.id.recycler_view);
        idle(0);
        assertEquals(1, grid.getChildCount());

        grid.getChildAt(0).performClick();
        Intent player = nextStarted();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("video/*", player.getType());
        assertEquals(Uri.fromFile(video), player.getData());
    }

    @Test
    public void noRestoredVideosOpensTheResultScreenInstead() {
        // With no restored files, the screen finishes itself and starts the result screen with the
        // no-recovery text.
        RestoredVideoActivity restored = Robolectric.buildActivity(RestoredVideoActivity.class).setup().get();
        assertTrue(restored.isFinishing());
        RestoreResultActivity result = startNext(RestoreResultActivity.class);
        assertEquals("No Recovery Photos Found", ((TextView) result.findViewById(R.id.tv_info)).getText().toString());
    }

    /**
     * Scans from home, as a user with the storage permission would, until the scan is done.
     */
    private ScanningActivity scan() throws Exception {
        // The permission is granted first, so onScanClick starts the scan instead of only asking
        // for access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(HomeActivity.class).setup().get().onScanClick(null);
        ScanningActivity scan = startNext(ScanningActivity.class);
        // The scan runs off the main thread, and the show button turning visible marks its end.
        waitFor(() -> scan.findViewById(R.id.btn_show).getVisibility() == View.VISIBLE);
        return scan;
    }

    /**
     * Scans, then opens the files of the first category.
     */
    private RecoveryResultActivity openFiles() throws Exception {
        scan().findViewById(R.id.btn_show).performClick();
        RecyclerView grid = startNext(VideoCategoryActivity.class).findViewById(R.id.recycler_view);
        idle(0);
        grid.getChildAt(0).performClick();
        RecoveryResultActivity files = startNext(RecoveryResultActivity.class);
        idle(0);
        return files;
    }

    /**
     * Returns the first card whose count text matches exactly, and fails the test if none matches.
     */
    private static View card(RecyclerView grid, String count) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            if (count.equals(((TextView) card.findViewById(R.id.tv_photo_count)).getText().toString()))
                return card;
        }
        throw new AssertionError("no card with " + count);
    }

    private static Uri tree(String documentId) {
        // Builds a tree uri of the external storage documents provider, keeping the document id
        // encoded just as the test passes it.
        return Uri.parse("content://com.android.externalstorage.documents/tree/" + documentId);
    }

    /**
     * Requests SD-card access through AppUtils, checks that an OPEN_DOCUMENT_TREE request was
     * started, and hands the answer back to the activity as its result.
     */
    private void sdCardAnswer(RecoveryResultActivity files, int resultCode, Intent data) {
        AppUtils.requestSdCardAccess(files);
        Intent request = nextStarted();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        shadowOf(files).receiveResult(request, resultCode, data);
    }

    /**
     * Opens the result screen with the message and lets its staged animations and the rate check run.
     */
    private RestoreResultActivity result(String message) {
        Intent intent = new Intent(app, RestoreResultActivity.class).putExtra("info", message);
        RestoreResultActivity result = Robolectric.buildActivity(RestoreResultActivity.class, intent).setup().get();
        idle(3000);
        assertNotNull(result);
        return result;
    }
}
