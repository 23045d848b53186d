/*
 * Single callback that reports, as a boolean, whether an activity result succeeded.
 */
package com.velrania.videorecovery.ads;

public interface ActivityResultListener {

    void onResult(boolean success);
}
