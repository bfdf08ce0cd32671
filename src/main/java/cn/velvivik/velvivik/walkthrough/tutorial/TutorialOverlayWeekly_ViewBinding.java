/*
 * Binds the done button of TutorialOverlayWeekly to onTapDone, after the parent binding has filled
 * imgBackground. unbind detaches that button, then lets the parent clear imgBackground, and is
 * allowed once.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TutorialOverlayWeekly_ViewBinding extends TutorialOverlay_ViewBinding {
  private TutorialOverlayWeekly target;

  private View view2131755743;

  @UiThread
  public TutorialOverlayWeekly_ViewBinding(TutorialOverlayWeekly target) {
    // The overlay doubles as the search root.
    this(target, target);
  }

  @UiThread
  public TutorialOverlayWeekly_ViewBinding(final TutorialOverlayWeekly target, View source) {
    super(target, source);

    this.target = target;

    // Throws if walkthrough_done is missing, and the message names onTapDone.
    view2131755743 = Utils.findRequiredView(source, R.id.walkthrough_done, "method 'onTapDone'");
    // Debouncing keeps a double tap from ending the tutorial twice.
    view2131755743.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapDone();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialOverlayWeekly target = this.target;
    // Rejects a second unbind, detected through the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Dropping the listener releases the button's hold on the overlay.
    view2131755743.setOnClickListener(null);
    view2131755743 = null;

    super.unbind();
  }
}
