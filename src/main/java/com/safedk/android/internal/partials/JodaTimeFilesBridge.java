/*
 * Gates two file calls for the "org.joda.time" package on FilesBridge.isFilesEnabled, logging each
 * call first. Disabled, exists reports false and opening a FileInputStream throws
 * FileNotFoundException, so callers see the file as missing either way.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class JodaTimeFilesBridge {

    public static boolean fileExists(File targetInstance) {
        Logger.d("JodaTimeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("org.joda.time")) {
            return targetInstance.exists();
        } else {
            return false;
        }
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("JodaTimeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("org.joda.time")) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }
}
