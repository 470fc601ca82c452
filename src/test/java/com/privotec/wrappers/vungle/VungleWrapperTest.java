/*
 * Tests the VungleWrapper singleton, which fans out each Vungle SDK event to every registered
 * listener. Before each test, reflection clears the wrapper's static instance and the SDK's
 * initialised flag, so each test gets a fresh singleton and an uninitialised SDK. Each listener
 * records its callbacks prefixed with its name, so the expected lists show both order and fan-out.
 * Events go into a CopyOnWriteArrayList because callbacks may arrive on other threads while the
 * test reads the list.
 */
package com.privotec.wrappers.vungle;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.services.ConsentInstructor;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class VungleWrapperTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * onAutoCacheAdAvailable records nothing, so the expected lists never contain it.
     */
    private TTVungleListener listener(final String name) {
        return new TTVungleListener() {
            public void onSuccess() {
                events.add(name + " ready");
            }

            public void onError(Throwable throwable) {
                events.add(name + " initFailed");
            }

            public void onAutoCacheAdAvailable(String id) {
            }

            public void onAdLoad(String id) {
                events.add(name + " loaded " + id);
            }

            public void onLoadedError(String id, Throwable throwable) {
                events.add(name + " loadFailed " + id);
            }

            public void onAdStart(String id) {
                events.add(name + " start " + id);
            }

            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                events.add(name + " end " + id + " " + completed);
            }

            public void onShownError(String id, Throwable throwable) {
                events.add(name + " showFailed " + id);
            }
        };
    }

    /**
     * Passing null as the target works only for static fields; for an instance field, Field.set
     * throws NullPointerException.
     */
    private static void reset(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Before
    public void setUp() throws Exception {
        // Both statics are reset before ServiceManager.create, so no state from an earlier test
        // reaches the new wrapper.
        reset(VungleWrapper.class, "mInstance", null);
        reset(Vungle.class, "sInitialized", false);
        ServiceManager.create(new ConsentInstructor() {
            @Override
            public boolean shouldConsent(String network) {
                return true;
            }

            @Override
            public String getConsentVersion() {
                return "1";
            }
        });
    }

    @Test
    public void loadRetriesUntilInitialisedThenPlaysAndFansOut() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VungleWrapper wrapper = VungleWrapper.getInstance();
        wrapper.init(activity, "vungle-app");
        wrapper.addPlacementId("P1");
        wrapper.addListener(listener("a"));
        wrapper.addListener(listener("b"));
        wrapper.start();
        // The load is requested before SDK initialisation has finished; the wrapper retries it
        // until the SDK is ready.
        wrapper.loadAd("P1");
        shadowOf(getMainLooper()).idle();
        // At most 100 rounds of 30 ms, about three seconds, idling the looper each time so that
        // posted callbacks run.
        for (int i = 0; i < 100 && !wrapper.isAdPlayable("P1"); i++) {
            Thread.sleep(30);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(wrapper.isAdPlayable("P1"));
        // Playing P1 produces a start and then an end with completed true for each listener.
        wrapper.playAd("P1", new AdConfig());
        // P9 was never added with addPlacementId, and its load ends in loadFailed for both
        // listeners.
        wrapper.loadAd("P9");
        shadowOf(getMainLooper()).idle();
        assertFalse(wrapper.isAdPlayable("P1"));
        // Each event reaches listener a before b, matching the order they were added.
        assertEquals(asList("a ready", "b ready", "a loaded P1", "b loaded P1", "a start P1", "b start P1",
                "a end P1 true", "b end P1 true", "a loadFailed P9", "b loadFailed P9"), events);
    }

    @Test
    public void withoutStartOrInstructorLoadsFailAndConsentIsLeft() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VungleWrapper wrapper = VungleWrapper.getInstance();
        wrapper.init(activity, "vungle-app");
        wrapper.addListener(listener("a"));
        // start returns early without placements; the retries are used up
        wrapper.start();
        // mRetryCount is private, so it is set by reflection; at 5, loadAd reports loadFailed
        // synchronously, since the list is checked without idling the looper.
        Field retries = VungleWrapper.class.getDeclaredField("mRetryCount");
        retries.setAccessible(true);
        retries.set(wrapper, 5);
        wrapper.loadAd("P1");
        assertEquals(asList("a loadFailed P1"), events);

        // sConsent is cleared first, so a null afterwards shows that setConsent wrote nothing.
        reset(Vungle.class, "sConsent", null);
        // With no consent instructor, setConsent leaves the SDK's consent untouched.
        ServiceManager.create(null);
        VungleWrapper.setConsent(activity);
        Field consent = Vungle.class.getDeclaredField("sConsent");
        consent.setAccessible(true);
        assertEquals(null, consent.get(null));
    }
}
