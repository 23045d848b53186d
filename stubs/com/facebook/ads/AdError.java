package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which cannot be had here: why a load failed.
 * With no ad server, the only answer is "no fill".
 */
public class AdError {

    /**
     * Errors in this stub carry no error code, unlike the SDK's.
     */
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
