/*
 * Reads and writes single keys of the app's private settings store; it keeps no state, and every
 * call fetches the store again through the application instance.
 */
package com.velrania.videorecovery.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrania.videorecovery.RecoveryApplication;

/**
 * The app's settings, kept in its "settings" SharedPreferences file.
 */
public class Preferences {

    private static Preferences instance;

    private Preferences() {
    }

    public static Preferences getInstance() {
        if (instance == null)
            instance = new Preferences();
        return instance;
    }

    private SharedPreferences preferences() {
        return RecoveryApplication.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight afterwards already sees the new value.
        preferences().edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
