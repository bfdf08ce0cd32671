/*
 * Binds the search_results RecyclerView into SearchByCriteriaFragment and releases it on unbind,
 * which may run only once per binding.
 */
package cn.velvivik.velvivik.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class SearchByCriteriaFragment_ViewBinding implements Unbinder {
  private SearchByCriteriaFragment target;

  @UiThread
  public SearchByCriteriaFragment_ViewBinding(SearchByCriteriaFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks search_results or if that view is not a RecyclerView.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'searchRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchByCriteriaFragment target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecyclerView = null;
  }
}
