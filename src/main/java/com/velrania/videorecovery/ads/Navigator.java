/*
 * Static helpers that each build an explicit Intent for one screen, attach any extras, and start
 * it from the given context.
 */
package com.velrania.videorecovery.ads;

import android.content.Context;
import android.content.Intent;

import com.velrania.videorecovery.view.activity.AppIntroActivity;
import com.velrania.videorecovery.view.activity.HomeActivity;
import com.velrania.videorecovery.view.activity.RecoveryResultActivity;
import com.velrania.videorecovery.view.activity.RestoreResultActivity;
import com.velrania.videorecovery.view.activity.RestoredVideoActivity;
import com.velrania.videorecovery.view.activity.ScanningActivity;
import com.velrania.videorecovery.view.activity.VideoCategoryActivity;

public class Navigator {
    public static void openHome(Context context){
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    public static void openRecoveryResult(Context context, RecoveryInfo info) {
        Intent intent = new Intent(context, RecoveryResultActivity.class);
        // RecoveryInfo is Serializable, so it goes through the Serializable putExtra overload
        // under the key info.
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    public static void openRestoreResult(Context context, String info) {
        Intent intent = new Intent(context, RestoreResultActivity.class);
        // The same key, info, carries a String here, so each result screen must read the extra
        // with the type its opener wrote.
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    public static void openAppIntro(Context context, boolean back) {
        Intent intent = new Intent(context, AppIntroActivity.class);
        // RecoveryApplication passes true when it reopens the intro after the app returns from the
        // background.
        intent.putExtra("back", back);
        context.startActivity(intent);
    }

    public static void openScanning(Context context) {
        // The scanning flag is set before the activity is requested, so it is already on when the
        // scanning screen starts.
        RecoveryManager.getInstance().setScanning(true);
        Intent intent = new Intent(context, ScanningActivity.class);
        context.startActivity(intent);
    }

    public static void openVideoCategory(Context context) {
        Intent intent = new Intent(context, VideoCategoryActivity.class);
        context.startActivity(intent);
    }

    public static void openRestoredVideo(Context context) {
        Intent intent = new Intent(context, RestoredVideoActivity.class);
        context.startActivity(intent);
    }
}
