/*
 * Stacks a title line over a subtitle line in a vertical LinearLayout, each a single-line,
 * ellipsized black TextView that starts hidden (GONE) and appears only once given non-empty text.
 * The subtitle shows just the host of a URL string and gets a padlock icon at its start when the
 * scheme is https. The public setTitle and setSubtitle check DexBridge.isSDKEnabled, time the call
 * with StartTimeStats, and delegate to updateTitle and updateSubtitle. When the SDK is off, those
 * setters do nothing, the constructor adds no children and onMeasure reports 0x0.
 */
package com.facebook.ads.internal.view.titlebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class TitleView extends LinearLayout {

    /**
     * Cached padlock icon, built on the first https subtitle and reused afterwards.
     */
    private Drawable padlockDrawable;
    private TextView titleView;
    private TextView subtitleView;

    public TitleView(Context context) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/e;-><init>(Landroid/content/Context;)V");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();

        // child views are only created while the SDK is enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/b/e;-><init>(Landroid/content/Context;)V")) {
            // Converts dp to pixels, so the 5 dp icon padding becomes 10 px at density 2.0.
            float density = getResources().getDisplayMetrics().density;

            setOrientation(LinearLayout.VERTICAL);

            titleView = new TextView(getContext());
            // The title fills the layout's width, and its height wraps one line of text.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setSingleLine(true);
            // Hidden until updateTitle receives non-empty text, so an absent title takes no
            // vertical space.
            titleView.setVisibility(GONE);
            if (titleView != null) {
                addView(titleView, layoutParams);
            }

            subtitleView = new TextView(getContext());
            LayoutParams subTitleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Half opacity sets the subtitle apart from the title, which otherwise uses the same
            // black.
            subtitleView.setAlpha(0.5f);
            subtitleView.setTextColor(Color.BLACK);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Gap between the padlock icon and the host text.
            subtitleView.setCompoundDrawablePadding((int) (5 * density));
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            subtitleView.setSingleLine(true);
            subtitleView.setVisibility(GONE);
            if (subtitleView != null) {
                addView(subtitleView, subTitleLayoutParams);
            }
        }

        // stopMeasure runs even when the SDK is off and no children were added.
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/e;-><init>(Landroid/content/Context;)V");
    }

    /**
     * When the SDK is off, returns the result of DexBridge.generateEmptyObject instead of building
     * the bitmap; when it is on, it times loadPadlockDrawable.
     */
    private Drawable getPadlockDrawable() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/e;->getPadlockDrawable()Landroid/graphics/drawable/Drawable;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (Drawable) DexBridge.generateEmptyObject("Landroid/graphics/drawable/Drawable;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/b/e;->getPadlockDrawable()Landroid/graphics/drawable/Drawable;");
        Drawable drawable = loadPadlockDrawable();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/e;->getPadlockDrawable()Landroid/graphics/drawable/Drawable;");
        return drawable;
    }

    private Drawable loadPadlockDrawable() {
        // The BitmapDrawable is created on the first call and reused, so later https subtitles do
        // not rebuild it.
        if (padlockDrawable == null) {
            padlockDrawable = new BitmapDrawable(getContext().getResources(),
                    com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.b));
        }
        return padlockDrawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK off the layout takes no space, and because super.onMeasure is skipped, the
        // children are not measured.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void updateSubtitle(String subtitle) {
        // Null and the empty string both clear the text and hide the line.
        if(TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(null);
            subtitleView.setVisibility(GONE);
        } else {
            Uri subtitleUri = Uri.parse(subtitle);
            subtitleView.setText(subtitleUri.getHost());
            Drawable drawable = null;
            // The comparison is exact and case-sensitive, so only a lowercase https scheme gets
            // the padlock; any other scheme passes null, which also clears an icon left by an
            // earlier https subtitle.
            if ("https".equals(subtitleUri.getScheme())) {
                drawable = getPadlockDrawable();
            }
            // The relative start slot places the icon before the text, which puts it on the right
            // in RTL layouts.
            subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            subtitleView.setVisibility(VISIBLE);
        }
    }

    public void updateTitle(String title) {
        // Hiding an empty title lets the subtitle move up to the top of the vertical layout.
        if(TextUtils.isEmpty(title)) {
            titleView.setText(null);
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }

    }

    public void setSubtitle(String subtitle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/e;->setSubtitle(Ljava/lang/String;)V");
        // While the SDK is off the call is ignored, so the text is neither stored nor shown.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/b/e;->setSubtitle(Ljava/lang/String;)V");
        updateSubtitle(subtitle);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/e;->setSubtitle(Ljava/lang/String;)V");
    }

    public void setTitle(String title) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/e;->setTitle(Ljava/lang/String;)V");
        // Uses the same gating as setSubtitle: only when the SDK is on is the update timed and
        // applied.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/b/e;->setTitle(Ljava/lang/String;)V");
        updateTitle(title);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/e;->setTitle(Ljava/lang/String;)V");
    }
}
