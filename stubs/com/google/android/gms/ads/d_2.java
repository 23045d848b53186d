package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here, under the shrunk name that the
 * managers use: an ad request, built by d_2.a.
 */
public class d_2 {

    private d_2() {
    }

    public static class a {

        public d_2 a() {
            return new d_2();
        }
    }
}
