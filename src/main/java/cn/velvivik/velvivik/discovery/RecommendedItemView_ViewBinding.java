/*
 * Binds RecommendedItemView's thumbnail field and its click handler, and removes both on unbind.
 * The constructor finds the required thumbnail, casts it and registers a listener that calls
 * onThumbnailClick. unbind nulls the field, detaches that listener and may be called only once.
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

public class RecommendedItemView_ViewBinding implements Unbinder {
  private RecommendedItemView target;

  private View thumbnailView;

  @UiThread
  public RecommendedItemView_ViewBinding(RecommendedItemView target) {
    // The view itself is used as the root for finding its child views.
    this(target, target);
  }

  @UiThread
  public RecommendedItemView_ViewBinding(final RecommendedItemView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recommended_thumbnail, "field 'recommendedThumbnail' and method 'onThumbnailClick'");
    target.recommendedThumbnail = Utils.castView(view, R.id.recommended_thumbnail, "field 'recommendedThumbnail'", AppCompatImageView.class);
    thumbnailView = view;
    // The debouncing listener drops further clicks for a short moment after one is handled, so a
    // fast double tap opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbnailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendedThumbnail = null;

    // The thumbnail is kept in its own field so its listener can still be removed after the
    // target's field is nulled.
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
  }
}
