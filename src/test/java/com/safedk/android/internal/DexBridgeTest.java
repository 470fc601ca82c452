/*
 * Tests DexBridge's per-SDK switches: constructing an instrumented class logs a timing line under
 * "SafeDKStartTime" only while that SDK's "<package>:sdk" flag in the SafeDK.SETTINGS preferences
 * is not false. generateEmptyObject turns a type descriptor into a placeholder instance of that
 * type. Getters on an object from a disabled SDK that return enums still give non-null constants.
 */
package com.safedk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import com.facebook.ads.R;
import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.image.AdWebView;
import com.safedk.android.SafeDK;
import com.unity3d.ads.adunit.AdUnitSoftwareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.Serializable;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class DexBridgeTest {
    /**
     * Descriptor of the no-argument constructor, in the form the timing log uses.
     */
    private static final String INIT = "Lcom/unity3d/ads/adunit/AdUnitSoftwareActivity;-><init>()V";

    /**
     * Counts the log lines for this tag whose message begins with the SDK package, the descriptor
     * and " took ".
     */
    private static long measured(String descriptor) {
        return ShadowLog.getLogsForTag("SafeDKStartTime").stream()
                .filter(l -> l.msg.startsWith("com.unity3d.ads " + descriptor + " took ")).count();
    }

    @Test
    public void instrumentedCodeIsMeasuredOnlyWhileItsSdkIsEnabled() {
        assertNotNull(R.styleable.AdsAttrs);
        new AdUnitSoftwareActivity();
        // One construction logs exactly one timing line.
        assertEquals(1, measured(INIT));

        // commit writes synchronously, so the next construction already sees the SDK as disabled.
        RuntimeEnvironment.getApplication().getSharedPreferences(SafeDK.SETTINGS, Context.MODE_PRIVATE).edit()
                .putBoolean("com.unity3d.ads:sdk", false).commit();
        new AdUnitSoftwareActivity();
        // The count stays at 1: the constructor is not measured while its SDK is disabled.
        assertEquals(1, measured(INIT));
        // Flags are per SDK, so turning off Unity Ads leaves the Facebook SDK enabled.
        assertTrue(DexBridge.isSDKEnabled("com.facebook.ads"));
    }

    @Test
    public void placeholdersOfTheNamedTypesStandInForDisabledCode() {
        // Nested classes use '$' in the descriptor, as in RelativeLayout$LayoutParams.
        assertTrue(DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout$LayoutParams;") instanceof RelativeLayout.LayoutParams);
        assertTrue(DexBridge.generateEmptyObject("Landroid/webkit/WebChromeClient;") instanceof WebChromeClient);
        assertTrue(DexBridge.generateEmptyObject("Ljava/io/Serializable;") instanceof Serializable);
        assertTrue(((EnumSet<?>) DexBridge.generateEmptyObject("Ljava/util/EnumSet;")).isEmpty());
        assertTrue(DexBridge.generateEmptyObject("Landroid/graphics/drawable/Drawable;") instanceof Drawable);
        // A String descriptor gives the empty string.
        assertEquals("", DexBridge.generateEmptyObject("Ljava/lang/String;"));
        assertTrue(DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/image/AdWebView;") instanceof AdWebView);
    }

    @Test
    public void aDisabledSdksEnumGettersGiveOneOfTheirConstants() {
        // Made while the SDK is on, so that the class's static state is set up for later tests.
        VideoView video = new VideoView(RuntimeEnvironment.getApplication());
        // Disabling happens only after the object exists, so its getters are called while the SDK
        // is off.
        RuntimeEnvironment.getApplication().getSharedPreferences(SafeDK.SETTINGS, Context.MODE_PRIVATE).edit()
                .putBoolean("com.facebook.ads:sdk", false).commit();
        assertNotNull(video.getState());
        assertNotNull(video.getVideoStartReason());
    }
}
