/*
 * Static emptiness checks on strings using TextUtils.isEmpty; checkNotEmptyForTag pairs the app
 * tag from Constants with the given string.
 */
package com.velrania.videorecovery.ads;

import android.text.TextUtils;

public class TextChecks {

    public static void checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
        }
    }

    public static void checkPairNotEmpty(String first, String second) {
        // The second string is examined only when the first is non-empty.
        if (TextUtils.isEmpty(first)) {
            return;
        }

        if (TextUtils.isEmpty(second)) {
        }
    }

    public static void checkNotEmptyForTag(String string) {
        checkPairNotEmpty(Constants.appTag, string);
    }
}
