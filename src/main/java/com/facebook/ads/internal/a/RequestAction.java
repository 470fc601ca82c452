/*
 * Hands the placement id, params, the Uri's "type" query parameter and a priority chosen from its
 * "priority" query parameter to b.a when a() runs.
 */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

class RequestAction extends b {
  private static final String tag = "k";
  
  private final Uri uri;
  private final Map<String, String> params;

  // SafeDK instrumentation: logs and times the class initialization
  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/a/k;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/a/k;-><clinit>()V");
      safedkStaticInit();
      instance.stopMeasure("Lcom/facebook/ads/internal/a/k;-><clinit>()V");
    }
  }
  
  RequestAction(Context context, com.facebook.ads.internal.s.c eventManager,
      final String placementId, Uri uri,Map<String, String> params) {
    super(context, eventManager, placementId);
    this.uri = uri;
    this.params = params;
  }

  static void safedkStaticInit() {}
  
  @Override
  public void a() {
    com.facebook.ads.internal.s.f priority = com.facebook.ads.internal.s.f.a;
    final String priorityInString = uri.getQueryParameter("priority");
    if (!TextUtils.isEmpty(priorityInString)){
      try {
        // The parameter is used as an index into f.values(): "1" picks values()[1], while a
        // non-number such as "x", a negative value or one past the last constant throws and is
        // swallowed, leaving f.a.
        priority = com.facebook.ads.internal.s.f.values()[Integer.valueOf(priorityInString)];
      } catch (Exception e) {
        // do nothing
      }
    }

    // The type is passed as null when the Uri has no "type" parameter.
    b.a(placementId, params, uri.getQueryParameter("type"), priority);
  }
}
