/*
 * Links TimelineFooterView's progressBar field to the view with id timeline_pagination_spinner and
 * clears it again on unbind.
 */
package cn.velvivik.velvivik.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TimelineFooterView_ViewBinding implements Unbinder {
  private TimelineFooterView target;

  @UiThread
  public TimelineFooterView_ViewBinding(TimelineFooterView target) {
    this(target, target);
  }

  @UiThread
  public TimelineFooterView_ViewBinding(TimelineFooterView target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the source layout lacks the spinner or it is not
    // a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.timeline_pagination_spinner, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineFooterView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
