/*
 * Connects the back button found under a source view to the InvitationSentDialog's backClicked
 * method, and undoes that connection on unbind. The constructor keeps the button so unbind can
 * detach its listener later. Unbind may run only once, because the first call clears the target.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public final class InvitationSentDialog_ViewBinding implements Unbinder {
  private InvitationSentDialog target;

  private View view2131755264;

  @UiThread
  public InvitationSentDialog_ViewBinding(final InvitationSentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backClicked'");
    view2131755264 = view;
    // Butter Knife's debouncing listener lets rapid repeated taps reach backClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131755264.setOnClickListener(null);
    view2131755264 = null;
  }
}
