/*
 * Wires TutorialOverlayLooks to its views. It first lets the parent binding fill imgBackground,
 * then looks up the tab layout and the next button in source and sends that button's clicks to
 * onNext. unbind clears everything and rejects a second call.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TutorialOverlayLooks_ViewBinding extends TutorialOverlay_ViewBinding {
  private TutorialOverlayLooks target;

  private View view2131755466;

  @UiThread
  public TutorialOverlayLooks_ViewBinding(TutorialOverlayLooks target) {
    // The overlay serves as its own search root.
    this(target, target);
  }

  @UiThread
  public TutorialOverlayLooks_ViewBinding(final TutorialOverlayLooks target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed overlay_tab view throws here, with the field named in the
    // message.
    target.overlayTabLayout = Utils.findRequiredViewAsType(source, R.id.overlay_tab, "field 'overlayTabLayout'", TabLayout.class);
    view2131755466 = Utils.findRequiredView(source, R.id.walkthrough_next, "method 'onNext'");
    // Debouncing keeps quick repeated taps from calling onNext more than once.
    view2131755466.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialOverlayLooks target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.overlayTabLayout = null;

    // Detaching the listener stops the button from holding the overlay alive.
    view2131755466.setOnClickListener(null);
    view2131755466 = null;

    super.unbind();
  }
}
