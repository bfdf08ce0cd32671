/*
 * Connects NotificationItemView's six package-private @BindView fields to its child views. The
 * constructor looks each one up by id and assigns it, and unbind sets them back to null.
 */
package cn.velvivik.velvivik.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class NotificationItemView_ViewBinding implements Unbinder {
  private NotificationItemView target;

  /**
   * Uses the target itself as the view tree to search, which is the form ButterKnife.bind(this) in
   * onFinishInflate relies on.
   */
  @UiThread
  public NotificationItemView_ViewBinding(NotificationItemView target) {
    this(target, target);
  }

  @UiThread
  public NotificationItemView_ViewBinding(NotificationItemView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message. The layout must therefore contain all six ids with matching
    // types.
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", AppCompatImageView.class);
    target.notificationContent = Utils.findRequiredViewAsType(source, R.id.notification_content, "field 'notificationContent'", AppCompatTextView.class);
    target.notificationRightContent = Utils.findRequiredViewAsType(source, R.id.notification_right_content, "field 'notificationRightContent'", FrameLayout.class);
    target.notificationTimeTextView = Utils.findRequiredViewAsType(source, R.id.notification_time_ago, "field 'notificationTimeTextView'", AppCompatTextView.class);
    target.notificationRightImage = Utils.findRequiredViewAsType(source, R.id.notification_right_image, "field 'notificationRightImage'", AppCompatImageView.class);
    target.notificationRightText = Utils.findRequiredViewAsType(source, R.id.notification_right_text, "field 'notificationRightText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationItemView target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw IllegalStateException
    // rather than clear anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationImage = null;
    target.notificationContent = null;
    target.notificationRightContent = null;
    target.notificationTimeTextView = null;
    target.notificationRightImage = null;
    target.notificationRightText = null;
  }
}
