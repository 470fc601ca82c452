/*
 * Wraps an ad's markup in a web view and tracks three things: whether its assets loaded in time,
 * when the ad became viewable, and where the user tried to go. loadUrl starts the assets timeout.
 * The page start, the page finish or the JavaScript bridge then marks the assets loaded through
 * a(), depending on the two flags; a() cancels the timeout and tells the assets listener. The
 * viewability checker's callback reports impressions, either once or repeatedly. Every navigation
 * is blocked here and passed to the listener, along with viewability data and the recorded
 * touches.
 */
package com.facebook.ads.internal.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.internal.util.k;
import com.facebook.ads.internal.util.w;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Web view for an ad's markup. It tells when the markup's assets have loaded (or that they did not
 * within the timeout), reports the impression once the view is viewable, records touches and hands
 * every navigation to its listener with the touch and viewability data.
 */
public class AdWebView extends com.facebook.ads.internal.web.AdWebView {
    private static final String TAG = AdWebView.class.getSimpleName();

    /**
     * Told when the markup's assets have loaded.
     */
    public interface Listener {
        void showContent();
    }

    public interface ViewListener {
        /**
         * The page has loaded.
         */
        void a();

        /**
         * The page navigated to url.
         */
        void a(String url, Map<String, String> clientInfo);

        /**
         * The ad was viewable: an impression.
         */
        void b();

        /**
         * The assets did not load within the timeout.
         */
        void c();
    }

    /**
     * A ViewListener that does nothing, for listeners that want only some of the calls.
     */
    public static class c implements ViewListener {
        @Override
        public void a() {
        }

        @Override
        public void a(String url, Map<String, String> clientInfo) {
        }

        @Override
        public void b() {
        }

        @Override
        public void c() {
        }
    }

    /**
     * Held weakly, so the view does not keep its listener alive; each call checks for null first.
     */
    private final WeakReference<ViewListener> viewListenerRef;
    private final com.facebook.ads.internal.x.a viewabilityChecker;
    private final w touchDataRecorder = new w();
    /**
     * Runs the timeout and the bridge's callbacks on the main thread, in the same order as the web
     * view's own callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener assetsLoadedListener;
    private boolean logMultipleImpressions = true;
    private boolean waitForAssetsToLoad;
    private boolean checkAssetsByJavascriptBridge = true;
    /**
     * With 0 or less, no timeout is scheduled.
     */
    private int timeoutMillis;
    private String requestId;
    private float cornerRadius;
    /**
     * Set once and never cleared, so showContent fires at most once per view and any timeout that
     * fires later does nothing.
     */
    private boolean assetsLoaded;
    private boolean impressionLogged;

    private final Runnable assetsTimeout = new Runnable() {
        @Override
        public void run() {
            if (assetsLoaded) {
                return;
            }
            Log.w(TAG, "Assets not loaded in time, request " + requestId);
            ViewListener listener = viewListenerRef.get();
            if (listener != null) {
                listener.c();
            }
        }
    };

    public AdWebView(Context context, WeakReference<ViewListener> listener, int minViewablePercent) {
        super(context);
        this.viewListenerRef = listener;
        this.viewabilityChecker = new com.facebook.ads.internal.x.a(this, minViewablePercent, new com.facebook.ads.internal.x.a.a_2() {
            @Override
            public void a() {
                // With multiple impressions off, only the first viewable callback reaches the
                // listener; otherwise every one does.
                if (impressionLogged && !logMultipleImpressions) {
                    return;
                }
                impressionLogged = true;
                ViewListener viewListener = viewListenerRef.get();
                if (viewListener != null) {
                    viewListener.b();
                }
            }
        });
        // Page scripts reach the bridge under the name AdWebViewBridge.
        addJavascriptInterface(new Bridge(), "AdWebViewBridge");
    }

    public void setLogMultipleImpressions(boolean logMultipleImpressions) {
        this.logMultipleImpressions = logMultipleImpressions;
    }

    public void setWaitForAssetsToLoad(boolean waitForAssetsToLoad) {
        this.waitForAssetsToLoad = waitForAssetsToLoad;
    }

    /**
     * With true the page itself reports its assets loaded, through AdWebViewBridge.assetsLoaded();
     * with false the end of the page load does.
     */
    public void setCheckAssetsByJavascriptBridge(boolean checkAssetsByJavascriptBridge) {
        this.checkAssetsByJavascriptBridge = checkAssetsByJavascriptBridge;
    }

    public void setWebViewTimeoutInMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Redraws so the new clipping takes effect.
        invalidate();
    }

    public void setOnAssetsLoadedListener(Listener listener) {
        this.assetsLoadedListener = listener;
    }

    public com.facebook.ads.internal.x.a getViewabilityChecker() {
        return viewabilityChecker;
    }

    public w getTouchDataRecorder() {
        return touchDataRecorder;
    }

    private void a() {
        if (assetsLoaded) {
            return;
        }
        assetsLoaded = true;
        handler.removeCallbacks(assetsTimeout);
        if (assetsLoadedListener != null) {
            assetsLoadedListener.showContent();
        }
    }

    @Override
    public void loadUrl(String url) {
        // javascript: URLs are skipped so that scripts injected into the page do not restart the
        // timer. Removing the old callback first keeps a single timeout pending, e.g. with 5000 ms
        // it fires 5 s after the latest page load.
        if (waitForAssetsToLoad && timeoutMillis > 0 && !url.startsWith("javascript:")) {
            handler.removeCallbacks(assetsTimeout);
            handler.postDelayed(assetsTimeout, timeoutMillis);
        }
        super.loadUrl(url);
    }

    @Override
    protected WebViewClient buildWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // When not waiting for assets, the content is shown as soon as the page starts.
                if (!waitForAssetsToLoad) {
                    a();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When the bridge is not used, the end of the page load counts as the assets
                // having loaded.
                if (!checkAssetsByJavascriptBridge) {
                    a();
                }
                ViewListener listener = viewListenerRef.get();
                if (listener != null) {
                    listener.a();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> clientInfo = new HashMap<>();
                // The map goes to the viewability checker before the touch data is added under
                // "touch".
                viewabilityChecker.a(clientInfo);
                clientInfo.put("touch", k.a(touchDataRecorder.e()));
                ViewListener listener = viewListenerRef.get();
                if (listener != null) {
                    listener.a(url, clientInfo);
                }
                // Returning true stops the web view from navigating by itself, even when the
                // listener is gone.
                return true;
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are recorded before the web view handles them, so a navigation they cause
        // already sees them in the recorder.
        touchDataRecorder.a(event, this, this);
        return super.onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clips to a rounded rectangle on every draw; with a radius of 0 or less the view draws
        // unclipped.
        if (cornerRadius > 0) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }

    @Override
    public void destroy() {
        // The pending timeout is removed first, so it cannot fire after the view is destroyed.
        handler.removeCallbacks(assetsTimeout);
        viewabilityChecker.c();
        super.destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void assetsLoaded() {
            // Bridge calls do not arrive on the main thread, so the work is posted to the handler.
            // The flag is also checked here, so calls are ignored while the bridge is turned off.
            if (checkAssetsByJavascriptBridge) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        a();
                    }
                });
            }
        }
    }
}
