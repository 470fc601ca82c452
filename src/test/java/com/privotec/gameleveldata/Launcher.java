package com.privotec.gameleveldata;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewGroup;

import com.privotec.wrappers.vungle.VungleWrapper;
import com.vungle.warren.AdConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/**
 * The app's start: runs MainActivity (the game) under Robolectric, the Android host here, for a
 * few seconds, shows an ad of each kind, presses back, closes it, and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Runs this class through JUnit as a plain program. Each failure's trace is printed, and the
     * exit code is 1 unless every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        // Sends Robolectric's log to stdout so the app's log gets printed.
        ShadowLog.stream = System.out;
        // the device: a one-second campaign video in the game's files
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "campaign.mp4");
        // Registers the file as media 1000 ms long that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // About two seconds of real time in 100 ms steps, draining the main looper each step so
        // posted and timer work runs.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        MainActivity game = app.get();
        // the renderer hands the campaign video its surface; the player taps it, the game stops it
        ViewGroup content = game.findViewById(android.R.id.content);
        // The campaign's container is the content view's last child, and its first child is the
        // TextureView.
        TextureView campaign = (TextureView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        // No surface is created here, so the availability callback is called by hand with a 10 by
        // 10 size.
        campaign.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 10, 10);
        long now = SystemClock.uptimeMillis();
        campaign.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        game.mNativeCampaign.stop();
        game.mRewardedProvider.showAd();
        // Runs only the next queued task, so back is pressed while the rewarded ad is still open.
        shadowOf(getMainLooper()).runOneTask();
        game.onBackPressed();
        game.mMoPubInterstitial.show();
        game.mIronSourceInterstitial.show();
        VungleWrapper.getInstance().playAd("REWARDED-0001", new AdConfig());
        shadowOf(getMainLooper()).idle();
        game.onBackPressed();
        // Tears the activity fully down, then drains the looper so destroy-time callbacks run.
        app.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }
}
