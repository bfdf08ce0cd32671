/*
 * Connects ImmediateAdviceItemView's photo, content and level fields to its child views by id. It
 * also gives the photo a debounced click listener that calls onAdviserProfilePhoto. unbind
 * reverses this.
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

public class ImmediateAdviceItemView_ViewBinding implements Unbinder {
  private ImmediateAdviceItemView target;

  private View view2131755209;

  @UiThread
  public ImmediateAdviceItemView_ViewBinding(ImmediateAdviceItemView target) {
    // The item view itself is the root used to look up its children.
    this(target, target);
  }

  @UiThread
  public ImmediateAdviceItemView_ViewBinding(final ImmediateAdviceItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.adviser_profile_photo, "field 'photoImageView' and method 'onAdviserProfilePhoto'");
    target.photoImageView = Utils.castView(view, R.id.adviser_profile_photo, "field 'photoImageView'", ProfilePhotoImageView.class);
    // The photo view is kept so unbind can detach its listener.
    view2131755209 = view;
    // The debouncing listener ignores taps that arrive too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdviserProfilePhoto();
      }
    });
    target.adviceContentTextView = Utils.findRequiredViewAsType(source, R.id.advice_content, "field 'adviceContentTextView'", AppCompatTextView.class);
    target.adviserLevelTextView = Utils.findRequiredViewAsType(source, R.id.adviser_level, "field 'adviserLevelTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediateAdviceItemView target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.adviceContentTextView = null;
    target.adviserLevelTextView = null;

    // Removing the listener stops later taps from reaching the released target.
    view2131755209.setOnClickListener(null);
    view2131755209 = null;
  }
}
