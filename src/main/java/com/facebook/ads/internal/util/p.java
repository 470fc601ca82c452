package com.facebook.ads.internal.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The pool background work of the ad views runs on.
 */
public class p {
    /**
     * At most three tasks run at once; the rest wait in the queue.
     */
    public static final Executor a = Executors.newFixedThreadPool(3);
}
