/*
 * Shows short toasts; every overload ends in the last one, and the overloads without a context use
 * the application instance, so they need no screen.
 */
package com.velrania.videorecovery.ads;

import android.content.Context;
import android.widget.Toast;

import com.velrania.videorecovery.RecoveryApplication;

public class ToastUtils {

    public static void show(String text) {
        show(RecoveryApplication.getInstance(), text);
    }

    public static void show(int resId) {
        show(RecoveryApplication.getInstance(), resId);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
