/*
 * Scans the whole external storage tree for video files and builds a per-folder list while the
 * scan runs. A worker thread walks the folders and posts each find to the main thread, where the
 * list and the map change and the listener is told. A scan reports only while scanning is true and
 * its id is the latest. So setScanning(true) must come before startScan, and stopScan(true) or a
 * newer scan silences the old one, including its onDone.
 */
package com.velrania.videorecovery.ads;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.velrania.videorecovery.listener.MessageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Walks the external storage for video files, hidden folders included, and groups them by folder.
 * The walk runs off the main thread; its findings and its end reach the listener on the main
 * thread.
 */
public class RecoveryManager {

    private static RecoveryManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<RecoveryInfo> recoveries = new ArrayList<>();
    private final HashMap<String, RecoveryInfo> recoveriesByFolder = new HashMap<>();
    private volatile boolean scanning = false;
    /**
     * Raised by each new scan, so that only the newest scan, while it runs, reports anything.
     */
    private volatile int scanId = 0;

    private RecoveryManager() {
    }

    public static RecoveryManager getInstance() {
        if (instance == null)
            instance = new RecoveryManager();
        return instance;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    /**
     * Passing false leaves the flag unchanged.
     */
    public void stopScan(boolean stop) {
        if (stop)
            scanning = false;
    }

    public ArrayList<RecoveryInfo> getRecoveries() {
        // The live list, not a copy; it grows on the main thread during a scan and is emptied by
        // clear or by the next startScan.
        return recoveries;
    }

    public void clear() {
        recoveries.clear();
        recoveriesByFolder.clear();
    }

    public void startScan(final MessageListener listener) {
        clear();
        // Older runs that are still walking now see a different id and stop at their next file
        // check.
        final int id = ++scanId;
        final File root = Environment.getExternalStorageDirectory();
        final File recoveryFolder = new File(root, Constants.folderPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                walk(root, recoveryFolder, id, listener);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A scan that was stopped or replaced never gets onDone.
                        if (isRunning(id)) {
                            scanning = false;
                            listener.onDone();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean isRunning(int id) {
        return scanning && id == scanId;
    }

    private void walk(File folder, File recoveryFolder, int id, MessageListener listener) {
        File[] files = folder.listFiles();
        // listFiles gives null for unreadable folders and for files that are not folders, so those
        // are skipped.
        if (files == null)
            return;
        for (File f : files) {
            if (!isRunning(id))
                return;
            if (f.isDirectory()) {
                // Skips the app's own recovery folder so that copies already made are not found
                // again.
                if (!f.equals(recoveryFolder))
                    walk(f, recoveryFolder, id, listener);
            } else if (AppUtils.isVideoFile(f.getName())) {
                report(f, id, listener);
            }
        }
    }

    private void report(final File file, final int id, final MessageListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isRunning(id))
                    return;
                File folder = file.getParentFile();
                // Keyed by full path, so two folders both called Camera in different places stay
                // separate entries that show the same name; files of one folder arrive in walk
                // order.
                RecoveryInfo info = recoveriesByFolder.get(folder.getPath());
                if (info == null) {
                    info = new RecoveryInfo(folder.getName(), new ArrayList<File>());
                    recoveriesByFolder.put(folder.getPath(), info);
                    recoveries.add(info);
                }
                info.getFiles().add(file);
                listener.onMessage(file.getPath());
            }
        });
    }
}
