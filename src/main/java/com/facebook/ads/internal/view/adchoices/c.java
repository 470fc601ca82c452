/*
 * Shows a video's remaining playback time as mm:ss text, either alone or inserted into a template.
 * A progress listener is registered on the video view's event bus in a() and removed in b(). Each
 * time an event of the listener's class arrives, it subtracts the current position from the
 * duration and writes the formatted result into the text view. When the SDK is disabled, the
 * constructor adds no text view, measuring reports zero size and a() registers no listener.
 */
package com.facebook.ads.internal.view.adchoices;

import android.content.Context;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class c extends com.facebook.ads.internal.view.i.a.c {

    private TextView countdownText;
    private String textTemplate;

    /**
     * The first a() supplies the event class this listener receives; the second recomputes the
     * remaining time. For example, a duration of 125000 ms at position 20000 leaves 105000 ms,
     * shown as "01:45".
     */
    private com.facebook.ads.internal.o.f<com.facebook.ads.internal.view.i.b.o> progressListener = new com.facebook.ads.internal.o.f<com.facebook.ads.internal.view.i.b.o>() {
        @Override
        public Class<com.facebook.ads.internal.view.i.b.o> a() {
            return com.facebook.ads.internal.view.i.b.o.class;
        }

        @Override
        public void a(com.facebook.ads.internal.view.i.b.o event) {
            com.facebook.ads.internal.view.i.VideoView currentVideoView = getVideoView();
            // With no video view there is nothing to read, so the text keeps its last value.
            if (currentVideoView == null) {
                return;
            }
            int duration = currentVideoView.getDuration();
            long millisUntilFinished = duration - currentVideoView.getCurrentPositionInMillis();
            countdownText.setText(formatTime(c.this, millisUntilFinished));
        }
    };

    /**
     * The private constructor starts the timing measurement, and this one stops it after
     * delegation returns.
     */
    public c(Context context, String textTemplate) {
        this(context, textTemplate, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    }

    private c(Context context, String textTemplate, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        // The views are only created while the SDK is enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/c;-><init>(Landroid/content/Context;Ljava/lang/String;)V")) {
            // Returning here leaves both fields null and adds no child view.
            return;
        }

        countdownText = new TextView(context);
        this.textTemplate = textTemplate;

        if (countdownText != null) {
            this.addView(countdownText);
        }
    }

    /**
     * Minutes are the total count, not capped at 59, and seconds come from the remainder after
     * whole minutes. For example, 3725000 ms gives 62 minutes and 5000 ms left, so "62:05". Any
     * zero or negative input gives "00:00", and sub-second parts are dropped, so 999 ms also shows
     * "00:00". Locale.US keeps the digits ASCII.
     */
    static String formatTime(c view, long millisUntilFinished) {
        if (millisUntilFinished <= 0) {
            return "00:00";
        }
        long mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        long secs = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished % 60000);
        if (view.textTemplate.isEmpty()) {
            return String.format(Locale.US, "%02d:%02d", mins, secs);
        } else {
            // The template carries a placeholder for the remaining time
            return view.textTemplate.replace("{{REMAINING_TIME}}", String.format(Locale.US, "%02d:%02d", mins, secs));
        }
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/c;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/c;->a()V");
        super.a();
        attachListener();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/c;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/c;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/c;->b()V");
        detachListener();
        super.b();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/c;->b()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero size makes the view take no layout space while the SDK is off.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The same listener instance is used for attach and detach, so detachListener removes exactly
     * what this added.
     */
    protected void attachListener() {
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(progressListener);
        }
    }

    protected void detachListener() {
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(progressListener);
        }
    }

    /**
     * This sets the color directly, with no SDK check or timing.
     */
    public void applyTextColor(int textColor) {
        countdownText.setTextColor(textColor);
    }

    /**
     * The public entry point ignores the call when the SDK is disabled and otherwise times the
     * delegation to applyTextColor.
     */
    public void setCountdownTextColor(int textColor) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/c;->setCountdownTextColor(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/c;->setCountdownTextColor(I)V");
        applyTextColor(textColor);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/c;->setCountdownTextColor(I)V");
    }

}
