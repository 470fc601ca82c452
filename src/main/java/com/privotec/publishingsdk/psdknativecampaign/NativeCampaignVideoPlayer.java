/*
 * Plays a looping video from an app asset or a file path inside a TextureView that is placed,
 * sized and rotated on top of the activity. The constructor records the full screen size in
 * pixels, and show() uses it to turn percentage coordinates into pixels. All view and player work
 * is posted to the UI thread through runOnUiThread. The MediaPlayer is created when the view's
 * surface becomes available and released by stop() or when the surface is destroyed. Touches are
 * forwarded to the delegate.
 */
package com.privotec.publishingsdk.psdknativecampaign;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.privotec.publishingsdk.core.PublishingSDKAppInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NativeCampaignVideoPlayer {
    private final static String TAG = "NativeCampaignVideoPlayer";

    private final PublishingSDKAppInfo mAppInfo;
    /**
     * Fades from transparent to opaque over 500 ms, slowing toward the end; it is started on each
     * new TextureView in show().
     */
    private final Animation mFadeInAnim;

    private TextureView mTextureView;

    /**
     * Full screen size in pixels, used only by show() to convert percentages; if the reflective
     * lookup below fails, both stay 0 and the video view gets zero size.
     */
    private int mDeviceWidth;
    private int mDeviceHeight;

    private final RelativeLayout mContainerView;
    private NativeCampaignVideoPlayerDelegate mDelegate;

    /**
     * Shared by the surface callbacks and stop(); both run on the UI thread, and both set it to
     * null after release so the other skips it.
     */
    private MediaPlayer mMediaPlayer;


    public NativeCampaignVideoPlayer(PublishingSDKAppInfo appInfo, RelativeLayout containerView) {
        mAppInfo = appInfo;

        mFadeInAnim = new AlphaAnimation(0, 1);
        mFadeInAnim.setInterpolator(new DecelerateInterpolator());
        mFadeInAnim.setDuration(500);

        final DisplayMetrics dm = new DisplayMetrics();
        Display commonDisplay = mAppInfo.getActivity().getWindowManager()
                .getDefaultDisplay();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // getRealMetrics reports the whole display, including areas taken by system bars.
            commonDisplay.getRealMetrics(dm);

            mDeviceWidth = dm.widthPixels;
            mDeviceHeight = dm.heightPixels;
        } else {
            // Older devices: read the raw display size through the hidden Display methods
            try {
                Method getRawHeight = Display.class.getMethod("getRawHeight");
                Method getRawWidth = Display.class.getMethod("getRawWidth");
                mDeviceWidth = (Integer) getRawWidth.invoke(commonDisplay);
                mDeviceHeight = (Integer) getRawHeight.invoke(commonDisplay);
            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            } catch (InvocationTargetException e) {

                e.printStackTrace();
            } catch (NoSuchMethodException e) {

                e.printStackTrace();
            }
        }

        mContainerView = containerView;
    }

    /**
     * Always returns true at once, since the real work is posted to the UI thread; xPOS and yPOS
     * give the centre of the video and w and h its size, all as percentages of the screen, and rot
     * is in degrees.
     */
    public boolean show(final float xPOS, final float yPOS, final float w, final float h, final float rot, final String fileName, final boolean assets, final NativeCampaignVideoPlayerDelegate delegate, final ViewGroup containerLayout) {
        mDelegate = delegate;
        mAppInfo.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTextureView = new TextureView(mAppInfo.getActivity());
                mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                        // The player renders into this Surface, which wraps the TextureView's
                        // SurfaceTexture.
                        Surface surface = new Surface(surfaceTexture);

                        try {
                            // A player left by an earlier show or a failed setup is released first.
                            if (mMediaPlayer != null) mMediaPlayer.release();
                            mMediaPlayer = new MediaPlayer();
                            if (assets) {
                                AssetFileDescriptor afd = mAppInfo.getActivity().getAssets().openFd(fileName);
                                // Offset and declared length pick out the asset's bytes within the
                                // file the descriptor refers to; afd is not used once
                                // setDataSource returns, so it is closed right away.
                                mMediaPlayer.setDataSource(afd.getFileDescriptor(),
                                        afd.getStartOffset(),
                                        afd.getDeclaredLength());

                                afd.close();

                            } else {
                                File f = new File(fileName);
                                Uri uri = Uri.fromFile(f);
                                mMediaPlayer.setDataSource(mAppInfo.getActivity(), uri);
                            }

                            mMediaPlayer.setSurface(surface);
                            // prepare() is synchronous and blocks the UI thread until the media is
                            // ready; it must finish before start().
                            mMediaPlayer.prepare();
                            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mMediaPlayer.setLooping(true);
                            mMediaPlayer.start();
                        } catch (IllegalArgumentException e) {
                            Log.e(TAG, "show:: execption - " + e.getMessage());
                        } catch (SecurityException e) {
                            Log.e(TAG, "show:: execption - " + e.getMessage());
                        } catch (IllegalStateException e) {
                            Log.e(TAG, "show:: execption - " + e.getMessage());
                        } catch (IOException e) {
                            Log.e(TAG, "show:: execption - " + e.getMessage());
                        }

                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                        // The player is released here, and returning true tells the TextureView
                        // to release the SurfaceTexture itself.
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) mMediaPlayer.stop();
                        // Clearing the field also stops a later stop() call from releasing the
                        // same player twice.
                        if (mMediaPlayer != null) mMediaPlayer.release();
                        mMediaPlayer = null;
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                    }
                });

                // Position and size are given as percentages of the device screen
                float w_r = mDeviceWidth * w / 100;
                float h_r = mDeviceHeight * h / 100;
                float x_r = mDeviceWidth * xPOS / 100;
                float y_r = mDeviceHeight * yPOS / 100;

                mTextureView.setRotation(rot);

                // For example, on a 1080x1920 screen with xPOS=50, yPOS=50, w=50, h=25: w_r=540,
                // h_r=480, x_r=540, y_r=960, so X=540-270=270 and Y=960-240=720, which centres the
                // view.
                mTextureView.setX((int) (x_r - (w_r / 2.0)));
                mTextureView.setY((int) (y_r - (h_r / 2.0)));

                // Width and height are cut to whole pixels.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) w_r, (int) h_r);

                mTextureView.setLayoutParams(params);

                if (mTextureView != null) mContainerView.addView(mTextureView);

                // The container is attached to containerLayout only while it has no parent, so
                // later show() calls reuse the container that is already attached.
                if (mContainerView.getParent() == null) {

                    if (mContainerView != null) {
                        containerLayout.addView(mContainerView);
                    }
                }

                mTextureView.startAnimation(mFadeInAnim);

                mTextureView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Only the first touch-down is forwarded; returning true for every event
                        // keeps the whole gesture on this view.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            mDelegate.onClicked();
                        }

                        return true;
                    }
                });
            }
        });

        return true;
    }

    /**
     * Always returns true; removing the TextureView detaches it, which fires
     * onSurfaceTextureDestroyed, and that callback finds the player already null.
     */
    public boolean stop() {

        mAppInfo.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }

                if (mContainerView != null) mContainerView.removeView(mTextureView);

            }
        });

        // This call runs on the caller's thread, so unless stop() is called on the UI thread it
        // can come before the posted release and removal.
        if (mDelegate != null) mDelegate.removeFromView();

        return true;
    }

    public void resume() {

    }

}
