/*
 * Builds both Unity Ads ad-unit activities under Robolectric and checks what SafeDK writes to the
 * log. It expects one construction-timing line per activity class, and one touch line per
 * dispatched touch, which is still written after the Unity Ads switch in SafeDK's settings is
 * turned off.
 */
package com.unity3d.ads.adunit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.safedk.android.SafeDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdUnitActivitiesTest {

    /**
     * Counts the messages under the tag that contain the text as a substring.
     */
    private static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    /**
     * Sends one event at (10, 20) with the same down time and event time; those coordinates show
     * up as "10.0,20.0" in the touch log.
     */
    private static void touch(Activity activity, int action) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 20, 0));
    }

    @Test
    public void bothActivitiesReportEveryTouchAndTimeTheirConstruction() {
        Activity software = Robolectric.buildActivity(AdUnitSoftwareActivity.class).setup().get();
        Activity transparent = Robolectric.buildActivity(AdUnitTransparentSoftwareActivity.class).setup().get();
        assertEquals(1, logged("SafeDKStartTime", "AdUnitSoftwareActivity;-><init>()V took"));
        assertEquals(1, logged("SafeDKStartTime", "AdUnitTransparentSoftwareActivity;-><init>()V took"));

        touch(software, MotionEvent.ACTION_DOWN);
        touch(transparent, MotionEvent.ACTION_DOWN);
        // the SDK switch does not change touch reporting
        RuntimeEnvironment.getApplication().getSharedPreferences(SafeDK.SETTINGS, Context.MODE_PRIVATE).edit()
                .putBoolean("com.unity3d.ads:sdk", false).commit();
        touch(software, MotionEvent.ACTION_UP);
        touch(transparent, MotionEvent.ACTION_UP);
        // Two down touches were sent before the switch, one per activity, and two up touches after
        // it.
        assertEquals(2, logged("SafeDKTouch", "activity touch ACTION_DOWN at 10.0,20.0"));
        assertEquals(2, logged("SafeDKTouch", "activity touch ACTION_UP"));
    }
}
