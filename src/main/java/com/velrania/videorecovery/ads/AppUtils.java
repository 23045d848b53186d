/*
 * Static helpers used by the screens. They cover size arithmetic, recognising video files by
 * extension, opening a player, the store or a share sheet, and asking for and checking SD card
 * folder access. Recovery starts in recoverFiles, which copies on a worker thread through copyFile
 * and then returns to the main thread to update the calling activity. Nothing here keeps state
 * besides two constant tables.
 */
package com.velrania.videorecovery.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.velrania.videorecovery.RecoveryApplication;
import com.velrania.videorecovery.view.activity.RecoveryResultActivity;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class AppUtils {

    /**
     * Compared against the lowercased text after the last dot, so only these exact suffixes count.
     */
    private static final String[] VIDEO_EXTENSIONS = {
            "mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm", "m4v", "mpg", "mpeg", "ts"};
    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds to the nearest pixel; at density 2.75, 10 dp is 27.5 px and becomes 28.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * For example 1536 bytes read "1.5 KB".
     */
    public static String formatSize(long size) {
        // Divides by 1024 until the value drops below 1024 or the largest unit is reached, then
        // prints at most one decimal with grouping in the default locale's separators. For
        // example, 1048576 gives 1 MB, and 5 × 1024^5 bytes stays in TB as 5,120 TB. Sizes under
        // 1024, zero included, print as bytes.
        int unit = 0;
        double value = size;
        while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#,##0.#").format(value) + " " + SIZE_UNITS[unit];
    }

    public static boolean isVideoFile(String name) {
        // Uses the last dot, so "clip.mp4.part" is rejected and "Clip.MKV" accepted; a name with
        // no dot or ending in a dot never matches.
        int dot = name.lastIndexOf(".");
        return dot >= 0 && Arrays.asList(VIDEO_EXTENSIONS).contains(name.substring(dot + 1).toLowerCase(Locale.US));
    }

    public static void openVideo(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "video/*");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app able to play video, the user gets a toast instead of a crash.
            ToastUtils.show(context, R.string.no_video_player);
        }
    }

    public static void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_with)));
    }

    /**
     * True when a removable SD card is mounted beside the primary storage, so writing there needs
     * the access that requestSdCardAccess asks for.
     */
    public static boolean hasSdCardAccess() {
        File[] dirs = ContextCompat.getExternalFilesDirs(RecoveryApplication.getInstance(), null);
        // Index 0 is the primary storage; each further volume adds an entry that is null while
        // that volume is unavailable, so both checks are needed.
        return dirs.length > 1 && dirs[1] != null;
    }

    /**
     * Asks for a folder tree; the answer reaches the activity's onActivityResult with code 100.
     */
    public static void requestSdCardAccess(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 100);
    }

    /**
     * Only the root of a removable volume, as the external storage provider names it, is valid.
     */
    public static boolean isValidSdCardUri(Uri uri) {
        if (!"com.android.externalstorage.documents".equals(uri.getAuthority()))
            return false;
        // The tree id reads volume:path, so a trailing colon means a volume root was picked and
        // any sub-folder is rejected; primary: is the internal storage.
        String treeId = DocumentsContract.getTreeDocumentId(uri);
        return treeId.endsWith(":") && !treeId.equals("primary:");
    }

    /**
     * Copies the files into the recovery folder off the main thread behind the progress dialog,
     * then clears the selection and opens the result screen.
     */
    public static void recoverFiles(final RecoveryResultActivity activity, final ArrayList<File> files) {
        activity.showProgress();
        // The snapshot is taken on the calling thread, so later changes to the caller's list
        // cannot affect the worker's loop.
        final ArrayList<File> toCopy = new ArrayList<>(files);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File folder = new File(Environment.getExternalStorageDirectory(), Constants.folderPath);
                // If the folder cannot be made, each copy throws IOException and is left out of
                // the count.
                folder.mkdirs();
                int recovered = 0;
                for (File file : toCopy) {
                    try {
                        copyFile(file, new File(folder, file.getName()));
                        // Counted only after a full copy; if one of five files fails, the message
                        // reports four.
                        recovered++;
                    } catch (IOException e) {
                        TextChecks.checkNotEmptyForTag(Log.getStackTraceString(e));
                    }
                }
                final String message = activity.getString(R.string.recovered_files, recovered);
                // The dialog, the list and navigation touch views, which Android allows only on
                // the main thread, hence the post.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        activity.hideProgress();
                        activity.refreshList();
                        Navigator.openRestoreResult(activity, message);
                    }
                });
            }
        }).start();
    }

    private static void copyFile(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of file, which ends the loop; each write passes only the
                // bytes actually read.
                while ((read = in.read(buffer)) > 0)
                    out.write(buffer, 0, read);
            } finally {
                // The nested finally blocks close the output and then the input even when a read
                // or write throws, and close the input when the target cannot be opened.
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
