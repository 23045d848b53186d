package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, whose ad service cannot be had here: an ad request,
 * built by AdRequest.Builder.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
