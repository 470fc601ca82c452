package com.facebook.ads;

import android.content.Context;

/**
 * Global settings every ad request reads when it is built.
 */
public class AdSettings {
    private static boolean a;
    private static TestAdType b = TestAdType.DEFAULT;
    private static boolean c;

    public enum TestAdType {
        DEFAULT("DEFAULT"),
        VIDEO("VIDEO");

        private final String a;

        TestAdType(String adTypeString) {
            this.a = adTypeString;
        }

        public String getAdTypeString() {
            return a;
        }
    }

    public static void setTestMode(boolean testMode) {
        a = testMode;
    }

    public static boolean isTestMode(Context context) {
        return a;
    }

    public static void setTestAdType(TestAdType testAdType) {
        b = testAdType == null ? TestAdType.DEFAULT : testAdType;
    }

    public static TestAdType getTestAdType() {
        return b;
    }

    public static void setIsChildDirected(boolean childDirected) {
        c = childDirected;
    }

    public static boolean isChildDirected() {
        return c;
    }
}
