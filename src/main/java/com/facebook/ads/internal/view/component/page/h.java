/*
 * Shows an ad page as a full-screen frame. A vertical column holds an optional title bar above a
 * web view, whose top carries a thin progress strip, and an overlay view with a call-to-action
 * button covers that column. Opening the page hides the overlay, reports tracking data to the
 * delegate and loads the delegate's URL into the web view. Touches, back presses and the web
 * view's load callbacks all read the overlay's visibility to choose what to do. Each entry point
 * first checks DexBridge.isSDKEnabled, times the call with StartTimeStats and runs a separate body
 * method; when the check fails it returns a default instead. The three nested listeners reach the
 * page's private state only through the static accessors.
 */
package com.facebook.ads.internal.view.component.page;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.internal.view.component.a.e;
import com.facebook.ads.internal.view.component.a.l;
import com.facebook.ads.internal.view.component.a.m;
import com.facebook.ads.internal.view.component.a.o;
import com.facebook.ads.internal.view.i_2;
import com.facebook.ads.internal.view.u;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.x.a;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Frame-based page view; config.a() is passed to super and used as the Android Context of every
 * child view built in the constructor.
 */
class h extends l {
    /**
     * Height of the progress strip in pixels; it stays 0 unless the static initializer runs with
     * the SDK enabled, and then the strip takes no height.
     */
    private static int progressHeight = 0;
    /**
     * Starts true in the constructor. setFirstLoadPending rewrites it and isFirstLoadPending
     * reads it, both from the listener classes.
     */
    private boolean firstLoadPending;
    /**
     * Receives three kinds of event: q when a() fires while the overlay is up, d for other touch
     * releases, and a single "page_load" from PageLoadListener.
     */
    private com.facebook.ads.internal.s.c eventLogger;
    private com.facebook.ads.internal.view.adchoices.f muteToggle;
    /**
     * Set only in onAttachedToWindow and only when the parent is a u, so it is null before attach;
     * readers check both the reference and get() because the referent can be cleared.
     */
    private WeakReference<u> container;
    /**
     * May be null, so every use is guarded, and the hit test returns false for a null view.
     */
    @Nullable private m ctaButton;
    /**
     * Its visibility is the page's main state: VISIBLE means the overlay is showing, and the open
     * step sets it INVISIBLE; no code here makes it visible again.
     */
    private o overlay;
    private com.facebook.ads.internal.view.b.f webView;
    private FrameLayout titleBarContainer;
    private a impressionTracker;
    private String clientToken;
    private String pageName;
    /**
     * Fed every touch except those over muteToggle; e() on it is encoded with k.a into the "touch"
     * entry of each tracking map.
     */
    private w touchTracker;
    /**
     * Written on ACTION_DOWN and read on ACTION_UP, so a CTA click needs both the press and the
     * release on the button.
     */
    private boolean downOnCta;
    /**
     * Copied from config.k(); back handling treats 1 and 2 as different modes and returns false
     * for any other value.
     */
    private int mode;

    static {
        // progressHeight is computed only when the SDK check passes; otherwise it keeps its
        // initial 0.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/h;-><clinit>()V");
            safedk_h_clinit_4f009592e2e53e63d0f043dd29367165();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;-><clinit>()V");
        }
    }

    public h(e config, com.facebook.ads.internal.adapters.b.h nativeAd, int context, int placeholderWidth, com.facebook.ads.internal.a.i delegate, boolean start) {
        // Delegates to the private constructor, which starts the timing through
        // startMeasureIfSDKEnabled; this one only logs and stops it.
        this(config, nativeAd, context, placeholderWidth, delegate, start, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;IILcom/facebook/ads/internal/a/i;Z)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;IILcom/facebook/ads/internal/a/i;Z)V");
    }

    private h(e config, com.facebook.ads.internal.adapters.b.h nativeAd, int context, int placeholderWidth, com.facebook.ads.internal.a.i delegate, boolean start, StartTimeStats startTimeStats) {
        super(config.a());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;IILcom/facebook/ads/internal/a/i;Z)V");
        // When the measurement cannot start, the constructor returns right after super: no child
        // views are added and every field keeps its default (null, false or 0).
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/h;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;IILcom/facebook/ads/internal/a/i;Z)V")) {
            return;
        }
        // Set so that the first finished page load reported to PageLoadListener logs "page_load".
        this.firstLoadPending = true;
        this.eventLogger = config.b();
        this.muteToggle = (com.facebook.ads.internal.view.adchoices.f) config.i();
        this.impressionTracker = config.e();
        this.clientToken = config.g().c();
        this.touchTracker = config.f();
        this.pageName = config.g().a().a();
        this.mode = config.k();
        x.a((View) this, 0);
        // Fills the whole frame and stacks its children top to bottom: title bar container first,
        // web view second.
        LinearLayout linearLayout = new LinearLayout(config.a());
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if (linearLayout != null) {
            addView(linearLayout, linearLayoutParams);
        }
        // The title bar is created in every case, but it only goes into titleBarContainer when the
        // config mode is 1.
        i_2 titleBar = new i_2(config.a(), config.c(), i_2.a.a);
        titleBar.setCloseButtonStyle(i_2.a.c);
        titleBar.a(config.g().a(), config.g().c(), 0);
        titleBar.a(nativeAd, true);
        titleBar.b(false);
        // CloseListener looks up the container only when close is tapped, so a tap before the page
        // is attached finds no container and does nothing.
        titleBar.setToolbarListener(new CloseListener(this));

        LinearLayout.LayoutParams linearContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleBarContainer = new FrameLayout(config.a());

        if (titleBarContainer != null) {
            // Added before the web view so that it sits above it in the vertical column.
            linearLayout.addView(titleBarContainer, linearContainerParams);
        }
        x.a((View) titleBarContainer, -433903825);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // In mode 1 the title bar starts INVISIBLE rather than GONE. It keeps its height, and
        // safedk_h_a_4376… reveals it later with titleBarContainer.setVisibility(View.VISIBLE).
        if (config.k() == 1) {
            if (titleBar != null) {
                titleBarContainer.addView(titleBar, params);
            }
            titleBarContainer.setVisibility(View.INVISIBLE);
        }
        // The progress strip; PageLoadListener shows it when a load starts and sets it GONE when
        // it finishes.
        FrameLayout frameLayout = new FrameLayout(config.a());
        // The progress strip uses LayoutParams of height progressHeight when it is attached to the web view,
        // while the bar inside it uses linearContainerParams. The strip's size therefore comes
        // from progressHeight.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, progressHeight);
        com.facebook.ads.internal.view.titlebar.ThinProgressBar progressBar = new com.facebook.ads.internal.view.titlebar.ThinProgressBar(config.a(), null, android.R.attr.progressBarStyleHorizontal);
        if (progressBar != null) {
            frameLayout.addView(progressBar, linearContainerParams);
        }
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // PageLoadListener receives the strip and the bar so that the web view's callbacks can update or hide
        // them.
        webView = new com.facebook.ads.internal.view.b.f(config.a(), new PageLoadListener(this, frameLayout, progressBar));
        if (frameLayout != null) {
            // The strip is a child of the web view, so it overlays the top of the page content
            // instead of taking height from the column.
            webView.addView(frameLayout, progressParams);
        }
        if (webView != null) {
            // MATCH_PARENT inside the vertical column makes the web view take the height left
            // under the title bar container.
            linearLayout.addView(webView, webViewParams);
        }
        // This sets gravity CENTER on linearLayoutParams after addView has already used them.
        // The change only takes effect if the layout is redone with the same params object.
        linearLayoutParams.gravity = Gravity.CENTER;
        // OpenPageListener wraps the delegate, and the swipe view calls back through it when its CTA fires.
        overlay = new o(config, nativeAd, context, placeholderWidth, new OpenPageListener(this, delegate));
        ctaButton = overlay.a.getSwipeUpCtaButton();
        FrameLayout.LayoutParams swipeViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Worked case: mode 1 gives context 0 and a top margin of i_2.a_3, so the overlay starts
        // that far down; any other mode gives 1 and margin 0, so the overlay covers the whole
        // frame.
        if (config.k() == 1) {
            context = 0;
        } else {
            context = 1;
        }
        swipeViewParams.setMargins(0, context != 0 ? 0 : i_2.a_3, 0, 0);
        if (overlay != null) {
            // Added after linearLayout, so the frame draws the overlay on top of the title bar and
            // web view.
            addView(overlay, swipeViewParams);
        }
        // With start=false the page stays on the swipe view until something calls openPage.
        if (start) {
            // Runs last because the open step reads overlay, impressionTracker, touchTracker and
            // webView, which are all assigned above.
            a(delegate);
        }
    }

    /**
     * Used by CloseListener; returns null before the page is attached, and when the SDK is
     * disabled returns DexBridge.generateEmptyObject's result instead of the field.
     */
    static WeakReference getContainer(h target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;)Ljava/lang/ref/WeakReference;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WeakReference) DexBridge.generateEmptyObject("Ljava/lang/ref/WeakReference;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;)Ljava/lang/ref/WeakReference;");
        WeakReference result = safedk_h_a_a29951a9959152a38240da0944d3ac92(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;)Ljava/lang/ref/WeakReference;");
        return result;
    }

    /**
     * Opens the page through its body method; OpenPageListener reaches it through openPage, and
     * the constructor calls it directly when start is true.
     */
    private void a(com.facebook.ads.internal.a.i delegate) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/a/i;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/a/i;)V");
        safedk_h_a_e845c3c3009c1f7c245ef667e0527f82(delegate);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/a/i;)V");
    }

    /**
     * Static bridge that lets OpenPageListener invoke the private open step.
     */
    static void openPage(h target, com.facebook.ads.internal.a.i delegate) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;Lcom/facebook/ads/internal/a/i;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;Lcom/facebook/ads/internal/a/i;)V");
        safedk_h_a_8c08652b9c0754396786d8f80d96cd82(target, delegate);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;Lcom/facebook/ads/internal/a/i;)V");
    }

    /**
     * Hit test shared by the touch handler; reports false when the SDK is disabled.
     */
    private boolean a(MotionEvent event, @Nullable View view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->a(Landroid/view/MotionEvent;Landroid/view/View;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->a(Landroid/view/MotionEvent;Landroid/view/View;)Z");
        boolean result = safedk_h_a_32c46bb3a16d80e010cf4fd293ef6867(event, view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->a(Landroid/view/MotionEvent;Landroid/view/View;)Z");
        return result;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    static boolean setFirstLoadPending(h target, boolean value) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;Z)Z");
        boolean result = safedk_h_a_9ca0edbd43ab6a7fb90b630e96f01613(target, value);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/view/component/a/h;Z)Z");
        return result;
    }

    static o getOverlay(h target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->b(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/view/component/a/o;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (o) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/component/a/o;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->b(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/view/component/a/o;");
        o result = safedk_h_b_6912883b63af3d759e7423bcc39f508a(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->b(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/view/component/a/o;");
        return result;
    }

    /**
     * Returns null when the SDK is disabled; PageLoadListener calls a method on the result without
     * a null check.
     */
    static a getImpressionTracker(h target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->c(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/x/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->c(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/x/a;");
        a result = safedk_h_c_f6031c7c5d5069958d20c9273ef0ac4b(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->c(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/x/a;");
        return result;
    }

    /**
     * Like getImpressionTracker, null when the SDK is disabled.
     */
    static w getTouchTracker(h target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->d(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/w/b/w;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->d(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/w/b/w;");
        w result = safedk_h_d_3903aa2c1e9b3a386c23c7361862e0eb(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->d(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/w/b/w;");
        return result;
    }

    static String getClientToken(h target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->e(Lcom/facebook/ads/internal/view/component/a/h;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->e(Lcom/facebook/ads/internal/view/component/a/h;)Ljava/lang/String;");
        String result = safedk_h_e_3a46ae22059f190e43f2106670aad0cc(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->e(Lcom/facebook/ads/internal/view/component/a/h;)Ljava/lang/String;");
        return result;
    }

    /**
     * Null when the SDK is disabled, like the other getters.
     */
    static com.facebook.ads.internal.s.c getEventLogger(h target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->f(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/s/c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->f(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/s/c;");
        com.facebook.ads.internal.s.c result = safedk_h_f_307379ea904e9f25a76539871579ab09(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->f(Lcom/facebook/ads/internal/view/component/a/h;)Lcom/facebook/ads/internal/s/c;");
        return result;
    }

    /**
     * False when the SDK is disabled, so PageLoadListener then skips the "page_load" report.
     */
    static boolean isFirstLoadPending(h target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->g(Lcom/facebook/ads/internal/view/component/a/h;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->g(Lcom/facebook/ads/internal/view/component/a/h;)Z");
        boolean result = safedk_h_g_f6b8b7f4b7dfb7d153addb92b6eb1d12(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->g(Lcom/facebook/ads/internal/view/component/a/h;)Z");
        return result;
    }

    // True when the event lies within the view's on-screen bounds while the swipe view is visible.
    private boolean safedk_h_a_32c46bb3a16d80e010cf4fd293ef6867(MotionEvent event, View view) {
        // A missing view, such as an absent ctaButton, never counts as hit.
        if (view == null) {
            return false;
        }
        int[] currentPos = new int[2];
        // Both sides use screen coordinates: getRawX/getRawY are screen-relative, like
        // getLocationOnScreen, so the test holds however deeply the view is nested.
        view.getLocationOnScreen(currentPos);
        boolean xInView = false;
        // Both edges are inclusive: for a view at x 100 with width 50, raw x 100 and 150 hit and
        // 151 misses; y is checked the same way.
        if (event.getRawX() >= currentPos[0] && event.getRawX() <= currentPos[0] + view.getWidth()) {
            xInView = true;
        }
        boolean yInView = false;
        if (event.getRawY() >= currentPos[1] && event.getRawY() <= currentPos[1] + view.getHeight()) {
            yInView = true;
        }
        boolean fromSwipe = false;
        // After the page opens the overlay is INVISIBLE, so from then on no touch counts as
        // landing on muteToggle or the CTA.
        if (overlay.getVisibility() == View.VISIBLE) {
            fromSwipe = true;
        }
        return xInView && yInView && fromSwipe;
    }

    static void safedk_h_a_8c08652b9c0754396786d8f80d96cd82(h target, com.facebook.ads.internal.a.i delegate) {
        // Body of openPage: forwards to the instance's private open step.
        target.a(delegate);
    }

    static boolean safedk_h_a_9ca0edbd43ab6a7fb90b630e96f01613(h target, boolean value) {
        // Stores the flag; PageLoadListener calls this with false right before logging, so later
        // loads skip the log.
        target.firstLoadPending = value;
        return value;
    }

    static WeakReference safedk_h_a_a29951a9959152a38240da0944d3ac92(h target) {
        return target.container;
    }

    private void safedk_h_a_e845c3c3009c1f7c245ef667e0527f82(com.facebook.ads.internal.a.i delegate) {
        // The visibility guard makes opening happen once: a second call finds the overlay
        // INVISIBLE and does nothing.
        if (overlay.getVisibility() == View.VISIBLE) {
            Map<String, String> trackingParams = new HashMap();
            // impressionTracker.a fills the map first, then "touch" is put, which replaces any
            // "touch" key already there.
            impressionTracker.a(trackingParams);
            trackingParams.put("touch", com.facebook.ads.internal.util.k.a(touchTracker.e()));
            delegate.a(trackingParams);
            // The overlay is hidden before the URL is loaded, so the web view is uncovered while
            // it loads.
            overlay.setVisibility(View.INVISIBLE);
            // The URL is delegate.c().toString(), loaded through
            // FacebookAudienceNetworkNetworkBridge.webviewLoadUrl; delegate.a() with no arguments
            // runs only after that call returns.
            FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(webView, delegate.c().toString());
            delegate.a();
        }
    }

    static o safedk_h_b_6912883b63af3d759e7423bcc39f508a(h target) {
        return target.overlay;
    }

    static a safedk_h_c_f6031c7c5d5069958d20c9273ef0ac4b(h target) {
        return target.impressionTracker;
    }

    static void safedk_h_clinit_4f009592e2e53e63d0f043dd29367165() {
        // The product is truncated by the int cast: a hypothetical x.b of 2.625 gives 10.5, which
        // becomes 10.
        progressHeight = (int) (x.b * 4.0f);
    }

    static w safedk_h_d_3903aa2c1e9b3a386c23c7361862e0eb(h target) {
        return target.touchTracker;
    }

    static String safedk_h_e_3a46ae22059f190e43f2106670aad0cc(h target) {
        return target.clientToken;
    }

    static com.facebook.ads.internal.s.c safedk_h_f_307379ea904e9f25a76539871579ab09(h target) {
        return target.eventLogger;
    }

    static boolean safedk_h_g_f6b8b7f4b7dfb7d153addb92b6eb1d12(h target) {
        return target.firstLoadPending;
    }

    /**
     * Reveal step: when the overlay is still up it clicks the CTA and logs q, then in every case
     * shows the title bar and calls b() on the parent.
     */
    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/h;->a()V");
        safedk_h_a_4376db6e3bc2f548487448ffe6ec792d();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->a()V");
    }

    /**
     * Touch entry point; onTouchEvent calls it for every event the frame receives.
     */
    @Override
    public void a(MotionEvent event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->a(Landroid/view/MotionEvent;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->a(Landroid/view/MotionEvent;)V");
        safedk_h_a_d8b25228302351c6719c3a150d83852d(event);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->a(Landroid/view/MotionEvent;)V");
    }

    /**
     * Passes ad.a().b(), ad.a().c() and pageName to the overlay, with both flags false.
     */
    public void a(com.facebook.ads.internal.adapters.b.l ad) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/adapters/b/l;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/adapters/b/l;)V");
        safedk_h_a_5cef9458c26a59297f90fca87b52f55b(ad);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->a(Lcom/facebook/ads/internal/adapters/b/l;)V");
    }

    /**
     * Hides the title bar again; the reveal step in a() undoes this.
     */
    @Override
    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/h;->b()V");
        safedk_h_b_1017fd841cdffdd312d598d5b44b158f();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->b()V");
    }

    /**
     * Back handling; the result tells the caller whether this page consumed the back press.
     */
    @Override
    public boolean c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/h;->c()Z");
        boolean result = safedk_h_c_830aa7c316d807e9590c15397d3b4131();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->c()Z");
        return result;
    }

    /**
     * True once the overlay is no longer VISIBLE, that is, after the page has been opened.
     */
    @Override
    public boolean d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->d()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/h;->d()Z");
        boolean result = safedk_h_d_fcaa53d32859dd8fd3f76617d3c9688a();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->d()Z");
        return result;
    }

    /**
     * Pauses the web view.
     */
    @Override
    public void e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/h;->e()V");
        safedk_h_e_cfa207a6ae5e501d50b7ffe95a41d810();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->e()V");
    }

    /**
     * Resumes the web view.
     */
    @Override
    public void f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/h;->f()V");
        safedk_h_f_b11761b321320d359f937757821a025a();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->f()V");
    }

    /**
     * Destroys the web view; after this, calls that reach the web view run on a destroyed
     * instance.
     */
    @Override
    public void g() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->g()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/h;->g()V");
        safedk_h_g_be2e35c712a90beaebfbe7c4eb318f0d();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->g()V");
    }

    /**
     * Even with the SDK disabled super.onAttachedToWindow still runs, but container is then never
     * set.
     */
    @Override
    protected void onAttachedToWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->onAttachedToWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttachedToWindow();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->onAttachedToWindow()V");
        safedk_h_onAttachedToWindow_00b718b4b9c5a420babadc2c80dc3983();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->onAttachedToWindow()V");
    }

    /**
     * With the SDK disabled the frame measures as 0 by 0 and takes no space in its parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With the SDK disabled super still sees the event, but the method reports it as not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/h;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onTouchEvent(event);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/h;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean result = safedk_h_onTouchEvent_1d9d6bc3d41762883140f7c2dcdeb913(event);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/h;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        return result;
    }

    public void safedk_h_a_4376db6e3bc2f548487448ffe6ec792d() {
        // Only before the page opens does the reveal click the CTA and log q; afterwards it only
        // shows the title bar.
        if (overlay.getVisibility() == View.VISIBLE) {
            if (ctaButton != null) {
                ctaButton.performClick();
            }
            Map<String, String> trackingParams = new HashMap();
            impressionTracker.a(trackingParams);
            trackingParams.put("touch", com.facebook.ads.internal.util.k.a(touchTracker.e()));
            eventLogger.q(clientToken, trackingParams);
        }
        // The parent is cast to u, so this step requires the page to sit directly inside a u.
        titleBarContainer.setVisibility(View.VISIBLE);
        ((u) getParent()).b();
    }

    public void safedk_h_a_5cef9458c26a59297f90fca87b52f55b(com.facebook.ads.internal.adapters.b.l ad) {
        // The ad's values are forwarded unchanged; only pageName comes from this page's config.
        overlay.a(ad.a().b(), ad.a().c(), pageName, false, false);
    }

    /**
     * Touches over muteToggle are kept out of touchTracker's recording. On UP, a touch over it
     * clicks it. A touch that started and ended on the CTA clicks the CTA. Anything else is
     * reported through eventLogger.d.
     */
    public void safedk_h_a_d8b25228302351c6719c3a150d83852d(MotionEvent event) {
        // Computed once, then reused both for skipping touchTracker and for the release branch.
        boolean overTarget = a(event, muteToggle);

        if (!overTarget) {
            // Skipped for mute-toggle touches, so those never enter the touch data sent with later
            // events.
            touchTracker.a(event, this, this);
        }

        // getAction is compared unmasked; any other action, such as MOVE or CANCEL, reaches only
        // touchTracker.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downOnCta = a(event, ctaButton);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (overTarget) {
                muteToggle.performClick();
            } else if (ctaButton != null && a(event, ctaButton) && downOnCta) {
                ctaButton.performClick();
            } else {
                // Every other release, including all releases once the overlay is hidden, is
                // reported through eventLogger.d with a fresh tracking map.
                Map<String, String> trackingParams = new HashMap();
                impressionTracker.a(trackingParams);
                trackingParams.put("touch", com.facebook.ads.internal.util.k.a(touchTracker.e()));
                this.eventLogger.d(clientToken, trackingParams);
            }
        }
    }

    public void safedk_h_b_1017fd841cdffdd312d598d5b44b158f() {
        // INVISIBLE rather than GONE, so the title bar keeps its height in the column while
        // hidden.
        titleBarContainer.setVisibility(View.INVISIBLE);
    }

    public boolean safedk_h_c_830aa7c316d807e9590c15397d3b4131() {
        // Mode 1 with a live container: if container.c() returns true the press is not consumed;
        // otherwise the web view goes back when it can, and when it cannot the container's a()
        // runs.
        if (mode == 1 && container != null && container.get() != null) {
            if (container.get().c()) {
                return false;
            }
            // Worked case in mode 1: with two pages in the history, the first press goes back and
            // returns true, and the second finds no history and calls container.a().
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            // This check repeats the earlier container.get(), because the weak reference can be cleared
            // between the two calls.
            if (container.get() != null) {
                container.get().a();
            }
            return true;
        } else if (mode != 2 || !webView.canGoBack()) {
            return false;
        } else {
            webView.goBack();
            return true;
        }
    }

    public boolean safedk_h_d_fcaa53d32859dd8fd3f76617d3c9688a() {
        // The overlay is never made visible again, so once this returns true it keeps returning
        // true.
        return overlay.getVisibility() != View.VISIBLE;
    }

    public void safedk_h_e_cfa207a6ae5e501d50b7ffe95a41d810() {
        webView.onPause();
    }

    public void safedk_h_f_b11761b321320d359f937757821a025a() {
        webView.onResume();
    }

    public void safedk_h_g_be2e35c712a90beaebfbe7c4eb318f0d() {
        // Releases the web view; every other body method still uses webView afterwards, so this
        // call belongs last.
        webView.destroy();
    }

    protected void safedk_h_onAttachedToWindow_00b718b4b9c5a420babadc2c80dc3983() {
        super.onAttachedToWindow();
        // A parent that is not a u leaves container null, and then close and mode-1 back handling
        // do not reach it.
        if (getParent() instanceof u) {
            container = new WeakReference((u) getParent());
        }
    }

    public boolean safedk_h_onTouchEvent_1d9d6bc3d41762883140f7c2dcdeb913(MotionEvent event) {
        // The page's own handling runs before super, so tracking sees each event whatever super
        // returns; the result is super's.
        a(event);
        return super.onTouchEvent(event);
    }

    /**
     * The page's toolbar listener: close goes back to the page container.
     */
    private static class CloseListener implements i_2.b {
        private final h page;

        CloseListener(h page) {
            this.page = page;
        }

        @Override
        public void a() {
            // Null before attach; get() is checked too, because the container may have been
            // collected.
            WeakReference<u> parent = h.getContainer(page);
            if (parent != null && parent.get() != null) {
                parent.get().a();
            }
        }
    }

    /**
     * The page's browser listener: drives the progress strip, and reports the first page load.
     */
    private static class PageLoadListener implements com.facebook.ads.internal.view.b.f.a {
        private final h page;
        private final FrameLayout strip;
        private final com.facebook.ads.internal.view.titlebar.ThinProgressBar bar;

        PageLoadListener(h page, FrameLayout strip, com.facebook.ads.internal.view.titlebar.ThinProgressBar bar) {
            this.page = page;
            this.strip = strip;
            this.bar = bar;
        }

        @Override
        public void a(String url) {
            // Shows the strip at the start of every load, not only the first one.
            strip.setVisibility(View.VISIBLE);
        }

        @Override
        public void a(int progress) {
            // Passes the web view's progress value to the bar unchanged.
            bar.setProgress(progress);
        }

        @Override
        public void b(String url) {
            // Hides the strip when any load finishes, including loads after goBack.
            strip.setVisibility(View.GONE);
            // The flag is cleared before logging, so only the first finished load produces
            // "page_load"; later finishes skip this block.
            if (h.isFirstLoadPending(page)) {
                h.setFirstLoadPending(page, false);
                Map<String, String> data = new HashMap<>();
                h.getImpressionTracker(page).a(data);
                data.put("touch", com.facebook.ads.internal.util.k.a(h.getTouchTracker(page).e()));
                // The map holds the impression tracker's entries plus the encoded touch data, the
                // same shape the page builds for its other events.
                h.getEventLogger(page).a(h.getClientToken(page), data, "page_load", com.facebook.ads.internal.s.f.a);
            }
        }
    }

    /**
     * The overlay's listener: its call to action opens the page.
     */
    private static class OpenPageListener implements o.b {
        private final h page;
        private final com.facebook.ads.internal.a.i delegate;

        OpenPageListener(h page, com.facebook.ads.internal.a.i delegate) {
            this.page = page;
            this.delegate = delegate;
        }

        @Override
        public void a() {
            // Delegates to openPage, which does nothing once the overlay is already hidden.
            h.openPage(page, delegate);
        }
    }
}
