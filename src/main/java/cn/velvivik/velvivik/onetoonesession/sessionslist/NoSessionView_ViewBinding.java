/*
 * Fills NoSessionView's two text fields by id, using the view itself as the lookup root, and
 * clears them again on unbind.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class NoSessionView_ViewBinding implements Unbinder {
  private NoSessionView target;

  @UiThread
  public NoSessionView_ViewBinding(NoSessionView target) {
    this(target, target);
  }

  @UiThread
  public NoSessionView_ViewBinding(NoSessionView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an AppCompatTextView,
    // and names the field in the message.
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", AppCompatTextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSessionView target = this.target;
    // The target is nulled before the fields are, so a repeated unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageContent = null;
    target.messageTitle = null;
  }
}
