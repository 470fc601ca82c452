package com.facebook.ads.internal.web;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.internal.v.a.n;
import com.facebook.ads.internal.v.a.p;
import com.facebook.ads.internal.util.k;
import com.facebook.ads.internal.web.d;
import com.facebook.ads.internal.web.f;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Loads the defined url and hands the response to a listener.
 */
public class UrlLoadTask extends AsyncTask<String, Void, f> {
  /**
   * Loads a URL on a background thread with up to two attempts and hands the result, or null, to
   * the listener on the main thread.
   */
  private final static String TAG = "e";
  private Listener listener;

  private Map<String, String> queryParams;
  private Context context;
  private n response;
  private Map<String, String> postParams;

  private static Set<String> blockedUrls;

  public UrlLoadTask(Context context) {
    this(context, null, null);
  }

  public UrlLoadTask(Context context, Map<String, String> queryParams) {
    this(context, queryParams, null);
  }

  /**
   * Initialize task with query parameters and, optionally, POST parameters. When postParams
   * is not empty, the request is sent with them.
   */
  public UrlLoadTask(Context context, Map<String, String> queryParams, Map<String, String> postParams) {
    this.context = context;
    // The maps are copied, so later changes by the caller do not affect the request.
    this.queryParams = queryParams != null ? new HashMap<String, String>(queryParams) : null;
    this.postParams = postParams != null ? new HashMap<String, String>(postParams) : null;
  }

  public interface Listener {
    void onLoaded(f result);
    void onCancelled2();
  }

  /**
   * Appends param=value to a URL string
   *
   * @param url        URL string
   * @param param      param key
   * @param value      param value
   * @return           URL string with the appended key/value
   */
  private String appendParam(String url, final String param, String value) {
    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
      return url;
    }

    if (TextUtils.isEmpty(value)) {
      return url;
    }

    // Picks the separator; for example "a?x=1" plus "y" and "2" gives "a?x=1&y=2". Only the value
    // is encoded; the key is appended as given.
    url += url.contains("?") ? "&" : "?";
    url += param + "=" + URLEncoder.encode(value);

    return url;
  }

  private boolean openUrl(String url) {
    com.facebook.ads.internal.v.a.a client = d.a(context);
    try {
      // A non-empty postParams map sends the request with those parameters through client.b;
      // otherwise client.a is called with no parameters.
      if(postParams != null && postParams.size() != 0) {
        p params = new p();
        params.a(postParams);
        response = client.b(url,params);
      }else {
        response = client.a(url, (p) null);
      }
      // Only HTTP 200 counts as success; any other status or an exception makes the caller retry.
      return response!=null && response.a() == HttpURLConnection.HTTP_OK;
    }catch (Exception e) {
      Log.e(TAG, "Error opening url: " + url, e);
    }
    return false;
  }


  private String addAnalogParam(String url) {
    try {
      String paramEncoded = k.a(com.facebook.ads.internal.l.a.a());

      // Any failure while building the parameter leaves the URL unchanged.
      return appendParam(url, "analog", paramEncoded);
    }catch (Exception e) {

    }

    return url;
  }

  /**
   * Loads the defined url
   *
   * @param urls       URLs, of which the first is loaded
   * @return           The result object, or NULL on failure
   */
  protected f loadUrl(String... urls) {
    String url = urls[0];
    if (TextUtils.isEmpty(url)) {
      return null;
    }

    // The set is null when the static block skipped initBlockedUrls because the SDK was disabled;
    // then nothing is rejected. Otherwise only the exact strings "#" and "null" are.
    if (blockedUrls == null || !blockedUrls.contains(url)) {
      url = addAnalogParam(url);
      if (queryParams != null && !queryParams.isEmpty()) {
        Set<Map.Entry<String, String>> entrySet = queryParams.entrySet();
        Iterator<Entry<String, String>> iterator = entrySet.iterator();

        while(iterator.hasNext()) {
          Entry<String, String> next = iterator.next();
          url = appendParam(url, next.getKey(), next.getValue());
        }
      }

      // At most two attempts, with no delay between them; response holds the last attempt.
      int retry = 1;
      while(retry <= 2) {
        if(openUrl(url)) {
          return new f(response);
        }
        retry++;
      }
    }
    return null;
  }


  public void setListener(Listener listener) {
    this.listener = listener;
  }

  protected void deliverResult(f result) {
    if (listener != null) {
      listener.onLoaded(result);
    }
  }

  @Override
  protected f doInBackground(String... params) {
    return loadUrl(params);
  }

  @Override
  protected void onPostExecute(f result) {
    deliverResult(result);
  }

  @Override
  protected void onCancelled() {
    // A cancelled task never calls onLoaded; it calls only onCancelled2.
    if (listener != null) {
      listener.onCancelled2();
    }
  }

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/e/e;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/w/e/e;-><clinit>()V");
      initBlockedUrls();
      instance.stopMeasure("Lcom/facebook/ads/internal/w/e/e;-><clinit>()V");
    }
  }

  static void initBlockedUrls() {
    blockedUrls = new HashSet<String>();
    blockedUrls.add("#");
    blockedUrls.add("null");
  }
}
