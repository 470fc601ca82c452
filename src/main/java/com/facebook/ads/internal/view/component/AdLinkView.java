/*
 * Binds an ad's call-to-action label and URL onto this view and turns taps on it into an ad
 * action. The three public load methods all go through bindAction, which either hides the view or
 * sets its label and a click listener. The click path consults viewChecker and
 * com.facebook.ads.internal.r.a before performAction resolves an action through resolveAction.
 * handleTouch runs the same resolution at once, without a click, and calls action.b() instead.
 * Each method sits behind a DexBridge enabled check with StartTimeStats timing, and onMeasure
 * collapses the view to zero size when that check fails.
 */
package com.facebook.ads.internal.view.component;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.ads.internal.util.w;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;
import java.util.concurrent.Callable;

public class AdLinkView extends c {
    /**
     * Event sink for clicks; when it is null, bindAction hides the view rather than binding it.
     */
    @Nullable
    private com.facebook.ads.internal.s.c listener;
    /**
     * Receives placementId after each click that reaches the end of performAction without an
     * exception.
     */
    @Nullable
    private com.facebook.ads.internal.view.a_2.a callback;
    /**
     * Given intentExtras before the "touch" entry is added, so it sees the map without it.
     */
    private com.facebook.ads.internal.x.a clickTracker;
    /**
     * Gates the click path through a(), and through b() when r.a.k is true; e() supplies the value
     * stored under "touch".
     */
    private w viewChecker;
    private String placementId;

    /**
     * When one is passed, performAction calls onComplete in place of action.a(), so the resolved
     * action is not run.
     */
    public interface ActionCallback {
        public void onComplete();
    }

    public AdLinkView(Context context, boolean facebookifyText, boolean showBorder,
            String placementId, com.facebook.ads.internal.adapters.b.h config,
            com.facebook.ads.internal.s.c event, com.facebook.ads.internal.view.a_2.a viewCallback,
            com.facebook.ads.internal.x.a clickTracker, w viewChecker) {
        super(context, facebookifyText, showBorder, config);
        // Each method logs a trace line and brackets its body with startMeasure and stopMeasure
        // using the same key string; change both keys together or the measurement will not pair.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a;-><init>(Landroid/content/Context;ZZLjava/lang/String;Lcom/facebook/ads/internal/adapters/b/h;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        // The fields are assigned only when this call returns true; otherwise they all stay null.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a;-><init>(Landroid/content/Context;ZZLjava/lang/String;Lcom/facebook/ads/internal/adapters/b/h;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;)V")) {
            this.listener = event;
            this.callback = viewCallback;
            this.placementId = placementId;
            this.clickTracker = clickTracker;
            this.viewChecker = viewChecker;
        }
        // Runs whether or not the fields were assigned.
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a;-><init>(Landroid/content/Context;ZZLjava/lang/String;Lcom/facebook/ads/internal/adapters/b/h;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;)V");
    }

    /**
     * Returns null when the SDK is reported disabled or when c.a returns null; callers treat null
     * as "no action".
     */
    @Nullable
    private com.facebook.ads.internal.a.b resolveAction(Uri uri, String adId, Map<String, String>
            intentExtras, boolean isInternal) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a;->a(Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;Z)Lcom/facebook/ads/internal/a/b;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a;->a(Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;Z)Lcom/facebook/ads/internal/a/b;");
        // Passes this.listener through, so the action is built with the same listener that
        // bindAction checked.
        com.facebook.ads.internal.a.b action = com.facebook.ads.internal.a.c.a(this.getContext(), this.listener, adId, uri,
                intentExtras, isInternal, false);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a;->a(Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;Z)Lcom/facebook/ads/internal/a/b;");
        return action;
    }

    /**
     * Binds the link with isInternal false and no completion callback.
     */
    public void loadAd(final com.facebook.ads.internal.adapters.b.i adLink, final String adId, final Map<String, String> intentExtras) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;)V");
        // adLink.b() becomes the visible label and adLink.a() the URL that is parsed on click.
        this.bindAction(adLink.b(), adLink.a(), adId, intentExtras, false, null);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;)V");
    }

    /**
     * Same as loadAd, except that a non-null actionCallback replaces running the resolved action.
     */
    public void loadAdWithCallback(final com.facebook.ads.internal.adapters.b.i adLink, final String adId,
                          final Map<String, String> intentExtras, @Nullable final ActionCallback
                                  actionCallback) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/view/component/a$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/view/component/a$a;)V");
        this.bindAction(adLink.b(), adLink.a(), adId, intentExtras, false, actionCallback);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/view/component/a$a;)V");
    }

    /**
     * Same as loadAd, but forwards isInternal to resolveAction.
     */
    public void loadAdWithFlag(final com.facebook.ads.internal.adapters.b.i adLink, final String adId,
                               final Map<String, String> intentExtras, final boolean isInternal) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;Z)V");
        this.bindAction(adLink.b(), adLink.a(), adId, intentExtras, isInternal, null);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;Z)V");
    }

    /**
     * Decides once, at bind time, whether the view is shown; the click listener captures every
     * argument, so later changes to intentExtras are seen when a click fires.
     */
    private void bindAction(final String text, final String url, final String adId,
            final Map<String, String> intentExtras, final boolean isInternal, @Nullable final
            ActionCallback actionCallback) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;ZLcom/facebook/ads/internal/view/component/a$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;ZLcom/facebook/ads/internal/view/component/a$a;)V");
        // For example, label "Learn More" with an empty URL hides the view. Nothing in this class
        // sets it visible again on a later bind.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(url)
                || this.listener == null) {
            this.setVisibility(View.GONE);
        } else {
            // A rebind replaces both the label and the previous click listener.
            this.setText(text);
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When viewChecker.a is true, only listener.i is called and the link is not
                    // followed.
                    if (viewChecker.a(getContext())) {
                        if (listener != null) {
                            listener.i(adId, intentExtras);
                        }
                    } else if (com.facebook.ads.internal.r.a.e(getContext())) {
                        // In this branch listener.j is reported first, and performAction is
                        // deferred to g.a.
                        if (listener != null) {
                            listener.j(adId, intentExtras);
                        }

                        // The first callable always returns true. performAction runs only if and
                        // when g.a invokes the second callable on the executor from w.a.b.a().
                        com.facebook.ads.internal.w.b.g.a(new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                return true;
                            }
                        }, new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                performAction();
                                return true;
                            }
                        }, com.facebook.ads.internal.w.a.b.a());

                    } else {
                        // With neither check true, the action runs immediately on the click.
                        performAction();
                    }
                }

                // Shared by the direct and deferred click paths. It returns early when r.a.k is
                // true and viewChecker.b() is false, so nothing is tracked and no callbacks fire.
                private void performAction() {
                    if (com.facebook.ads.internal.r.a.k(getContext()) &&
                            !viewChecker.b()) {
                        return;
                    }

                    try {
                        Uri uri = Uri.parse(url);
                        // Tracking happens before resolution, so it is recorded even when
                        // resolveAction later returns null.
                        AdLinkView.this.clickTracker.a(intentExtras);
                        // Writes into the caller's map, overwriting any existing "touch" value,
                        // and the same map is handed to resolveAction.
                        intentExtras.put("touch", com.facebook.ads.internal.util.k.a(viewChecker.e()));
                        com.facebook.ads.internal.a.b action = AdLinkView.this.resolveAction(uri, adId, intentExtras,
                                isInternal);
                        // With action null and no callback, nothing runs here, but the placement
                        // callback below still fires.
                        if (action != null && actionCallback == null) {
                            action.a();
                        } else if (actionCallback != null) {
                            actionCallback.onComplete();
                        }
                        // Skipped when any exception is thrown above, because the catch blocks
                        // only log.
                        if (callback != null) {
                            callback.a(placementId);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Logged with the URL so the failing link can be identified; the click is
                        // otherwise dropped.
                        Log.e(String.valueOf(AdLinkView.class), "Error while opening " +
                                url, e);
                    } catch (Exception e) {
                        // Catches any other failure from parsing, tracking or the action, so a
                        // click never throws out of the listener.
                        Log.e(String.valueOf(AdLinkView.class), "Error executing action", e);
                    }
                }
            });
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;ZLcom/facebook/ads/internal/view/component/a$a;)V");
    }

    /**
     * Uses the same tracking and resolution steps as performAction, but without viewChecker gating
     * or callbacks. It always passes isInternal false and runs action.b().
     */
    public void handleTouch(final com.facebook.ads.internal.adapters.b.i adLink, final String adId,
            final Map<String, String> intentExtras) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a;->b(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a;->b(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;)V");
        Uri uri = Uri.parse(adLink.a());
        this.clickTracker.a(intentExtras);
        // Like performAction, it mutates the caller's map before resolving.
        intentExtras.put("touch", com.facebook.ads.internal.util.k.a(this.viewChecker.e()));
        com.facebook.ads.internal.a.b action = this.resolveAction(uri, adId, intentExtras, false);
        // A null action, including the SDK-disabled case, is silently ignored.
        if (action != null) {
            action.b();
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a;->b(Lcom/facebook/ads/internal/adapters/b/i;Ljava/lang/String;Ljava/util/Map;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapse the view while the SDK is disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Reports zero size even if the view is otherwise visible, so it takes up no layout
            // space.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
