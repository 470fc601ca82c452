/*
 * Plays one video URI through an ExoPlayer instance that draws on this TextureView, and reports
 * its progress as d states to the state listener. setup builds and prepares a player. ExoPlayer
 * callbacks move the state when the video first becomes ready, ends or fails, and the a overloads
 * start, pause and seek it. c releases the player but leaves the URI, so a later start rebuilds
 * it, while e also forgets the URI. Volume and start reason live in fields, so they outlast a
 * rebuilt player, and setControlsAnchorView adds a MediaController whose commands come back
 * through the same methods.
 */
package com.facebook.ads.internal.view.video;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

import com.facebook.ads.internal.view.i.d.d;
import com.facebook.ads.internal.view.i.d.e;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Video player on ExoPlayer, drawing on this TextureView. The video view uses it when the
 * ExoPlayer setting is on.
 */
public class a extends TextureView implements c, Player.Listener {

    /**
     * Kept apart from the player so that a(reason) can rebuild a released player from it; setup
     * sets it and e sets it to null.
     */
    private Uri uri;
    private e listener;
    private SimpleExoPlayer player;
    private MediaController controller;
    /**
     * Starts at d.a, the same state c resets to, so a new view and a released one report alike.
     */
    private d state = d.a;
    private com.facebook.ads.internal.view.i.a.a startReason = com.facebook.ads.internal.view.i.a.a.a;
    /**
     * Applied to every player that setup builds, so a volume requested before setup, or before a
     * rebuild, still takes effect.
     */
    private float volume = 1.0f;
    private long setupTime;
    private long bufferTime;
    /**
     * True from the first STATE_READY until c. Whenever it is true, player is non-null, because c
     * clears both together; getDuration relies on this.
     */
    private boolean prepared;
    private boolean testMode;

    public a(Context context) {
        super(context);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Static accessors let the nested static classes reach the private player and controller.
     */
    static SimpleExoPlayer getPlayer(a view) {
        return view.player;
    }

    static MediaController getController(a view) {
        return view.controller;
    }

    // In test mode player errors are written to the log.
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    @Override
    public void setup(Uri videoUri) {
        // e releases any earlier player and resets the state, so a second call to setup replaces
        // the video rather than keeping two players.
        e();
        uri = videoUri;
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setVideoTextureView(this);
        player.setVolume(volume);
        player.addListener(this);
        player.setMediaItem(MediaItem.fromUri(videoUri));
        // Stamped just before prepare. If the first ready callback comes at 1350 ms against a
        // stamp of 1000 ms, bufferTime is 350.
        setupTime = SystemClock.elapsedRealtime();
        setState(d.b);
        player.prepare();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // The prepared flag makes only the first ready state count, so later readiness, after
        // rebuffering or a seek, changes neither bufferTime nor the state.
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            bufferTime = SystemClock.elapsedRealtime() - setupTime;
            setState(d.c);
            // If a(reason) asked to play before the video was ready, the state goes on from d.c to
            // d.d at once, and the listener hears both.
            if (player.getPlayWhenReady()) {
                setState(d.d);
            }
        } else if (playbackState == Player.STATE_ENDED) {
            // After the end, a later start has to ask to play again, and a(reason) seeks back to 0
            // from d.g, so the video replays from the beginning.
            player.setPlayWhenReady(false);
            setState(d.g);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (testMode) {
            Log.e("ExoPlayerVideoView", "Video error", error);
        }
        setState(d.h);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // A new video size triggers a new layout pass, so measuring can use the current
        // getVideoWidth and getVideoHeight.
        requestLayout();
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.a.a reason) {
        // Stored even when no URI is set and nothing starts.
        startReason = reason;
        // After b or c the player is null but the URI is still held, so the video is set up again
        // from it; after e there is nothing to play.
        if (player == null) {
            if (uri == null) {
                return;
            }
            setup(uri);
        }
        if (state == d.g) {
            player.seekTo(0);
        }
        // Before the video is ready this only asks ExoPlayer to start once it is.
        player.setPlayWhenReady(true);
        // Before preparation the state stays d.b, and onPlaybackStateChanged moves it to d.d once
        // the video is ready.
        if (prepared) {
            setState(d.d);
        }
    }

    @Override
    public void a(boolean userPaused) {
        // Without a player the state is left as it is. Before preparation only the play request is
        // withdrawn, so the first ready state stops at d.c.
        if (player != null) {
            player.setPlayWhenReady(false);
            if (prepared) {
                setState(d.e);
            }
        }
    }

    @Override
    public void a() {
        a(false);
    }

    @Override
    public void a(int timeMs) {
        if (player != null) {
            player.seekTo(timeMs);
            // The listener gets the target position and the duration, which is 0 while the video
            // is not prepared.
            if (listener != null) {
                listener.a(timeMs, getDuration());
            }
        }
    }

    // Stops playback; a later start loads the video again.
    @Override
    public void b() {
        Uri videoUri = uri;
        c();
        uri = videoUri;
    }

    @Override
    public void c() {
        // Cleared along with the player, so the getters fall back to 0 and the next ready state
        // counts as the first again.
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        // Reported only if the state was not already d.a, since setState drops repeats.
        setState(d.a);
    }

    @Override
    public boolean d() {
        return prepared;
    }

    @Override
    public void e() {
        c();
        // The URI is cleared as well, so a(reason) returns without playing until setup is called
        // again.
        uri = null;
    }

    private void setState(d newState) {
        // Repeats are dropped, so the listener hears each change once; a second start while
        // already in d.d sends nothing.
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.a(newState);
        }
    }

    @Override
    public d getState() {
        return state;
    }

    @Override
    public int getCurrentPosition() {
        // ExoPlayer's long milliseconds are cast to int, which holds positions up to about 24
        // days.
        return player != null ? (int) player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        // Guarded by prepared because ExoPlayer does not know the duration before the first ready
        // state; prepared being true also means player is non-null.
        return prepared ? (int) player.getDuration() : 0;
    }

    @Override
    public long getInitialBufferTime() {
        return bufferTime;
    }

    @Override
    public com.facebook.ads.internal.view.i.a.a getStartReason() {
        return startReason;
    }

    @Override
    public int getVideoWidth() {
        return player != null ? player.getVideoSize().width : 0;
    }

    @Override
    public int getVideoHeight() {
        return player != null ? player.getVideoSize().height : 0;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setRequestedVolume(float requestedVolume) {
        // Stored even without a player, so setup applies it to the next one.
        volume = requestedVolume;
        if (player != null) {
            player.setVolume(requestedVolume);
        }
    }

    @Override
    public void setVideoStateChangeListener(e stateListener) {
        listener = stateListener;
    }

    @Override
    public void setControlsAnchorView(View anchorView) {
        // Each call builds a new MediaController for the given anchor, and its commands go through
        // PlayerControl back into this view.
        controller = new MediaController(getContext());
        controller.setAnchorView(anchorView);
        controller.setMediaPlayer(new PlayerControl(this));
        // Both listeners replace any touch listener already set on these views and consume every
        // event, so taps only toggle the controller.
        setOnTouchListener(new ViewTouchListener(this));
        anchorView.setOnTouchListener(new AnchorTouchListener(this));
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
    }

    // Only the URI is played: the DASH module is not part of this player.
    @Override
    public void setVideoMPD(String videoMPD) {
    }

    /**
     * Forwards {@link android.widget.MediaController} commands to the owning video view and its player.
     */
    private static class PlayerControl implements MediaController.MediaPlayerControl {
        final a videoView;

        PlayerControl(a videoView) {
            this.videoView = videoView;
        }

        // Player calls go through SafeDK, which logs and times them and skips them while the SDK is disabled.
        public static int safedk_SimpleExoPlayer_getAudioSessionId_4d9a596f57ab7ba785fb027031451282(SimpleExoPlayer p0) {
            Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId()I");
            // While the SDK is reported disabled, isPlaying reads false and the buffer and audio
            // session read 0, whatever the player is doing.
            if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId()I");
            int audioSessionId = p0.getAudioSessionId();
            instance.stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId()I");
            return audioSessionId;
        }

        public static int safedk_SimpleExoPlayer_getBufferedPercentage_a52907ab22c73f57eb726ea8378ae6a6(SimpleExoPlayer p0) {
            Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->getBufferedPercentage()I");
            if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getBufferedPercentage()I");
            int bufferedPercentage = p0.getBufferedPercentage();
            instance.stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->getBufferedPercentage()I");
            return bufferedPercentage;
        }

        public static boolean safedk_SimpleExoPlayer_getPlayWhenReady_b98fe984d89293933304c7317f438161(SimpleExoPlayer p0) {
            Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->getPlayWhenReady()Z");
            if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
                return false;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getPlayWhenReady()Z");
            boolean playWhenReady = p0.getPlayWhenReady();
            instance.stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->getPlayWhenReady()Z");
            return playWhenReady;
        }

        @Override
        public void start() {
            // A start from the controller records reason b as the start reason.
            videoView.a(com.facebook.ads.internal.view.i.a.a.b);
        }

        @Override
        public void pause() {
            videoView.a(true);
        }

        @Override
        public int getDuration() {
            return videoView.getDuration();
        }

        @Override
        public int getCurrentPosition() {
            return videoView.getCurrentPosition();
        }

        @Override
        public void seekTo(int pos) {
            // A seek from the controller also reports the new position to the state listener
            // through a(int).
            videoView.a(pos);
        }

        @Override
        public boolean isPlaying() {
            // Playing here means play was requested, so a video still buffering after a start
            // already counts as playing.
            return a.getPlayer(videoView) != null
                    && safedk_SimpleExoPlayer_getPlayWhenReady_b98fe984d89293933304c7317f438161(a.getPlayer(videoView));
        }

        @Override
        public int getBufferPercentage() {
            return a.getPlayer(videoView) != null
                    ? safedk_SimpleExoPlayer_getBufferedPercentage_a52907ab22c73f57eb726ea8378ae6a6(a.getPlayer(videoView))
                    : 0;
        }

        @Override
        public boolean canPause() {
            // All three return true, so the controller enables pause and both seek buttons for any
            // video.
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return a.getPlayer(videoView) != null
                    ? safedk_SimpleExoPlayer_getAudioSessionId_4d9a596f57ab7ba785fb027031451282(a.getPlayer(videoView))
                    : 0;
        }

    }

    /**
     * A {@link android.view.View.OnTouchListener} that toggles the media controller of {@link a} when a touch is released.
     */
    private static class ViewTouchListener implements View.OnTouchListener {
        final a videoView;

        ViewTouchListener(a videoView) {
            this.videoView = videoView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Toggled only on release, so one tap shows or hides the controller once.
            if (a.getController(videoView) != null && event.getAction() == MotionEvent.ACTION_UP) {
                if (a.getController(videoView).isShowing()) {
                    a.getController(videoView).hide();
                } else {
                    a.getController(videoView).show();
                }
            }
            // Returning true for every event, the down event included, keeps the later up event
            // coming to this listener.
            return true;
        }
    }

    // Toggles the media controller when a touch is released
    private static class AnchorTouchListener implements View.OnTouchListener {

        final a videoView;

        AnchorTouchListener(a videoView) {
            this.videoView = videoView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Same toggle as ViewTouchListener, set on the anchor so that taps on it also show or
            // hide the controller.
            if (a.getController(videoView) != null && event.getAction() == MotionEvent.ACTION_UP) {
                if (a.getController(videoView).isShowing()) {
                    a.getController(videoView).hide();
                } else {
                    a.getController(videoView).show();
                }
            }
            return true;
        }
    }
}
