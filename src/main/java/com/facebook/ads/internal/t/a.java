/*
 * Builds a vertical ad layout inside a FrameLayout. Depending on the type passed to the
 * constructor, it stacks an optional title frame, a media container holding the cover view, and an
 * action row, and it records which child views should respond to interaction. The public methods
 * a(), getView and getViewsForInteraction each log their call through SafeDK's Logger and check
 * DexBridge.isSDKEnabled for the ads package. When the SDK is enabled they time a matching safedk_
 * method with StartTimeStats; otherwise they return a neutral value. Sizes are fixed unit counts
 * multiplied by x.b, so the constructor relies on the static block having already set
 * titleFrameHeight.
 */
package com.facebook.ads.internal.t;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class a extends FrameLayout implements com.facebook.ads.internal.view.h.c {

	/**
	 * Shared by every instance and written once, at class initialization, as x.b * 110 truncated
	 * to an int; for example, an x.b of 2.5 gives 275.
	 */
	private static int titleFrameHeight = 0;

	private j style;
	/**
	 * Target of the forwarded a() call through ad.z(); it stays null if the constructor returned
	 * early.
	 */
	private e ad;
	private AdOptionsView optionsView;
	/**
	 * Filled only by the constructor and returned as the field itself by getViewsForInteraction,
	 * so callers receive this same list object.
	 */
	private ArrayList<View> interactionViews;

	static {
		// Class initialization is logged whether or not the SDK is enabled, but the timed
		// initializer that sets titleFrameHeight runs only when it is.
		Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/t/a;-><clinit>()V");
		if (DexBridge.isSDKEnabled("com.facebook.ads")) {
			StartTimeStats startTimeStats = StartTimeStats.getInstance();
			startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/t/a;-><clinit>()V");
			safedk_a_clinit_891356c6ba9a8e49f01a4b167f5167e6();
			startTimeStats.stopMeasure("Lcom/facebook/ads/internal/t/a;-><clinit>()V");
		}
	}

	public a(Context context, e ad, AdOptionsView optionsView,
			@Nullable MediaView adCoverView, MediaView adIconView, k type, j style)
	{
		// logConstructorEntry runs while the arguments to this(...) are evaluated, which lets the
		// call be logged before super(context) executes; the measurement is stopped here after the
		// private constructor returns, whichever path it took.
		this(context, ad, optionsView, adCoverView, adIconView, type, style, logConstructorEntry());
		StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/t/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/AdOptionsView;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/internal/t/k;Lcom/facebook/ads/internal/t/j;)V");
	}

	// logs the constructor call before delegating, returns the measuring instance
	private static StartTimeStats logConstructorEntry() {
		Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/t/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/AdOptionsView;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/internal/t/k;Lcom/facebook/ads/internal/t/j;)V");
		return StartTimeStats.getInstance();
	}

	private a(Context context, e ad, AdOptionsView optionsView,
			MediaView adCoverView, MediaView adIconView, k type, j style, StartTimeStats startTimeStats) 
	{
		super(context);
		Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/t/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/AdOptionsView;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/internal/t/k;Lcom/facebook/ads/internal/t/j;)V");
		// When the SDK check fails the constructor stops here, leaving the fields null and
		// adding no children, so this view stays empty.
		if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/t/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/t/e;Lcom/facebook/ads/AdOptionsView;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/internal/t/k;Lcom/facebook/ads/internal/t/j;)V")) {
			return;
		}
		this.style = style;
		this.ad = ad;
		this.optionsView = optionsView;
		this.interactionViews = new ArrayList<>();

		// All children are stacked top to bottom in this wrapper, and the wrapper itself is added
		// to the frame last.
		LinearLayout adLayoutWrapper = new LinearLayout(context);
		adLayoutWrapper.setOrientation(LinearLayout.VERTICAL);

		// type a adds the title frame and then falls through to also add the media container
		switch (type) {
		case a:
			com.facebook.ads.internal.view.component.h frame = new com.facebook.ads.internal.view.component.h(getContext(), ad, style);
			// The title frame's height comes from the static titleFrameHeight, so it is fixed when
			// the class loads rather than computed for each instance.
			frame.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, titleFrameHeight));

			if (null != frame) {
				adLayoutWrapper.addView(frame);
			}

		case b:
			RelativeLayout mediaViewContainer = new RelativeLayout(getContext());
			mediaViewContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (x.b * 180.0F)));
			x.a((View) mediaViewContainer, style.b());

			if (adCoverView != null) {
				mediaViewContainer.addView(adCoverView);
			}

			// Set alignment.
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (180.0F * x.b));
			// The cover gets the same height as its container and is centered in it, so it fills
			// the container in both directions.
			iconParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					RelativeLayout.TRUE);

			if (adCoverView != null) {
				adCoverView.setLayoutParams(iconParams);
			}

			if (null != mediaViewContainer) {
				adLayoutWrapper.addView(mediaViewContainer);
			}

			if (adCoverView != null) {
				interactionViews.add(adCoverView);
			}
			break;

		// Types c, d and e add neither the title frame nor the media container, so only the action
		// row appears for them.
		default:
			break;
		}

		// action row with icon and call to action
		com.facebook.ads.internal.view.component.d actionFrame = new com.facebook.ads.internal.view.component.d(getContext(), ad, style, adIconView, optionsView,
				(type == k.c || type == k.b), a(type));
		// The action row receives the unscaled height from a(type) as a constructor argument, plus
		// a flag that is true only for types b and c, while its layout height here is that value
		// times x.b; if type.b() returned 300 and x.b were 2, type b would give 120 units and 240
		// pixels.
		int actionFrameHeight = (int) (a(type) * x.b);
		actionFrame.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, actionFrameHeight));

		if (null != actionFrame) {
			adLayoutWrapper.addView(actionFrame);
		}

		// The views end up in this order: the cover view (types a and b, when given), then the icon view, then
		// the call-to-action view.
		interactionViews.add(actionFrame.getIconView());
		interactionViews.add(actionFrame.getCallToActionView());

		// fill this frame with the vertical wrapper
		LayoutParams p = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        if (null != adLayoutWrapper) {
        	addView(adLayoutWrapper, p);       	
        }
	}

	/**
	 * Returns 0 when the SDK is disabled, which gives the action row zero height.
	 */
	private static int a(k type) {
		Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/t/a;->a(Lcom/facebook/ads/internal/t/k;)I");
		if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
			return 0;
		}
		StartTimeStats startTimeStats = StartTimeStats.getInstance();
		startTimeStats.startMeasure("com.facebook.ads",
				"Lcom/facebook/ads/internal/t/a;->a(Lcom/facebook/ads/internal/t/k;)I");
		int height = safedk_a_a_8750683c28e028f11835a9c126490a51(type);
		startTimeStats.stopMeasure("Lcom/facebook/ads/internal/t/a;->a(Lcom/facebook/ads/internal/t/k;)I");
		return height;
	}

	private static int safedk_a_a_8750683c28e028f11835a9c126490a51(k type) {
		
		int height = 0;
		// The switch has no default, so any type other than a to e leaves the height at 0. For
		// type a the integer division truncates: if type.b() returned 301, (301 - 180) / 2 gives
		// 60.
		switch (type) {
		case a:
			height = (type.b() - 180) / 2;
			break;
		case b:
			height = type.b() - 180;
			break;
		case c:
		case d:
		case e:
			height = type.b();
			break;
		}
		return height;
	}


	static void safedk_a_clinit_891356c6ba9a8e49f01a4b167f5167e6() {
		// This runs from the static block only when the SDK is enabled. Otherwise the height stays 0 and
		// the type a title frame is given zero height.
		titleFrameHeight = (int) (x.b * 110.0F);
	}
	
	/**
	 * Implements the interface method; when the SDK is enabled it reaches ad.z() through the
	 * matching safedk_ method.
	 */
	@Override
	public void a() {
		Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/t/a;->a()V");
		if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
			return;
		}
		StartTimeStats startTimeStats = StartTimeStats.getInstance();
		startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/t/a;->a()V");
		safedk_a_a_5ad65e0183066060be00ec369e429537();
		startTimeStats.stopMeasure("Lcom/facebook/ads/internal/t/a;->a()V");
	}
	
	@Override
	public View getView() {
		Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/t/a;->getView()Landroid/view/View;");
		if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
			// When the SDK is disabled, the caller gets a new empty View built from SafeDK's
			// application context instead of this layout.
			return new View(SafeDK.getInstance().getApplicationContext());
		}
		StartTimeStats startTimeStats = StartTimeStats.getInstance();
		startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/t/a;->getView()Landroid/view/View;");
		View view = safedk_a_getView_77ddcda4a833c08b0acd99be8d4509ca();
		startTimeStats.stopMeasure("Lcom/facebook/ads/internal/t/a;->getView()Landroid/view/View;");
		return view;
	}
	
	@Override
	public ArrayList<View> getViewsForInteraction() {
		Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/t/a;->getViewsForInteraction()Ljava/util/ArrayList;");
		if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
			// When the SDK is disabled this returns an empty list from DexBridge, not interactionViews.
			return (ArrayList) DexBridge.generateEmptyObject("Ljava/util/ArrayList;");
		}
		StartTimeStats startTimeStats = StartTimeStats.getInstance();
		startTimeStats.startMeasure("com.facebook.ads",
				"Lcom/facebook/ads/internal/t/a;->getViewsForInteraction()Ljava/util/ArrayList;");
		ArrayList<View> views = safedk_a_getViewsForInteraction_d300c33546643cb967471491de761eb7();
		startTimeStats.stopMeasure("Lcom/facebook/ads/internal/t/a;->getViewsForInteraction()Ljava/util/ArrayList;");
		return views;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// While the SDK is disabled the view reports a zero size and takes no space; unlike the
		// public methods, onMeasure neither logs nor times itself.
		if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
			setMeasuredDimension(0, 0);
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void safedk_a_a_5ad65e0183066060be00ec369e429537() {
		// Forwards a() to the ad.
		ad.z();
	}

	public View safedk_a_getView_77ddcda4a833c08b0acd99be8d4509ca() {
		// The layout itself is the view exposed through the interface.
		return this;
	}

	public ArrayList<View> safedk_a_getViewsForInteraction_d300c33546643cb967471491de761eb7() {
		return interactionViews;
	}
}
