/*
 * Shows a horizontally scrolling carousel of ad slides inside a full-screen container, with a
 * different layout for portrait and landscape, and tracks how long it stays viewable and how the
 * user touches it. The intent handler reads the ad model, fills slides, clientToken and the
 * viewability timings, and then calls the build step. A rotation saves the carousel state, tears
 * the views down and rebuilds them for the new orientation. On destroy a report is sent and the
 * trackers are released. Each public entry point first checks DexBridge.isSDKEnabled. If the SDK
 * is off it returns early; if it is on, it times a long-named body method with StartTimeStats.
 */
package com.facebook.ads.internal.view.e.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adapters.b.k;
import com.facebook.ads.internal.adapters.b.l;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.d_2;
import com.facebook.ads.internal.view.o;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends o, whose constructor takes the context, config and listener. The eventManager field and
 * getAudienceNetworkListener() used below are inherited from it.
 */
public class e extends o {

  /**
   * The root vertical layout holding the pager and, in portrait, the indicator. It is null before
   * the first build and after each teardown.
   */
  @Nullable private LinearLayout container;

  /**
   * The pager that shows the slides. A new one is created and given a new adapter on every build.
   */
  @Nullable private d_2 recycler;

  /**
   * Created only by portrait builds, with one dot per slide.
   */
  @Nullable private com.facebook.ads.internal.view.component.e pageIndicator;

  /**
   * Stays null if the SDK was off when this view was constructed. It is passed on to the adapter
   * unchanged.
   */
  @Nullable private com.facebook.ads.internal.h.b adEventReporter;

  /**
   * Replaced on every build. Both the impression callback and the destroy report read their
   * viewability data from it through a(Map). It is set to null by onDestroy.
   */
  private com.facebook.ads.internal.x.a impressionTracker;
  private com.facebook.ads.internal.x.a.a_2 impressionListener;

  /**
   * Rebuilt on every build from the current slides and tracker. It keeps the scroll state that
   * a(Bundle) saves.
   */
  private com.facebook.ads.internal.view.e.a.a carouselController;

  /**
   * Read from the ad model. If it is null or empty, onDestroy sends no report.
   */
  private String clientToken;

  /**
   * One b per model entry, in model order. It is null after onDestroy.
   */
  private List<b> slides;

  /**
   * Both are zero until the intent has been read.
   */
  private int minViewableMs;
  private int viewabilityIntervalMs;

  /**
   * Created once with the view and never replaced. Touch data it records before a rotation is
   * still there after the rebuild, and goes into both reports.
   */
  private w touchTracker = new w();

  /**
   * Pixel sizes computed once, when the class loads. d and g are only used for the landscape item
   * width.
   */
  private static int d = 0;
  private static int gap = 0;
  private static int pageIndicatorHeight = 0;
  private static int g = 0;
  private static int pageIndicatorMargin = 0;

  static {
    // The sizes are computed only if the SDK was enabled at class load. Otherwise all five stay 0.
    // With gap = 0, a portrait card is then min(width, height / 2) and the landscape spacing and
    // padding are 0.
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a/e;-><clinit>()V");
      safedk_e_clinit_9683ecd9811cf8a71ceea7cbe9a3c48c();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;-><clinit>()V");
    }
  }

  /**
   * Example with x.b = 2: d = 96, gap = 16, pageIndicatorHeight = 16, g = 112,
   * pageIndicatorMargin = 24. The int cast truncates, so
   * 2.625 * 8 = 21.0 gives 21 and 2.625 * 12 = 31.5 gives 31.
   */
  static void safedk_e_clinit_9683ecd9811cf8a71ceea7cbe9a3c48c() {
    d = (int) (48.0F * x.b);
    gap = (int) (x.b * 8.0F);
    pageIndicatorHeight = (int) (8.0F * x.b);
    g = (int) (56.0F * x.b);
    pageIndicatorMargin = (int) (12.0F * x.b);
  }

  /**
   * Chains to the private constructor, then logs and closes the timing for this constructor.
   */
  public e(
      Context context,
      com.facebook.ads.internal.s.c config,
      @Nullable com.facebook.ads.internal.h.b adEventReporter,
      a_2.a adViewListener) {
    this(context, config, adEventReporter, adViewListener, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/h/b;Lcom/facebook/ads/internal/view/a$a;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/h/b;Lcom/facebook/ads/internal/view/a$a;)V");
  }

  private e(
      Context context,
      com.facebook.ads.internal.s.c config,
      com.facebook.ads.internal.h.b adEventReporter,
      a_2.a adViewListener,
      StartTimeStats startTimeStats) {
    super(context, config, adViewListener);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/h/b;Lcom/facebook/ads/internal/view/a$a;)V");
    // The event reporter is only kept while the SDK is enabled
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/e/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/h/b;Lcom/facebook/ads/internal/view/a$a;)V")) {
      this.adEventReporter = adEventReporter;
    }
  }

  /**
   * These static accessors let the nested listener classes reach this view's private state. When
   * the SDK is off they return null, or a placeholder from DexBridge.generateEmptyObject, instead
   * of reading anything.
   */
  static w getTouchTracker(e view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->a(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/w/b/w;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->a(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/w/b/w;");
    w touchTracker = safedk_e_a_6179134a34fbc761cf79fbe723be16f9(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->a(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/w/b/w;");
    return touchTracker;
  }

  /**
   * Forwards the map to the view's inherited a(Map). ImpressionListener calls it when the
   * impression fires. It does nothing while the SDK is off.
   */
  static void logImpression(e view, Map map) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->a(Lcom/facebook/ads/internal/view/e/a/e;Ljava/util/Map;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->a(Lcom/facebook/ads/internal/view/e/a/e;Ljava/util/Map;)V");
    safedk_e_a_a3cbeb1118fd9f25f850b4a79b503d3a(view, map);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->a(Lcom/facebook/ads/internal/view/e/a/e;Ljava/util/Map;)V");
  }

  /**
   * Despite the different names, this accessor and the next both resolve to the view's
   * getAudienceNetworkListener().
   */
  static a_2.a getAdViewListener(e view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->b(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/a$a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->b(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/a$a;");
    a_2.a listener = safedk_e_b_a4255c75f4fe400fa383bbed9b8c5018(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->b(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/a$a;");
    return listener;
  }

  static a_2.a getAudienceNetworkListener(e view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->c(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/a$a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->c(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/a$a;");
    a_2.a listener = safedk_e_c_69590fc05a70c5e89c98a72e6abc0c9f(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->c(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/a$a;");
    return listener;
  }

  /**
   * While the SDK is off, this returns a placeholder from DexBridge.generateEmptyObject, not null.
   */
  static String getClientToken(e view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->d(Lcom/facebook/ads/internal/view/e/a/e;)Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->d(Lcom/facebook/ads/internal/view/e/a/e;)Ljava/lang/String;");
    String clientToken = safedk_e_d_d9fb6252e6528cf0f8899a1b245ad1a6(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->d(Lcom/facebook/ads/internal/view/e/a/e;)Ljava/lang/String;");
    return clientToken;
  }

  static com.facebook.ads.internal.x.a getImpressionTracker(e view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->e(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/x/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->e(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/x/a;");
    com.facebook.ads.internal.x.a impressionTracker = safedk_e_e_bb7edaede3a1b2c30e56a523877a2026(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->e(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/x/a;");
    return impressionTracker;
  }

  /**
   * Returns the view's inherited eventManager field.
   */
  static com.facebook.ads.internal.s.c getEventLogger(e view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->f(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/s/c;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->f(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/s/c;");
    com.facebook.ads.internal.s.c config = safedk_e_f_9a644b051b0932bd97640fa3ad077da2(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->f(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/s/c;");
    return config;
  }

  /**
   * While the SDK is off, this returns a placeholder from DexBridge.generateEmptyObject. While it
   * is on, it returns the current field, which is null unless a portrait build has run.
   */
  static com.facebook.ads.internal.view.component.e getPageIndicator(e view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->g(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/component/e;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (com.facebook.ads.internal.view.component.e) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/component/e;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->g(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/component/e;");
    com.facebook.ads.internal.view.component.e pageIndicator = safedk_e_g_75e32fc8c385a885d4bb31bb85e4f921(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->g(Lcom/facebook/ads/internal/view/e/a/e;)Lcom/facebook/ads/internal/view/component/e;");
    return pageIndicator;
  }

  /**
   * The body methods below read fields or call members directly, with no SDK check.
   */
  static w safedk_e_a_6179134a34fbc761cf79fbe723be16f9(e view) {
    return view.touchTracker;
  }

  static void safedk_e_a_a3cbeb1118fd9f25f850b4a79b503d3a(e view, Map map) {
    view.a(map);
  }

  static a_2.a safedk_e_b_a4255c75f4fe400fa383bbed9b8c5018(e view) {
    return view.getAudienceNetworkListener();
  }

  static a_2.a safedk_e_c_69590fc05a70c5e89c98a72e6abc0c9f(e view) {
    return view.getAudienceNetworkListener();
  }

  static String safedk_e_d_d9fb6252e6528cf0f8899a1b245ad1a6(e view) {
    return view.clientToken;
  }

  static com.facebook.ads.internal.x.a safedk_e_e_bb7edaede3a1b2c30e56a523877a2026(e view) {
    return view.impressionTracker;
  }

  static com.facebook.ads.internal.s.c safedk_e_f_9a644b051b0932bd97640fa3ad077da2(e view) {
    return view.eventManager;
  }

  static com.facebook.ads.internal.view.component.e safedk_e_g_75e32fc8c385a885d4bb31bb85e4f921(e view) {
    return view.pageIndicator;
  }

  /**
   * Public build entry point. It is called by the intent handler and by the configuration-change
   * path.
   */
  public void a(int screenOrientation, @Nullable Bundle savedInstanceState) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->a(ILandroid/os/Bundle;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a/e;->a(ILandroid/os/Bundle;)V");
    safedk_e_a_0afa456f359015939751fb5ec675403c(screenOrientation, savedInstanceState);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->a(ILandroid/os/Bundle;)V");
  }

  /**
   * Builds the whole view tree for one orientation. It replaces container, recycler,
   * carouselController and pageIndicator, so any earlier tree should be torn down with a() first.
   * It reads slides, minViewableMs, viewabilityIntervalMs and clientToken, so the intent data must
   * already be loaded.
   */
  public void safedk_e_a_0afa456f359015939751fb5ec675403c(int screenOrientation, Bundle savedInstanceState) {
    // A new container on each build. Portrait centres the content; landscape pins it to the top.
    this.container = new LinearLayout(getContext());
    this.container.setGravity(screenOrientation == Configuration.ORIENTATION_PORTRAIT
        ? Gravity.CENTER
        : Gravity.TOP);
    this.container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    this.container.setOrientation(LinearLayout.VERTICAL);

    // The display size is read again at each build.
    int displayWidth = x.a.widthPixels;
    int displayHeight = x.a.heightPixels;
    int itemWidth;
    int itemSpacing;
    int horizontalPadding;
    // Portrait: the card is as wide as the screen minus four gaps, capped at half the screen
    // height. Example with gap = 16 on 1080x1920: min(1016, 960) = 960, spacing = (1080 - 960) / 8
    // = 15, padding = 60.
    if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
      itemWidth = Math.min(displayWidth - gap * 4, displayHeight / 2);
      itemSpacing = (displayWidth - itemWidth) / 8;
      horizontalPadding = 4 * itemSpacing;
    } else {
      // Landscape card height fill, for example with gap = 16, d = 96, g = 112 and a height of
      // 1080: 1080 - (112 + 96 + 32) = 840. Spacing is 16 and padding is 32.
      itemWidth = displayHeight - (g + d + gap * 2);
      itemSpacing = gap;
      horizontalPadding = 2 * itemSpacing;
    }

    // A new listener and tracker on each build, both bound to this view.
    impressionListener = new ImpressionListener(this);
    impressionTracker = new com.facebook.ads.internal.x.a(this, 1, impressionListener);

    // minViewableMs and viewabilityIntervalMs come from the ad model. They are zero if this runs
    // before the intent has been read.
    impressionTracker.a(minViewableMs);
    impressionTracker.b(viewabilityIntervalMs);

    this.recycler = new d_2(getContext());
    this.recycler.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

    // The saved state is handed to carouselController here, so the scroll position survives
    // rebuilds such as a rotation.
    this.carouselController = new com.facebook.ads.internal.view.e.a.a(this.recycler, screenOrientation, slides, impressionTracker, savedInstanceState);

    // The adapter gets all the shared state: the slides, reporters, both trackers, the listener,
    // the token, the computed sizes and the controller. It therefore has to be created after those
    // are set above.
    this.recycler.setAdapter(new c(
        slides,
        eventManager,
        adEventReporter,
        impressionTracker,
        this.touchTracker,
        getAudienceNetworkListener(),
        screenOrientation == Configuration.ORIENTATION_PORTRAIT ? c.a() : c.b(),
        clientToken,
        itemWidth,
        itemSpacing,
        horizontalPadding,
        screenOrientation,
        this.carouselController));

    // Snapping, the page-change callback and the page indicator are portrait only. In landscape
    // pageIndicator stays null and is skipped below.
    if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
      new PagerSnapHelper().attachToRecyclerView(this.recycler);
      this.carouselController.a(new PageChangeListener(this));
      // The indicator has one dot per slide, so it must be created after slides are filled.
      pageIndicator = new com.facebook.ads.internal.view.component.e(getContext(), c.a(), slides.size());
      LinearLayout.LayoutParams pageIndicatorLayoutParams =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pageIndicatorHeight);
      // The top margin pageIndicatorMargin separates the indicator from the pager.
      pageIndicatorLayoutParams.setMargins(0, pageIndicatorMargin, 0, 0);
      pageIndicator.setLayoutParams(pageIndicatorLayoutParams);
    }

    if (this.recycler != null) {
      this.container.addView(this.recycler);
    }
    if (pageIndicator != null) {
      this.container.addView(pageIndicator);
    }

    // Passes the finished container, with false and the orientation, to the inherited a(...). This
    // is why it runs last, once the tree is complete.
    a(this.container, false, screenOrientation);
  }

  /**
   * Public entry point that saves the carousel state into the given bundle.
   */
  @Override
  public void a(Bundle savedInstanceState) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->a(Landroid/os/Bundle;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a/e;->a(Landroid/os/Bundle;)V");
    safedk_e_a_2b7b5743be475ea6fc69be8b75019295(savedInstanceState);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->a(Landroid/os/Bundle;)V");
  }

  /**
   * Has no effect before the first build, while carouselController is still null.
   */
  public void safedk_e_a_2b7b5743be475ea6fc69be8b75019295(Bundle savedInstanceState) {
    if (carouselController != null) {
      carouselController.a(savedInstanceState);
    }
  }

  /**
   * Public teardown entry point. onConfigurationChanged and onDestroy both go through it.
   */
  public void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a/e;->a()V");
    safedk_e_a_4fd1092e0cbe4bf467ac14d9fa102ff1();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->a()V");
  }

  /**
   * Detaches and drops every view built by the build step. This makes it safe to call twice and to
   * call before anything was built. carouselController and the trackers are kept.
   */
  public void safedk_e_a_4fd1092e0cbe4bf467ac14d9fa102ff1() {
    if (container != null) {
      container.removeAllViews();
      container = null;
    }
    if (recycler != null) {
      recycler.removeAllViews();
      recycler = null;
    }
    if (pageIndicator != null) {
      pageIndicator.removeAllViews();
      pageIndicator = null;
    }
  }

  /**
   * Public entry point run when the hosting activity starts this view with its intent.
   */
  @Override
  public void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity parent) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
    safedk_e_a_879be3e804c60b1675e9323820b7afe1(intent, savedInstanceState, parent);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
  }

  /**
   * Precondition: the "ad_data_bundle" extra holds a k. super.a(parent, model) runs first, so the
   * parent class gets the model before any field is read from it.
   */
  public void safedk_e_a_879be3e804c60b1675e9323820b7afe1(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity parent) {
    final k model =
        (k) safedk_Intent_getSerializableExtra_721d7ee505fd995e13ad377a12eb4938(intent, "ad_data_bundle");

    super.a(parent, model);

    clientToken = model.c();
    minViewableMs = model.f();
    viewabilityIntervalMs = model.g();

    List<l> modelArray = model.d();

    // Each slide gets its index and the total count. Example with three entries: b(0, 3, …), b(1,
    // 3, …), b(2, 3, …). An empty list gives no slides and, in portrait, an indicator with zero
    // dots.
    slides = new ArrayList<>(modelArray.size());
    for (int i = 0; i < modelArray.size(); i++) {
      l slideModel = modelArray.get(i);
      slides.add(new b(i, modelArray.size(), slideModel));
    }

    // Builds last, because the build reads slides, the timings and clientToken set above. The
    // activity's current orientation chooses the layout.
    a(parent.getResources().getConfiguration().orientation, savedInstanceState);
  }

  /**
   * A null intent yields a placeholder from DexBridge.generateEmptyObject. Otherwise the platform
   * lookup returns the stored Serializable, or null if the key is absent.
   */
  public static Serializable safedk_Intent_getSerializableExtra_721d7ee505fd995e13ad377a12eb4938(Intent intent, String name) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getSerializableExtra(Ljava/lang/String;)Ljava/io/Serializable;");
    if (intent == null) {
      return (Serializable) DexBridge.generateEmptyObject("Ljava/io/Serializable;");
    }
    return intent.getSerializableExtra(name);
  }

  /**
   * Public entry point that forwards to the controller's a() once a build has created it.
   */
  @Override
  public void a_(boolean isInterstitial) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->a_(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a/e;->a_(Z)V");
    safedk_e_a__60a83b03c3ba8fbe821e13d91ebabe6f(isInterstitial);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->a_(Z)V");
  }

  public void safedk_e_a__60a83b03c3ba8fbe821e13d91ebabe6f(boolean isInterstitial) {
    if (carouselController != null) {
      carouselController.a();
    }
  }

  /**
   * Public entry point that forwards to the controller's b().
   */
  @Override
  public void b(boolean isInterstitial) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->b(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a/e;->b(Z)V");
    safedk_e_b_8f5400561b02091f9d256b2255b09eaa(isInterstitial);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->b(Z)V");
  }

  public void safedk_e_b_8f5400561b02091f9d256b2255b09eaa(boolean isInterstitial) {
    carouselController.b();
  }

  /**
   * While the SDK is off, the default handling still runs but false is returned, so every event
   * goes on to the children.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onInterceptTouchEvent(event);
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
    boolean intercepted = safedk_e_onInterceptTouchEvent_4a53f416ba029b6272071be4d7ad1531(event);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
    return intercepted;
  }

  /**
   * Every event the container sees is recorded before the default handling decides whether to
   * intercept it. This view adds no interception of its own.
   */
  public boolean safedk_e_onInterceptTouchEvent_4a53f416ba029b6272071be4d7ad1531(MotionEvent event) {
    touchTracker.a(event, this, this);
    return super.onInterceptTouchEvent(event);
  }

  /**
   * Unlike the other overrides, this one has no logging or timing.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Collapses the view while the SDK is disabled
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * A rotation rebuilds the layout instead of letting the old views stretch.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onConfigurationChanged(newConfig);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/e/a/e;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
    safedk_e_onConfigurationChanged_91f30781c0e35c880106fd6c624d7d57(newConfig);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
  }

  /**
   * The order matters. The state is saved into a new bundle while the old controller still exists.
   * The teardown then drops the old views, and the rebuild hands the same bundle to the new
   * controller so the scroll position carries over. If the save ran after the rebuild, it would
   * read the new controller's state.
   */
  public void safedk_e_onConfigurationChanged_91f30781c0e35c880106fd6c624d7d57(Configuration newConfig) {
    Bundle savedInstanceState = new Bundle();
    a(savedInstanceState);
    a();
    a(newConfig.orientation, savedInstanceState);
    super.onConfigurationChanged(newConfig);
  }

  /**
   * Public entry point for the host's destroy step.
   */
  @Override
  public void onDestroy() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a/e;->onDestroy()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onDestroy();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/a/e;->onDestroy()V");
    safedk_e_onDestroy_9fc8a59a2ff9c213f74a61779e412d64();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a/e;->onDestroy()V");
  }

  /**
   * Runs the parent's destroy first, then sends the final report, then releases this view's own
   * state.
   */
  public void safedk_e_onDestroy_9fc8a59a2ff9c213f74a61779e412d64() {
    super.onDestroy();

    // The report is sent only when a client token was read from the ad data.
    if (!TextUtils.isEmpty(clientToken)) {
      // A new map each time. The tracker adds its entries, and "touch" is set to util.k.a applied
      // to touchTracker.e(). The map is sent with the token through eventManager.l.
      Map<String, String> extraData =
          new HashMap<>();
      impressionTracker.a(extraData);
      extraData.put("touch", com.facebook.ads.internal.util.k.a(touchTracker.e()));
      eventManager.l(clientToken, extraData);
    }

    // Tears down the views, calls c() on the tracker, and then drops the tracker, listener and
    // slides. After this the static accessors return null for the tracker.
    a();
    impressionTracker.c();
    impressionTracker = null;
    impressionListener = null;
    slides = null;
  }

  /**
   * The carousel screen has been viewable long enough: its impression is logged with the
   * viewability and touch data.
   */
  private static class ImpressionListener extends com.facebook.ads.internal.x.a.a_2 {
    /**
     * Back-reference to the owning view. All reads go through e's static accessors.
     */
    final e view;

    ImpressionListener(e view) {
      this.view = view;
    }

    @Override
    public void a() {
      // Builds a new map for each impression, in the same way as the destroy report, but sends it
      // through logImpression instead of eventManager.l.
      Map<String, String> extraData = new HashMap<>();
      e.getImpressionTracker(view).a(extraData);
      extraData.put("touch", com.facebook.ads.internal.util.k.a(e.getTouchTracker(view).e()));
      e.logImpression(view, extraData);
    }
  }

  /**
   * The carousel has settled on another page: the indicator follows.
   */
  private static class PageChangeListener implements com.facebook.ads.internal.view.e.a.a.a_2 {
    /**
     * Back-reference to the owning view. This listener is registered only in portrait builds, the
     * same builds that create the indicator.
     */
    final e view;

    PageChangeListener(e view) {
      this.view = view;
    }

    @Override
    public void a(int page) {
      // Moves the indicator to the page number passed in by the carousel controller.
      e.getPageIndicator(view).a(page);
    }
  }
}
