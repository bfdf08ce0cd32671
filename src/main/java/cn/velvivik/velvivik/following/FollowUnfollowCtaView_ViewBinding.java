/*
 * Wires the three buttons of FollowUnfollowCtaView to its fields and click methods, and later
 * undoes the wiring. The constructor finds each view by id in the source view, casts it to
 * AppCompatButton, keeps it and sets a debouncing click listener that calls the matching method.
 * unbind clears the target's fields and every listener, and may run only once.
 */
package cn.velvivik.velvivik.following;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class FollowUnfollowCtaView_ViewBinding implements Unbinder {
  private FollowUnfollowCtaView target;

  private View view2131755219;

  private View view2131755218;

  private View view2131755220;

  @UiThread
  public FollowUnfollowCtaView_ViewBinding(FollowUnfollowCtaView target) {
    // The view itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public FollowUnfollowCtaView_ViewBinding(final FollowUnfollowCtaView target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'followCta' and method 'onFollowCtaClick'");
    target.followCta = Utils.castView(view, R.id.btn_follow, "field 'followCta'", AppCompatButton.class);
    view2131755219 = view;
    // The debouncing listener drops clicks that come in too close together, so a double tap sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowCtaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unfollow, "field 'followingCta' and method 'onFollowingCtaClick'");
    target.followingCta = Utils.castView(view, R.id.btn_unfollow, "field 'followingCta'", AppCompatButton.class);
    view2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingCtaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'applyClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", AppCompatButton.class);
    view2131755220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUnfollowCtaView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followCta = null;
    target.followingCta = null;
    target.btnApply = null;

    // Listeners are removed so the buttons no longer keep the target reachable through the
    // anonymous classes.
    view2131755219.setOnClickListener(null);
    view2131755219 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;
    view2131755220.setOnClickListener(null);
    view2131755220 = null;
  }
}
