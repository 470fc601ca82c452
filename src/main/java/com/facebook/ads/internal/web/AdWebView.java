/*
 * A WebView base class whose setup and lifecycle calls each depend on whether SafeDK reports the
 * "com.facebook.ads" SDK enabled, timed with StartTimeStats when it is. The public constructor
 * evaluates startConstruction as an argument, so logging and the start of measurement happen
 * before the WebView constructor runs. The private constructor then configures clients,
 * JavaScript, DOM storage, mixed content, scrollbars and third-party cookies only when that call
 * returned true. The create, isDestroyed and destroy wrappers fall back to a default when disabled
 * and otherwise delegate to overridable build, check and perform methods.
 */
package com.facebook.ads.internal.web;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * A base-class for the various Web views used within the audience network SDK.
 */

public abstract class AdWebView extends WebView {

    /**
     * Tag for the warning logged when cookie setup fails.
     */
    private static final String TAG = "a";

    /**
     * Whether the web view has been destroyed.
     */
    private boolean destroyed;

    static {
        // Runs once when the class loads; initStatics is called and timed only when the SDK is
        // enabled.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/e/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/w/e/a;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/facebook/ads/internal/w/e/a;-><clinit>()V");
        }
    }

    public AdWebView(final Context context) {

        // Java allows no statements before this(...), so the argument expression is the only place
        // to run code ahead of the WebView constructor.
        this(context, startConstruction());

        // Closes the measurement opened in startConstruction, after all configuration in the
        // private constructor has finished.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/w/e/a;-><init>(Landroid/content/Context;)V");
    }

    private AdWebView(final Context context, boolean measured) {

        super(context);

        // Without an enabled SDK the view is left unconfigured
        if (!measured) {
            return;
        }

        // These overridable calls run during construction, before any subclass constructor body,
        // so overrides of buildChromeClient and buildWebViewClient cannot rely on subclass fields
        // being set.
        setWebChromeClient(createChromeClient());

        setWebViewClient(createWebViewClient());

        WebSettings webSettings = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Enable mixed content compatibility mode. This allows loading unsecured images and media in a
            // secured page, while unsecured scripts are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {

            // Below API 21, try the setter through reflection
            try {
                // Any failure in the lookup or the call is swallowed, leaving the platform's
                // default mixed content behaviour.
                WebSettings.class.getMethod("setMixedContentMode").invoke(
                        webSettings,
                        WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            } catch (Exception ignored) {
            }
        }

        // JavaScript and DOM storage are turned on for every API level.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // From API 17 onward, media in the page may start playing without a user tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Scrollbars and their overlays are turned off on both axes.
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);

        // Initialize Lollipop third party cookie strategy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Third-party cookies are accepted for this view only; a failure is logged as a
                // warning and construction continues.
                CookieManager.getInstance().setAcceptThirdPartyCookies(
                        this,
                        true);
            } catch (Exception e) {
                Log.w(TAG, "Failed to initialize CookieManager.");
            }
        }
    }

    /**
     * Logs the construction and starts SafeDK's timing when the SDK is enabled.
     *
     * @return True if the SDK is enabled and the view should be configured.
     */
    private static boolean startConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/e/a;-><init>(Landroid/content/Context;)V");
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/e/a;-><init>(Landroid/content/Context;)V");
        // Returns true only when the SDK is enabled, and that value decides whether the private
        // constructor configures the view.
        return DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/w/e/a;-><init>(Landroid/content/Context;)V");
    }

    static void initStatics() {
    }


    /**

     Creates a WebChromeClient for this web view.
     */
    protected WebChromeClient createChromeClient() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/e/a;->a()Landroid/webkit/WebChromeClient;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // When disabled, buildChromeClient is never called; a placeholder object from
            // DexBridge is returned instead.
            return (WebChromeClient) DexBridge.generateEmptyObject("Landroid/webkit/WebChromeClient;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/w/e/a;->a()Landroid/webkit/WebChromeClient;");
        WebChromeClient client = buildChromeClient();
        instance.stopMeasure("Lcom/facebook/ads/internal/w/e/a;->a()Landroid/webkit/WebChromeClient;");
        return client;
    }

    /**

     Creates a WebViewClient for this web view.
     */
    protected WebViewClient createWebViewClient() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/e/a;->b()Landroid/webkit/WebViewClient;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // As in createChromeClient, the disabled path skips buildWebViewClient and returns a
            // DexBridge placeholder.
            return (WebViewClient) DexBridge.generateEmptyObject("Landroid/webkit/WebViewClient;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/w/e/a;->b()Landroid/webkit/WebViewClient;");
        WebViewClient client = buildWebViewClient();
        instance.stopMeasure("Lcom/facebook/ads/internal/w/e/a;->b()Landroid/webkit/WebViewClient;");
        return client;
    }

    /**
     * Check if the web view has been destroyed.
     *
     * @return True if the web view has been destroyed.
     */
    public boolean isDestroyed() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/e/a;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled SDK always reports false, whatever the destroyed flag holds.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/w/e/a;->c()Z");
        boolean result = checkDestroyed();
        instance.stopMeasure("Lcom/facebook/ads/internal/w/e/a;->c()Z");
        return result;
    }

    @Override
    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/e/a;->destroy()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The disabled path still destroys the underlying WebView but does not set the
            // destroyed flag.
            super.destroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/w/e/a;->destroy()V");
        performDestroy();
        instance.stopMeasure("Lcom/facebook/ads/internal/w/e/a;->destroy()V");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The result of this check is ignored, so touch reporting runs whether or not the SDK is
        // enabled.
        DexBridge.isSDKEnabled("com.facebook.ads");
        DetectTouchUtils.webViewOnTouch(this,motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled view measures as 0 by 0 and so takes no space in its layout.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the WebChromeClient handed out by createChromeClient.
     */
    protected WebChromeClient buildChromeClient() {
        return new WebChromeClient();
    }

    /**
     * Builds the WebViewClient handed out by createWebViewClient.
     */
    protected WebViewClient buildWebViewClient() {
        return new WebViewClient();
    }

    /**
     * Reads the flag directly, with no SDK check or timing; it becomes true only after
     * performDestroy.
     */
    public boolean checkDestroyed() {
        return destroyed;
    }

    /**
     * Marks the web view as destroyed and destroys it.
     */
    public void performDestroy() {
        // The flag is set before the WebView is torn down, so any check made during teardown
        // already sees it as destroyed.
        destroyed = true;
        super.destroy();
    }
}
