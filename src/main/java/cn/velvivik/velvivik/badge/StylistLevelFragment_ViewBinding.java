/*
 * Binds StylistLevelFragment's toolbar and toolbar title fields by id from the source view,
 * failing if either is missing or of the wrong type. No click listeners are set, so unbind only
 * clears the two fields, and it works only once.
 */
package cn.velvivik.velvivik.badge;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public final class StylistLevelFragment_ViewBinding implements Unbinder {
  private StylistLevelFragment target;

  @UiThread
  public StylistLevelFragment_ViewBinding(StylistLevelFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    StylistLevelFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
