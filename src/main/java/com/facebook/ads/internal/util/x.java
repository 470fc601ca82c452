/*
 * View helpers for id assignment, backgrounds, text styling, enlarged touch areas, detaching views
 * and animated layout changes. The static display metrics, density and id counter are set only in
 * the clinit helper. The static block calls that helper only when DexBridge reports the SDK
 * enabled; otherwise the fields keep null or 0. Several helpers branch on Build.VERSION.SDK_INT,
 * using newer platform calls where available and fallbacks on older releases.
 */
package com.facebook.ads.internal.util;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class x {
    /**
     * These are the metrics of the system resources, not of an app context; a(int) converts sp
     * with them.
     */
    public static DisplayMetrics a = null;
    /**
     * Screen density, copied from those metrics when the class is initialized.
     */
    public static float b = 0.0f;
    /**
     * Id counter for releases without View.generateViewId; it starts at 1.
     */
    private static AtomicInteger c = null;

    static void safedk_x_clinit_27cc0bcfb371748e08092cb6f9f8a956() {
        a = Resources.getSystem().getDisplayMetrics();
        b = a.density;
        c = new AtomicInteger(1);
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/b/x;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/w/b/x;-><clinit>()V");
            safedk_x_clinit_27cc0bcfb371748e08092cb6f9f8a956();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/w/b/x;-><clinit>()V");
        }
    }

    // Returns the next view id, wrapping back to 1 after 0xFFFFFF
    public static int a() {
        int current;
        int next;
        // Compare-and-set retries whenever another thread moved the counter between get and set,
        // so concurrent callers never receive the same id before it wraps. The value before the
        // increment is returned, so the first id is 1.
        do {
            current = c.get();
            next = current + 1;
            if (next > 16777215) {
                next = 1;
            }
        } while (!c.compareAndSet(current, next));
        return current;
    }

    public static int a(int sp) {
        // Scaled pixels follow the user's font scale; the cast truncates
        // the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, a);
    }

    public static void a(View view) {
        int generateViewId;
        // API 17 and up uses the platform generator; older releases draw from the counter above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            generateViewId = View.generateViewId();
        } else {
            generateViewId = a();
        }
        view.setId(generateViewId);
    }

    public static void a(View view, int color) {
        // setBackground exists from API 16; setBackgroundDrawable covers earlier releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(new ColorDrawable(color));
        } else {
            view.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public static void a(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void a(final View hostView, final View delegateView, final int extraWidth, final int extraHeight) {
        if (delegateView != null && hostView != null) {
            // Posting defers the work until the views have been laid out, so the hit and visible
            // rects hold real values; if either view is null, nothing happens.
            hostView.post(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    delegateView.getHitRect(rect);
                    View parentView = (View) delegateView.getParent();
                    Rect parentRect = new Rect();
                    parentView.getGlobalVisibleRect(parentRect);
                    Rect hostRect = new Rect();
                    hostView.getGlobalVisibleRect(hostRect);
                    // The hit rect is in the parent's coordinates. Shifting it by the parent's
                    // global origin minus the host's moves it into host coordinates before each
                    // side is widened. Example: hit rect (10,10,50,30), parent at (100,200), host
                    // at (80,150) and extras 5 and 5 give offset (20,50) and result (25,55,75,85).
                    int offsetX = parentRect.left - hostRect.left;
                    int offsetY = parentRect.top - hostRect.top;
                    rect.left += offsetX - extraWidth;
                    rect.top += offsetY - extraHeight;
                    rect.right += offsetX + extraWidth;
                    rect.bottom += offsetY + extraHeight;
                    hostView.setTouchDelegate(new TouchDelegate(rect, delegateView));
                }
            });
        }
    }

    public static void a(ViewGroup viewGroup) {
        // Transitions run only above KitKat, that is on API 20 and later; the default duration is
        // 200 ms. Older releases apply layout changes without animation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            a(viewGroup, 200);
        }
    }

    public static void a(ViewGroup viewGroup, int duration) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            a(viewGroup, new AutoTransition(), duration);
        }
    }

    public static void a(ViewGroup viewGroup, Transition transition) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            a(viewGroup, transition, 200);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void a(ViewGroup viewGroup, Transition transition, int duration) {
        transition.setDuration(duration);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        // beginDelayedTransition animates the changes made to the group before its next layout, so
        // it must be called before the views are changed.
        TransitionManager.beginDelayedTransition(viewGroup, transition);
    }

    public static void a(TextView textView, boolean bold, int textSize) {
        Typeface typeface;
        if (bold) {
            // For bold, Lollipop and later use the medium sans-serif family, and earlier releases
            // use bold sans serif. The size is in sp, so it follows the user's font scale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            } else {
                typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            }
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public static void a(View... views) {
        for (View view : views) {
            b(view);
        }
    }

    public static void b(View view) {
        if (view == null) {
            return;
        }
        // The parent is cast to ViewGroup; a view with no parent is left as it is.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }

    public static void c(View view) {
        ViewParent parent = view.getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            // Animates the parent's next layout change with a 200 ms AutoTransition, on releases
            // above KitKat only.
            a((ViewGroup) parent);
        }
    }
}
