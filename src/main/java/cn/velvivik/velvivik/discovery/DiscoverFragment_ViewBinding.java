/*
 * Connects DiscoverFragment's view fields to views found under an inflated layout, and reads the
 * item spacing dimension. The constructor looks up each id under source and casts it to the
 * field's type; unbind nulls the view fields again. One binding can be unbound only once.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.NoDataView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, with the quoted field name in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.discoverLoader = Utils.findRequiredViewAsType(source, R.id.discover_loader, "field 'discoverLoader'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discover_swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recommendedRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommended_list, "field 'recommendedRecyclerView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to whole pixels; as a primitive it is left as is by unbind.
    target.spacing = res.getDimensionPixelSize(R.dimen.recyclerview_item_spacing);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.discoverLoader = null;
    target.swipeRefreshLayout = null;
    target.recommendedRecyclerView = null;
    target.noDataView = null;
  }
}
