/*
 * Keeps an ordered list of delegates and calls each one, in registration order, for every
 * lifecycle event the host forwards. A pause flag lets each resume be labelled as a launch or a
 * return from the background. Back presses are offered to every delegate, and the host learns
 * whether any consumed it.
 */
package com.privotec.publishingsdk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the host activity's lifecycle and back presses on to every registered delegate.
 */
public class AppLifeCycleMgr {
    /**
     * Registration order is notification order; a delegate registered twice is called twice.
     */
    private final List<AppLifeCycleDelegate> mDelegates = new ArrayList<>();
    private boolean mPaused = false;

    public void register(AppLifeCycleDelegate delegate) {
        mDelegates.add(delegate);
    }

    public void onStart() {
        for (AppLifeCycleDelegate delegate : mDelegates) delegate.onStart();
    }

    public void onResume(Object host) {
        // Only a resume with no pause before it is a launch: onResume, onPaused, onResume gives
        // Launch then Background.
        AppLifeCycleResumeState state = mPaused ? AppLifeCycleResumeState.AppLifeCycleResumeStateBackground
                : AppLifeCycleResumeState.AppLifeCycleResumeStateLaunch;
        mPaused = false;
        for (AppLifeCycleDelegate delegate : mDelegates) delegate.onResume(state, host);
    }

    public void onPaused() {
        mPaused = true;
        for (AppLifeCycleDelegate delegate : mDelegates) delegate.onPaused();
    }

    public void onStop() {
        for (AppLifeCycleDelegate delegate : mDelegates) delegate.onStop();
    }

    public void onDestroy() {
        for (AppLifeCycleDelegate delegate : mDelegates) delegate.onDestroy();
    }

    /**
     * @return true when a delegate consumed the press and the host should not handle it
     */
    public boolean onBackPressed() {
        boolean consumed = false;
        // |= does not short-circuit, so every delegate is still asked after one has consumed the
        // press.
        for (AppLifeCycleDelegate delegate : mDelegates) consumed |= delegate.onBackPressed();
        return consumed;
    }
}
