package com.facebook.ads.internal.view.video;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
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

/**
 * Video player on ExoPlayer, drawing on this TextureView. The video view uses it when the
 * ExoPlayer setting is on.
 */
public class a extends TextureView implements c, Player.Listener {

    private Uri uri;
    private e listener;
    private SimpleExoPlayer player;
    private MediaController controller;
    private d state = d.a;
    private com.facebook.ads.internal.view.i.a.a startReason = com.facebook.ads.internal.view.i.a.a.a;
    private float volume = 1.0f;
    private long setupTime;
    private long bufferTime;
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

    static SimpleExoPlayer access$6900(a view) {
        return view.player;
    }

    static MediaController access$7000(a view) {
        return view.controller;
    }

    // In test mode player errors are written to the log.
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    @Override
    public void setup(Uri videoUri) {
        e();
        uri = videoUri;
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setVideoTextureView(this);
        player.setVolume(volume);
        player.addListener(this);
        player.setMediaItem(MediaItem.fromUri(videoUri));
        setupTime = SystemClock.elapsedRealtime();
        a(d.b);
        player.prepare();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            bufferTime = SystemClock.elapsedRealtime() - setupTime;
            a(d.c);
            if (player.getPlayWhenReady()) {
                a(d.d);
            }
        } else if (playbackState == Player.STATE_ENDED) {
            player.setPlayWhenReady(false);
            a(d.g);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (testMode) {
            Log.e("ExoPlayerVideoView", "Video error", error);
        }
        a(d.h);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        requestLayout();
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.a.a reason) {
        startReason = reason;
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
        if (prepared) {
            a(d.d);
        }
    }

    @Override
    public void a(boolean userPaused) {
        if (player != null) {
            player.setPlayWhenReady(false);
            if (prepared) {
                a(d.e);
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
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        a(d.a);
    }

    @Override
    public boolean d() {
        return prepared;
    }

    @Override
    public void e() {
        c();
        uri = null;
    }

    private void a(d newState) {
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
        return player != null ? (int) player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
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
        controller = new MediaController(getContext());
        controller.setAnchorView(anchorView);
        controller.setMediaPlayer(new a$1(this));
        setOnTouchListener(new a$2(this));
        anchorView.setOnTouchListener(new a$3(this));
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
    }

    // Only the URI is played: the DASH module is not part of this player.
    @Override
    public void setVideoMPD(String videoMPD) {
    }
}
