/*
 * Wraps a video player in a RelativeLayout and turns the player's callbacks, seeks, touches and
 * window attach and detach into events on a shared event bus for overlays and controls. Each
 * public method is a gated wrapper: it logs, returns a default or does nothing when DexBridge
 * reports the SDK disabled, and otherwise times a matching Impl method with StartTimeStats. The
 * Impl methods forward to the player chosen in the constructor and keep a small amount of state:
 * the overlay list, a pending-start flag, the last setPlaying value and the full-screen flag. A
 * progress task on a delay handler reposts itself at a fixed interval while the player is in state
 * d. Every pause, stop, seek or idle transition ends that task by clearing all callbacks on the
 * delay handler.
 */
package com.facebook.ads.internal.view.i;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.o.d;
import com.facebook.ads.internal.o.f;
import com.facebook.ads.internal.r.a;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.internal.view.i.a.b;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.view.i.b.m;
import com.facebook.ads.internal.view.i.b.s;
import com.facebook.ads.internal.view.i.b.t;
import com.facebook.ads.internal.view.i.b.u;
import com.facebook.ads.internal.view.i.b.w;
import com.facebook.ads.internal.view.i.b.y;
import com.facebook.ads.internal.view.i.b.z;
import com.facebook.ads.internal.view.adchoices.g;
import com.facebook.ads.internal.view.video.c;
import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * View hosting a video player and publishing its state changes on an event bus.
 */
public class VideoView extends RelativeLayout implements c_2.a, com.facebook.ads.internal.view.i.d.e {

    /**
     * The event objects are static, so every VideoView publishes the same instances and they carry
     * no per-view data. They are created only by the static initializer, and only when the SDK is
     * enabled at class load; otherwise they stay null.
     */
    private static m preparedEvent = null;
    private static com.facebook.ads.internal.view.i.b.e playerErrorEvent = null;
    private static s errorEvent = null;
    private static t idleEvent = null;
    private static k playingEvent = null;
    private static w volumeEvent = null;
    private static z detachEvent = null;
    private static y attachEvent = null;

    static {
        // Runs once per class load, before any instance exists. The events are created inside a
        // StartTimeStats measurement window only when the SDK gate is open at that moment.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;-><clinit>()V");
            initializeEvents();
            stats.stopMeasure("Lcom/facebook/ads/internal/view/i/a;-><clinit>()V");
        }
    }

    // Underlying video player.
    protected c videoPlayer;
    // Overlays.
    private List<b> overlays = new ArrayList<>();
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * view. State events and the post-seek progress event run there, in the order they were
     * posted.
     */
    private Handler stateHandler = new Handler();
    /**
     * Events are published with a(...). Subscribers obtain the bus through getEventBus, which
     * returns null while the SDK is disabled.
     */
    private com.facebook.ads.internal.o.e<f, d> eventBus = new com.facebook.ads.internal.o.e<>();
    /**
     * Each touch is published as a u event holding the view and the MotionEvent. Returning false
     * leaves the touch unconsumed, so the view's normal touch handling still runs.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            eventBus.a(new u(v, event));
            return false;
        }
    };
    /**
     * Set to true when the player reports state h or g. It is cleared by playImpl only when the
     * state is still g, and by every setVideoURIImpl call; nothing else in this class reads it.
     */
    private boolean isPendingStart;
    private d_2 videoContainer;
    /**
     * Holds only the self-reposting progress task. Each removeCallbacksAndMessages(null) on it
     * ends the chain, and because it is created on the same thread as stateHandler, the two never
     * run concurrently.
     */
    private Handler delayHandler = new Handler();
    // Whether the last pause that reached the player was the user's.
    private boolean userPaused = false;
    // Whether this view is in full screen mode.
    private boolean isFullScreen;
    /**
     * With the default of 200 ms, a playing video produces about five progress ticks per second.
     * The value is read each time a tick is posted, so a change applies from the next post.
     */
    private int progressReportIntervalMs = 200;

    /**
     * Picks the player implementation depending on the environment.
     */
    public VideoView(Context context) {
        // When the gate fails, videoPlayer stays null and initialize is never called. The Impl
        // methods that dereference the player assume the gate passed at construction.
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;)V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;)V")) {
            // a.a(context) picks the implementation: video.a when it is true, d.b otherwise. h()
            // uses the same test at runtime.
            videoPlayer = a.a(context) ? new com.facebook.ads.internal.view.video.a(context)
                    : new com.facebook.ads.internal.view.i.d.b(context);
            initialize();
        }
        // stopMeasure runs whether or not the combined check-and-start call above began a
        // measurement.
        stats.stopMeasure("Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Picks the player implementation depending on the environment.
     */
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            // Same gate and player choice as the one-argument constructor, with attrs passed
            // through to the player.
            videoPlayer = a.a(context) ? new com.facebook.ads.internal.view.video.a(context, attrs)
                    : new com.facebook.ads.internal.view.i.d.b(context, attrs);
            initialize();
        }
        stats.stopMeasure("Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Picks the player implementation depending on the environment.
     */
    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            // Same pattern again, with both attrs and the default style passed to the chosen
            // player.
            videoPlayer = a.a(context) ?
                    new com.facebook.ads.internal.view.video.a(context, attrs, defStyle)
                    : new com.facebook.ads.internal.view.i.d.b(context, attrs, defStyle);
            initialize();
        }
        stats.stopMeasure("Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Picks the player implementation depending on the environment.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument RelativeLayout constructor only exists from API 21, which is why the
        // constructor is marked with TargetApi.
        super(context, attrs, defStyleAttr, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            videoPlayer = a.a(context) ?
                    new com.facebook.ads.internal.view.video.a(context, attrs, defStyleAttr, defStyleRes) :
                    new com.facebook.ads.internal.view.i.d.b(context, attrs, defStyleAttr, defStyleRes);
            initialize();
        }
        stats.stopMeasure("Lcom/facebook/ads/internal/view/i/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    // Event objects
    static void initializeEvents() {
        // Only the static initializer calls this. A second call would replace the shared instances
        // for every view at once.
        preparedEvent = new m();
        playerErrorEvent = new com.facebook.ads.internal.view.i.b.e();
        errorEvent = new s();
        idleEvent = new t();
        playingEvent = new k();
        volumeEvent = new w();
        detachEvent = new z();
        attachEvent = new y();
    }

    /**
     * Follows the gated pattern: when the SDK is disabled it returns at once, leaving the player
     * without a listener and the layout empty.
     */
    private void initialize() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->a()V");
        initializeImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->a()V");
    }

    /**
     * Configures the player, makes this view its state listener, and wraps the player in a d_2
     * container that fills the layout. The touch listener is installed last.
     */
    private void initializeImpl() {
        // setTestMode exists only on the video.a player, so the cast is guarded by the instanceof
        // check as well as h().
        if (h() && videoPlayer instanceof com.facebook.ads.internal.view.video.a) {
            ((com.facebook.ads.internal.view.video.a) videoPlayer).setTestMode(AdInternalSettings.isTestMode(getContext()));
        }
        // Starts at the full requested volume of 1.0 until setVolume changes it.
        videoPlayer.setRequestedVolume(1.0f);
        // Registering this view routes the player's a(d) state callbacks and a(int, int) progress
        // callbacks into the event bus. resetImpl removes the registration again.
        videoPlayer.setVideoStateChangeListener(this);
        // The container holds the player. Overlays of type g are placed inside it rather than
        // directly on this layout.
        videoContainer = new d_2(getContext(), videoPlayer);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (videoContainer != null) {
            addView(videoContainer, layoutParams);
        }
        // Installed after the container is added, so touches on the whole layout reach the bus.
        setOnTouchListener(touchListener);
    }

    @Override
    protected void onAttachedToWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->onAttachedToWindow()V");
        // When disabled, super is still called so that the framework's attach bookkeeping
        // completes.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttachedToWindow();
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->onAttachedToWindow()V");
        onAttachedToWindowImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->onAttachedToWindow()V");
    }

    protected void onAttachedToWindowImpl() {
        // The attach event is published before super.onAttachedToWindow runs, so subscribers see
        // it before the view finishes attaching.
        eventBus.a(VideoView.attachEvent);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->onDetachedFromWindow()V");
        // When disabled, super still runs so the view detaches normally, but no detach event is
        // published.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetachedFromWindow();
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->onDetachedFromWindow()V");
        onDetachedFromWindowImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->onDetachedFromWindow()V");
    }

    protected void onDetachedFromWindowImpl() {
        // Detaching from the window publishes the detach event; it does not call the player's
        // pause.
        eventBus.a(VideoView.detachEvent);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // When the SDK is disabled the view measures as 0 by 0, so it takes no space in the
        // layout.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Seeks video to time.
     *
     * @param timeMs time to seek to.
     */
    public void seekTo(final int timeMs) {
        // Gated wrapper. While the SDK is disabled a seek is silently dropped.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->a(I)V");
        seekToImpl(timeMs);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->a(I)V");
    }

    /**
     * Pending progress ticks are cancelled before the seek. The loop restarts, while playing,
     * when the player reports the seek through a(int, int).
     */
    public void seekToImpl(final int timeMs) {
        // Clears any pending progress tick so that none fires with a stale position while the
        // player seeks.
        delayHandler.removeCallbacksAndMessages(null);
        videoPlayer.a(timeMs);
    }

    @Override
    public void a(final int videoProgressTime, final int totalTime) {
        // Called by the player after it reports a progress position and a total time.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->a(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->a(II)V");
        postSeekImpl(videoProgressTime, totalTime);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->a(II)V");
    }

    // Publishes the new position as progress on the state handler and restarts the progress task
    // while playing.
    public void postSeekImpl(final int currentTime, final int totalTime) {
        // The o event carries no position. Subscribers are expected to query the view, for example
        // with getCurrentPositionInMillis. Posting it on stateHandler keeps it after any state
        // events already queued.
        stateHandler.post(new Runnable() {
            @Override
            public void run() {
                eventBus.a(new com.facebook.ads.internal.view.i.b.o());
            }
        });
        // The running chain is cleared first, so a seek leaves one chain, and none while paused.
        delayHandler.removeCallbacksAndMessages(null);
        // State d is the state isPlayingStateImpl tests for. In any other state, the cleared chain
        // is not restarted.
        if (videoPlayer.getState() == com.facebook.ads.internal.view.i.d.d.d) {
            scheduleDelayedTask();
        }
    }

    /**
     * Starts the video with a certain playback reason.
     * 
     * @param startReason The reason why the video was started.
     */
    public void play(final com.facebook.ads.internal.view.i.a.a startReason) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/a/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/a/a;)V");
        playImpl(startReason);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/a/a;)V");
    }

    public void playImpl(final com.facebook.ads.internal.view.i.a.a startReason) {
        // The flag is cleared only when both conditions hold: a start is pending and the player is
        // still in state g. In every other combination it is left as it was.
        if (isPendingStart && videoPlayer.getState() == com.facebook.ads.internal.view.i.d.d.g) {
            isPendingStart = false;
        }
        // The reason is stored by the player; getVideoStartReason reads it back from the player,
        // not from this view.
        videoPlayer.a(startReason);
    }

    /**
     * Adds an overlay to the view.
     *
     * @param overlay to be added.
     */
    public void addOverlay(final b overlay) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/a/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/a/b;)V");
        addOverlayImpl(overlay);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/a/b;)V");
    }

    public void addOverlayImpl(final b overlay) {
        // Only appends to the list. Nothing is shown until attachOverlays runs, which setVideoURI
        // does for a non-null URI. Duplicates are kept and the list never shrinks.
        overlays.add(overlay);
    }

    /**
     * Called when video state changes.
     *
     * @param state new state of the video player.
     */
    @Override
    public void a(final com.facebook.ads.internal.view.i.d.d state) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/d/d;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/d/d;)V");
        onStateChangedImpl(state);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->a(Lcom/facebook/ads/internal/view/i/d/d;)V");
    }

    public void onStateChangedImpl(final com.facebook.ads.internal.view.i.d.d state) {
        // Position and duration are read on the calling thread before posting, so the c and i
        // events carry the values from the moment of the callback. For example, a pause at 3200 of
        // 10000 ms publishes i(3200) even if the position changes before the runnable runs.
        final int currentPosition = getCurrentPositionInMillis();
        final int duration = getDuration();
        stateHandler.post(new Runnable() {
            @Override
            public void run() {
                // State c publishes only the shared prepared event and leaves the tick chain
                // alone.
                if (state == com.facebook.ads.internal.view.i.d.d.c) {
                    eventBus.a(preparedEvent);
                    return;
                }
                // State h marks a start as pending and publishes the shared player-error event.
                // Any running ticks are not cancelled here.
                if (state == com.facebook.ads.internal.view.i.d.d.h) {
                    isPendingStart = true;
                    eventBus.a(playerErrorEvent);
                    return;
                }
                // State g marks a start as pending, stops the ticks and publishes a c event with
                // the captured position and duration.
                if (state == com.facebook.ads.internal.view.i.d.d.g) {
                    isPendingStart = true;
                    delayHandler.removeCallbacksAndMessages(null);
                    eventBus.a(new com.facebook.ads.internal.view.i.b.c(currentPosition, duration));
                    return;
                }
                // Clearing before scheduling leaves exactly one tick chain, even if the player
                // reports state d several times in a row.
                if (state == com.facebook.ads.internal.view.i.d.d.d) {
                    eventBus.a(VideoView.playingEvent);
                    delayHandler.removeCallbacksAndMessages(null);
                    scheduleDelayedTask();
                } else if (state == com.facebook.ads.internal.view.i.d.d.e) {
                    eventBus.a(new i(currentPosition));
                    delayHandler.removeCallbacksAndMessages(null);
                } else if (state == com.facebook.ads.internal.view.i.d.d.a) {
                    eventBus.a(VideoView.idleEvent);
                    delayHandler.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    /**
     * Posts the periodic progress task after the report interval.
     */
    private void scheduleDelayedTask() {
        // Gated like the public methods. If the SDK becomes disabled, no new tick is posted and
        // the chain ends on its own.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->b()V");
        scheduleDelayedTaskImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->b()V");
    }

    /**
     * Posts the periodic progress task after the report interval.
     */
    private void scheduleDelayedTaskImpl() {
        // The delay is read now, so a later interval change affects only the ticks posted after
        // it.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A tick publishes the progress event only while the position differs from the
                // duration. For example, 5000 of 5000 ms publishes nothing, but the loop keeps
                // rescheduling.
                if (getCurrentPositionInMillis() != getDuration()) {
                    eventBus.a(new com.facebook.ads.internal.view.i.b.o());
                }
                // The tick always reposts itself. Only removeCallbacksAndMessages on delayHandler,
                // or a closed SDK gate, ends the chain.
                scheduleDelayedTask();
            }
        }, progressReportIntervalMs);
    }

    /**
     * Enable/disable playback
     */
    public void setPlaying(boolean value) {
        // Gated wrapper around setPlayingImpl.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->a(Z)V");
        setPlayingImpl(value);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->a(Z)V");
    }

    public void setPlayingImpl(boolean value) {
        // While paused (state e), the call is ignored entirely: the player is not told and
        // userPaused keeps its old value.
        if (isPausedState()) {
            return;
        }
        // The flag is forwarded to the player as given. What true or false means to the player is
        // decided by its a(boolean).
        videoPlayer.a(value);
        // Records the value that reached the player. shouldResumeImpl combines it with state e.
        userPaused = value;
    }

    /**
     * Attaches the overlays to the VideoView in the order they were added.
     */
    public void attachOverlays() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->c()V");
        attachOverlaysImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->c()V");
    }

    public void attachOverlaysImpl() {
        // Overlays are handled in the order they were added, so later views stack above earlier
        // ones.
        for (final b overlay : overlays) {
            // Only overlays without a parent are added to the view.
            if (overlay instanceof com.facebook.ads.internal.view.i.a.c) {
                final com.facebook.ads.internal.view.i.a.c realOverlay = (com.facebook.ads.internal.view.i.a.c) overlay;
                // The parent check keeps a repeated attach from calling addView on a view that
                // already has a parent, which Android rejects with IllegalStateException.
                if (realOverlay.getParent() == null) {
                    if (realOverlay instanceof g) {
                        // Type g overlays go inside the container. Other view overlays are added
                        // to this layout after the container, so they are drawn above it.
                        videoContainer.a(realOverlay);
                    } else {
                        addView(realOverlay);
                    }
                }
            }
            // Called for every overlay, whether or not it is a view and whether or not it was just
            // added. Calling attachOverlays twice therefore calls a(this) twice.
            overlay.a(this);
        }
    }

    /**
     * Detaches the overlays from the view.
     */
    public void detachOverlays() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->d()V");
        detachOverlaysImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->d()V");
    }

    public void detachOverlaysImpl() {
        // Walks the same list as attachOverlaysImpl. The list is not cleared, so the same overlays
        // come back on the next attach.
        for (final b overlay : overlays) {
            if (overlay instanceof com.facebook.ads.internal.view.i.a.c) {
                final com.facebook.ads.internal.view.i.a.c realOverlay = (com.facebook.ads.internal.view.i.a.c) overlay;
                if (realOverlay instanceof g) {
                    // Type g overlays are removed from the container they were placed in. All
                    // other view overlays are handed to x.b, with no parent check first.
                    videoContainer.b(realOverlay);
                } else {
                    x.b(realOverlay);
                }
            }
            // b(this) runs for every overlay, mirroring the a(this) call on attach.
            overlay.b(this);
        }
    }

    /**
     * Used to pause playback manually.
     */
    public void pausePlayback() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->e()V");
        pausePlaybackImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->e()V");
    }

    /**
     * Does nothing when the state is already e. Otherwise videoPlayer.a() is called, and the tick
     * chain is stopped later by the state callback rather than here.
     */
    public void pausePlaybackImpl() {
        if (isPausedState()) {
            return;
        }
        videoPlayer.a();
    }

    /**
     * Used to stop playback manually.
     */
    public void stopPlayback() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->f()V");
        stopPlaybackImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->f()V");
    }

    public void stopPlaybackImpl() {
        // The removal is posted instead of done at once. That way it runs after any state
        // runnables already queued, including one for state d that would otherwise start a new
        // tick chain.
        stateHandler.post(new Runnable() {
            @Override
            public void run() {
                delayHandler.removeCallbacksAndMessages(null);
            }
        });
        // The player's b() is called immediately, before the posted removal runs.
        videoPlayer.b();
    }

    /**
     * Releases the video player.
     */
    public void release() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->g()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->g()V");
        releaseImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->g()V");
    }

    public void releaseImpl() {
        // Only the player's c() is called. The handlers, overlays and listener registration are
        // left as they are.
        videoPlayer.c();
    }

    /**
     * Gets the current playback position in milliseconds.
     *
     * @return The current playback position in milliseconds.
     */
    @Override
    public int getCurrentPositionInMillis() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getCurrentPositionInMillis()I");
        // Disabled returns 0, which is also what the tick's position-versus-duration test then
        // compares.
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return 0;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getCurrentPositionInMillis()I");
        int position = getCurrentPositionInMillisImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getCurrentPositionInMillis()I");
        return position;
    }

    public int getCurrentPositionInMillisImpl() {
        // Read straight from the player on every call; nothing is cached here.
        return videoPlayer.getCurrentPosition();
    }

    /**
     * Gets the duration of the video, in milliseconds.
     *
     * @return The duration of the video, in milliseconds.
     */
    public int getDuration() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getDuration()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return 0;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getDuration()I");
        int duration = getDurationImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getDuration()I");
        return duration;
    }

    public int getDurationImpl() {
        // Also read from the player each time; onStateChangedImpl captures it at callback time.
        return videoPlayer.getDuration();
    }

    /**
     * Event bus used by all video controls.
     *
     * @return Event bus used by all video controls
     */
    @NonNull
    public com.facebook.ads.internal.o.e<f, d> getEventBus() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getEventBus()Lcom/facebook/ads/internal/o/e;");
        // While disabled this returns null, so callers such as setVolumeImpl depend on the gate
        // being open.
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return null;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getEventBus()Lcom/facebook/ads/internal/o/e;");
        com.facebook.ads.internal.o.e<f, d> bus = getEventBusImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getEventBus()Lcom/facebook/ads/internal/o/e;");
        return bus;
    }

    @NonNull
    public com.facebook.ads.internal.o.e<f, d> getEventBusImpl() {
        return eventBus;
    }

    @Override
    public long getInitialBufferTime() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getInitialBufferTime()J");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return 0L;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getInitialBufferTime()J");
        long bufferTime = getInitialBufferTimeImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getInitialBufferTime()J");
        return bufferTime;
    }

    public long getInitialBufferTimeImpl() {
        // Forwarded unchanged from the player.
        return videoPlayer.getInitialBufferTime();
    }

    public com.facebook.ads.internal.view.i.d.d getState() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getState()Lcom/facebook/ads/internal/view/i/d/d;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return (com.facebook.ads.internal.view.i.d.d) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/i/d/d;");
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getState()Lcom/facebook/ads/internal/view/i/d/d;");
        com.facebook.ads.internal.view.i.d.d state = getStateImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getState()Lcom/facebook/ads/internal/view/i/d/d;");
        return state;
    }

    public com.facebook.ads.internal.view.i.d.d getStateImpl() {
        return videoPlayer.getState();
    }

    protected Handler getStateHandler() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getStateHandler()Landroid/os/Handler;");
        // The disabled path likewise returns a generated object instead of the real stateHandler.
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return (Handler) DexBridge.generateEmptyObject("Landroid/os/Handler;");
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getStateHandler()Landroid/os/Handler;");
        Handler handler = getStateHandlerImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getStateHandler()Landroid/os/Handler;");
        return handler;
    }

    protected Handler getStateHandlerImpl() {
        return stateHandler;
    }

    /**
     * @return The video player cast to a TextureView.
     */
    public TextureView getTextureView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getTextureView()Landroid/view/TextureView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return new TextureView(SafeDK.getInstance().getApplicationContext());
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getTextureView()Landroid/view/TextureView;");
        TextureView textureView = getTextureViewImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getTextureView()Landroid/view/TextureView;");
        return textureView;
    }

    public TextureView getTextureViewImpl() {
        // The cast throws ClassCastException if the chosen player is not a TextureView.
        return (TextureView) videoPlayer;
    }

    /**
     * Gets the height in pixels of the video being played.
     *
     * @return The height in pixels of the video being played.
     */
    public int getVideoHeight() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getVideoHeight()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return 0;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getVideoHeight()I");
        int height = getVideoHeightImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getVideoHeight()I");
        return height;
    }

    public int getVideoHeightImpl() {
        return videoPlayer.getVideoHeight();
    }

    /**
     * Gets the video progress report interval in milliseconds.
     *
     * @return The video progress report interval in milliseconds.
     */
    public int getVideoProgressReportIntervalMs() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getVideoProgressReportIntervalMs()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return 0;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getVideoProgressReportIntervalMs()I");
        int interval = getVideoProgressReportIntervalMsImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getVideoProgressReportIntervalMs()I");
        return interval;
    }

    public int getVideoProgressReportIntervalMsImpl() {
        return progressReportIntervalMs;
    }

    /**
     * @return The reason for playback start when play() was called.
     */
    @Override
    public com.facebook.ads.internal.view.i.a.a getVideoStartReason() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/i/a/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return (com.facebook.ads.internal.view.i.a.a) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/i/a/a;");
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/i/a/a;");
        com.facebook.ads.internal.view.i.a.a startReason = getVideoStartReasonImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/i/a/a;");
        return startReason;
    }

    public com.facebook.ads.internal.view.i.a.a getVideoStartReasonImpl() {
        return videoPlayer.getStartReason();
    }

    public View getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getVideoView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getVideoView()Landroid/view/View;");
        View videoView = getVideoViewImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getVideoView()Landroid/view/View;");
        return videoView;
    }

    public View getVideoViewImpl() {
        // Returns the d_2 container, not the player itself.
        return videoContainer;
    }

    /**
     * Gets the width in pixels of the video being played.
     *
     * @return The width in pixels of the video being played.
     */
    public int getVideoWidth() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getVideoWidth()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return 0;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getVideoWidth()I");
        int width = getVideoWidthImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getVideoWidth()I");
        return width;
    }

    public int getVideoWidthImpl() {
        return videoPlayer.getVideoWidth();
    }

    /**
     * @return this view
     */
    @Override
    public View getView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getView()Landroid/view/View;");
        View view = getViewImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getView()Landroid/view/View;");
        return view;
    }

    public View getViewImpl() {
        return this;
    }

    /**
     * @return Volume of the video player.
     */
    @Override
    public float getVolume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->getVolume()F");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return 0.0f;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->getVolume()F");
        float volume = getVolumeImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->getVolume()F");
        return volume;
    }

    public float getVolumeImpl() {
        return videoPlayer.getVolume();
    }

    @Override
    public boolean h() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->h()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return false;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->h()Z");
        boolean enabled = isExoPlayerEnabledImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->h()Z");
        return enabled;
    }

    public boolean isExoPlayerEnabledImpl() {
        // Runs the same a.a test the constructors used to choose the player.
        return a.a(getContext());
    }

    @Override
    public boolean i() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->i()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return false;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->i()Z");
        boolean fullScreen = isFullScreenModeImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->i()Z");
        return fullScreen;
    }

    public boolean isFullScreenModeImpl() {
        // Returns the flag stored by setIsFullScreenImpl; the player's own full-screen state is
        // not queried.
        return isFullScreen;
    }

    public boolean isPlayingState() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->j()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return false;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->j()Z");
        boolean playing = isPlayingStateImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->j()Z");
        return playing;
    }

    public boolean isPlayingStateImpl() {
        // Goes through the gated getState, so while disabled it compares the generated object with
        // d.
        return getState() == com.facebook.ads.internal.view.i.d.d.d;
    }

    public boolean isPrepared() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->k()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return false;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->k()Z");
        boolean prepared = isPreparedImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->k()Z");
        return prepared;
    }

    public boolean isPreparedImpl() {
        // Delegates to the player's d().
        return videoPlayer.d();
    }

    public void reset() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->l()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->l()V");
        resetImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->l()V");
    }

    /**
     * Clears the state listener and resets the video player.
     */
    public void resetImpl() {
        // The listener is cleared first, so any state changes the player reports during e() no
        // longer reach this view or its bus.
        videoPlayer.setVideoStateChangeListener(null);
        videoPlayer.e();
    }

    public boolean isPausedState() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->m()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return false;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->m()Z");
        boolean paused = isPausedStateImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->m()Z");
        return paused;
    }

    public boolean isPausedStateImpl() {
        // State e is the state in which setPlayingImpl and pausePlaybackImpl do nothing.
        return getState() == com.facebook.ads.internal.view.i.d.d.e;
    }

    public boolean shouldResume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->n()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return false;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->n()Z");
        boolean resume = shouldResumeImpl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->n()Z");
        return resume;
    }

    public boolean shouldResumeImpl() {
        // True only when the state is e and the last setPlaying call that reached the player
        // passed true. For example, setPlaying(true) followed by a move to e gives true, while
        // setPlaying(false) gives false.
        return isPausedState() && userPaused;
    }

    /**
     * Sets the view to use as an anchor for controls.
     *
     * @param anchorView View to use as an anchor for controls.
     */
    public void setControlsAnchorView(final View anchorView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->setControlsAnchorView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->setControlsAnchorView(Landroid/view/View;)V");
        setControlsAnchorViewImpl(anchorView);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->setControlsAnchorView(Landroid/view/View;)V");
    }

    public void setControlsAnchorViewImpl(final View anchorView) {
        // videoPlayer is null when the SDK gate failed in the constructor, so the anchor is
        // dropped in that case.
        if (videoPlayer != null) {
            videoPlayer.setControlsAnchorView(anchorView);
        }
    }

    /**
     * Sets isFullScreen.
     *
     * @param isFullScreen isFullScreen.
     */
    public void setIsFullScreen(boolean isFullScreen) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->setIsFullScreen(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->setIsFullScreen(Z)V");
        setIsFullScreenImpl(isFullScreen);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->setIsFullScreen(Z)V");
    }

    public void setIsFullScreenImpl(boolean isFullScreen) {
        // Stores the flag for i() and also forwards it to the player.
        this.isFullScreen = isFullScreen;
        videoPlayer.setFullScreen(isFullScreen);
    }

    /**
     * Sets a new LayoutParams.
     *
     * @param params LayoutParams.
     */
    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The layout params are applied on both paths; the gate only decides whether the call
            // is measured.
            super.setLayoutParams(params);
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        setLayoutParamsImpl(params);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    }

    public void setLayoutParamsImpl(final ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    /**
     * Sets the MPD (Media Presentation Description) for the video to play.
     *
     * @param videoMPD MPD for the video.
     */
    public void setVideoMPD(final @Nullable String videoMPD) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->setVideoMPD(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->setVideoMPD(Ljava/lang/String;)V");
        setVideoMPDImpl(videoMPD);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->setVideoMPD(Ljava/lang/String;)V");
    }

    public void setVideoMPDImpl(final String videoMPD) {
        // Passed to the player unchecked; a null MPD is forwarded as null.
        videoPlayer.setVideoMPD(videoMPD);
    }

    /**
     * Sets the interval in milliseconds between progress reports.
     *
     * @param videoProgressReportIntervalMs interval of video progress calls in milliseconds.
     */
    public void setVideoProgressReportIntervalMs(final int videoProgressReportIntervalMs) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->setVideoProgressReportIntervalMs(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->setVideoProgressReportIntervalMs(I)V");
        setVideoProgressReportIntervalMsImpl(videoProgressReportIntervalMs);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->setVideoProgressReportIntervalMs(I)V");
    }

    public void setVideoProgressReportIntervalMsImpl(final int videoProgressReportIntervalMs) {
        // No range check is made. The tick already queued keeps its old delay, and 0 or a negative
        // value makes the next ticks post without waiting.
        progressReportIntervalMs = videoProgressReportIntervalMs;
    }

    /**
     * Sets the path of the video to play from a Uri.
     *
     * @param videoURI Uri for a video.
     */
    public void setVideoURI(@Nullable final Uri videoURI) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->setVideoURI(Landroid/net/Uri;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->setVideoURI(Landroid/net/Uri;)V");
        setVideoURIImpl(videoURI);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->setVideoURI(Landroid/net/Uri;)V");
    }

    public void setVideoURIImpl(final Uri videoURI) {
        // A null URI removes the overlays and leaves the player's source untouched.
        if (videoURI == null) {
            detachOverlays();
        } else {
            // Overlays are attached before the player is set up. Each non-null call attaches
            // again, which calls every overlay's a(this) once more.
            attachOverlays();
            videoPlayer.setup(videoURI);
        }

        // Any pending start is forgotten once a new source is set or the old one is cleared.
        isPendingStart = false;
    }

    /**
     * Sets the path of the video to play from a String.
     *
     * @param videoURI which will be turned into a Uri.
     */
    public void setVideoURI(@Nullable final String videoURI) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->setVideoURI(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->setVideoURI(Ljava/lang/String;)V");
        setVideoURIStringImpl(videoURI);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->setVideoURI(Ljava/lang/String;)V");
    }

    public void setVideoURIStringImpl(final String videoURI) {
        // A null string stays null and takes the detach path. Otherwise Uri.parse is used, and the
        // result goes through the gated public setVideoURI(Uri).
        setVideoURI(videoURI != null ? Uri.parse(videoURI) : null);
    }

    public void setVolume(final float volume) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a;->setVolume(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a;->setVolume(F)V");
        setVolumeImpl(volume);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/a;->setVolume(F)V");
    }

    public void setVolumeImpl(final float volume) {
        // The value is handed to the player without a range check.
        videoPlayer.setRequestedVolume(volume);
        // Every volume change publishes the volume event, through the gated getEventBus().
        getEventBus().a(volumeEvent);
    }
}
