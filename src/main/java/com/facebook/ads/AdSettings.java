/*
 * Keeps three process-wide ad settings in static fields: test mode, the test ad type and the
 * child-directed flag. Each setter overwrites the stored value and each getter returns the last
 * value set, or false and DEFAULT before any call.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Global settings every ad request reads when it is built.
 */
public class AdSettings {
    private static boolean testMode;
    /**
     * This never holds null, because its only setter maps a null argument to DEFAULT.
     */
    private static TestAdType testAdType = TestAdType.DEFAULT;
    private static boolean childDirected;

    public enum TestAdType {
        DEFAULT("DEFAULT"),
        VIDEO("VIDEO");

        /**
         * The text getAdTypeString returns, here the same as the constant's name.
         */
        private final String adTypeString;

        TestAdType(String adTypeString) {
            this.adTypeString = adTypeString;
        }

        public String getAdTypeString() {
            return adTypeString;
        }
    }

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }

    public static boolean isTestMode(Context context) {
        return testMode;
    }

    public static void setTestAdType(TestAdType testAdType) {
        AdSettings.testAdType = testAdType == null ? TestAdType.DEFAULT : testAdType;
    }

    public static TestAdType getTestAdType() {
        return testAdType;
    }

    public static void setIsChildDirected(boolean childDirected) {
        AdSettings.childDirected = childDirected;
    }

    public static boolean isChildDirected() {
        return childDirected;
    }
}
