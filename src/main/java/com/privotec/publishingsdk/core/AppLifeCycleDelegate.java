package com.privotec.publishingsdk.core;

/**
 * Receives the host activity's lifecycle; override only the events of interest.
 */
public abstract class AppLifeCycleDelegate {
    /**
     * Every event defaults to doing nothing, so subclasses override only what they need.
     */
    public void onResume(AppLifeCycleResumeState appLifeCycleResumeState, Object host) {
    }

    public void onPaused() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * @return true to consume the back press
     */
    public boolean onBackPressed() {
        // By default the press is left to the host.
        return false;
    }
}
