/*
 * Binds LookAchievementView's four view fields by id and sets both badge images to call
 * showBadgesPage on click. findRequiredView and findRequiredViewAsType fail with the quoted field
 * description when a view is missing or has the wrong type. The two stored views let unbind remove
 * their click listeners, and unbind can succeed only once.
 */
package cn.velvivik.velvivik.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class LookAchievementView_ViewBinding implements Unbinder {
  private LookAchievementView target;

  private View view2131755796;

  private View view2131755798;

  @UiThread
  public LookAchievementView_ViewBinding(LookAchievementView target) {
    // Uses the target itself as the root to search, since the layout is the view.
    this(target, target);
  }

  @UiThread
  public LookAchievementView_ViewBinding(final LookAchievementView target, View source) {
    this.target = target;

    View view;
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.look_achievement_score, "field 'scoreView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.look_achievement_from_pic, "field 'fromPicView' and method 'showBadgesPage'");
    target.fromPicView = Utils.castView(view, R.id.look_achievement_from_pic, "field 'fromPicView'", AppCompatImageView.class);
    view2131755796 = view;
    // The debouncing listener drops rapid repeat clicks before they reach showBadgesPage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBadgesPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_achievement_to_pic, "field 'toPicView' and method 'showBadgesPage'");
    target.toPicView = Utils.castView(view, R.id.look_achievement_to_pic, "field 'toPicView'", AppCompatImageView.class);
    view2131755798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBadgesPage();
      }
    });
    target.scoreProgress = Utils.findRequiredViewAsType(source, R.id.look_achievement_progress, "field 'scoreProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAchievementView target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreView = null;
    target.fromPicView = null;
    target.toPicView = null;
    target.scoreProgress = null;

    // Removing the listeners stops the views from holding on to the target.
    view2131755796.setOnClickListener(null);
    view2131755796 = null;
    view2131755798.setOnClickListener(null);
    view2131755798 = null;
  }
}
