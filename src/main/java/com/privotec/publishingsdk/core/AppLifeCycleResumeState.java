package com.privotec.publishingsdk.core;

/**
 * Whether a resume is the first one after launch or a return from the background.
 */
public enum AppLifeCycleResumeState {
    /**
     * AppLifeCycleMgr picks this when no onPaused came before the resume.
     */
    AppLifeCycleResumeStateLaunch,
    AppLifeCycleResumeStateBackground
}
