/*
 * A FrameLayout that shows one child ImageView and sizes it so a bitmap keeps its aspect ratio,
 * centred in the frame. a(Bitmap, Bitmap) puts the first bitmap in the image view and the second
 * in the frame's background, and records the first bitmap's size for onLayout. Each constructor
 * and method logs its call through Logger, checks DexBridge for whether the SDK is enabled, and
 * times a private body with StartTimeStats. When the SDK is disabled, setup is skipped, onMeasure
 * reports zero size and onLayout uses plain FrameLayout layout. The task d in this package feeds
 * this view downloaded and blurred bitmaps.
 */
package com.facebook.ads.internal.view.c;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.internal.util.j;
import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class b
extends FrameLayout {
    private ImageView imageView;
    /**
     * Height in pixels of the last non-null bitmap. It stays zero until a bitmap arrives, and
     * while it is zero onLayout falls back to the standard FrameLayout layout.
     */
    private int bitmapHeight;
    /**
     * Width in pixels of the last non-null bitmap; like bitmapHeight, kept when a null bitmap is
     * passed later.
     */
    private int bitmapWidth;
    
    /**
     * Each public constructor passes logExecution's result to a private overload. That overload's
     * extra StartTimeStats parameter is never read; it only keeps the two signatures apart.
     * stopMeasure runs after the private constructor returns, including when it returned early.
     */
    public b(Context context) {
        this(context, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;)V");
    }
    
    public b(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }
    
    public b(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }
    
    /**
     * Only usable from API 21, since the four-argument FrameLayout and ImageView constructors
     * exist only from that level.
     */
    @TargetApi(value=Build.VERSION_CODES.LOLLIPOP)
    public b(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this(context, attributeSet, defStyleAttr, defStyleRes, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }
    
    private b(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        // When the SDK is disabled the constructor returns early and imageView stays null, so calls
        // that touch it later (setting bitmaps, layout with a known size) would hit a null
        // view.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            return;
        }
        // The child ImageView is built from the same attributes and style as the frame.
        this.imageView = new ImageView(context, attributeSet, defStyleAttr, defStyleRes);
        // Must run after imageView is assigned, because the setup body dereferences it.
        this.a();
    }
    
    private b(Context context, AttributeSet attributeSet, int defStyleAttr, StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        this.imageView = new ImageView(context, attributeSet, defStyleAttr);
        this.a();
    }
    
    private b(Context context, AttributeSet attributeSet, StartTimeStats startTimeStats) {
        super(context, attributeSet);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        this.imageView = new ImageView(context, attributeSet);
        this.a();
    }
    
    private b(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/c/b;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        this.imageView = new ImageView(context);
        this.a();
    }

    // Logs the constructor entry before delegating, since no statement may precede this(...)
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }
    
    /**
     * Setup step that is skipped entirely when the SDK is disabled. In that case no child is added
     * and imageView remains whatever the constructor left.
     */
    private void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats asdkTimeStats = StartTimeStats.getInstance();
        asdkTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/b;->a()V");
        this.safedk_b_a_bd65d362f0331aaf9eff1d8f99232a85();
        asdkTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/c/b;->a()V");
    }
    
    private void safedk_b_a_bd65d362f0331aaf9eff1d8f99232a85() {
        // FIT_XY stretches the bitmap to fill whatever bounds the ImageView gets. The aspect ratio
        // is preserved by onLayout, which gives those bounds the bitmap's proportions.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageView imageView = this.imageView;
        // WRAP_CONTENT only affects measuring; once a bitmap size is known, onLayout overrides the
        // child's final bounds.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (imageView != null)
            addView(imageView, layoutParams);
        j.a(this.imageView, j.n);
    }
    
    /**
     * Public entry point that d calls with the downloaded and blurred bitmaps. With the SDK
     * disabled it returns without changing the image, the background or the stored size.
     */
    public void a(Bitmap bm, Bitmap bg) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;->a(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats asdkTimeStats = StartTimeStats.getInstance();
        asdkTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/b;->a(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V");
        this.safedk_b_a_baafc3a3dc55e7acfe791ebb3cb6f8ed(bm, bg);
        asdkTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/c/b;->a(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V");
    }
    
    public ImageView getBodyImageView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;->getBodyImageView()Landroid/widget/ImageView;");
        // A disabled SDK yields a new detached ImageView rather than imageView, so changes
        // to it never show in this layout.
        if (!DexBridge.isSDKEnabled("com.facebook.ads"))
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        StartTimeStats asdkTimeStats = StartTimeStats.getInstance();
        asdkTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/b;->getBodyImageView()Landroid/widget/ImageView;");
        // Returns the child added during setup, so a caller's changes to it appear in this layout.
        ImageView imageView = this.safedk_b_getBodyImageView_c3b88e8a801f067b3b77f1d4a2061631();
        asdkTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/c/b;->getBodyImageView()Landroid/widget/ImageView;");
        return imageView;
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/b;->onLayout(ZIIII)V");
        // When the SDK is disabled, the layout is the standard FrameLayout one and ignores any
        // stored bitmap size.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        StartTimeStats asdkTimeStats = StartTimeStats.getInstance();
        asdkTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/b;->onLayout(ZIIII)V");
        this.safedk_b_onLayout_f237b820a48db66a2fe06c04b21b27a8(changed, left, top, right, bottom);
        asdkTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/c/b;->onLayout(ZIIII)V");
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the SDK is disabled the view reports 0x0 and takes no space. Otherwise it measures
        // as a normal FrameLayout with its WRAP_CONTENT child.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0,0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void safedk_b_a_baafc3a3dc55e7acfe791ebb3cb6f8ed(Bitmap bm, Bitmap bg) {
        if (bg != null) {
            // The background drawable is built with this view's resources so it is scaled for the
            // display density. A null bg takes the int overload of x.a with 0 instead.
            x.a((View)this, new BitmapDrawable(this.getContext().getResources(), bg));
        } else {
            x.a((View)this, 0);
        }
        // A null bm clears the image but keeps bitmapWidth and bitmapHeight, so onLayout keeps
        // sizing by the previous bitmap.
        if (bm != null) {
            // The size is recorded before the image is set, so the next layout pass can centre the
            // image using it.
            this.bitmapWidth = bm.getWidth();
            this.bitmapHeight = bm.getHeight();
            this.imageView.setImageBitmap(Bitmap.createBitmap(bm));
        } else {
            this.imageView.setImageDrawable(null);
        }
    }

    public ImageView safedk_b_getBodyImageView_c3b88e8a801f067b3b77f1d4a2061631() {
        return this.imageView;
    }
    
    /**
     * Sizes the child from the stored bitmap dimensions rather than from the child's measured
     * size. Coordinates passed to imageView.layout are relative to this frame.
     */
    protected void safedk_b_onLayout_f237b820a48db66a2fe06c04b21b27a8(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (this.bitmapWidth > 0 && this.bitmapHeight > 0) {
            // Fit the image into the bounds keeping its aspect ratio, centered
            float scale = Math.min((float)width / (float)this.bitmapWidth, (float)height / (float)this.bitmapHeight);
            // Example: a 300x200 frame and a 600x300 bitmap give scale min(0.5, 0.667) = 0.5, so
            // the image is 300x150. The centre is (150, 100), giving bounds (0, 25, 300, 175).
            // Because each side is halved with integer division, an odd scaled size comes out one
            // pixel smaller, for example 151 becomes 150.
            int scaledWidth = (int)((float)this.bitmapWidth * scale);
            int scaledHeight = (int)((float)this.bitmapHeight * scale);
            int centerX = width / 2;
            int centerY = height / 2;
            this.imageView.layout(centerX - scaledWidth / 2, centerY - scaledHeight / 2, centerX + scaledWidth / 2, centerY + scaledHeight / 2);
            return;
        }
        // No bitmap size is known yet, because no non-null bitmap has been set since construction.
        super.onLayout(changed, left, top, right, bottom);
    }
}
