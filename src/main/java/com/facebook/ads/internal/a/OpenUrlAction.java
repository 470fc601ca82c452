/*
 * Opens the URL carried in the "link" query parameter of the action's Uri, and e() passes that
 * outcome with the stored params to the inherited a.
 */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

public class OpenUrlAction extends h {
  private static final String tag = "j";
  
  private final Uri uri;
  private final Map<String, String> params;

  // SafeDK instrumentation: logs and times the class initialization
  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/a/j;-><clinit>()V");
    // The timing and safedkStaticInit run only when DexBridge reports the com.facebook.ads SDK as
    // enabled, while the log line above runs in every case.
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/a/j;-><clinit>()V");
      safedkStaticInit();
      instance.stopMeasure("Lcom/facebook/ads/internal/a/j;-><clinit>()V");
    }
  }
  
  OpenUrlAction(Context context, com.facebook.ads.internal.s.c eventManager, String placementId, Uri uri,
      Map<String, String> params, m actionSource) {
    super(context, eventManager, placementId, actionSource);
    this.uri = uri;
    this.params = params;
  }

  static void safedkStaticInit() {}
  
  /**
   * Open the link
   */
  @Nullable
  @Override
  public a b() {
    // Any exception while reading, parsing or opening the link is caught and logged, and b then
    // returns a.a; success returns null.
    try {
      com.facebook.ads.internal.w.e.g.a(new com.facebook.ads.internal.w.e.g(), context,
          Uri.parse(uri.getQueryParameter("link")), placementId);
    } catch (Exception ex) {
      Log.d(tag, "Failed to open link url: " + uri.toString(), ex);
      return a.a;
    }
    return null;
  }
  
  @Override
  void e() {
    // The result of b, which is null on success, is what a receives alongside params.
    a actionError = b();
    
    a(params, actionError);
  }
}
