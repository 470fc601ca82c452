/*
 * Checks that NetworkIOException keeps its message until the Unity Ads entry in SafeDK's settings
 * is set to false. After that, a newly built exception reports a fixed SafeDK message naming the
 * disabled SDK instead.
 */
package com.unity3d.ads.request;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.safedk.android.SafeDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkIOExceptionTest {

    @Test
    public void keepsItsMessageOnlyWhileUnityAdsIsEnabled() {
        assertEquals("timeout", new NetworkIOException("timeout").getMessage());
        RuntimeEnvironment.getApplication().getSharedPreferences(SafeDK.SETTINGS, Context.MODE_PRIVATE).edit()
                .putBoolean("com.unity3d.ads:sdk", false).commit();
        assertEquals("SafeDK: SDK com.unity3d.ads has been disabled", new NetworkIOException("timeout").getMessage());
    }
}
