/*
 * Binds TrendingView's title and list views and its item spacing from resources. Both views are
 * required lookups that throw if the layout lacks them. unbind clears the two view fields once and
 * throws IllegalStateException on a second call; spacing is a plain int and is not reset.
 */
package cn.velvivik.velvivik.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TrendingView_ViewBinding implements Unbinder {
  private TrendingView target;

  @UiThread
  public TrendingView_ViewBinding(TrendingView target) {
    this(target, target);
  }

  @UiThread
  public TrendingView_ViewBinding(TrendingView target, View source) {
    this.target = target;

    target.trendingTitle = Utils.findRequiredViewAsType(source, R.id.trending_title, "field 'trendingTitle'", AppCompatTextView.class);
    target.trendingList = Utils.findRequiredViewAsType(source, R.id.trending_list, "field 'trendingList'", RecyclerView.class);

      // getDimensionPixelSize rounds the dimension to whole pixels, keeping any nonzero size at
      // one pixel or more.
      target.spacing = source.getContext().getResources().getDimensionPixelSize(R.dimen.recyclerview_item_spacing);

  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.trendingTitle = null;
    target.trendingList = null;
  }
}
