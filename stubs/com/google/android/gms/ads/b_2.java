package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here, under the shrunk name that the
 * managers use: the interstitial's listener. a() loaded, a(int) failed with an error code, b()
 * opened, c() clicked, d() closed.
 */
public abstract class b_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
