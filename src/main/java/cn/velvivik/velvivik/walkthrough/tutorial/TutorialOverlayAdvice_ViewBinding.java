/*
 * Wires TutorialOverlayAdvice to its views. The parent binding fills imgBackground first, then
 * this class finds the tab layout and the next button in source and routes that button's clicks to
 * onNext. unbind undoes this and may run only once.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TutorialOverlayAdvice_ViewBinding extends TutorialOverlay_ViewBinding {
  private TutorialOverlayAdvice target;

  private View view2131755466;

  @UiThread
  public TutorialOverlayAdvice_ViewBinding(TutorialOverlayAdvice target) {
    // Searches the overlay itself as the view tree.
    this(target, target);
  }

  @UiThread
  public TutorialOverlayAdvice_ViewBinding(final TutorialOverlayAdvice target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a TabLayout, naming the field in the message.
    target.overlayTabLayout = Utils.findRequiredViewAsType(source, R.id.overlay_tab, "field 'overlayTabLayout'", TabLayout.class);
    view2131755466 = Utils.findRequiredView(source, R.id.walkthrough_next, "method 'onNext'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onNext once.
    view2131755466.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialOverlayAdvice target = this.target;
    // Clearing target first makes a second unbind fail here instead of acting on already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.overlayTabLayout = null;

    // Removing the click listener drops the button's reference to the overlay.
    view2131755466.setOnClickListener(null);
    view2131755466 = null;

    super.unbind();
  }
}
