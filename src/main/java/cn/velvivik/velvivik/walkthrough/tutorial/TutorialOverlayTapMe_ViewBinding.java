/*
 * Binds the tab_me view of TutorialOverlayTapMe so that its clicks call onTapMe, after the parent
 * binding has filled imgBackground. unbind removes that handler, then lets the parent clear
 * imgBackground, and works only once.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TutorialOverlayTapMe_ViewBinding extends TutorialOverlay_ViewBinding {
  private TutorialOverlayTapMe target;

  private View view2131755575;

  @UiThread
  public TutorialOverlayTapMe_ViewBinding(TutorialOverlayTapMe target) {
    // The overlay is used as its own view tree.
    this(target, target);
  }

  @UiThread
  public TutorialOverlayTapMe_ViewBinding(final TutorialOverlayTapMe target, View source) {
    super(target, source);

    this.target = target;

    // Throws if tab_me is not in the layout, and the message names onTapMe.
    view2131755575 = Utils.findRequiredView(source, R.id.tab_me, "method 'onTapMe'");
    // Debouncing turns a burst of taps into a single onTapMe call.
    view2131755575.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapMe();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialOverlayTapMe target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Detaching the listener lets the overlay be released.
    view2131755575.setOnClickListener(null);
    view2131755575 = null;

    super.unbind();
  }
}
