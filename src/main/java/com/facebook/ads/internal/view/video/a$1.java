package com.facebook.ads.internal.view.video;

import android.widget.MediaController;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Forwards {@link android.widget.MediaController} commands to the owning video view and its player.
 */
class a$1 implements MediaController.MediaPlayerControl {
    /**
     * The view whose player and duration the controller reads and drives.
     */
    final a videoView;

    a$1(a videoView) {
        this.videoView = videoView;
    }

    // Player calls go through SafeDK, which logs and times them and skips them while the SDK is disabled.
    public static int safedk_SimpleExoPlayer_getAudioSessionId_4d9a596f57ab7ba785fb027031451282(SimpleExoPlayer p0) {
        Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId()I");
        // When the SDK is disabled the player is not queried and 0 is returned, so the controller
        // sees no audio session.
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The start and stop measures bracket only the player call, so logging time is not
        // counted.
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId()I");
        int audioSessionId = p0.getAudioSessionId();
        instance.stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId()I");
        return audioSessionId;
    }

    public static int safedk_SimpleExoPlayer_getBufferedPercentage_a52907ab22c73f57eb726ea8378ae6a6(SimpleExoPlayer p0) {
        Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->getBufferedPercentage()I");
        // A disabled SDK reports 0, so the controller shows nothing buffered.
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
        // A disabled SDK reports false, so isPlaying stays false whatever the player's state.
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
    public void seekTo(int i) {
        videoView.a(i);
    }

    @Override
    public boolean isPlaying() {
        // The player may not exist yet, so it is null-checked first and a missing player counts as
        // not playing. Playing here means play-when-ready, which stays true while buffering.
        return a.access$6900(videoView) != null
                && safedk_SimpleExoPlayer_getPlayWhenReady_b98fe984d89293933304c7317f438161(a.access$6900(videoView));
    }

    @Override
    public int getBufferPercentage() {
        // With no player the buffer reads as 0 percent rather than failing.
        return a.access$6900(videoView) != null
                ? safedk_SimpleExoPlayer_getBufferedPercentage_a52907ab22c73f57eb726ea8378ae6a6(a.access$6900(videoView))
                : 0;
    }

    @Override
    public boolean canPause() {
        // Pause and both seek directions are always reported as allowed, so the controller always
        // enables those buttons.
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
        // With no player this returns 0, the same value the controller gets while the SDK is
        // disabled.
        return a.access$6900(videoView) != null
                ? safedk_SimpleExoPlayer_getAudioSessionId_4d9a596f57ab7ba785fb027031451282(a.access$6900(videoView))
                : 0;
    }

}
