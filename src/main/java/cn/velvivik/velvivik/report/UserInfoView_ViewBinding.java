/*
 * Butter Knife binding for UserInfoView that stores the profile photo image, username and account
 * status texts in the target's fields and nulls them again on unbind.
 */
package cn.velvivik.velvivik.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

public final class UserInfoView_ViewBinding implements Unbinder {
  private UserInfoView target;

  @UiThread
  public UserInfoView_ViewBinding(UserInfoView target) {
    // With one argument the view searches its own subtree for the three ids.
    this(target, target);
  }

  @UiThread
  public UserInfoView_ViewBinding(UserInfoView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes Butter Knife's Utils throw, naming the field.
    target.ivProfilePhoto = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'ivProfilePhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", VelvivikTextView.class);
    target.tvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tv_account_status, "field 'tvAccountStatus'", VelvivikTextView.class);
  }

  @Override
  public void unbind() {
    UserInfoView target = this.target;
    // Unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePhoto = null;
    target.tvUsername = null;
    target.tvAccountStatus = null;
  }
}
