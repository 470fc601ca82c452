/*
 * Wraps the Vungle ad SDK in one shared instance that forwards every SDK callback to the
 * registered listeners. Callers run init with an activity and app id, add placement ids and
 * listeners, then call start, which initializes the SDK and creates the load and play callbacks
 * that loadAd and playAd later hand to it. loadAd retries once a second while the SDK is still
 * uninitialized, counting attempts in one field shared by all placements. After a successful
 * initialization, consent from the service manager's consent instructor is pushed to the SDK, and
 * setConsent pushes it through a class found by reflection.
 */
package com.privotec.wrappers.vungle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.services.ConsentInstructor;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VungleWrapper {

    private static final String TAG = VungleWrapper.class.getSimpleName();

    /**
     * The lint warning is suppressed because this static instance keeps the Activity passed to
     * init.
     */
    @SuppressLint("StaticFieldLeak")
    private static VungleWrapper mInstance = null;

    /**
     * Creates the instance lazily on first call and returns that same instance afterwards.
     */
    public static VungleWrapper getInstance()
    {
        if(mInstance == null)
        {
            mInstance = new VungleWrapper();
        }
        return mInstance;
    }

    private Activity mActivity;
    /**
     * Placement ids that start passes to Vungle.init; duplicates are kept as added.
     */
    private List<String> mPlacementIds = new ArrayList<>();
    private String mAppId;
    /**
     * Each SDK callback is forwarded to every listener here, in the order they were added.
     */
    private List<TTVungleListener> mListeners = new ArrayList<>();
    /**
     * Counts consecutive loadAd retries made while the SDK is uninitialized; init resets it, and
     * so does reporting a failure.
     */
    private int mRetryCount;

    //  =================================
    //  init - start
    //  =================================
    private VungleWrapper()
    {

    }

    /**
     * Only stores the activity and app id and resets the retry count; the SDK is contacted later,
     * by start.
     */
    public void init(Activity activity, String appID)
    {
        mActivity = activity;
        mAppId = appID;
        mRetryCount = 0;
    }
    //  =================================
    //  init - end
    //  =================================

    //  =================================
    //  listeners - start
    //  =================================
    public void addPlacementId(String placementID)
    {
        mPlacementIds.add(placementID);
    }

    public void addListener(TTVungleListener listener)
    {
        mListeners.add(listener);
    }
    //  =================================
    //  listeners - end
    //  =================================

    //  =================================
    //  starting the plugin - start
    //  =================================

    public void start()
    {
        // With no app id or no placement, start returns before anything happens, so neither the
        // SDK nor the load and play callbacks are set up.
        if((mAppId == null || mAppId.isEmpty()) || mPlacementIds.isEmpty())
        {
            return;
        }

        // The SDK receives the application context, not the activity itself.
        Vungle.init(mPlacementIds, mAppId, mActivity.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                // Consent is sent before the listeners hear onSuccess, so any listener reacting to
                // success runs after the consent update.
                ConsentInstructor instructor = ServiceManager.instance().getConsentInstructor();
                if(instructor != null) {
                    if(instructor.shouldConsent("vungle")) {
                        Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, instructor.getConsentVersion());
                    } else {
                        Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, instructor.getConsentVersion());
                    }
                }
                for (TTVungleListener listener : mListeners)
                {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                for (TTVungleListener listener : mListeners)
                {
                    listener.onError(throwable);
                }
            }

            @Override
            public void onAutoCacheAdAvailable(String placementReferenceId) {
                for (TTVungleListener listener : mListeners)
                {
                    listener.onAutoCacheAdAvailable(placementReferenceId);
                }
            }
        });

        // Built once in start and reused by every later loadAd call; SDK load errors reach
        // listeners as onLoadedError.
        mVungleLoadAdCallback = new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                for (TTVungleListener listener : mListeners)
                {
                    listener.onAdLoad(id);
                }
            }

            @Override
            public void onError(String id, Throwable throwable) {
                for (TTVungleListener listener : mListeners)
                {
                    listener.onLoadedError(id, throwable);
                }
            }
        };

        // Play errors are forwarded as onShownError, which keeps them apart from load errors.
        mPlayAdCallback = new PlayAdCallback() {
            @Override
            public void onAdStart(String id) {
                for (TTVungleListener listener : mListeners)
                {
                    listener.onAdStart(id);
                }
            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                for (TTVungleListener listener : mListeners)
                {
                    listener.onAdEnd(id, completed, isCTAClicked);
                }
            }

            @Override
            public void onError(String id, Throwable throwable) {
                for (TTVungleListener listener : mListeners)
                {
                    listener.onShownError(id, throwable);
                }
            }
        };
    }
    //  =================================
    //  starting the plugin - end
    //  =================================

    //  =================================
    //  load ad - start
    //  =================================
    private LoadAdCallback mVungleLoadAdCallback;
    /**
     * Loads at once when the SDK is initialized, otherwise retries. Example: starting from a count
     * of 0 with the SDK never ready, the first five calls raise the count to 5 and each schedules
     * a retry, so the sixth call, about five seconds in, reports the error. The method is
     * synchronized because retries run on timer threads while callers may use other threads.
     */
    public synchronized void loadAd(final String placementId)
    {
        if(Vungle.isInitialized())
        {
            Vungle.loadAd(placementId, mVungleLoadAdCallback);
        }
        else
        {
            // After 5 retries the load is reported as failed and the counter resets
            if (mRetryCount >= 5) {
                // The error goes to the listeners as real load errors do, with a null throwable,
                // so listeners must accept null there. This also works before start.
                for (TTVungleListener listener : mListeners)
                {
                    listener.onLoadedError(placementId, null);
                }
                mRetryCount = 0;
            } else {
                mRetryCount++;
                Log.d(TAG, "Vungle has not been initialized yet, retrying in 1 sec.");
                // Each retry makes a new Timer whose own thread runs the task after 1000 ms and
                // calls loadAd again from there.
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Log.d(TAG, "Load error, requesting new interstitial.");
                        // The repeated call checks initialization again, so the load goes through
                        // on the first retry after initialization finishes.
                        loadAd(placementId);
                    }
                };
                timer.schedule(timerTask, 1000);
            }
        }
    }
    //  =================================
    //  load ad - end
    //  =================================

    //  =================================
    //  is ad playable - start
    //  =================================
    public boolean isAdPlayable(String placementRef)
    {
        // Returns the SDK's answer directly; no state kept by this wrapper is used.
        return Vungle.canPlayAd(placementRef);
    }
    //  =================================
    //  is ad playable - end
    //  =================================

    //  =================================
    //  play ad - start
    //  =================================
    private PlayAdCallback mPlayAdCallback;
    public void playAd(String placementId, AdConfig adConfig)
    {
        // Uses the play callback created in start, so play events reach listeners only once start
        // has run.
        Vungle.playAd(placementId, adConfig, mPlayAdCallback);
    }
    //  =================================
    //  play ad - end
    //  =================================

    public static void setConsent(Activity activity)
    {
        try {
            // The class is found by name, so no compile-time reference to it is needed; if it is
            // absent, the ClassNotFoundException branch handles it.
            Class<?> c = Class.forName("com.vungle.mediation.VungleConsent");
            if(c != null) {
                // The static method is looked up by the same consent enum and version string types
                // that start uses.
                Method m = c.getMethod("updateConsentStatus", Vungle.Consent.class, String.class);
                ConsentInstructor instructor = ServiceManager.instance().getConsentInstructor();
                // The status is passed to the static method together with the consent version from
                // the instructor. With no instructor, the consent status is left as it was.
                if(instructor != null) {
                    m.invoke(null, instructor.shouldConsent("vungle")?Vungle.Consent.OPTED_IN:Vungle.Consent.OPTED_OUT, instructor.getConsentVersion());
                }
            }
        } catch (ClassNotFoundException e) {
            // Every reflection failure is only printed, the method then returns normally, and the
            // consent status stays unchanged.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
