/*
 * Wraps android.util.Log under one fixed tag. It drops null or empty messages first and writes
 * only while the enabled flag is true; errors and exceptions go to the error level.
 */
package com.c.app.log;

import android.text.TextUtils;
import android.util.Log;

public class AppLog {

    private static String tag = "AdKit";
    // Logging stays off unless this flag is switched on.
    private static boolean enabled;

    public static void debug(String msg){
        if (TextUtils.isEmpty(msg))
            return;

        if(enabled)
            Log.d(tag, msg);
    }
    public static void logException(String msg, Throwable throwable){

        if (TextUtils.isEmpty(msg))
            return;

        // The throwable goes to Log.e, so its stack trace is printed with the message.
        if(enabled)
            Log.e(tag, msg, throwable);
    }

    public static void logError(String msg){
        if (TextUtils.isEmpty(msg))
            return;

        if(enabled)
            Log.e(tag, msg);
    }
}
