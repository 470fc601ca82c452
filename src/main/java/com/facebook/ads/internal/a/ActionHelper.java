/*
 * Decides whether an ad is invalidated based on which of a configured list of packages are
 * installed. invalidateAd reads the mode, package names and client token from the Config, probes
 * each package through isPackageInstalled, and passes the token to eventManager.b when it
 * invalidates. toStringSet turns a JSON array into a string collection such as a Config can
 * return.
 */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONArray;

/**
 * Helper for invalidating ads depending on which apps are installed
 */

public class ActionHelper {
  public interface Config {
    d getMode();

    String getClientToken();

    Collection<String> getPackageNames();
  }

  public static Collection<String> toStringSet(JSONArray jsonArray) {
    // Returns null, not an empty set, for a null or empty array, and duplicate entries collapse in
    // the HashSet.
    if (jsonArray == null || jsonArray.length() == 0) {
      return null;
    }

    final Collection<String> stringSet = new HashSet<>();
    for (int i = 0; i < jsonArray.length(); i++) {
      stringSet.add(jsonArray.optString(i));
    }
    return stringSet;
  }

  public static boolean invalidateAd(Context context, Config config, com.facebook.ads.internal.s.c eventManager) {
    d blockMode = config.getMode();
    if (blockMode == null || blockMode == d.a) {
      return false;
    }

    // 1. Check if it is in the working list
    final Collection<String> packageNames = config.getPackageNames();
    if (packageNames == null || packageNames.isEmpty()) {
      return false;
    }

    // 2. Check whether any of the listed apps is installed
    boolean installed = false;
    for (String packageName : packageNames) {
      if (isPackageInstalled(context, packageName)) {
        installed = true;
        break;
      }
    }

    // In mode d.b the check goes on only if a listed package is installed, and in any other mode
    // only if none is; for example, d.b with nothing installed gives true == true and returns
    // false.
    if (!installed == (blockMode == d.b)) {
      return false;
    }

    final String token = config.getClientToken();
    if (TextUtils.isEmpty(token)) {
      Exception e = new Exception("Ad is invalidated without token.");
      com.facebook.ads.internal.w.h.a.b(context, "api", com.facebook.ads.internal.w.h.b.j, e);
      return true; // drop ad; though cannot invalidate.
    }

    // 3. In working list, invalidate it.
    eventManager.b(token, null);
    return true;
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return false;
    }
    PackageManager pm = context.getPackageManager();
    try {
      pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException | RuntimeException e) {
      return false;
    }
  }
}
