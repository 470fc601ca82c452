package com.facebook.ads.internal.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adapters.b.k;

import java.util.Map;

/**
 * Base of the views an AudienceNetworkActivity shows full screen. The activity hands on its
 * intent, its saved state and its lifecycle; the view logs its impression through the event
 * manager.
 */
public abstract class o extends RelativeLayout implements a_2 {
    protected final com.facebook.ads.internal.s.c eventManager;
    private final a_2.a listener;
    /**
     * Null until a(parent, ad) runs. Impressions are dropped while it is empty.
     */
    private String adToken;

    public o(Context context, com.facebook.ads.internal.s.c eventManager, a_2.a listener) {
        super(context);
        this.eventManager = eventManager;
        this.listener = listener;
    }

    /**
     * Builds the view from the activity's intent and saved state.
     */
    public abstract void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity parent);

    /**
     * Saves the view's state.
     */
    public abstract void a(Bundle outState);

    public a_2.a getAudienceNetworkListener() {
        return listener;
    }

    /**
     * Remembers the ad shown, whose token the impression is logged under.
     */
    protected void a(AudienceNetworkActivity parent, k ad) {
        // The token comes from ad.c(). If it is empty, a(extraData) logs nothing.
        this.adToken = ad.c();
    }

    /**
     * Logs the impression with its extra data.
     */
    protected void a(Map<String, String> extraData) {
        // No impression is logged before an ad was remembered, or while its token is empty.
        if (!TextUtils.isEmpty(adToken)) {
            eventManager.logImpression(adToken, extraData);
        }
    }

    /**
     * Shows the content full screen, in place of what was shown before.
     */
    protected void a(View content, boolean keepOthers, int orientation) {
        // With keepOthers true, the content is stacked over the current children instead of
        // replacing them.
        if (!keepOthers) {
            removeAllViews();
        }
        // The content always fills the whole layout.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onDestroy() {
        // Only the children go. The remembered token and the listener stay set.
        removeAllViews();
    }
}
