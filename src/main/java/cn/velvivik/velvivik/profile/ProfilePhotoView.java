/*
 * Wraps the profile photo image with a loading overlay and an edit marker, and switches them by
 * visibility. loading and loaded show or hide the loader and the layer together. The two mode
 * methods show the edit marker only in current-user mode. Child views are bound in
 * onFinishInflate, so none of these methods works before inflation finishes.
 */
package cn.velvivik.velvivik.profile;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class ProfilePhotoView extends FrameLayout {

  @BindView(R.id.profile_photo)
  ProfilePhotoImageView photoImageView;

  @BindView(R.id.profile_photo_loader)
  View profilePhotoLoader;

  @BindView(R.id.profile_photo_layer)
  View profilePhotoLayer;

  @BindView(R.id.profile_photo_edit)
  View profilePhotoEdit;

  public ProfilePhotoView(@NonNull Context context) {
    super(context);
  }

  public ProfilePhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ProfilePhotoView(@NonNull Context context, @Nullable AttributeSet attrs,
                          @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  public void loading() {
    profilePhotoLoader.setVisibility(VISIBLE);
    profilePhotoLayer.setVisibility(VISIBLE);
  }

  public void loaded() {
    // GONE takes both views out of layout, not only out of sight.
    profilePhotoLoader.setVisibility(GONE);
    profilePhotoLayer.setVisibility(GONE);
  }

  public void setProfilePhoto(String userPic) {
    // The URL is handed to ProfilePhotoImageView unchanged, and that view decides how to load it.
    photoImageView.setProfilePhoto(userPic);
  }

  public void setCurrentUserProfileMode() {
    profilePhotoEdit.setVisibility(VISIBLE);
  }

  public void setOtherProfileMode() {
    profilePhotoEdit.setVisibility(GONE);
  }
}
