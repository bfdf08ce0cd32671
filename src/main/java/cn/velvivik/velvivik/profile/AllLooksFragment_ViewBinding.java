/*
 * Binds the view fields of AllLooksFragment from its inflated layout and releases them later. The
 * constructor looks up the toolbar, title, grid and progress bar by id in the given root view and
 * reads the column count resource. unbind clears the view references and may be called only once.
 */
package cn.velvivik.velvivik.profile;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class AllLooksFragment_ViewBinding implements Unbinder {
  private AllLooksFragment target;

  @UiThread
  public AllLooksFragment_ViewBinding(AllLooksFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the error message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.allLooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_look_list, "field 'allLooksRecyclerView'", RecyclerView.class);
    target.allLooksLoadingProgress = Utils.findRequiredViewAsType(source, R.id.all_looks_progress_bar, "field 'allLooksLoadingProgress'", ProgressBar.class);
    Context context = source.getContext();
    // columnCount comes from resources rather than from a view, so it is read through the source
    // view's context.
    target.columnCount = context.getResources().getInteger(R.integer.all_looks_column_count);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLooksFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; columnCount is a primitive and keeps its value.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.allLooksRecyclerView = null;
    target.allLooksLoadingProgress = null;
  }
}
