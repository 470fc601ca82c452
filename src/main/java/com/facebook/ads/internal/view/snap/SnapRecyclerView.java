/*
 * Turns horizontal swipes on a RecyclerView into jumps to a whole item. While a finger moves, the
 * touch listener notes where the gesture began and lets the list scroll freely. On release it asks
 * the SnapDelegate how many items the drag covers, then smooth-scrolls to the current position
 * plus or minus that count, kept inside the adapter's range. currentPosition is the state shared
 * by the touch handler, snapToPosition and getCurrentPosition. Every constructor and method first
 * checks whether DexBridge reports the SDK enabled; when it does not, they return defaults and the
 * view measures to zero size.
 */
package com.facebook.ads.internal.view.snap;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * The layout manager must be a LinearLayoutManager, and a SnapDelegate must be set before the user
 * lifts a finger after a drag.
 */
public class SnapRecyclerView extends RecyclerView implements View.OnTouchListener {

  public interface SnapDelegate {
    /**
     * Receives the drag in pixels, taken as start X minus release X, so it is positive when the
     * finger moved left. It returns a count of items, and the caller ignores its sign.
     */
    int computeSnapDistance(int offset);
  }

  /**
   * Minimum horizontal drag in pixels before a release changes the item, set to ten times the
   * display density.
   */
  protected int minSwipeDistance;
  /**
   * Index of the item last snapped to. Only snapToPosition changes it, and only while an adapter
   * is attached.
   */
  protected int currentPosition = 0;

  private LinearLayoutManager layoutManager;
  private SnapDelegate snapDelegate;

  /**
   * Raw screen X where the current gesture started or was restarted.
   */
  private int touchStartX = 0;
  /**
   * True between gestures. It stays false if the SDK check in the constructor fails, so the first
   * MOVE of a gesture then cannot restart the drag origin.
   */
  private boolean isSettled;
  /**
   * Set once a gesture has a start point. A release only snaps when this is set.
   */
  private boolean isDragging = false;

  public SnapRecyclerView(Context context) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;)V");
    // The view is only set up when the SDK is enabled.
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;)V")) {
      isSettled = true;
      minSwipeDistance = computeSwipeThreshold();
      setOnTouchListener(this);
    }
    // The measurement is stopped whether or not the enable check passed. When it failed, the swipe
    // threshold stays 0 and no touch listener is attached.
    instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;)V");
  }

  public SnapRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      isSettled = true;
      minSwipeDistance = computeSwipeThreshold();
      setOnTouchListener(this);
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public SnapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      isSettled = true;
      minSwipeDistance = computeSwipeThreshold();
      setOnTouchListener(this);
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Reads the screen density from the view's context, which is why it runs after the super
   * constructor.
   */
  private int computeSwipeThreshold() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->a()I");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/c;->a()I");
    // A density of 2.75 gives 27 px.
    int threshold = (int) (this.getContext().getResources().getDisplayMetrics().density * 10);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->a()I");
    return threshold;
  }

  /**
   * Returns 0 when the SDK is disabled or no adapter is attached, and the clamp in onTouch then
   * pins the target to index 0.
   */
  private int getItemCount() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->getItemCount()I");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    } else {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/c;->getItemCount()I");
      int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
      instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->getItemCount()I");
      return count;
    }
  }

  /**
   * Does no bounds check of its own, so callers clamp the position first. With no adapter, neither
   * currentPosition nor the scroll changes.
   */
  protected void snapToPosition(int position, boolean smoothScroll) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->a(IZ)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/c;->a(IZ)V");
      if (getAdapter() != null) {
        currentPosition = position;
        if (smoothScroll) {
          smoothScrollToPosition(position);
        } else {
          scrollToPosition(position);
        }
      }
      instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->a(IZ)V");
    }
  }

  public int getCurrentPosition() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->getCurrentPosition()I");
    // When disabled this reports 0 whatever currentPosition holds.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/c;->getCurrentPosition()I");
    int position = this.currentPosition;
    instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->getCurrentPosition()I");
    return position;
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    // A zero size keeps the view from taking any space while the SDK is disabled.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      this.setMeasuredDimension(0, 0);
    } else {
      super.onMeasure(widthSpec, heightSpec);
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent e) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return false;
    } else {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads",
          "Lcom/facebook/ads/internal/view/d/c;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
      boolean handled;
      int x = (int)e.getRawX();
      int action = e.getActionMasked();
      // Anything other than a finger lifting, a cancel or an outside touch counts as part of an
      // ongoing gesture.
      if (action != MotionEvent.ACTION_UP
          && action != MotionEvent.ACTION_POINTER_UP
          && action != MotionEvent.ACTION_CANCEL
          && action != MotionEvent.ACTION_OUTSIDE) {
        // A fresh DOWN always resets the origin. A MOVE resets it only as the first event after a
        // release, so a drag that began without a DOWN still gets a start point.
        if (action == MotionEvent.ACTION_DOWN
            || action == MotionEvent.ACTION_POINTER_DOWN
            || (isSettled && action == MotionEvent.ACTION_MOVE)) {
          touchStartX = x;
          if (isSettled) {
            isSettled = false;
          }
          isDragging = true;
        }
        // Returning false lets RecyclerView scroll normally under the finger while the origin is
        // tracked here.
        handled = false;
      } else {
        if (isDragging) {
          // Worked example with a threshold of 27 at position 2 and five items: start 500, release
          // 380, delta 120. If the delegate returns 1, the target is 3. A delta of 20 lies within
          // the threshold, so the target stays 2 and the list scrolls back to it.
          int delta = touchStartX - x;
          // The delegate turns the raw horizontal drag into a number of items to move, and it must
          // be set before the first release that follows a drag. Only its magnitude is used.
          int distance = Math.abs(snapDelegate.computeSnapDistance(delta));
          int position = this.currentPosition;
          if (delta > minSwipeDistance) {
            position = this.currentPosition + distance;
            // Clamp to the last item, and to the first with an empty or missing adapter.
            position = Math.max(Math.min(position, getItemCount() - 1), 0);
          } else if (delta < -minSwipeDistance) {
            // Moving backwards can only overshoot below zero, so only the lower bound is clamped.
            position = this.currentPosition - distance;
            position = Math.max(position, 0);
          }
          // This runs even when the target equals the current position, which pulls a short or
          // partial drag back onto the item.
          this.snapToPosition(position, true);
        }
        // Any release ends the gesture, and the event is consumed so the next MOVE starts a new
        // drag origin.
        isSettled = true;
        isDragging = false;
        handled = true;
      }
      instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
      return handled;
    }
  }

  @Override
  public void setLayoutManager(LayoutManager layout) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
    // When disabled, any layout manager type is accepted and the field is left as it was.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.setLayoutManager(layout);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/d/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
    // Only a LinearLayoutManager is accepted; any other type throws and is never handed to the
    // superclass.
    if (layout instanceof LinearLayoutManager) {
      super.setLayoutManager(layout);
      layoutManager = (LinearLayoutManager)layout;
    } else {
      throw new IllegalArgumentException("SnapRecyclerView only supports LinearLayoutManager");
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
  }

  /**
   * Ignored while the SDK is disabled, so the delegate stays null.
   */
  public void setSnapDelegate(SnapDelegate delegate) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->setSnapDelegate(Lcom/facebook/ads/internal/view/d/c$a;)V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads",
          "Lcom/facebook/ads/internal/view/d/c;->setSnapDelegate(Lcom/facebook/ads/internal/view/d/c$a;)V");
      snapDelegate = delegate;
      instance.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->setSnapDelegate(Lcom/facebook/ads/internal/view/d/c$a;)V");
    }
  }
}
