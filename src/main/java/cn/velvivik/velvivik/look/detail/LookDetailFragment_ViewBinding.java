/*
 * Looks up the fragment's toolbar, title, advice list, advice form, refresh layout, autocomplete
 * view, header and progress view inside a root view, and stores them on the fragment. The
 * constructor performs all of the lookups at once. unbind nulls every field again and can succeed
 * only once.
 */
package cn.velvivik.velvivik.look.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.look.detail.autocomplete.UsernameAutocompleteView;
import cn.velvivik.velvivik.widget.pull_to_refresh.CocoHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookDetailFragment_ViewBinding implements Unbinder {
  private LookDetailFragment target;

  @UiThread
  public LookDetailFragment_ViewBinding(LookDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or if the view has a
    // different type. The quoted field name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.adviceList = Utils.findRequiredViewAsType(source, R.id.advice_list, "field 'adviceList'", RecyclerView.class);
    target.lookAdviceFormView = Utils.findRequiredViewAsType(source, R.id.look_advice_form_view, "field 'lookAdviceFormView'", LookAdviceFormContract.View.class);
    target.lookSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.look_swipe_refresh, "field 'lookSwipeRefresh'", SmartRefreshLayout.class);
    target.usernameAutocompleteView = Utils.findRequiredViewAsType(source, R.id.username_autocomplete_view, "field 'usernameAutocompleteView'", UsernameAutocompleteView.class);
    target.cocoHeader = Utils.findRequiredViewAsType(source, R.id.coco_header, "field 'cocoHeader'", CocoHeader.class);
    // progressBar is looked up as a plain View, so a view of any class with this id is accepted.
    target.progressBar = Utils.findRequiredView(source, R.id.frl_progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LookDetailFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.adviceList = null;
    target.lookAdviceFormView = null;
    target.lookSwipeRefresh = null;
    target.usernameAutocompleteView = null;
    target.cocoHeader = null;
    target.progressBar = null;
  }
}
