/*
 * Tests drive SnapRecyclerView with raw down and up touch pairs over a horizontal three-item list
 * and check the position it reports afterward. The view helper always installs a delegate that
 * answers one item, and swipe feeds both events straight into onTouch. Between them the tests pin
 * the drag threshold at two densities, clamping at both list ends, and that only the size of the
 * delegate's answer matters, not its sign.
 */
package com.facebook.ads.internal.view.snap;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SnapRecyclerViewTest {

  /**
   * Builds a view with a horizontal LinearLayoutManager and an adapter of three blank items, so
   * valid positions are 0 to 2.
   */
  private SnapRecyclerView view() {
    SnapRecyclerView v = new SnapRecyclerView(RuntimeEnvironment.getApplication());
    v.setLayoutManager(new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false));
    v.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

      @Override
      public int getItemCount() {
        return 3;
      }
    });
    // This delegate answers 1 for any offset, so each swipe that passes the threshold moves
    // exactly one item.
    v.setSnapDelegate(offset -> 1);
    return v;
  }

  /**
   * Only the x coordinate changes between down and up, so the drag is purely horizontal. A falling
   * x, as in 500 to 492, moves forward.
   */
  private static void swipe(SnapRecyclerView v, float from, float to) {
    v.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 0, 0));
    v.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 0, 0));
  }

  @Test
  @Config(qualifiers = "ldpi")
  public void swipePastThresholdMovesOneItem() {
    SnapRecyclerView v = view();
    // 10 dp at density 0.75 is 7 px: a 5 px drag only snaps back, an 8 px drag moves on.
    swipe(v, 500, 495);
    assertEquals(0, v.getCurrentPosition());
    swipe(v, 500, 492);
    assertEquals(1, v.getCurrentPosition());
  }

  @Test
  @Config(qualifiers = "hdpi")
  public void thresholdScalesWithFractionalDensity() {
    SnapRecyclerView v = view();
    // At hdpi the density is 1.5, so 10 dp is 15 px and this 14 px drag stays at position 0.
    swipe(v, 500, 486);
    assertEquals(0, v.getCurrentPosition());
  }

  @Test
  public void swipesAreClampedToTheList() {
    SnapRecyclerView v = view();
    // Three forward swipes from 0 reach 2, the last of three items. The four backward swipes below
    // overshoot on purpose and must stop at 0.
    swipe(v, 500, 300);
    swipe(v, 500, 300);
    swipe(v, 500, 300);
    assertEquals(2, v.getCurrentPosition());
    for (int i = 0; i < 4; i++) {
      swipe(v, 300, 500);
    }
    assertEquals(0, v.getCurrentPosition());
  }

  @Test
  public void onlyTheDelegatesMagnitudeCounts() {
    SnapRecyclerView v = view();
    // a delegate that counts backward drags as negative items still moves back
    v.setSnapDelegate(offset -> offset < 0 ? -1 : 1);
    // Two forward swipes reach 2. The backward swipe gets -1 from the delegate and still lands on
    // 1, so the direction comes from the drag and not from the sign.
    swipe(v, 500, 300);
    swipe(v, 500, 300);
    swipe(v, 300, 500);
    assertEquals(1, v.getCurrentPosition());
  }
}
