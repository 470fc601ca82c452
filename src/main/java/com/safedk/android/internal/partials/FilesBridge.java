package com.safedk.android.internal.partials;

import com.safedk.android.SafeDK;

/**
 * Whether an SDK may use files.
 */
public class FilesBridge {

    /**
     * One of three per-package switches: "sdk", "files" and "network".
     */
    public static boolean isFilesEnabled(String sdkPackage) {
        return SafeDK.getInstance().isEnabled(sdkPackage, "files");
    }
}
