/*
 * Binds the ranking_tab view of TutorialOverlayTapRanking so that its clicks call onTapRanking,
 * after the parent binding has set imgBackground. unbind reverses both steps, child first and
 * parent last, and throws on a repeat call.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TutorialOverlayTapRanking_ViewBinding extends TutorialOverlay_ViewBinding {
  private TutorialOverlayTapRanking target;

  private View view2131755738;

  @UiThread
  public TutorialOverlayTapRanking_ViewBinding(TutorialOverlayTapRanking target) {
    // Searches for views inside the overlay itself.
    this(target, target);
  }

  @UiThread
  public TutorialOverlayTapRanking_ViewBinding(final TutorialOverlayTapRanking target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if ranking_tab is missing, and the message names onTapRanking.
    view2131755738 = Utils.findRequiredView(source, R.id.ranking_tab, "method 'onTapRanking'");
    // The debouncing listener drops taps that come in quick succession.
    view2131755738.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapRanking();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialOverlayTapRanking target = this.target;
    // The first unbind nulls target, so a later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Removing the listener breaks the link from the view back to the overlay.
    view2131755738.setOnClickListener(null);
    view2131755738 = null;

    super.unbind();
  }
}
