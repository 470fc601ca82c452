package com.privotec.gameleveldata;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.privotec.wrappers.vungle.VungleWrapper;
import com.vungle.warren.AdConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: runs MainActivity (the game) under Robolectric, the Android host here, for a
 * few seconds, shows an ad of each kind, presses back, closes it, and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        MainActivity game = app.get();
        game.mRewardedProvider.showAd();
        shadowOf(getMainLooper()).runOneTask();
        game.onBackPressed();
        game.mMoPubInterstitial.show();
        game.mIronSourceInterstitial.show();
        VungleWrapper.getInstance().playAd("REWARDED-0001", new AdConfig());
        shadowOf(getMainLooper()).idle();
        game.onBackPressed();
        app.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }
}
