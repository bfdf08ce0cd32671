/*
 * A LinearLayoutManager whose smooth scrolls to an adapter position run at a speed set by a shared
 * constant instead of the library default; the constructors only pass their arguments to the
 * parent.
 */
package cn.velvivik.velvivik.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import cn.velvivik.velvivik.Constant;

public class SpeedLinearLayoutManager extends LinearLayoutManager {

  public SpeedLinearLayoutManager(Context context) {
    super(context);
  }

  public SpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public SpeedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
      int position) {
    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

        // The scroller reads this value as milliseconds per pixel, so a larger constant scrolls
        // more slowly, and dividing by the screen's densityDpi keeps the physical speed alike
        // across screens.
        return Constant.SMOOTH_SCROLL_SPEED / displayMetrics.densityDpi;
      }
    };
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }
}
