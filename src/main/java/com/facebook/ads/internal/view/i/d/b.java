/*
 * Plays a video URI with an android MediaPlayer that draws onto this TextureView. setup() replaces
 * any earlier player, registers this view for every player callback and prepares the player
 * asynchronously. A start asked for before preparation is recorded and then replayed by
 * onPrepared. Every state change goes through setState, which tells the listener only when the
 * state actually differs. The drawing surface arrives from the TextureView independently of setup,
 * so whichever of the two happens second joins the surface to the player. The optional
 * MediaController drives the same play, pause and seek methods as the host does.
 */
package com.facebook.ads.internal.view.i.d;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

/**
 * The default video player: an android MediaPlayer drawing on this TextureView.
 */
public class b extends TextureView implements com.facebook.ads.internal.view.video.c, TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, MediaController.MediaPlayerControl {

    private Uri uri;
    private e listener;
    private MediaPlayer player;
    private Surface surface;
    /**
     * Starts idle; only setState changes it afterwards.
     */
    private d state = d.a;
    // A start asked for before the video is prepared; it runs once it is.
    private boolean pendingStart;
    private com.facebook.ads.internal.view.i.a.a startReason = com.facebook.ads.internal.view.i.a.a.a;
    private float volume = 1.0f;
    private MediaController controller;
    /**
     * Read with setupTime to compute bufferTime: the time from setup to prepared.
     */
    private long setupTime;
    private long bufferTime;
    /**
     * True only between onPrepared and the next c(). The player is non-null whenever this is true,
     * which the guarded getters rely on.
     */
    private boolean prepared;

    public b(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setup(Uri videoUri) {
        // Releases any earlier player and clears the URI, which also drops a start that was
        // pending for it.
        e();
        uri = videoUri;
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        // If the texture is not available yet, onSurfaceTextureAvailable attaches the surface
        // later.
        if (surface != null) {
            player.setSurface(surface);
        }
        setupTime = SystemClock.elapsedRealtime();
        try {
            player.setDataSource(getContext(), videoUri);
            // The listener sees b only after the data source is accepted; from there it moves to c
            // or h.
            setState(d.b);
            player.prepareAsync();
        } catch (Exception ex) {
            setState(d.h);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // For example, setup at 10000 ms and prepared at 10350 ms gives a buffer time of 350 ms.
        bufferTime = SystemClock.elapsedRealtime() - setupTime;
        // A volume requested before preparation was only stored, so it is applied here.
        player.setVolume(volume, volume);
        setState(d.c);
        // Replays a start that was deferred, using the last reason that was given.
        if (pendingStart) {
            a(startReason);
        }
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.a.a reason) {
        // The reason is stored even when the start is deferred, so when several starts come before
        // preparation, the last one wins.
        startReason = reason;
        if (!prepared) {
            pendingStart = true;
            // A stopped player loads its video again and starts once it is prepared.
            if (player == null && uri != null) {
                setup(uri);
                // Set again because setup() clears pendingStart through e() and c().
                pendingStart = true;
            }
            return;
        }
        pendingStart = false;
        player.start();
        setState(d.d);
    }

    @Override
    public void a(boolean userPaused) {
        // A pause cancels a deferred start, so the video does not begin by itself once it is
        // prepared.
        pendingStart = false;
        // Only a player that is actually playing gets paused; in any other state nothing changes.
        if (prepared && player.isPlaying()) {
            player.pause();
            setState(d.e);
        }
    }

    @Override
    public void a() {
        a(false);
    }

    @Override
    public void a(int timeMs) {
        // Seeks asked for before preparation are ignored.
        if (prepared) {
            player.seekTo(timeMs);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (listener != null) {
            // Reports where the seek landed together with the duration, both in milliseconds.
            listener.a(getCurrentPosition(), getDuration());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(d.g);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setState(d.h);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        requestLayout();
    }

    // Stops playback; a later start loads the video again.
    @Override
    public void b() {
        Uri videoUri = uri;
        c();
        uri = videoUri;
    }

    // Releases the MediaPlayer.
    @Override
    public void c() {
        // Resetting both flags means a start that comes later will either wait for a new
        // preparation or reload the video.
        pendingStart = false;
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        // Always ends idle. The listener hears about it unless the player was already idle.
        setState(d.a);
    }

    @Override
    public boolean d() {
        return prepared;
    }

    // Forgets the video and releases the MediaPlayer.
    @Override
    public void e() {
        c();
        uri = null;
    }

    private void setState(d newState) {
        // Repeated reports of the same state are dropped, e.g. a second completion sends nothing.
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
        // Returns 0 until prepared, as the other player-backed getters do.
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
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
        return prepared ? player.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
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
        // Stored even before preparation; onPrepared applies it then.
        volume = requestedVolume;
        if (prepared) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void setVideoStateChangeListener(e stateListener) {
        listener = stateListener;
    }

    @Override
    public void setControlsAnchorView(View anchorView) {
        // Each call creates a new controller, replacing the previous one.
        controller = new MediaController(getContext());
        controller.setAnchorView(anchorView);
        controller.setMediaPlayer(this);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The controller toggles only on finger-up. Returning true consumes every touch on
                // this view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (controller.isShowing()) {
                        controller.hide();
                    } else {
                        controller.show();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
    }

    // MediaPlayer plays the URI only, not a DASH manifest.
    @Override
    public void setVideoMPD(String videoMPD) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Wraps the new texture in a Surface that the player can draw on, now or at the next
        // setup.
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The surface is detached from the player before it is released, so the player is not left
        // drawing onto a released surface.
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the system release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // The media controller's buttons act like the video view's own play and pause.
    @Override
    public void start() {
        // Controller presses count as user starts, reason b.
        a(com.facebook.ads.internal.view.i.a.a.b);
    }

    @Override
    public void pause() {
        // Controller pauses are flagged as made by the user.
        a(true);
    }

    @Override
    public void seekTo(int pos) {
        a(pos);
    }

    @Override
    public boolean isPlaying() {
        // Answered from the tracked state, so it is true only after a start and before a pause,
        // completion, error or release.
        return state == d.d;
    }

    @Override
    public int getBufferPercentage() {
        // No buffering progress is reported, so the controller shows none.
        return 0;
    }

    @Override
    public boolean canPause() {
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
        return prepared ? player.getAudioSessionId() : 0;
    }
}
