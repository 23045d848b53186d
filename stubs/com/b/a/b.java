package com.b.a;

import android.content.Context;

/**
 * Plain stand-in for the analytics SDK that BaseActivity reports pauses and resumes to under its
 * shrunk name. The SDK cannot be had here and sends nothing anywhere.
 */
public class b {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
