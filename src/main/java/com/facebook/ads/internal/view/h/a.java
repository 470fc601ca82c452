/*
 * Builds an ad header as a vertical LinearLayout: a horizontal row with the advertiser name and an
 * optional AdOptionsView, and beneath it the social context line. Both texts are read from the
 * view model by key and styled by two style methods before being added. When DexBridge reports the
 * SDK disabled, the constructor returns before adding anything and onMeasure reports zero size.
 */
package com.facebook.ads.internal.view.h;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.internal.t.e;
import com.facebook.ads.internal.t.j;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class a extends LinearLayout {

    /**
     * logConstructorCall() runs as an argument, so the call is logged before the private
     * constructor starts its timing; stopMeasure ends that timing after the private constructor
     * returns.
     */
    public a(Context context, e viewModel, j style, AdOptionsView adChoicesView) {
        this(context, viewModel, style, adChoicesView, logConstructorCall());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/h/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/AdOptionsView;)V");
    }

    // Logs the constructor call before delegating to the measured constructor
    private static StartTimeStats logConstructorCall() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/h/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/AdOptionsView;)V");
        return StartTimeStats.getInstance();
    }

    private a(Context context, e viewModel, j style, AdOptionsView adChoicesView, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/h/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/AdOptionsView;)V");
        // The view stays empty when the SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/h/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/AdOptionsView;)V")) {
            return;
        }

        TextView titleLabel = new TextView(getContext());
        // Each label is styled before its text is set, style.a for the name and style.b for the
        // social context.
        style.a(titleLabel);
        titleLabel.setText(viewModel.a("advertiser_name"));
        titleLabel.setEllipsize(TextUtils.TruncateAt.END);
        // A long advertiser name is cut to one line ending in an ellipsis.
        titleLabel.setMaxLines(1);

        TextView socialContextLabel = new TextView(getContext());
        style.b(socialContextLabel);
        socialContextLabel.setText(viewModel.a("social_context"));

        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setOrientation(HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Width 0 with weight 1 gives the name all the width the wrapped options view leaves, so a
        // long name is truncated instead of pushing the options view out of the row.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleParams.weight = 1;

        if (titleLabel != null) {
            titleLayout.addView(titleLabel, titleParams);
        }

        LayoutParams adChoicesParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Without an options view the name takes the whole row.
        if (adChoicesView != null) {
            titleLayout.addView(adChoicesView, adChoicesParams);
        }

        setOrientation(LinearLayout.VERTICAL);

        // The same params object is used for both rows, so each spans the full width and wraps its
        // height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (titleLayout != null) {
            addView(titleLayout, layoutParams);
        }

        if (socialContextLabel != null) {
            addView(socialContextLabel, layoutParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
