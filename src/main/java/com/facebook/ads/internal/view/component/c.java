/*
 * Defines a Button with upper-cased text and a settable fill color, which either paints its own
 * rounded fill in onDraw or, when not rounded, uses a background with separate pressed and normal
 * colors. onDraw, setButtonColor and setText each check DexBridge.isSDKEnabled for the ads package
 * and, if it passes, run the matching safedk_ method between StartTimeStats start and stop calls.
 * If the check fails they fall back to plain Button drawing or return without doing anything, and
 * onMeasure gives the button a zero size. The static initializer computes the padding and corner
 * radius once, and the constructor and onDraw read them later.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.Gravity;
import android.widget.Button;

import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Locale;

public class c extends Button {
  /**
   * Padding for all four sides, set in the static initializer to 16 * x.b truncated to int, or
   * left at 0 if the SDK check fails there. It is read only in the constructor, so writing to this
   * public field affects only buttons created afterwards.
   */
  public static int a_3 = 0;
  /**
   * Corner radius for both axes of the rounded fill, set to 4 * x.b truncated, or 0 if the static
   * initializer's check fails.
   */
  private static int cornerRadius = 0;
  /**
   * Reused on every rounded draw, so onDraw does not allocate.
   */
  private RectF bounds;
  private Paint fillPaint;
  /**
   * Chooses between drawing the fill in onDraw (true) and a state-list background set once in the
   * constructor (false).
   */
  private boolean rounded;

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/c;-><clinit>()V");
    // If this check fails, a_3 and cornerRadius keep their default of 0, so every button gets no
    // padding and square corners.
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/c;-><clinit>()V");
      safedk_c_clinit_822ab4ba0da17bb0eae9d3e3e66ac103();
      stats.stopMeasure("Lcom/facebook/ads/internal/view/component/c;-><clinit>()V");
    }
  }

  public c(Context context, boolean rounded, boolean useAltColors, com.facebook.ads.internal.adapters.b.h colors)
  {
    // logConstructor runs as an argument expression, the only place code can run before the
    // delegated constructor call. stopMeasure runs after the private constructor whether or not it
    // returned early.
    this(context, rounded, useAltColors, colors, logConstructor());
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/c;-><init>(Landroid/content/Context;ZZLcom/facebook/ads/internal/adapters/b/h;)V");
  }

  /**
   * The StartTimeStats parameter only carries logConstructor's result and gives this constructor a
   * signature different from the public one.
   */
  private c(Context context, boolean rounded, boolean useAltColors, com.facebook.ads.internal.adapters.b.h colors, StartTimeStats stats)
  {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/c;-><init>(Landroid/content/Context;ZZLcom/facebook/ads/internal/adapters/b/h;)V");
    // When the SDK is disabled, construction stops here, so fillPaint and bounds stay null; onDraw and
    // setButtonColor skip straight past the code that uses them in that case.
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/c;-><init>(Landroid/content/Context;ZZLcom/facebook/ads/internal/adapters/b/h;)V")) {
      return;
    }
    this.rounded = rounded;
    x.a(this, false, 16);
    setGravity(Gravity.CENTER);
    setPadding(a_3, a_3, a_3, a_3);
    int color;
    int pressedColor;
    // A null colors gives a transparent background and text color, and color 0 for both fill
    // states.
    if (colors != null)
    {
      setTextColor(colors.f(useAltColors));
      color = colors.e(useAltColors);
      // The pressed color is the base color blended 10% toward opaque black.
      pressedColor = ColorUtils.blendARGB(color, Color.BLACK, 0.1F);
    }
    else
    {
      setBackgroundColor(0);
      setTextColor(0);
      color = 0;
      pressedColor = 0;
    }
    this.fillPaint = new Paint();
    // fillPaint must be created before this call, because setButtonColor dereferences it when the
    // SDK is enabled.
    setButtonColor(color);
    this.bounds = new RectF();
    // Rounded buttons paint their fill in onDraw. Square ones use a state-list background instead,
    // and fillPaint is then never drawn.
    if (!rounded)
    {
      StateListDrawable states = new StateListDrawable();
      // StateListDrawable uses the first entry whose states match, and the empty state set matches
      // every state, so the pressed entry must be added first. For a base color of 0xFF808080 the
      // pressed color is 0xFF737373, because 128 * 0.9 = 115.2 truncates to 115.
      states.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressedColor));
      states.addState(new int[0], new ColorDrawable(color));
      x.a(this, states);
    }
  }

  // Logs the constructor call before the delegated constructor runs.
  private static StartTimeStats logConstructor()
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/c;-><init>(Landroid/content/Context;ZZLcom/facebook/ads/internal/adapters/b/h;)V");
    return StartTimeStats.getInstance();
  }

  static void safedk_c_clinit_822ab4ba0da17bb0eae9d3e3e66ac103()
  {
    // With x.b at 2.5, a_3 is 40 and cornerRadius is 10. Fractions are truncated, so x.b at 1.3
    // gives 20 and 5.
    a_3 = (int) (16.0F * x.b);
    cornerRadius = (int) (4.0F * x.b);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/c;->onDraw(Landroid/graphics/Canvas;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onDraw(canvas);
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/c;->onDraw(Landroid/graphics/Canvas;)V");
    safedk_c_onDraw_0e7ae1148de7603fc6ea606b832a042c(canvas);
    stats.stopMeasure("Lcom/facebook/ads/internal/view/component/c;->onDraw(Landroid/graphics/Canvas;)V");
  }

  protected void safedk_c_onDraw_0e7ae1148de7603fc6ea606b832a042c(Canvas canvas)
  {
    if (this.rounded)
    {
      // The bounds are taken from the current width and height on each draw, so the fill follows
      // size changes without extra state.
      this.bounds.set(0.0F, 0.0F, getWidth(), getHeight());
      // The fill is drawn before super.onDraw, so the text appears on top of the rounded
      // background. The corner radius is cornerRadius, which is 4 multiplied by x.b.
      canvas.drawRoundRect(this.bounds, cornerRadius, cornerRadius, this.fillPaint);
    }
    super.onDraw(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (!DexBridge.isSDKEnabled("com.facebook.ads"))
    {
      // A zero measured size means the button takes no space in its parent while the SDK is
      // disabled.
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Changes only the paint used by the rounded draw; a square button keeps the state-list colors
   * chosen in the constructor. Nothing here invalidates the view, so the new color appears on the
   * next redraw.
   */
  public void setButtonColor(int color)
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/c;->setButtonColor(I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/c;->setButtonColor(I)V");
    safedk_c_setButtonColor_7bf6f9054b24d563c767f0a845ea485b(color);
    stats.stopMeasure("Lcom/facebook/ads/internal/view/component/c;->setButtonColor(I)V");
  }

  public void safedk_c_setButtonColor_7bf6f9054b24d563c767f0a845ea485b(int color)
  {
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setColor(color);
  }

  /**
   * When the SDK check fails, the current text is left unchanged.
   */
  public void setText(String text)
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/c;->setText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/c;->setText(Ljava/lang/String;)V");
    safedk_c_setText_c93560da2b54e372fd4bc28310861a0c(text);
    stats.stopMeasure("Lcom/facebook/ads/internal/view/component/c;->setText(Ljava/lang/String;)V");
  }

  public void safedk_c_setText_c93560da2b54e372fd4bc28310861a0c(String text)
  {
    // Locale.US keeps upper-casing independent of the device locale, so a lowercase i always
    // becomes I, including under a Turkish locale. A null text throws NullPointerException here.
    super.setText(text.toUpperCase(Locale.US));
  }
}
