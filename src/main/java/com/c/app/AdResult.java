package com.c.app;

/**
 * The outcome that ResultCallback.onResult hands on.
 */
public class AdResult {
}
