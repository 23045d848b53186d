/*
 * Shared static strings: a folder path with slashes at both ends, and a tag equal to
 * RecoveryApplication's simple class name.
 */
package com.velrania.videorecovery.ads;

import com.velrania.videorecovery.RecoveryApplication;

public class Constants {

    public static String folderPath = "/QuaviDorRecovery/";
    public static String appTag = RecoveryApplication.class.getSimpleName();
}
