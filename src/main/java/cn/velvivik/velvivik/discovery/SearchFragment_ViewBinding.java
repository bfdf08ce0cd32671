/*
 * Connects a SearchFragment to its layout with ButterKnife. The constructor looks up seven views
 * in the source view, stores them in the fragment's fields, and routes clicks on the search_cancel
 * view to onSearchCancel. unbind undoes all of this and may run only once; after it, the
 * fragment's view fields are null.
 */
package cn.velvivik.velvivik.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.NoDataView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Holds the cancel view only so that unbind can take its click listener off again.
   */
  private View view2131755482;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that quotes the given description when the id is
    // absent from source or the view has another type. The layout must therefore contain every one
    // of these ids with the matching view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.searchInputEditText = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInputEditText'", EditText.class);
    target.searchTab = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'searchTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_view_pager, "field 'viewPager'", ViewPager.class);
    target.searchProgressBar = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgressBar'", ProgressBar.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onSearchCancel'");
    view2131755482 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // cancel lead to a single onSearchCancel call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.searchInputEditText = null;
    target.searchTab = null;
    target.viewPager = null;
    target.searchProgressBar = null;
    target.noDataView = null;

    view2131755482.setOnClickListener(null);
    view2131755482 = null;
  }
}
