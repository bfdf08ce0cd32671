/*
 * Binds ProfileLookItemView's thumbnail field and sends its clicks, through a debounced listener,
 * to onItemClick. unbind clears the field, detaches the listener and may run only once.
 */
package cn.velvivik.velvivik.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class ProfileLookItemView_ViewBinding implements Unbinder {
  private ProfileLookItemView target;

  private View view2131755626;

  @UiThread
  public ProfileLookItemView_ViewBinding(ProfileLookItemView target) {
    // The one-argument form searches the item view itself, since the thumbnail sits inside it.
    this(target, target);
  }

  @UiThread
  public ProfileLookItemView_ViewBinding(final ProfileLookItemView target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.profile_look_thumbnail, "field 'profileLookThumbnail' and method 'onItemClick'");
    target.profileLookThumbnail = Utils.castView(view, R.id.profile_look_thumbnail, "field 'profileLookThumbnail'", AppCompatImageView.class);
    view2131755626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileLookItemView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileLookThumbnail = null;

    view2131755626.setOnClickListener(null);
    view2131755626 = null;
  }
}
