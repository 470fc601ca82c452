/*
 * A load with no listener set does nothing, and destroy drops the listener and clears the gray
 * fill.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the MoPub ad SDK's banner view (an ad service, not rebuilt here): a load for a
 * non-empty ad unit fills the view, a tap on it counts as a banner click; callbacks come on the
 * main thread.
 */
public class MoPubView extends View {
    private String mAdUnitId;
    private BannerAdListener mListener;
    private boolean mDestroyed = false;

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public MoPubView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBannerClicked(MoPubView.this);
                }
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * Empty in this stub, unlike MoPub, where it switches the banner's automatic refresh on or
     * off.
     */
    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed || mListener == null) {
                    return;
                }
                if (mAdUnitId == null || mAdUnitId.isEmpty()) {
                    mListener.onBannerFailed(MoPubView.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                    return;
                }
                setBackgroundColor(Color.GRAY);
                mListener.onBannerLoaded(MoPubView.this);
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
        setBackgroundColor(Color.TRANSPARENT);
    }
}
