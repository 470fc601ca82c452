package com.privotec.publishingsdk.psdknativecampaign;

/**
 * The owner of a native-campaign video.
 */
public interface NativeCampaignVideoPlayerDelegate {
    /**
     * The video was tapped; on the UI thread.
     */
    void onClicked();

    /**
     * The video was stopped; on the thread that called stop.
     */
    void removeFromView();
}
