package com.safedk.android.utils;

import android.util.Log;

/**
 * SafeDK's debug log. A one-argument message reads "Tag|SafeDK: Kind> text": the part before the
 * first '|' is the log tag.
 */
public class Logger {

    public static void d(String message) {
        int bar = message.indexOf('|');
        // Uses bar > 0, so a leading '|' keeps the whole message under the "SafeDK" tag. Example:
        // "Net|x" logs "x" under the tag "Net".
        if (bar > 0) {
            d(message.substring(0, bar), message.substring(bar + 1));
        } else {
            d("SafeDK", message);
        }
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
