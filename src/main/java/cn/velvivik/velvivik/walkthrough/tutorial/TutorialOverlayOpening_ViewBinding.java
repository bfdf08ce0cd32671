/*
 * Binds TutorialOverlayOpening's next button to onNext after the parent binding has filled
 * imgBackground. No other fields are bound here, so unbind only detaches the button and then
 * defers to the parent.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TutorialOverlayOpening_ViewBinding extends TutorialOverlay_ViewBinding {
  private TutorialOverlayOpening target;

  private View view2131755466;

  @UiThread
  public TutorialOverlayOpening_ViewBinding(TutorialOverlayOpening target) {
    this(target, target);
  }

  @UiThread
  public TutorialOverlayOpening_ViewBinding(final TutorialOverlayOpening target, View source) {
    // Runs first so imgBackground is set before this class looks up its own views.
    super(target, source);

    this.target = target;

    // Throws if walkthrough_next is absent, and the message names onNext.
    view2131755466 = Utils.findRequiredView(source, R.id.walkthrough_next, "method 'onNext'");
    // The debouncing listener ignores taps arriving in quick succession.
    view2131755466.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialOverlayOpening target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    view2131755466.setOnClickListener(null);
    view2131755466 = null;

    // Lets the parent clear imgBackground last.
    super.unbind();
  }
}
