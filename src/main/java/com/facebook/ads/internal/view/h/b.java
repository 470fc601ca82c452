/*
 * Lays out a horizontal ad banner: an optional square media view, the header from class a of this
 * package taking the remaining width, and a call-to-action button twice as wide as it is tall. The
 * button height comes from adLayoutType.b() scaled by x.b, and the media view uses that height as
 * its side. Through interface c it offers itself as the view, offers the media view and button as
 * the views for interaction, and forwards a() to the view model's z(). Each public entry logs and
 * times its call and, when DexBridge reports the SDK disabled, does nothing, returns a
 * placeholder, or measures as zero size.
 */
package com.facebook.ads.internal.view.h;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.t.e;
import com.facebook.ads.internal.t.j;
import com.facebook.ads.internal.t.k;
import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class b extends LinearLayout implements c {

    /**
     * Padding on all four sides of the header, set by the static initializer and left at 0 if it
     * skipped its body.
     */
    private static int headerPadding = 0;

    /**
     * Filled once in the constructor; getViewsForInteraction returns this same list, so changes a
     * caller makes to it also change this view's list.
     */
    private ArrayList<View> interactionViews = new ArrayList<>();
    /**
     * Kept only so a() can call z() on it; it stays null when the SDK was disabled during
     * construction.
     */
    private e viewModel;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/h/b;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/h/b;-><clinit>()V");
            safedk_b_clinit_d20a23ed5b41660566212072e5c426a4();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/h/b;-><clinit>()V");
        }
    }

    /**
     * logConstructorCall() is evaluated as an argument, so the log line is written before the
     * private constructor starts timing, and stopMeasure closes that timing afterwards.
     */
    public b(Context context, e viewModel, j style, k adLayoutType, MediaView mediaView, AdOptionsView adChoicesView) {
        this(context, viewModel, style, adLayoutType, mediaView, adChoicesView, logConstructorCall());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/h/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/internal/t/k;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");
    }

    // Logs the constructor call before delegating to the measured constructor
    private static StartTimeStats logConstructorCall() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/h/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/internal/t/k;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");
        return StartTimeStats.getInstance();
    }

    private b(Context context, e viewModel, j style, k adLayoutType, MediaView mediaView,
              AdOptionsView adChoicesView, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/h/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/internal/t/k;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");
        // The view stays empty when the SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/h/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/internal/t/j;Lcom/facebook/ads/internal/t/k;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V")) {
            return;
        }

        this.viewModel = viewModel;

        setOrientation(HORIZONTAL);

        // For example, if adLayoutType.b() returns 50 and x.b is 2.0, buttonHeight is 100, giving
        // a 100x100 media view and a 200x100 button; the int cast drops any fraction.
        int buttonHeight = (int) (adLayoutType.b() * x.b);
        a headerView = new a(getContext(), viewModel, style, adChoicesView);
        // With x.b at 2.0, headerPadding is 12 px on each side.
        headerView.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);

        Button actionButton = new Button(getContext());
        // The button is styled before its text is set from the call_to_action key.
        style.c(actionButton);
        actionButton.setText(viewModel.a("call_to_action"));

        LayoutParams imageParams = new LayoutParams(buttonHeight, buttonHeight);

        // A null media view is skipped in the layout and in the interaction list.
        if (mediaView != null) {
            addView(mediaView, imageParams);
        }

        // Width 0 with weight 1 lets the header take the width left after the fixed-size media
        // view and button, centred vertically in the row.
        LayoutParams headerParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        headerParams.weight = 1;
        headerParams.gravity = Gravity.CENTER_VERTICAL;

        if (headerView != null) {
            addView(headerView, headerParams);
        }

        LayoutParams buttonParams = new LayoutParams(buttonHeight * 2, buttonHeight);

        if (actionButton != null) {
            addView(actionButton, buttonParams);
        }

        // Only the media view and the button are returned as interaction views, and the header is
        // not.
        if (mediaView != null) {
            interactionViews.add(mediaView);
        }
        // Once the constructor completes, the button is always in the list, so the list holds one
        // or two views.
        interactionViews.add(actionButton);
    }

    static void safedk_b_clinit_d20a23ed5b41660566212072e5c426a4() {
        // Scales 6 by x.b, truncated to whole pixels.
        headerPadding = (int) (x.b * 6);
    }

    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/h/b;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/h/b;->a()V");
        safedk_b_a_e9602b6c294b7b3b0d92894e5c8ffb81();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/h/b;->a()V");
    }

    @Override
    public View getView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/h/b;->getView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // When disabled, callers get a fresh empty View built from the application context
            // instead of this layout.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/h/b;->getView()Landroid/view/View;");
        View view = safedk_b_getView_fe4290700deacf6180494a23af81a366();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/h/b;->getView()Landroid/view/View;");
        return view;
    }

    @Override
    public ArrayList<View> getViewsForInteraction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/h/b;->getViewsForInteraction()Ljava/util/ArrayList;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // When disabled, callers get the object DexBridge.generateEmptyObject builds for
            // ArrayList, not interactionViews.
            return (ArrayList) DexBridge.generateEmptyObject("Ljava/util/ArrayList;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/h/b;->getViewsForInteraction()Ljava/util/ArrayList;");
        ArrayList<View> views = safedk_b_getViewsForInteraction_c5311224217f6fbcb3a437ae35384cf9();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/h/b;->getViewsForInteraction()Ljava/util/ArrayList;");
        return views;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void safedk_b_a_e9602b6c294b7b3b0d92894e5c8ffb81() {
        // Forwards the interface's a() to the view model; this view does nothing else in response.
        viewModel.z();
    }

    public View safedk_b_getView_fe4290700deacf6180494a23af81a366() {
        return this;
    }

    public ArrayList<View> safedk_b_getViewsForInteraction_c5311224217f6fbcb3a437ae35384cf9() {
        return interactionViews;
    }

}
