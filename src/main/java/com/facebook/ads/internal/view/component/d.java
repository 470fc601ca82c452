/*
 * Builds a vertical ad layout. A container with 15dp margins holds a horizontal row containing the
 * icon, the view b and a call-to-action label, and can also hold a body text view below that row.
 * The constructor sizes the icon from the height argument and the weights of the row and body, and
 * takes text, colors and typeface from ad and style. After each measure pass, onMeasure checks how
 * much of the title fits and, if too little does, removes the icon from the row and measures
 * again. The getters and onMeasure check DexBridge.isSDKEnabled first; if it fails they return
 * replacement objects or a zero size.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.view.w;
import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class d extends LinearLayout
{
  /**
   * Label whose text comes from ad.a("call_to_action"); getCallToActionView returns it.
   */
  private TextView callToActionView;
  /**
   * The icon view passed to the constructor; it stays in row d until onMeasure removes it.
   */
  private MediaView a;
  /**
   * Horizontal row holding the icon and textRow, with weight 3 inside the container.
   */
  private LinearLayout d;
  /**
   * Built from ad, style and adOptionsView and placed first in textRow; onMeasure reads its title
   * text view and minimum visible character count.
   */
  private b b;

  public d(Context context, com.facebook.ads.internal.t.e ad, com.facebook.ads.internal.t.j style, MediaView iconView, AdOptionsView adOptionsView, boolean showBody, int height)
  {
    // stopMeasure runs even when the private constructor returned early because the SDK check
    // failed.
    this(context, ad, style, iconView, adOptionsView, showBody, height, logConstructor());
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;ZI)V");
  }

  private d(Context context, com.facebook.ads.internal.t.e ad, com.facebook.ads.internal.t.j style, MediaView iconView, AdOptionsView adOptionsView, boolean showBody, int height, StartTimeStats stats)
  {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;ZI)V");
    // When this check fails, no child views are built and every field stays null.
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;ZI)V")) {
      return;
    }
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    setVerticalGravity(Gravity.CENTER_VERTICAL);
    setOrientation(VERTICAL);
    LinearLayout container = new LinearLayout(getContext());
    container.setOrientation(VERTICAL);
    container.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // Each side gets 15dp rounded to whole pixels: at density 1.5, 22.5 rounds to 23px.
    containerParams.setMargins(Math.round(15.0F * displayMetrics.density), Math.round(15.0F * displayMetrics.density), Math.round(15.0F * displayMetrics.density), Math.round(15.0F * displayMetrics.density));
    container.setLayoutParams(containerParams);
    if (container != null) {
      addView(container);
    }
    this.d = new LinearLayout(getContext());
    // A height of 0 with weight 3 makes the row take its share of the container's height. With the
    // body's weight of 1 the split is 3:1, for example 75px and 25px out of 100px.
    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
    this.d.setOrientation(HORIZONTAL);
    this.d.setGravity(Gravity.CENTER_VERTICAL);
    rowParams.weight = 3.0F;
    this.d.setLayoutParams(rowParams);
    if (this.d != null) {
      container.addView(this.d);
    }
    this.a = iconView;
    // The icon row takes 3 weights of the height without the 30dp margins, the body text 1 more when shown.
    float iconSize = (int) ((height - 30) * (3.0D / (3 + (showBody ? 1 : 0))));
    // The height argument is multiplied by density, so it is taken in dp. For example, height 130
    // with the body shown gives (130 - 30) * 3/4 = 75dp, which is 150px at density 2, and without
    // the body it gives 100dp. The int cast truncates, so a height of 131 gives 75.75, which
    // becomes 75.
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(Math.round(iconSize * displayMetrics.density), Math.round(iconSize * displayMetrics.density));
    // A 15dp right margin separates the icon from the text row.
    iconParams.setMargins(0, 0, Math.round(15.0F * displayMetrics.density), 0);
    this.a.setLayoutParams(iconParams);
    if (this.a != null) {
      this.d.addView(this.a);
    }
    LinearLayout textRow = new LinearLayout(getContext());
    // MATCH_PARENT makes textRow fill the rest of row d after the icon and its margin.
    textRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    textRow.setOrientation(HORIZONTAL);
    textRow.setGravity(Gravity.CENTER_VERTICAL);
    if (textRow != null) {
      this.d.addView(textRow);
    }
    this.b = new b(getContext(), ad, style, adOptionsView);
    // The title and the button both wrap their content and share the leftover row width by weight,
    // so the title gets twice the button's share (0.5 against 0.25).
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    titleParams.setMargins(0, 0, Math.round(15.0F * displayMetrics.density), 0);
    titleParams.weight = 0.5F;
    this.b.setLayoutParams(titleParams);
    if (this.b != null) {
      textRow.addView(this.b);
    }
    this.callToActionView = new TextView(getContext());
    // 6dp of padding on every side, rounded to whole pixels.
    this.callToActionView.setPadding(Math.round(6.0F * displayMetrics.density), Math.round(6.0F * displayMetrics.density), Math.round(6.0F * displayMetrics.density), Math.round(6.0F * displayMetrics.density));
    this.callToActionView.setText(ad.a("call_to_action"));
    this.callToActionView.setTextColor(style.f());
    this.callToActionView.setTextSize(14.0F);
    this.callToActionView.setTypeface(style.a(), Typeface.BOLD);
    // At most two lines are shown, with an ellipsis at the end of any cut-off text.
    this.callToActionView.setMaxLines(2);
    this.callToActionView.setEllipsize(TextUtils.TruncateAt.END);
    this.callToActionView.setGravity(Gravity.CENTER);
    GradientDrawable background = new GradientDrawable();
    background.setColor(style.e());
    background.setCornerRadius(5.0F * displayMetrics.density);
    // The stroke width of 1 is in pixels and not scaled by density, unlike the 5dp corner radius.
    background.setStroke(1, style.g());
    x.a(this.callToActionView, background);
    LinearLayout.LayoutParams callToActionParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    callToActionParams.weight = 0.25F;
    this.callToActionView.setLayoutParams(callToActionParams);
    // INVISIBLE hides the button but keeps its space, so the title width does not
    // change.
    if (!ad.h()) {
      this.callToActionView.setVisibility(INVISIBLE);
    }
    if (this.callToActionView != null) {
      textRow.addView(this.callToActionView);
    }
    if (showBody)
    {
      w bodyView = new w(getContext());
      bodyView.setText(ad.l());
      style.b(bodyView);
      // The minimum text size is one below style.i().
      bodyView.setMinTextSize(-1 + style.i());
      // A height of 0 with weight 1 gives the body one quarter of the container's height beside
      // the row's weight of 3.
      LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
      bodyParams.weight = 1.0F;
      bodyView.setLayoutParams(bodyParams);
      // The body text sits against the bottom of its weighted area.
      bodyView.setGravity(Gravity.BOTTOM);
      if (bodyView != null) {
        container.addView(bodyView);
      }
    }
  }

  // Logs the constructor call before the delegated constructor runs.
  private static StartTimeStats logConstructor()
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;ZI)V");
    return StartTimeStats.getInstance();
  }

  /**
   * When the SDK check fails, this returns a new TextView built from the application context and
   * not attached to this layout, so changes made to it have no visible effect.
   */
  public TextView getCallToActionView()
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/d;->getCallToActionView()Landroid/widget/TextView;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return new TextView(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/d;->getCallToActionView()Landroid/widget/TextView;");
    TextView view = safedk_d_getCallToActionView_131f0b7e9dfdb0da98595eda69a8564a();
    stats.stopMeasure("Lcom/facebook/ads/internal/view/component/d;->getCallToActionView()Landroid/widget/TextView;");
    return view;
  }

  public TextView safedk_d_getCallToActionView_131f0b7e9dfdb0da98595eda69a8564a()
  {
    return this.callToActionView;
  }

  /**
   * When the SDK check fails, this returns the object from DexBridge.generateEmptyObject instead
   * of the field.
   */
  public MediaView getIconView()
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/d;->getIconView()Lcom/facebook/ads/MediaView;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (MediaView) DexBridge.generateEmptyObject("Lcom/facebook/ads/MediaView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/d;->getIconView()Lcom/facebook/ads/MediaView;");
    MediaView view = safedk_d_getIconView_41ac6a2cacce4a894de066e468cacbcf();
    stats.stopMeasure("Lcom/facebook/ads/internal/view/component/d;->getIconView()Lcom/facebook/ads/MediaView;");
    return view;
  }

  public MediaView safedk_d_getIconView_41ac6a2cacce4a894de066e468cacbcf()
  {
    // This still returns the icon after onMeasure has removed it from the layout.
    return this.a;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/d;->onMeasure(II)V");
    // super.onMeasure still runs so the children get measured, and then the result is replaced
    // with a zero size.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(0, 0);
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/d;->onMeasure(II)V");
    safedk_d_onMeasure_84bcbc108720702cff10331811cc5a21(widthMeasureSpec, heightMeasureSpec);
    stats.stopMeasure("Lcom/facebook/ads/internal/view/component/d;->onMeasure(II)V");
  }

  protected void safedk_d_onMeasure_84bcbc108720702cff10331811cc5a21(int widthMeasureSpec, int heightMeasureSpec)
  {
    // The first pass lays out the title with the icon present, and its result decides whether a
    // second pass is needed.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    TextView titleTextView = this.b.getTitleTextView();
    // Drops the icon when too little of the title fits beside it.
    if (titleTextView.getLayout().getLineEnd(-1 + titleTextView.getLineCount()) < this.b.getMinVisibleTitleCharacters())
    {
      // getLineEnd of the last line is the character offset where the laid-out title ends. For
      // example, with a minimum of 10 and text ending at offset 8, the icon is removed. Removal is
      // permanent, because nothing here adds the icon back.
      this.d.removeView(this.a);
      // A second pass is needed because the first one measured the row with the icon in it; now
      // the title can use the width freed by the icon and its 15dp margin.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
