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
    private static final String a_3 = AdWebView.class.getSimpleName();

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

    private final WeakReference<ViewListener> a;
    private final com.facebook.ads.internal.x.a b;
    private final w p = new w();
    private final Handler d = new Handler(Looper.getMainLooper());
    private Listener e;
    private boolean f = true;
    private boolean g;
    private boolean h = true;
    private int i;
    private String j;
    private float k_2;
    private boolean l;
    private boolean m;

    private final Runnable n = new Runnable() {
        @Override
        public void run() {
            if (l) {
                return;
            }
            Log.w(a_3, "Assets not loaded in time, request " + j);
            ViewListener listener = a.get();
            if (listener != null) {
                listener.c();
            }
        }
    };

    public AdWebView(Context context, WeakReference<ViewListener> listener, int minViewablePercent) {
        super(context);
        this.a = listener;
        this.b = new com.facebook.ads.internal.x.a(this, minViewablePercent, new com.facebook.ads.internal.x.a.a_2() {
            @Override
            public void a() {
                if (m && !f) {
                    return;
                }
                m = true;
                ViewListener viewListener = a.get();
                if (viewListener != null) {
                    viewListener.b();
                }
            }
        });
        addJavascriptInterface(new Bridge(), "AdWebViewBridge");
    }

    public void setLogMultipleImpressions(boolean logMultipleImpressions) {
        this.f = logMultipleImpressions;
    }

    public void setWaitForAssetsToLoad(boolean waitForAssetsToLoad) {
        this.g = waitForAssetsToLoad;
    }

    /**
     * With true the page itself reports its assets loaded, through AdWebViewBridge.assetsLoaded();
     * with false the end of the page load does.
     */
    public void setCheckAssetsByJavascriptBridge(boolean checkAssetsByJavascriptBridge) {
        this.h = checkAssetsByJavascriptBridge;
    }

    public void setWebViewTimeoutInMillis(int timeoutMillis) {
        this.i = timeoutMillis;
    }

    public void setRequestId(String requestId) {
        this.j = requestId;
    }

    public void setCornerRadius(float cornerRadius) {
        this.k_2 = cornerRadius;
        invalidate();
    }

    public void setOnAssetsLoadedListener(Listener listener) {
        this.e = listener;
    }

    public com.facebook.ads.internal.x.a getViewabilityChecker() {
        return b;
    }

    public w getTouchDataRecorder() {
        return p;
    }

    private void a() {
        if (l) {
            return;
        }
        l = true;
        d.removeCallbacks(n);
        if (e != null) {
            e.showContent();
        }
    }

    @Override
    public void loadUrl(String url) {
        if (g && i > 0 && !url.startsWith("javascript:")) {
            d.removeCallbacks(n);
            d.postDelayed(n, i);
        }
        super.loadUrl(url);
    }

    @Override
    protected WebViewClient buildWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!g) {
                    a();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!h) {
                    a();
                }
                ViewListener listener = a.get();
                if (listener != null) {
                    listener.a();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> clientInfo = new HashMap<>();
                b.a(clientInfo);
                clientInfo.put("touch", k.a(p.e()));
                ViewListener listener = a.get();
                if (listener != null) {
                    listener.a(url, clientInfo);
                }
                return true;
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        p.a(event, this, this);
        return super.onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        if (k_2 > 0) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), k_2, k_2, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }

    @Override
    public void destroy() {
        d.removeCallbacks(n);
        b.c();
        super.destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void assetsLoaded() {
            if (h) {
                d.post(new Runnable() {
                    @Override
                    public void run() {
                        a();
                    }
                });
            }
        }
    }
}
