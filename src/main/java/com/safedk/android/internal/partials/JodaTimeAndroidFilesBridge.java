/*
 * Gates File.getName for the "net.danlew.android.joda" package on FilesBridge.isFilesEnabled,
 * logging each call and returning a new empty string instead of the name when disabled.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;

public class JodaTimeAndroidFilesBridge {

    public static String fileGetName(File targetInstance) {
        Logger.d("JodaTimeAndroidFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeAndroidFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("net.danlew.android.joda")) {
            return targetInstance.getName();
        } else {
            return new String();
        }
    }

}
