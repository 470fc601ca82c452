/*
 * Shows a thin horizontal progress bar that follows video playback by animating between reported
 * positions. Attaching a VideoView through a(VideoView) registers four listeners on its event bus:
 * start and progress events feed duration and position into the update method, pause cancels the
 * running animation, and completion resets the bar to zero. b(VideoView) unregisters them and
 * clears the reference, while a() cancels the animation and drops both the bar and the video view.
 * Every public and static entry point logs, returns early (or returns an empty object) when the
 * SDK is disabled, and otherwise times the matching safedk_ method with StartTimeStats. The
 * update, pause and reset paths share the animator field and the last handled position.
 */
package com.facebook.ads.internal.view.adchoices;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.i.b.p;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {
  /**
   * Height used by the one-argument constructor; the static initializer sets it to 6 times x.b,
   * and it stays 0 when the SDK is disabled during class setup.
   */
  private static int defaultHeight;

  static {
    defaultHeight = 0;
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/o;-><clinit>()V");
      safedk_o_clinit_db7cf8923e80e5acc3defad9b50280c4();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;-><clinit>()V");
    }
  }

  private ProgressBar progressBar;

  @Nullable
  private VideoView videoView;

  /**
   * Holds at most one animation at a time: each update or reset cancels the previous animator
   * through b() before it creates a new one.
   */
  private ObjectAnimator animator;

  /**
   * Progress and start events both push the current duration and position into the animator.
   */
  private com.facebook.ads.internal.o.f progressListener =
      new p() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.o progressEvent) {
          // The null check skips events that arrive after b(VideoView) or a() has cleared the
          // reference.
          if (o.a(o.this) != null) {
            o.a(
                o.this,
                o.a(o.this).getDuration(),
                o.a(o.this).getCurrentPositionInMillis());
          }
        }
      };

  private com.facebook.ads.internal.o.f pausedListener =
      new com.facebook.ads.internal.view.i.b.j() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.i pausedEvent) {
          // Cancels the animation, which leaves the bar at whatever value it had reached.
          o.b(o.this);
        }
      };

  private com.facebook.ads.internal.o.f startedListener =
      new com.facebook.ads.internal.view.i.b.l() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.k startedEvent) {
          if (o.a(o.this) != null) {
            o.a(
                o.this,
                o.a(o.this).getDuration(),
                o.a(o.this).getCurrentPositionInMillis());
          }
        }
      };

  /**
   * A completion event resets the bar to zero only while a video view is attached.
   */
  private com.facebook.ads.internal.o.f completedListener =
      new com.facebook.ads.internal.view.i.b.d() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.c completedEvent) {
          if (o.a(o.this) != null) {
            o.c(o.this);
          }
        }
      };

  /**
   * Last position that an update accepted. Starting at -1 lets the first position through, even 0,
   * while later calls must move strictly forward.
   */
  private AtomicInteger lastPosition = new AtomicInteger(-1);

  public o(final Context context) {
    this(
        context,
        logAndGetStats(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;)V"),
        logAndStartMeasure(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;)V",
            "com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;)V"));
  }

  private o(Context context, StartTimeStats stats, boolean measured) {
    // Both measurement outcomes build the view the same way.
    this(context, defaultHeight, 0xFF4080FF);
    stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;)V");
  }

  /**
   * progressBarHeight is used as a layout height in pixels, and progressBarColor as the ARGB color
   * of the filled part.
   */
  public o(Context context, int progressBarHeight, int progressBarColor) {
    this(
        context,
        progressBarHeight,
        progressBarColor,
        logAndGetStats(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;II)V"),
        logAndStartMeasure(
            "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;II)V",
            "com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;II)V"));
  }

  private o(
      Context context,
      int progressBarHeight,
      int progressBarColor,
      StartTimeStats stats,
      boolean sdkEnabled) {
    super(context);
    // With the SDK disabled the layout stays empty and progressBar stays null.
    if (!sdkEnabled) {
      stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;II)V");
      return;
    }

    this.progressBar =
        new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, progressBarHeight);
    this.progressBar.setLayoutParams(layoutParams);

    // Must come after the bar is created, because the color setter installs a drawable on it.
    setProgressBarColor(progressBarColor);

    // A max of 10000 matches the 0 to 10000 scale that the update method computes.
    this.progressBar.setMax(10000);

    if (this.progressBar != null) {
      addView(this.progressBar);
    }
    stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;-><init>(Landroid/content/Context;II)V");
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

  /**
   * The listeners read the attached view through this method; the real field is read only when the
   * SDK is enabled.
   */
  static VideoView a(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/c/o;)Lcom/facebook/ads/internal/view/i/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (VideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/i/VideoView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/c/o;)Lcom/facebook/ads/internal/view/i/a;");
    VideoView videoView = safedk_o_a_1755da1864ac4027b2688ccb476ce15f(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/c/o;)Lcom/facebook/ads/internal/view/i/a;");
    return videoView;
  }

  static void a(o view, int duration, int currentPosition) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/c/o;II)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/c/o;II)V");
    safedk_o_a_ad6b66da5f4cbdc1502b5d427898b467(view, duration, currentPosition);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/c/o;II)V");
  }

  /**
   * Instance wrapper that cancels the animation; the update, pause and reset paths all go through
   * it.
   */
  private void b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/o;->b()V");
    safedk_o_b_f3bbbbc266e047e7404d0115c702b180();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->b()V");
  }

  static void b(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->b(Lcom/facebook/ads/internal/view/i/c/o;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/i/c/o;->b(Lcom/facebook/ads/internal/view/i/c/o;)V");
    safedk_o_b_ecc83f0c0d2099b8b8596352a09e0c4a(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->b(Lcom/facebook/ads/internal/view/i/c/o;)V");
  }

  static void c(o view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->c(Lcom/facebook/ads/internal/view/i/c/o;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/i/c/o;->c(Lcom/facebook/ads/internal/view/i/c/o;)V");
    safedk_o_c_3fb75e879def135fede7e3037c3696bd(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->c(Lcom/facebook/ads/internal/view/i/c/o;)V");
  }

  static VideoView safedk_o_a_1755da1864ac4027b2688ccb476ce15f(o view) {
    return view.videoView;
  }

  /**
   * Update the progress bar status with playback data
   */
  static void safedk_o_a_ad6b66da5f4cbdc1502b5d427898b467(o view, int duration, int currentPosition) {
    int currentProgress;
    int targetProgress;
    int updateDuration;

    // Cancels any running animation first, even when the checks below reject the update, so a
    // rejected call still stops the bar where it is.
    view.b();

    // Drops positions that do not move past the last accepted one, for example repeated events at
    // the same millisecond.
    if (view.lastPosition.get() >= currentPosition) {
      return;
    }

    // The previous check leaves currentPosition at 0 or more, so passing this check guarantees a
    // duration of at least 1 before it is used as a divisor.
    if (duration <= currentPosition) {
      return;
    }

    // Scales to 0 to 10000 in long arithmetic, so a position such as 300000 ms, which times 10000
    // exceeds the int range, does not overflow. With duration 10000 and position 2500 the result
    // is 2500.
    currentProgress = (int) (currentPosition * 10000L / duration);

    updateDuration = 250;
    // Aims 250 ms ahead but no further than the end: duration 10000 and position 2500 give a
    // target of 2750, while duration 1000 and position 900 give 10000.
    targetProgress = (int) (Math.min(currentPosition + updateDuration, duration) * 10000L / duration);
    view.animator = ObjectAnimator.ofInt(view.progressBar, "progress", currentProgress, targetProgress);

    // The animation lasts as long as the stretch it covers, 250 ms in the first example and 100 ms
    // in the second, so the bar reaches full exactly at the duration.
    view.animator.setDuration(Math.min(updateDuration, duration - currentPosition));
    view.animator.setInterpolator(new LinearInterpolator());
    view.animator.start();

    // Recorded only after an animation starts, so a rejected call leaves the last position
    // unchanged.
    view.lastPosition.set(currentPosition);
  }

  static void safedk_o_b_ecc83f0c0d2099b8b8596352a09e0c4a(o view) {
    view.b();
  }

  /**
   * Clear the current animation
   */
  private void safedk_o_b_f3bbbbc266e047e7404d0115c702b180() {
    // A null animator means nothing is running, so repeated calls do nothing.
    if (animator != null) {
      animator.cancel();
      // Detaching the target drops the animator's reference to the progress bar before the field
      // is cleared.
      animator.setTarget(null);
      animator = null;
      this.progressBar.clearAnimation();
    }
  }

  /**
   * Reset the view status
   */
  static void safedk_o_c_3fb75e879def135fede7e3037c3696bd(o view) {
    int currentProgress;
    int targetProgress;

    view.b();

    currentProgress = 0;
    targetProgress = 0;
    // A zero-length animation from 0 to 0 empties the bar through the same animator field, so a
    // later cancel handles it like any update.
    view.animator = ObjectAnimator.ofInt(view.progressBar, "progress", currentProgress, targetProgress);
    view.animator.setDuration(0);
    view.animator.setInterpolator(new LinearInterpolator());
    view.animator.start();

    // Set to 0 rather than -1, so after completion an update at position 0 is dropped and only
    // later positions animate.
    view.lastPosition.set(0);
  }

  static void safedk_o_clinit_db7cf8923e80e5acc3defad9b50280c4() {
    defaultHeight = (int) (6.0F * x.b);
  }

  public void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/o;->a()V");
    safedk_o_a_19e6ecd770b282f029a3b4475e4eb7ad();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->a()V");
  }

  @Override
  public void a(VideoView videoView) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/a;)V");
    safedk_o_a_97d9283ae00a3aee2e4689b1b2fa8c09(videoView);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->a(Lcom/facebook/ads/internal/view/i/a;)V");
  }

  @Override
  public void b(VideoView videoView) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->b(Lcom/facebook/ads/internal/view/i/a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/i/c/o;->b(Lcom/facebook/ads/internal/view/i/a;)V");
    safedk_o_b_e3359691cb3d4780471391fe0d96217c(videoView);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->b(Lcom/facebook/ads/internal/view/i/a;)V");
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With the SDK disabled the view measures 0 by 0 and takes no space.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void safedk_o_a_19e6ecd770b282f029a3b4475e4eb7ad() {
    // Cancels first, while progressBar is still set, because the cancel calls clearAnimation on
    // it; only then are both references dropped.
    b();
    this.progressBar = null;
    this.videoView = null;
  }

  public void safedk_o_a_97d9283ae00a3aee2e4689b1b2fa8c09(VideoView videoView) {
    // Stored before the listeners are registered, so any event they receive finds the view already
    // set.
    this.videoView = videoView;
    videoView.getEventBus().a(pausedListener, startedListener, progressListener, completedListener);
  }

  public void safedk_o_b_e3359691cb3d4780471391fe0d96217c(VideoView videoView) {
    // Unregisters the four listeners that the attach method registered, then clears the reference
    // that the progress, start and completion listeners check before acting.
    videoView.getEventBus().b(progressListener, startedListener, pausedListener, completedListener);
    this.videoView = null;
  }

  public void safedk_o_setProgressBarColor_3ad18a89586ed5b8d48fb230342b30bb(int progressBarColor) {
    // Transparent background and secondary layers leave only the primary progress visible.
    ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
    ColorDrawable secondary = new ColorDrawable(Color.TRANSPARENT);
    // ProgressBar sets the level of the progress layer, and the scale drawable turns that level
    // into a width from the start edge; -1 as the height scale leaves the height unscaled.
    ScaleDrawable progress =
        new ScaleDrawable(
            new ColorDrawable(progressBarColor), Gravity.START, 1.0f, -1.0f);
    LayerDrawable layerDrawable =
        new LayerDrawable(new Drawable[] {color, secondary, progress});
    // ProgressBar finds its layers by these ids, and the layer marked as progress is the one whose
    // level follows the progress value.
    layerDrawable.setId(0, android.R.id.background);
    layerDrawable.setId(1, android.R.id.secondaryProgress);
    layerDrawable.setId(2, android.R.id.progress);
    this.progressBar.setProgressDrawable(layerDrawable);
  }

  public void setProgressBarColor(int progressBarColor) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/o;->setProgressBarColor(I)V");
    // Ignored when the SDK is disabled, so the bar keeps its previous drawable.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/o;->setProgressBarColor(I)V");
    safedk_o_setProgressBarColor_3ad18a89586ed5b8d48fb230342b30bb(progressBarColor);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/o;->setProgressBarColor(I)V");
  }
}
