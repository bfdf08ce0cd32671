/*
 * Binds BadgeFragment's toolbar and toolbar title fields by id from the source view, failing if
 * either view is missing or has the wrong type. unbind clears both fields and works only once.
 */
package cn.velvivik.velvivik.badge;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public final class BadgeFragment_ViewBinding implements Unbinder {
  private BadgeFragment target;

  @UiThread
  public BadgeFragment_ViewBinding(BadgeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BadgeFragment target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
