package com.facebook.ads.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.facebook.ads.internal.s.c;
import com.facebook.ads.internal.settings.SdkSettings;

import adserver.RecordingServer;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private RecordingServer server;
    private c events;

    @Before
    public void setUp() throws Exception {
        server = new RecordingServer().serve("/events", 200, new byte[0]);
        // Reset to null in tearDown, so later tests do not post to a stopped server.
        SdkSettings.setEventsUrl(server.url("/events"));
        events = com.facebook.ads.internal.s.d.a(context);
    }

    @After
    public void tearDown() {
        SdkSettings.setEventsUrl(null);
        server.stop();
    }

    private String nextEvent() throws InterruptedException {
        RecordingServer.Request request = server.take(5);
        // Every event is expected to arrive as a POST; the body is returned for substring checks.
        assertEquals("POST", request.method);
        return request.body;
    }

    @Test
    public void openLinkOpensTheLinkAndReportsTheClick() throws Exception {
        b action = com.facebook.ads.internal.a.c.a(context, events, "token1",
                Uri.parse("fbad://open_link?link=http%3A%2F%2F127.0.0.1%2Fland"), Collections.singletonMap("touch", "t"));
        action.a();

        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/land", opened.getDataString());
        String body = nextEvent();
        assertTrue(body, body.contains("type=open_link") && body.contains("token=token1") && body.contains("touch=t"));
        // A successful open is expected to report no action_error.
        assertFalse(body, body.contains("action_error"));
    }

    @Test
    public void missingLinkIsReportedAsError() throws Exception {
        com.facebook.ads.internal.a.c.a(context, events, "token1", Uri.parse("fbad://open_link"), null).a();
        // Without a link parameter, the event is expected to carry action_error=a.
        assertTrue(nextEvent().contains("action_error=a"));
    }

    @Test
    public void factoryPicksTheActionByUri() {
        assertTrue(com.facebook.ads.internal.a.c.a(context, events, "t", Uri.parse("fbad://request?type=x"), null) instanceof RequestAction);
        // An unknown fbad host yields null, while a plain https URI gives an action that opens
        // that URI.
        assertNull(com.facebook.ads.internal.a.c.a(context, events, "t", Uri.parse("fbad://unknown"), null));
        com.facebook.ads.internal.a.c.a(context, events, "t", Uri.parse("https://127.0.0.1/page"), null).a();
        assertEquals("https://127.0.0.1/page", shadowOf(context).getNextStartedActivity().getDataString());
    }

    @Test
    public void requestSendsTypeAndPriority() throws Exception {
        com.facebook.ads.internal.a.c.a(context, events, "tok", Uri.parse("fbad://request?type=store&priority=1"),
                Collections.singletonMap("k", "v")).a();
        String body = nextEvent();
        assertTrue(body, body.contains("type=store") && body.contains("priority=1") && body.contains("k=v"));

        // priority=1 is sent as given, but priority=9 is expected to arrive as priority=0.
        com.facebook.ads.internal.a.c.a(context, events, "tok", Uri.parse("fbad://request?type=store&priority=9"), null).a();
        assertTrue(nextEvent().contains("priority=0"));
    }

    /**
     * Builds a fixed Config for invalidateAd that returns the given mode, client token and package
     * names.
     */
    private ActionHelper.Config config(final d mode, final String token, final String... packages) {
        return new ActionHelper.Config() {
            public d getMode() {
                return mode;
            }

            public String getClientToken() {
                return token;
            }

            public Collection<String> getPackageNames() {
                return Arrays.asList(packages);
            }
        };
    }

    @Test
    public void invalidateAdDependsOnInstalledApps() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        shadowOf(context.getPackageManager()).installPackage(info);

        // Mode d.b with an installed package returns true and posts an invalidation event carrying
        // the token.
        assertTrue(ActionHelper.invalidateAd(context, config(d.b, "tok", "com.example.installed"), events));
        String body = nextEvent();
        assertTrue(body, body.contains("type=invalidation") && body.contains("token=tok"));

        // An absent package, or mode d.c or d.a with the installed package, returns false.
        assertFalse(ActionHelper.invalidateAd(context, config(d.b, "tok", "com.example.absent"), events));
        assertFalse(ActionHelper.invalidateAd(context, config(d.c, "tok", "com.example.installed"), events));
        assertFalse(ActionHelper.invalidateAd(context, config(d.a, "tok", "com.example.installed"), events));
        // Mode d.c with a null token and an absent package returns true and posts an error event
        // with code 1009.
        assertTrue(ActionHelper.invalidateAd(context, config(d.c, null, "com.example.absent"), events));
        body = nextEvent();
        assertTrue(body, body.contains("type=error") && body.contains("code=1009"));
        // The pause lets any late post arrive before server.count() is expected to be 0.
        Thread.sleep(200);
        assertEquals(0, server.count());
    }
}
