/*
 * Attaches LookCreationPendingView's media field and cancel click handler to views found inside a
 * source view. unbind reverses this, so neither the target nor the clicked view stays referenced.
 */
package cn.velvivik.velvivik.look.creation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class LookCreationPendingView_ViewBinding implements Unbinder {
  private LookCreationPendingView target;

  private View view2131755805;

  @UiThread
  public LookCreationPendingView_ViewBinding(LookCreationPendingView target) {
    // With one argument, the target is also the view searched for its children.
    this(target, target);
  }

  @UiThread
  public LookCreationPendingView_ViewBinding(final LookCreationPendingView target, View source) {
    this.target = target;

    View view;
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.look_pending_media, "field 'mediaView'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.look_pending_cancel, "method 'onCancelClick'");
    view2131755805 = view;
    // The debouncing listener ignores clicks that follow one another too closely before forwarding
    // to onCancelClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookCreationPendingView target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaView = null;

    view2131755805.setOnClickListener(null);
    view2131755805 = null;
  }
}
