/*
 * Connects an advice row to its child views. It finds the photo, content text and level text by
 * id, stores them on the row, and sends clicks on the photo to the row's onAdviserProfilePhoto.
 * unbind nulls those fields and detaches the click listener.
 */
package cn.velvivik.velvivik.immediate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class ImmediateAdviceListItemView_ViewBinding implements Unbinder {
  private ImmediateAdviceListItemView target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * cleared.
   */
  private View adviserProfilePhotoView;

  @UiThread
  public ImmediateAdviceListItemView_ViewBinding(ImmediateAdviceListItemView target) {
    // The row is its own source, so ids are looked up among the row's own children.
    this(target, target);
  }

  @UiThread
  public ImmediateAdviceListItemView_ViewBinding(final ImmediateAdviceListItemView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.adviser_profile_photo,
        "field 'photoImageView' and method 'onAdviserProfilePhoto'");
    target.photoImageView = Utils.castView(view, R.id.adviser_profile_photo,
        "field 'photoImageView'", ProfilePhotoImageView.class);
    adviserProfilePhotoView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap opens the profile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdviserProfilePhoto();
      }
    });
    target.adviceContentTextView = Utils.findRequiredViewAsType(source, R.id.advice_content,
        "field 'adviceContentTextView'", AppCompatTextView.class);
    target.adviserLevelTextView = Utils.findRequiredViewAsType(source, R.id.adviser_level,
        "field 'adviserLevelTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediateAdviceListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.adviceContentTextView = null;
    target.adviserLevelTextView = null;

    // Removing the listener breaks the link from the photo view back to the target.
    adviserProfilePhotoView.setOnClickListener(null);
    adviserProfilePhotoView = null;
  }
}
