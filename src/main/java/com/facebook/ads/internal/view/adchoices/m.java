/*
 * Draws a clickable button that shows either a play triangle or two pause bars, filled with one
 * opaque paint whose color is fixed at construction. The public constructors log entry and wrap
 * creation in a StartTimeStats measurement, then delegate to private constructors that build the
 * paint and paths only when the DexBridge check passes. setChecked and onDraw follow the same
 * pattern: log, return early when the SDK is disabled, and otherwise time the matching safedk_
 * method. setChecked stores which shape to show and invalidates, and the next onDraw rebuilds that
 * shape scaled to the canvas.
 */
package com.facebook.ads.internal.view.adchoices;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.widget.Button;

import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class m extends Button {

  /**
   * Shared by all three paths; created only in the enabled branch of the constructor, so it stays
   * null when the SDK check fails.
   */
  private Paint paint;
  private Path leftBarPath;
  private Path rightBarPath;
  private Path playPath;
  /**
   * True selects the play triangle and false the pause bars; it starts false whatever the
   * constructor's checked argument is, since that argument only picks the paint color.
   */
  private boolean showsPlay;

  /**
   * Java evaluates the arguments before delegating, so the log calls and the start of timing
   * happen before the private constructor runs, and the measurement covers the whole build.
   */
  public m(Context context) {
    this(
        context,
        logAndGetStats(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;)V"),
        logAndStartMeasure(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;)V",
            "com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;)V"));
  }

  private m(Context context, StartTimeStats stats, boolean measured) {
    // Both measurement outcomes build the button the same way.
    this(context, false);
    // Ends the timing started in the argument expressions, after the delegated build has finished.
    stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;)V");
  }

  public m(Context context, boolean checked) {
    this(
        context,
        checked,
        logAndGetStats(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;Z)V"),
        logAndStartMeasure(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;Z)V",
            "com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;Z)V"));
  }

  private m(Context context, final boolean checked, StartTimeStats stats, boolean sdkEnabled) {
    super(context);
    // With the SDK disabled the view gets no paint or paths; onDraw and setChecked check the SDK
    // again before they touch them.
    if (!sdkEnabled) {
      stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;Z)V");
      return;
    }
    this.showsPlay = false;
    leftBarPath = new Path();
    rightBarPath = new Path();
    playPath = new Path();
    // Anti-aliased fill; checked chooses between the two opaque ARGB constants, and the color
    // never changes afterwards.
    paint =
        new Paint(Paint.ANTI_ALIAS_FLAG) {
          {
            setStyle(Paint.Style.FILL);
            setColor(checked ? 0xFF72BDDF : 0xFFE9E9E9);
          }
        };

    setClickable(true);
    x.a(this, 0);
    stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/m;-><init>(Landroid/content/Context;Z)V");
  }

  // SafeDK logs a constructor entry before fetching its timing instance.
  private static StartTimeStats logAndGetStats(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  // SafeDK logs a constructor entry and starts measuring it when the SDK is enabled.
  private static boolean logAndStartMeasure(String message, String measureKey) {
    Logger.d(message);
    return DexBridge.startMeasureIfSDKEnabled(measureKey);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With the SDK disabled the button measures 0 by 0, so it takes no space in its parent.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/m;->onDraw(Landroid/graphics/Canvas;)V");
    // When the SDK is disabled, only the plain Button drawing runs and no icon is drawn.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onDraw(canvas);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/i/c/m;->onDraw(Landroid/graphics/Canvas;)V");
    safedk_m_onDraw_62c848976fd76bc1050bb6eac6ccbf98(canvas);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/m;->onDraw(Landroid/graphics/Canvas;)V");
  }

  protected void safedk_m_onDraw_62c848976fd76bc1050bb6eac6ccbf98(Canvas canvas) {
    // On a hardware-accelerated canvas below API 17, the view is switched to a software layer
    // before any path is drawn.
    if (canvas.isHardwareAccelerated() && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
    // All coordinates are percentages of the canvas's longer side: on a 40 by 40 canvas percent is
    // 0.4, so the play triangle runs through (10.6, 6.2), (10.6, 33.8) and (36, 20).
    float canvasMaxDim = Math.max(canvas.getWidth(), canvas.getHeight());
    float percent = (canvasMaxDim / 100);

    Path path;
    // A set showsPlay (checked) draws the play triangle; otherwise two pause bars are drawn.
    if (showsPlay) {
      // rewind empties the path left from the previous frame, so each draw starts from a blank
      // outline.
      playPath.rewind();
      playPath.moveTo(26.5f * percent, 15.5f * percent);
      playPath.lineTo(26.5f * percent, 84.5f * percent);
      playPath.lineTo(90.0f * percent, 50.0f * percent);
      playPath.lineTo(26.5f * percent, 15.5f * percent);
      playPath.close();
      path = playPath;

    } else { // Draw the pause icon
      // Each bar is 16 percent wide and 58 percent tall; the left bar spans x 29 to 45 and the
      // right bar 55 to 71, which leaves a 10 percent gap.
      leftBarPath.rewind();
      leftBarPath.moveTo(29.0f * percent, 21.0f * percent);
      leftBarPath.lineTo(29.0f * percent, 79.0f * percent);
      leftBarPath.lineTo(45.0f * percent, 79.0f * percent);
      leftBarPath.lineTo(45.0f * percent, 21.0f * percent);
      leftBarPath.lineTo(29.0f * percent, 21.0f * percent);
      leftBarPath.close();

      rightBarPath.rewind();
      rightBarPath.moveTo(55.0f * percent, 21.0f * percent);
      rightBarPath.lineTo(55.0f * percent, 79.0f * percent);
      rightBarPath.lineTo(71.0f * percent, 79.0f * percent);
      rightBarPath.lineTo(71.0f * percent, 21.0f * percent);
      rightBarPath.lineTo(55.0f * percent, 21.0f * percent);
      rightBarPath.close();

      // The left bar is drawn here, and the right bar by the shared drawPath after the branch.
      canvas.drawPath(leftBarPath, paint);
      path = rightBarPath;
    }
    canvas.drawPath(path, paint);

    // Button's own drawing runs after the icon, so anything it paints lands on top of the shapes.
    super.onDraw(canvas);
  }

  public void safedk_m_setChecked_dcae84a183bbc6679eaa54edb60a287a(boolean value) {
    showsPlay = value;
    // refreshDrawableState updates state-dependent drawables, and invalidate schedules onDraw so
    // the new shape appears.
    refreshDrawableState();
    invalidate();
  }

  public void setChecked(boolean value) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/m;->setChecked(Z)V");
    // With the SDK disabled the call is ignored and the current shape stays.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/m;->setChecked(Z)V");
    safedk_m_setChecked_dcae84a183bbc6679eaa54edb60a287a(value);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/m;->setChecked(Z)V");
  }
}
