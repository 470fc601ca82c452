/*
 * Turns diagnostic data into strings: a throwable's printed stack trace, a joined list, and a JSON
 * array of stack frame texts.
 */
package com.facebook.ads.internal.util;

import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.json.JSONArray;

public class s {
    public static final String a(Throwable throwable) {
        // A null throwable yields null rather than an empty string.
        if (throwable == null) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = FacebookAudienceNetworkFilesBridge.printWriterCtor(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        return stringWriter.toString();
    }

    public static String a(List<String> list, String separator) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (String part : list) {
            stringBuilder.append(part);
            // The separator follows every element, including the last, so ["a","b"] with "," gives
            // "a,b,"; an empty list gives an empty string.
            stringBuilder.append(separator);
        }
        return stringBuilder.toString();
    }

    public static final String a(StackTraceElement[] elements) {
        JSONArray array = new JSONArray();
        for (StackTraceElement element : elements) {
            array.put(element.toString());
        }
        return array.toString();
    }
}
