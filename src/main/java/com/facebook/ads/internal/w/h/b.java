/*
 * Defines a table of public integer codes grouped into blocks by their hundreds, from 10xx to
 * 23xx, plus a static initializer. The initializer logs the class load and, when the SDK is
 * enabled, times a call to an empty hook. All fields are non-final statics, so any code can
 * reassign them at run time.
 */
package com.facebook.ads.internal.w.h;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class b {
                        /**
                         * The 10xx block is contiguous from 1001 to 1018 across fields b through
                         * s, so the next free value in this block is 1019.
                         */
                        public static int b = 1001;
                        public static int c = 1002;
                        public static int d = 1003;
                        public static int e = 1004;
                        public static int f = 1005;
                        public static int g = 1006;
                        public static int h = 1007;
                        public static int i = 1008;
                        public static int j = 1009;
                        public static int k = 1010;
                        public static int l = 1011;
                        public static int m = 1012;
                        public static int n = 1013;
                        public static int o = 1014;
                        public static int p = 1015;
                        public static int q = 1016;
                        public static int r = 1017;
                        public static int s = 1018;

                        public static int t = 1101;

                        public static int u = 1201;
                        public static int v = 1202;
                        public static int w = 1203;
                        public static int x = 1204;

                        public static int y = 1301;
                        public static int z = 1302;
                        public static int A = 1303;
                        public static int B = 1304;
                        /**
                         * Values follow declaration order, not letter order: E holds 1305 between
                         * B (1304) and C (1306), so look codes up by field name rather than by
                         * alphabetical position.
                         */
                        public static int E = 1305;
                        public static int C = 1306;
                        public static int D = 1307;

                        public static int F = 1401;

                        public static int G = 1501;
                        public static int H = 1502;

                        public static int I = 1601;
                        public static int J = 1602;

                        public static int K = 1701;
                        
                        public static int L = 1801;
                        public static int M = 1802;
                        public static int N = 1803;
                        public static int O = 1804;
                        public static int P = 1805;

                        public static int Q = 1901;
                        public static int R = 1902;

                        public static int S = 2001;
                        
                        public static int T = 2101;
                        public static int U = 2102;
                        public static int V = 2103;
                        public static int W = 2104;

                        /**
                         * Although marked deprecated, X still holds 2201, so that value remains
                         * taken within the 22xx block next to 2202 to 2204.
                         */
                        @Deprecated
                        public static int X = 2201;
                        @Deprecated
                        public static int Y = 2202;
                        public static int Z = 2203;
                        /**
                         * Having no initializer, a takes Java's default of 0 when the class loads,
                         * a value outside every numbered block.
                         */
                        public static int a;
                        public static int aa = 2204;

                        /**
                         * The 23xx block begins at 2303, so 2301 and 2302 are not assigned in this
                         * class.
                         */
                        public static int ab = 2303;
                        public static int ac = 2304;
                        public static int ad = 2305;
                        public static int ae = 2306;
                        public static int af = 2307;
                        public static int ag = 2308;

                        // SafeDK start-up timing instrumentation
                        static {
                                // Java runs static initializers in textual order, so every field
                                // above is already set here, and this log is written even when the
                                // check below fails.
                                Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/h/b;-><clinit>()V");
                                if (DexBridge.isSDKEnabled("com.facebook.ads")) {
                                        StartTimeStats instance = StartTimeStats.getInstance();
                                        // The start and stop calls use the same signature string,
                                        // which pairs them into one measurement around the hook
                                        // call.
                                        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/w/h/b;-><clinit>()V");
                                        safedk_b_clinit_476ad75f2d75e7f924780b83c57e2063();
                                        instance.stopMeasure("Lcom/facebook/ads/internal/w/h/b;-><clinit>()V");
                                }
                        }

                        /**
                         * The body is empty, so the measured interval covers only the call itself.
                         */
                        static void safedk_b_clinit_476ad75f2d75e7f924780b83c57e2063() {
                        }
}
