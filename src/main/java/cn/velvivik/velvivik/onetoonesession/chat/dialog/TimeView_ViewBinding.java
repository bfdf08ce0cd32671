/*
 * Assigns a TimeView's tvTime and tvCurrent fields from views found by id under a source view, and
 * nulls them again on unbind. The lookup fails if either view is missing or of another type. The
 * one-argument constructor searches the TimeView itself. A second unbind throws, because the first
 * one clears target.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TimeView_ViewBinding implements Unbinder {
  private TimeView target;

  @UiThread
  public TimeView_ViewBinding(TimeView target) {
    this(target, target);
  }

  @UiThread
  public TimeView_ViewBinding(TimeView target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvCurrent = null;
  }
}
