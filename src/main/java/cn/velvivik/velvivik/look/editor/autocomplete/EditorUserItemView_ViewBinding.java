/*
 * Binds the three child views of EditorUserItemView by id and makes the whole item clickable,
 * forwarding clicks to onUserItemClicked. unbind clears these references once; a second call
 * throws. The single-argument constructor uses the item as its own search root.
 */
package cn.velvivik.velvivik.look.editor.autocomplete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class EditorUserItemView_ViewBinding implements Unbinder {
  private EditorUserItemView target;

  /**
   * The item view itself, kept so that unbind can detach the click listener it installs.
   */
  private View viewSource;

  @UiThread
  public EditorUserItemView_ViewBinding(EditorUserItemView target) {
    this(target, target);
  }

  @UiThread
  public EditorUserItemView_ViewBinding(final EditorUserItemView target, View source) {
    this.target = target;

    View view;
    target.userProfilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.follow_user_profile_photo, "field 'userProfilePhotoImageView'", ProfilePhotoImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.follow_username, "field 'username'", AppCompatTextView.class);
    target.adviceLevelView = Utils.findRequiredViewAsType(source, R.id.adviser_level, "field 'adviceLevelView'", AppCompatTextView.class);
    // The root view is the click target because the click method in EditorUserItemView names no
    // view id.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorUserItemView target = this.target;
    // target is nulled before the fields are cleared, so repeated unbinding is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfilePhotoImageView = null;
    target.username = null;
    target.adviceLevelView = null;

    // Removes the listener that captures the item, so the item no longer holds a click route to
    // itself after unbind.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
