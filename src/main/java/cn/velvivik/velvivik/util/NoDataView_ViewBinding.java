/*
 * ButterKnife binder that assigns NoDataView.noDataTextView from the view with id no_data_text,
 * and clears that field on unbind.
 */
package cn.velvivik.velvivik.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class NoDataView_ViewBinding implements Unbinder {
  private NoDataView target;

  @UiThread
  public NoDataView_ViewBinding(NoDataView target) {
    this(target, target);
  }

  @UiThread
  public NoDataView_ViewBinding(NoDataView target, View source) {
    this.target = target;

    // Throws when no view with that id exists or it is not an AppCompatTextView.
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataTextView'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NoDataView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataTextView = null;
  }
}
