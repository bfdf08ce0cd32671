/*
 * Binds the challenge_text view of TutorialOverlayTapChallenges so that clicks on it call
 * onTapChallenge, after the parent binding has filled imgBackground. unbind detaches that click
 * handler, hands the rest to the parent and fails if repeated.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TutorialOverlayTapChallenges_ViewBinding extends TutorialOverlay_ViewBinding {
  private TutorialOverlayTapChallenges target;

  private View view2131755732;

  @UiThread
  public TutorialOverlayTapChallenges_ViewBinding(TutorialOverlayTapChallenges target) {
    // With one argument, the overlay is both target and search root.
    this(target, target);
  }

  @UiThread
  public TutorialOverlayTapChallenges_ViewBinding(final TutorialOverlayTapChallenges target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if challenge_text is missing, and the message names onTapChallenge.
    view2131755732 = Utils.findRequiredView(source, R.id.challenge_text, "method 'onTapChallenge'");
    // Quick repeated taps are debounced into one call.
    view2131755732.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapChallenge();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialOverlayTapChallenges target = this.target;
    // Guards against unbinding twice by checking the target cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clearing the listener drops the view's reference to the overlay.
    view2131755732.setOnClickListener(null);
    view2131755732 = null;

    super.unbind();
  }
}
