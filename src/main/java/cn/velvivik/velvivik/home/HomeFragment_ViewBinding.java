/*
 * Connects a HomeFragment's view fields to the views of an inflated layout and disconnects them
 * again, under butterknife's Unbinder contract. The constructor looks up eight views by resource
 * id inside source and writes them into the fragment; unbind clears the same eight fields and may
 * run only once.
 */
package cn.velvivik.velvivik.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.NoDataView;
import cn.velvivik.velvivik.widget.pull_to_refresh.CocoHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted field name is what appears in that error.
    target.ratingOverlay = Utils.findRequiredViewAsType(source, R.id.rating_overlay, "field 'ratingOverlay'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.timeline_swipe_to_refresh, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.cocoHeader = Utils.findRequiredViewAsType(source, R.id.coco_header, "field 'cocoHeader'", CocoHeader.class);
    target.timelineRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeline_looks, "field 'timelineRecyclerView'", RecyclerView.class);
    // timelineLoader is looked up without a type, so the fragment's field only needs to accept a
    // plain View.
    target.timelineLoader = Utils.findRequiredView(source, R.id.frl_progress_bar, "field 'timelineLoader'");
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingOverlay = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.swipeRefreshLayout = null;
    target.cocoHeader = null;
    target.timelineRecyclerView = null;
    target.timelineLoader = null;
    target.noDataView = null;
  }
}
