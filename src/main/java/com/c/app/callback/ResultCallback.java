/*
 * Receives AdResult values through onResult, plus a separate onCompleted signal.
 */
package com.c.app.callback;

import com.c.app.AdResult;

public interface ResultCallback {

    void onCompleted();

    void onResult(AdResult adResult);
}
