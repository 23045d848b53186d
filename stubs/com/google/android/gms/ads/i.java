package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here, under the shrunk name that the
 * managers use: an interstitial. a(String) sets the ad unit, a(b_2) the listener, a(d_2) loads and
 * a() shows. There is no ad server: a load answers "no fill" (error code 3) on the main thread.
 * Only a test's own setFillForTest(true) makes loads succeed; such an ad, once shown, reports that
 * it opened and then closed.
 */
public class i {

    private static final int ERROR_CODE_NO_FILL = 3;
    private static boolean fill = false;

    private b_2 listener;
    private boolean loaded = false;

    public i(Context context) {
    }

    public static void setFillForTest(boolean fill) {
        i.fill = fill;
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (loaded)
                    listener.a();
                else
                    listener.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    public void a() {
        if (!loaded)
            return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.b();
                listener.d();
            }
        });
    }
}
