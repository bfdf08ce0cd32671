/*
 * Base binding for every tutorial overlay: it fills imgBackground from the view tree, and each
 * overlay subclass's binding calls this constructor first before binding its own views. unbind
 * clears the field and is marked CallSuper, so subclass bindings end their own unbind by calling
 * it.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TutorialOverlay_ViewBinding implements Unbinder {
  private TutorialOverlay target;

  @UiThread
  public TutorialOverlay_ViewBinding(TutorialOverlay target) {
    this(target, target);
  }

  @UiThread
  public TutorialOverlay_ViewBinding(TutorialOverlay target, View source) {
    this.target = target;

    // Throws if img_background is missing or is not an AppCompatImageView, so every overlay layout
    // must contain that view.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", AppCompatImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TutorialOverlay target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.imgBackground = null;
  }
}
