/*
 * Wires TrendingItemView to its layout. It looks up the required thumbnail view, stores it in the
 * view's field and routes clicks to onThumbnailClick. unbind reverses this once, clearing the
 * field and the listener, and throws IllegalStateException if it is called again.
 */
package cn.velvivik.velvivik.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TrendingItemView_ViewBinding implements Unbinder {
  private TrendingItemView target;

  private View thumbnailView;

  @UiThread
  public TrendingItemView_ViewBinding(TrendingItemView target) {
    this(target, target);
  }

  @UiThread
  public TrendingItemView_ViewBinding(final TrendingItemView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.trending_look_thumbnail, "field 'trendingLookThumbnail' and method 'onThumbnailClick'");
    target.trendingLookThumbnail =
        Utils.castView(view, R.id.trending_look_thumbnail, "field 'trendingLookThumbnail'", AppCompatImageView.class);
    thumbnailView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap runs onThumbnailClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onThumbnailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a repeated unbind hit the check above.
    this.target = null;

    target.trendingLookThumbnail = null;

    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
  }
}
