/*
 * Holds the SDK's single instance: create builds a new one around the game's consent source, with
 * its own AppLifeCycleMgr, and stores it for instance() to return.
 */
package com.privotec.publishingsdk.core;

import com.privotec.publishingsdk.services.ConsentInstructor;

/**
 * The publishing SDK's process-wide services. The host creates it once, before any provider.
 */
public class ServiceManager {
    /**
     * Null until the first create; each create replaces it, so earlier holders keep the old
     * manager.
     */
    private static ServiceManager mInstance = null;

    private final AppLifeCycleMgr mAppLifeCycleMgr = new AppLifeCycleMgr();
    private final ConsentInstructor mConsentInstructor;

    private ServiceManager(ConsentInstructor consentInstructor) {
        mConsentInstructor = consentInstructor;
    }

    public static ServiceManager create(ConsentInstructor consentInstructor) {
        mInstance = new ServiceManager(consentInstructor);
        return mInstance;
    }

    /**
     * Returns null before create has been called.
     */
    public static ServiceManager instance() {
        return mInstance;
    }

    public AppLifeCycleMgr getAppLifeCycleMgr() {
        return mAppLifeCycleMgr;
    }

    public ConsentInstructor getConsentInstructor() {
        return mConsentInstructor;
    }
}
