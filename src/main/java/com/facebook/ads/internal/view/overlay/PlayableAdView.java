/*
 * Shows a playable ad as a full-screen RelativeLayout. The constructor sets up two countdown
 * timers and a toolbar, and adds only a promo card. initViews then builds the playable screen: a
 * WebView that loads the markup URL, and a bottom bar with a headline and a CTA button. These
 * views start hidden and shifted down, and showContent reveals them and slides them into place.
 * Skip-timer ticks reach onProgress, which updates the toolbar progress and a countdown toast. CTA
 * taps, from the button or from page script, go through handleCtaClick to the listener. Most
 * methods return early when DexBridge reports the SDK disabled, and they bracket their work with
 * StartTimeStats measures that are stopped before each return.
 */
package com.facebook.ads.internal.view.overlay;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.internal.adapters.b.n;
import com.facebook.ads.internal.adapters.b.o;
import com.facebook.ads.internal.adapters.model.AdDisplaySettings;
import com.facebook.ads.internal.util.k;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.common.CountdownTimer;
import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.i_2;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.component.c;
import com.facebook.ads.internal.view.component.j;
import com.facebook.ads.internal.view.image.AdWebView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The view takes WebView and countdown callbacks through the overridden methods below. Nested
 * classes and the toolbar listener reach its private state only through the static accessors, such
 * as getListenerOf and getSkipTimerOf.
 */
public class PlayableAdView extends RelativeLayout implements AdWebView.Listener, CountdownTimer.Listener {

    /**
     * One shared MATCH_PARENT/MATCH_PARENT params object. The same instance is given to this view
     * and to the promo card, so changing it affects both.
     */
    private static RelativeLayout.LayoutParams fullLayoutParams = null;

    /**
     * These sizes are all computed once, in the static initializer, as a base value times x.b.
     * They stay 0 if that initializer skips its work.
     */
    private static int progressHeight = 0;
    private static int sidePadding = 0;
    private static int topBottomPadding = 0;
    private static int buttonPadding = 0;
    /**
     * The value is cast to int before it is stored, so any fraction is dropped. For example, 4.0 *
     * 2.625 = 10.5 is stored as 10.0.
     */
    private static float cornerRadius = 0;

    /**
     * Holds the WebView built by the latest initViews call and is replaced on each rebuild. It is
     * null before the first build. Readers must also expect get() to return null once the view has
     * been collected.
     */
    private WeakReference<AdWebView> webViewRef;
    private c ctaButton;
    private RelativeLayout bottomContainer;
    private o adData;
    private n adConfig;
    private i_2 toolbar;
    private Toast toast;
    /**
     * Starts false. This class only hands it out through getCompletionFlagOf and never reads or
     * sets it here.
     */
    private AtomicBoolean completionFlag = new AtomicBoolean();
    /**
     * Runs for the configured countdown seconds when allowTimeFrame is set, and otherwise for 0
     * seconds. It reports back to this view.
     */
    private CountdownTimer skipTimer;
    /**
     * Runs for 2 seconds when the config asks for a delayed restart, and otherwise for 0 seconds.
     * restart() uses it to defer the rebuild.
     */
    private CountdownTimer closeTimer;
    /**
     * When true, the CTA is visible from the start and handleCtaClick never asks for the ad card.
     * When false, the CTA stays hidden until onAssetsLoaded.
     */
    private boolean shouldShowCta;
    private com.facebook.ads.internal.view.f.a adCardView;
    /**
     * While true, showContent does nothing. initViews clears it on every rebuild, and
     * setEndCardShown is the only other place that writes it.
     */
    private boolean endCardShown = false;
    private com.facebook.ads.internal.s.c analyticsSink;
    @Nullable
    private PlayableAdListener adListener;
    private AdDisplaySettings adSettings;
    /**
     * AdWebView receives this listener only through a WeakReference. This strong field keeps it
     * alive for as long as the view exists; without it the listener could be collected and its
     * callbacks lost.
     */
    private AdWebView.ViewListener webViewListener;



    static {
        // Class setup runs only when the SDK is enabled. Otherwise fullLayoutParams stays null and
        // every size stays 0. For example, if x.b is 2.0, the sizes become 128, 32, 24 and 20, and
        // the radius 8.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;-><clinit>()V");
        if(DexBridge.isSDKEnabled("com.facebook.ads"))
        {StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;-><clinit>()V");
        progressHeight = (int) (64.0f * x.b);
        fullLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sidePadding = (int) (16.0f * x.b);
        topBottomPadding = (int) (12.0f * x.b);
        buttonPadding = (int) (10.0f * x.b);
        cornerRadius = (int) (4.0f * x.b);
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;-><clinit>()V");}
    }

    /**
     * logConstructorEntry is evaluated as an argument to this(...), so its log line is written
     * before super() runs. The measure is stopped after the private constructor returns.
     */
    public PlayableAdView(Context context, o adData, com.facebook.ads.internal.s.c analyticsSink, a_2.a adViewListener, PlayableAdListener adListener, boolean allowTimeFrame, boolean forceCta) {
        this(context, adData, analyticsSink, adViewListener, adListener, allowTimeFrame, forceCta, logConstructorEntry());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/f/b$c;ZZ)V");
    }

    // Traces entry into the public constructor before it delegates.
    private static StartTimeStats logConstructorEntry() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/f/b$c;ZZ)V");
        return StartTimeStats.getInstance();
    }

    /**
     * The extra StartTimeStats parameter exists so that logConstructorEntry can run inside the
     * this(...) call. The body never reads it.
     */
    private PlayableAdView(Context context, o adData, com.facebook.ads.internal.s.c analyticsSink, a_2.a adViewListener, PlayableAdListener adListener, boolean allowTimeFrame, boolean forceCta, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/f/b$c;ZZ)V");
        // If measurement cannot be started, the constructor returns right after super(). The view
        // is then left with its data, timers, toolbar and promo card unset.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/f/b$c;ZZ)V")) {
            return;
        }

        this.adData = adData;
        this.adConfig = adData.f().j();
        this.adSettings = adData.e();
        this.analyticsSink = analyticsSink;
        this.adListener = adListener;
        this.shouldShowCta = forceCta;
        // Example: with allowTimeFrame set and 5 countdown seconds, the skip timer runs 5 seconds.
        // With allowTimeFrame cleared, it runs 0 seconds.
        this.skipTimer = new CountdownTimer(allowTimeFrame ? adConfig.getCountdownSeconds() : 0, this);
        this.closeTimer = new CountdownTimer(this.adConfig.isDelayedRestart() ? 2 : 0, new CloseTimerListener(this));

        // Initialize layout
        this.toolbar = new i_2(context, adViewListener, i_2.a.a);
        this.toolbar.a(this.adSettings.getColors(), true);
        this.toolbar.b(false);
        // The toolbar receives the same countdown seconds that onProgress later divides by.
        this.toolbar.a(
                this.adData.b(),
                this.adData.getClientToken(),
                this.adConfig.getCountdownSeconds());
        // Tapping close on the toolbar is forwarded to the listener's onClose. Nothing is sent
        // once release() has removed this toolbar listener, or when the listener is null.
        this.toolbar.setToolbarListener(new i_2.b() {
            @Override
            public void a() {
                if(getListenerOf(PlayableAdView.this) != null)
                {getListenerOf(PlayableAdView.this).onClose();}
            }
        });
        x.a((View) this.toolbar);
        RelativeLayout.LayoutParams toolbarLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        toolbarLP.addRule(ALIGN_PARENT_TOP);
        this.toolbar.setLayoutParams(toolbarLP);

        // Only the promo card is added here. The toolbar, WebView and bottom bar are added by
        // initViews, and showContent later removes this card.
        this.adCardView = new com.facebook.ads.internal.view.f.a(this.getContext(), adData);

        View adCardView = this.adCardView;
        RelativeLayout.LayoutParams promoLayoutParams = fullLayoutParams;

        setLayoutParams(fullLayoutParams);
        x.a((View) this, adSettings.getColors().d(true));
        if (adCardView != null) {
            addView(adCardView, promoLayoutParams);
        }

        x.a((View) this, 0xFF23272F);
        setLayoutParams(promoLayoutParams);


    }



    /**
     * Searches depth-first in child order and returns the first TextView found. A nested group is
     * searched before the siblings after it. For example, for [LinearLayout[TextView A], TextView
     * B] it returns A. It returns null when there is no TextView, but returns a new TextView on
     * the application context when the SDK is disabled.
     */
    private static TextView findTextView(ViewGroup viewGroup) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->a(Landroid/view/ViewGroup;)Landroid/widget/TextView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return new TextView(SafeDK.getInstance().getApplicationContext());
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->a(Landroid/view/ViewGroup;)Landroid/widget/TextView;");
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View currentView = viewGroup.getChildAt(i);
            if (currentView instanceof TextView)
                {StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->a(Landroid/view/ViewGroup;)Landroid/widget/TextView;");
                return ((TextView) currentView);}
            if (currentView instanceof ViewGroup)
            {TextView nestedView = findTextView((ViewGroup) currentView);
            if (nestedView != null)
                {StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->a(Landroid/view/ViewGroup;)Landroid/widget/TextView;");
                return nestedView;}}
        }
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->a(Landroid/view/ViewGroup;)Landroid/widget/TextView;");
        return null;
    }

    /**
     * Static entry point that lets the nested classes trigger the private initViews.
     */
    static void initViewsOf(PlayableAdView adView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->a(Lcom/facebook/ads/internal/view/f/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->a(Lcom/facebook/ads/internal/view/f/b;)V");
        adView.initViews();
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->a(Lcom/facebook/ads/internal/view/f/b;)V");}

    /**
     * Stores the flag and returns the value passed in. When the SDK is disabled it stores nothing
     * and returns false.
     */
    static boolean setEndCardShown(PlayableAdView adView, boolean shown) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->a(Lcom/facebook/ads/internal/view/f/b;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return false;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->a(Lcom/facebook/ads/internal/view/f/b;Z)Z");
        adView.endCardShown = shown;
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->a(Lcom/facebook/ads/internal/view/f/b;Z)Z");
return shown;}

    static PlayableAdListener getListenerOf(PlayableAdView adView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->b(Lcom/facebook/ads/internal/view/f/b;)Lcom/facebook/ads/internal/view/f/b$c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return null;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->b(Lcom/facebook/ads/internal/view/f/b;)Lcom/facebook/ads/internal/view/f/b$c;");
        PlayableAdListener listener = adView.adListener;
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->b(Lcom/facebook/ads/internal/view/f/b;)Lcom/facebook/ads/internal/view/f/b$c;");
return listener;}

    /**
     * Does nothing until showToast has created a toast, and again after release() clears it.
     * Otherwise it places the toast progressHeight below the top edge and fills its text. For
     * example, the message "Skip in [secs]" with countdown 3 becomes "Skip in 3".
     */
    private void updateCountdown(int countdown) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->b(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->b(I)V");
        if (toast == null) {
            {StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->b(I)V");
            return;}
        }
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, progressHeight);
        String number = Integer.toString(countdown);
        // The cast holds for toasts built by showToast, whose view is the LinearLayout set there.
        TextView view = findTextView((ViewGroup) toast.getView());
        if (view != null) {
            view.setText(this.adConfig.getCountdownMessage().replace("[secs]", number));
            view.setGravity(Gravity.CENTER);
        }
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->b(I)V");}

    static WeakReference getWebViewRefOf(PlayableAdView adView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->c(Lcom/facebook/ads/internal/view/f/b;)Ljava/lang/ref/WeakReference;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return (WeakReference) DexBridge.generateEmptyObject("Ljava/lang/ref/WeakReference;");
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->c(Lcom/facebook/ads/internal/view/f/b;)Ljava/lang/ref/WeakReference;");
        WeakReference reference = adView.webViewRef;
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->c(Lcom/facebook/ads/internal/view/f/b;)Ljava/lang/ref/WeakReference;");
return reference;}

    static AtomicBoolean getCompletionFlagOf(PlayableAdView adView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->d(Lcom/facebook/ads/internal/view/f/b;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return (AtomicBoolean) DexBridge.generateEmptyObject("Ljava/util/concurrent/atomic/AtomicBoolean;");
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->d(Lcom/facebook/ads/internal/view/f/b;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        AtomicBoolean flag = adView.completionFlag;
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->d(Lcom/facebook/ads/internal/view/f/b;)Ljava/util/concurrent/atomic/AtomicBoolean;");
return flag;}

    static CountdownTimer getSkipTimerOf(PlayableAdView adView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->e(Lcom/facebook/ads/internal/view/f/b;)Lcom/facebook/ads/internal/w/b/e;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return null;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->e(Lcom/facebook/ads/internal/view/f/b;)Lcom/facebook/ads/internal/w/b/e;");
        CountdownTimer timer = adView.skipTimer;
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->e(Lcom/facebook/ads/internal/view/f/b;)Lcom/facebook/ads/internal/w/b/e;");
return timer;}

    /**
     * If a toast already exists and its window is visible, it returns at once, so repeated calls
     * do not stack toasts. Otherwise it builds a fresh LENGTH_LONG toast with its own LinearLayout
     * and TextView, fills it with the skip timer's remaining count, and shows it.
     */
    static void showToast(PlayableAdView view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->f(Lcom/facebook/ads/internal/view/f/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->f(Lcom/facebook/ads/internal/view/f/b;)V");
        if (view.toast != null && view.toast.getView().getWindowVisibility() == View.VISIBLE) {
            {StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->f(Lcom/facebook/ads/internal/view/f/b;)V");
            return;}
        }
        view.toast = Toast.makeText(view.getContext(), view.adConfig.getCountdownMessage(), Toast.LENGTH_LONG);
        // Text toasts have no view of their own from Android 11 on; the countdown is written into this one.
        TextView text = new TextView(view.getContext());
        text.setText(view.adConfig.getCountdownMessage());
        android.widget.LinearLayout layout = new android.widget.LinearLayout(view.getContext());
        layout.addView(text);
        view.toast.setView(layout);
        // This must come after the assignment and setView. updateCountdown returns early while
        // toast is null, and it finds the text through the layout set just above.
        view.updateCountdown(view.skipTimer.getRemaining());
        view.toast.show();
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->f(Lcom/facebook/ads/internal/view/f/b;)V");}

    /**
     * Asks for the ad card only when the CTA was not forced and the skip timer has not finished.
     * For example, with shouldShowCta false and seconds still left, viewAdCard is true: the
     * listener hears true and a CloseRunnable is posted. With shouldShowCta true, the listener
     * hears false and nothing is posted.
     */
    static void handleCtaClick(PlayableAdView adView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->g(Lcom/facebook/ads/internal/view/f/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->g(Lcom/facebook/ads/internal/view/f/b;)V");
        boolean viewAdCard = !adView.shouldShowCta && !adView.skipTimer.isFinished();
        // Read once: release() may clear the listener on the UI thread meanwhile.
        PlayableAdListener listener = adView.adListener;
        if (listener != null) {
            listener.onEndCardChanged(viewAdCard);
        }
        if (viewAdCard) {
            // The JsBridge path calls in from the WebView's JavaScript thread, not the UI thread.
            // Posting to the main looper keeps the follow-up view work on the UI thread.
            new Handler(Looper.getMainLooper()).post(new CloseRunnable(adView));
        }
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->g(Lcom/facebook/ads/internal/view/f/b;)V");}

    /**
     * Builds the playable layout. It can run more than once, because restart() calls it after
     * removeAllViews(), and each run creates a new WebView and a new bottom bar; a rebuilt
     * playable shows its markup again, after an end card too.
     */
    private void initViews() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->g()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->g()V");
        // Clearing the flag lets showContent reveal the newly built WebView even after an end card
        // has been shown.
        endCardShown = false;
        if (adListener != null)
        {adListener.onInit();}
        // A new bottom bar is built on every call. restart() removes the old one first with
        // removeAllViews().
        bottomContainer = new RelativeLayout(getContext());
        x.a((View) bottomContainer);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(sidePadding, topBottomPadding, sidePadding, topBottomPadding);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomContainer.setLayoutParams(layoutParams);
        // CTA button
        ctaButton = new c(getContext(), true, false, adSettings.getColors());
        ctaButton.setButtonColor(0x1AFFFFFF);
        ctaButton.setText(adData.getCallToAction().b());
        ctaButton.getBackground().setAlpha(0);
        x.a(ctaButton);
        ctaButton.setOnClickListener(new ButtonClickListener(this));
        ctaButton.setTextSize(14);
        ctaButton.setIncludeFontPadding(false);
        ctaButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(ALIGN_PARENT_RIGHT);
        ctaButton.setLayoutParams(buttonParams);
        // A CTA that is not forced stays hidden until onAssetsLoaded shows it.
        if (!shouldShowCta) {
            ctaButton.setVisibility(View.GONE);
        }
        // Headline
        j headlineView = new j(this.getContext(), adData.e().getColors(), true, 16, 14, 0);
        x.a((View) headlineView);
        headlineView.a(adData.c().a(), adData.c().b(), null, false, true);
        TextView description = headlineView.getDescriptionTextView();
        description.setAlpha(0.8f);
        description.setMaxLines(1);
        description.setEllipsize(TextUtils.TruncateAt.END);
        TextView title = headlineView.getTitleTextView();
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams headlineLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Keeps the headline to the left of the button, with sidePadding between them, so long
        // text is cut short by the ellipsize rules above instead of overlapping the button.
        headlineLayoutParams.addRule(LEFT_OF, ctaButton.getId());
        headlineLayoutParams.setMargins(0, 0, sidePadding, 0);
        headlineView.setLayoutParams(headlineLayoutParams);
        // These two rules align the button's top and bottom edges with the headline, so both share
        // one row height.
        LayoutParams ctaParams = (LayoutParams) (ctaButton.getLayoutParams());
        ctaParams.addRule(ALIGN_TOP, headlineView.getId());
        ctaParams.addRule(ALIGN_BOTTOM, headlineView.getId());
        // WebView
        webViewListener = new WebViewListenerImpl(this);
        AdWebView webView = new AdWebView(getContext(), new WeakReference<>(webViewListener), 10);
        webView.setLogMultipleImpressions(false);
        webView.setWaitForAssetsToLoad(true);
        webView.setCheckAssetsByJavascriptBridge(false);
        // If the page takes longer than the configured timeout, AdWebView handles it through its
        // own timeout setting.
        webView.setWebViewTimeoutInMillis(adConfig.getWebViewTimeoutMillis());
        webView.setRequestId(adData.getRequestId());
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // setAllowFileAccessFromFileURLs exists only from API 16 (Jelly Bean), hence the version
        // check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {webSettings.setAllowFileAccessFromFileURLs(false);}
        // The reference is replaced before the load starts, so getAdWebView and showContent see
        // the new WebView from here on.
        webViewRef = new WeakReference<>(webView);
        FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(webView, getMarkupUrl());
        webView.setOnTouchListener(new ViewabilityTouchListener(webView, analyticsSink, adData));
        // Page script can call onCTAClick through this name. release() removes the interface by
        // the same string, so the two must stay equal.
        webView.addJavascriptInterface(new JsBridge(), "FbPlayableAd");
        webView.setCornerRadius(cornerRadius);
        // Set layout params
        x.a((View) this, 0xFF23272F);
        // The WebView fills the space between the toolbar and the bottom bar, with sidePadding on
        // the left and right.
        RelativeLayout.LayoutParams wvrLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        wvrLayoutParams.setMargins(sidePadding, 0, sidePadding, 0);
        wvrLayoutParams.addRule(RelativeLayout.BELOW, this.toolbar.getId());
        wvrLayoutParams.addRule(RelativeLayout.ABOVE, bottomContainer.getId());
        webView.setLayoutParams(wvrLayoutParams);
        webView.setVisibility(View.INVISIBLE);
        // Listeners
        webView.setOnAssetsLoadedListener(this);
        // Add views
        if (headlineView != null) {
            bottomContainer.addView(headlineView);
        }
        if (ctaButton != null) {
            bottomContainer.addView(ctaButton);
        }
        // Views are added in the order toolbar, WebView, bottom bar, which is also their drawing
        // order. toolbar is always set by the constructor, so the else branch is not taken after
        // normal construction.
        if (toolbar != null) {
            this.addView(toolbar);
            if (webView != null) {
                this.addView(webView);
            }
        } else {
            this.addView(webView);
        }
        if (bottomContainer != null) {
            this.addView(bottomContainer);
        }
        // Everything starts hidden. The WebView starts 50 px lower and the bottom bar 200 px
        // lower; showContent moves them up by exactly these amounts.
        this.toolbar.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.INVISIBLE);
        webView.setTranslationY(50);
        bottomContainer.setVisibility(View.INVISIBLE);
        bottomContainer.setTranslationY(200);
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->g()V");}

    /**
     * Uses the preferred URL when it is neither null nor empty, and otherwise the default URL.
     */
    private String getMarkupUrl() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->getMarkupUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->getMarkupUrl()Ljava/lang/String;");
        String markupUrl = !TextUtils.isEmpty(adConfig.getPreferredMarkupUrl()) ? adConfig.getPreferredMarkupUrl() : adConfig.getDefaultMarkupUrl();
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->getMarkupUrl()Ljava/lang/String;");
return markupUrl;}

    // Actions

    public void restart() {
        // With a delayed restart, this only starts the 2-second close timer and leaves the rebuild
        // to that timer's listener. Otherwise it clears every child, including the toolbar and any
        // promo card, rebuilds the layout, and starts the skip timer again.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->c()V");
        if (this.adConfig.isDelayedRestart()) {
            this.closeTimer.start();
            {StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->c()V");
            return;}
        }
        removeAllViews();
        initViews();
        this.skipTimer.start();
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->c()V");}

    /**
     * The close timer takes priority while it is still unfinished. After that, the skip timer is
     * started, unless it is already running or has ended; only a restart counts it again.
     */
    public void startTimers() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->d()V");
        CountdownTimer timer;
        // An unfinished close timer is chosen even when the skip timer is also pending, so a
        // deferred restart resumes first.
        if (!this.closeTimer.isFinished()) {
            timer = closeTimer;
        } else {
            if (this.skipTimer.isRunning() || this.skipTimer.isFinished()) {
                {StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->d()V");
                return;}
            }
            timer = skipTimer;
        }
        timer.start();
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->d()V");}

    /**
     * Pauses both timers. startTimers later resumes whichever one applies.
     */
    public void pauseTimers() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->e()V");
        closeTimer.pause();
        skipTimer.pause();
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->e()V");}

    /**
     * Stops both timers and detaches the toolbar listener, the script interface and the ad
     * listener. It also drops the toast, so later countdown updates do nothing. The views stay
     * attached and the WebView is not destroyed here.
     */
    public void release() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->f()V");
        closeTimer.pause();
        skipTimer.pause();
        this.toolbar.setToolbarListener(null);
        AdWebView webView = webViewRef != null ? webViewRef.get() : null;
        if (webView != null) {
            webView.removeJavascriptInterface("FbPlayableAd");
        }
        this.adListener = null;
        this.toast = null;
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->f()V");}

    /**
     * Returns null before the first initViews call, or once the WebView has been collected.
     */
    public AdWebView getAdWebView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->getAdWebView()Lcom/facebook/ads/internal/view/c/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return (AdWebView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/image/AdWebView;");
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->getAdWebView()Lcom/facebook/ads/internal/view/c/a;");
        AdWebView webView = webViewRef != null ? webViewRef.get() : null;
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->getAdWebView()Lcom/facebook/ads/internal/view/c/a;");
return webView;}

    @Override
    public void onAssetsLoaded() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->a()V");
        if (adListener != null)
        {adListener.onAdShown();}
        toolbar.setCountdownFinished(true);
        if (!shouldShowCta) {
            x.a(this, 500);
            ctaButton.setVisibility(View.VISIBLE);
        }
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->a()V");}

    @Override
    public void onProgress(int progress) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->a(I)V");
        float remainingPercent = 1.0f - (float)progress / adConfig.getCountdownSeconds();
        toolbar.setProgress(remainingPercent * 100.0f);
        updateCountdown(progress);
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->a(I)V");}

    @Override
    public void showContent() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/b;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/b;->b()V");
        if (!endCardShown && webViewRef.get() != null) {
            AdWebView webView = getAdWebView();
            if (webView == null) {
                {StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->b()V");
                return;}
            }
            x.a(this);
            webView.setVisibility(View.VISIBLE);
            // The promo card gives way to the markup; a rebuild does not add it back.
            x.b(adCardView);
            toolbar.setVisibility(VISIBLE);
            bottomContainer.setVisibility(VISIBLE);
            webView.animate()
                    .setStartDelay(100)
                    .setDuration(300)
                    .translationYBy(-50);
            bottomContainer.animate()
                    .setStartDelay(100)
                    .setDuration(300)
                    .translationYBy(-200);
        }
StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/f/b;->b()V");}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0,0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Internal

    public interface PlayableAdListener {
        void onInit();

        void onContentShown(com.facebook.ads.internal.x.a event, w response);

        void onEndCardChanged(boolean shouldShow);

        void onAdShown();

        void onClose();

        void onFinish();
    }

    /**
     * Holds the view weakly, so the button's listener does not keep it alive. A tap after the view
     * is collected does nothing.
     */
    private static class ButtonClickListener implements OnClickListener {

        final WeakReference<PlayableAdView> viewRef;

        ButtonClickListener(PlayableAdView adView) {
            this.viewRef = new WeakReference<>(adView);
        }

        @Override
        public void onClick(View view) {
            if (viewRef.get() != null) {
                handleCtaClick(viewRef.get());
            }
        }
    }

    /**
     * On each finger lift, it collects viewability data into a map, adds the recorded touch data
     * under "touch", and logs it with the ad's client token. It returns false, so the WebView
     * still receives the touch itself.
     */
    private static class ViewabilityTouchListener implements OnTouchListener {

        final WeakReference<AdWebView> webViewRef;
        final com.facebook.ads.internal.s.c analyticsSink;
        final o adData;

        private ViewabilityTouchListener(AdWebView webView, com.facebook.ads.internal.s.c analyticsSink, o adData) {
            this.webViewRef = new WeakReference<>(webView);
            this.analyticsSink = analyticsSink;
            this.adData = adData;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (webViewRef.get() != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Map<String, String> data = new HashMap<>();
                webViewRef.get().getViewabilityChecker().a(data);
                data.put("touch", k.a(webViewRef.get().getTouchDataRecorder().e()));
                analyticsSink.logTouchEvent(adData.getClientToken(), data);
            }
            return false;
        }
    }

    /**
     * A non-static inner class, so it keeps a strong reference to its view until release() removes
     * the interface. Page script calls onCTAClick on the WebView's JavaScript thread, and it takes
     * the same path as a button tap.
     */
    private class JsBridge {

        @JavascriptInterface
        public void onCTAClick() {
            handleCtaClick(PlayableAdView.this);
        }
    }
}
