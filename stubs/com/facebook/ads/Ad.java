package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which cannot be had here: what the listeners
 * are told about.
 */
public interface Ad {
}
