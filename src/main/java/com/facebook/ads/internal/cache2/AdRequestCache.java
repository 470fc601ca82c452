/*
 * Keeps per-request state in three static maps that share one string key built from an
 * AdRequestInfo: a timeout override, the time of the last request, and a cached string. Callers
 * record a request with recordRequestTime, and isFresh then compares the elapsed time with the
 * override or a per-ad-type default. putValue and getValue store and read the string under the
 * same key.
 */
package com.facebook.ads.internal.cache2;

import com.facebook.ads.internal.protocol.AdType;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestCache {

  private static Map<String, Long> timeoutOverrides;
  private static Map<String, Long> lastRequestTimes;
  private static Map<String, String> cachedValues;

  // The maps are only created when SafeDK reports the SDK as enabled
  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/u/a;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/u/a;-><clinit>()V");
      initMaps();
      instance.stopMeasure("Lcom/facebook/ads/internal/u/a;-><clinit>()V");
    }
  }

  /**
   * Set a timeout in milliseconds for requests derived from a given AdRequestInfo
   */
  public static void setTimeout(long millis, AdRequestInfo adRequestInfo) {
    final String key = buildKey(adRequestInfo);
    // An override takes the place of the ad-type default in isFresh for this key only.
    timeoutOverrides.put(key, millis);
  }

  public static void putValue(String value, AdRequestInfo adRequestInfo) {
    final String key = buildKey(adRequestInfo);
    cachedValues.put(key, value);
  }

  public static boolean isFresh(AdRequestInfo adRequestInfo) {
    final String key = buildKey(adRequestInfo);

    // First time here
    if (!lastRequestTimes.containsKey(key)) {
      return false;
    }

    final long lastRequestTime = lastRequestTimes.get(key);
    final AdType adType = adRequestInfo.getAdType();
    // With no override and a type other than NATIVE, the timeout stays at -1000, so a normal
    // elapsed time of zero or more is never below it and the entry counts as stale.
    long timeout = -1000;

    if (timeoutOverrides.containsKey(key)) {
      timeout = timeoutOverrides.get(key);
    } else {
      switch (adType) {
        case NATIVE:
          timeout = 15000L;
          break;
        default:
          break;
      }
    }
    // Example: a NATIVE request recorded 10000 ms ago gives 10000 < 15000, so it is fresh; at
    // 15000 ms or more it is not.
    return System.currentTimeMillis() - lastRequestTime < timeout;
  }

  public static void recordRequestTime(AdRequestInfo adRequestInfo) {
    final String key = buildKey(adRequestInfo);
    lastRequestTimes.put(key, System.currentTimeMillis());
  }

  public static String getValue(AdRequestInfo adRequestInfo) {
    final String key = buildKey(adRequestInfo);
    return cachedValues.get(key);
  }

  /**
   * Infos with equal placement, type, format, size and count map to one key, and a null size
   * counts as width 0 and height 0.
   */
  private static String buildKey(AdRequestInfo adRequestInfo) {
    return String.format(
        Locale.US,
        "%s:%s:%s:%d:%d:%d",
        adRequestInfo.getPlacementId(),
        adRequestInfo.getAdType(),
        adRequestInfo.getAdFormat(),
        adRequestInfo.getAdSize() == null ? 0 : adRequestInfo.getAdSize().getWidth(),
        adRequestInfo.getAdSize() == null ? 0 : adRequestInfo.getAdSize().getHeight(),
        adRequestInfo.getAdCount());
  }

  /**
   * ConcurrentHashMap rejects null, so putValue with a null value throws NullPointerException.
   */
  static void initMaps() {
    timeoutOverrides = new ConcurrentHashMap<>();
    lastRequestTimes = new ConcurrentHashMap<>();
    cachedValues = new ConcurrentHashMap<>();
  }
}
