/*
 * Entry points for the ad library's file use. printWriterCtor builds the PrintWriter with no
 * check, while fileInputStreamCtor throws FileNotFoundException when the "files" permission is
 * off, so callers see a missing file.
 */
package com.safedk.android.internal.partials;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * File gate for the ad library.
 */
public class FacebookAudienceNetworkFilesBridge {

    public static PrintWriter printWriterCtor(Writer writer) {
        return new PrintWriter(writer);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        if (!FilesBridge.isFilesEnabled("com.facebook.ads")) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }
}
