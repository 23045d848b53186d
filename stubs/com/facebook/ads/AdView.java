package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK, which cannot be had here: a banner view. There
 * is no ad server: a load answers "no fill" on the main thread, unless a test's own
 * setFillForTest(true) makes it load.
 */
public class AdView extends View implements Ad {

    private static boolean fill = false;

    private AdListener listener;

    /**
     * The placement id is ignored and no ad size is taken, unlike the SDK's banner constructor.
     */
    public AdView(Context context, String placementId) {
        super(context);
    }

    public static void setFillForTest(boolean fill) {
        AdView.fill = fill;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill)
                    listener.onAdLoaded(AdView.this);
                else
                    listener.onError(AdView.this, AdError.NO_FILL);
            }
        });
    }
}
