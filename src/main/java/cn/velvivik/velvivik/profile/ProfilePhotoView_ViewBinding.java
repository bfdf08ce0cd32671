/*
 * Finds four child views of a ProfilePhotoView by resource id, stores them in its fields, and
 * clears those fields again on unbind. Both constructors lead into the two-argument one, and
 * unbind may succeed only once per binding.
 */
package cn.velvivik.velvivik.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class ProfilePhotoView_ViewBinding implements Unbinder {
  private ProfilePhotoView target;

  @UiThread
  public ProfilePhotoView_ViewBinding(ProfilePhotoView target) {
    // With no separate source view given, the lookups search the target view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public ProfilePhotoView_ViewBinding(ProfilePhotoView target, View source) {
    this.target = target;

    // Each lookup is required, so an absent id fails binding at construction instead of leaving a
    // null field.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'photoImageView'", ProfilePhotoImageView.class);
    target.profilePhotoEdit = Utils.findRequiredView(source, R.id.profile_photo_edit, "field 'profilePhotoEdit'");
    target.profilePhotoLoader = Utils.findRequiredView(source, R.id.profile_photo_loader, "field 'profilePhotoLoader'");
    target.profilePhotoLayer = Utils.findRequiredView(source, R.id.profile_photo_layer, "field 'profilePhotoLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePhotoView target = this.target;
    // A cleared target marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.profilePhotoEdit = null;
    target.profilePhotoLoader = null;
    target.profilePhotoLayer = null;
  }
}
