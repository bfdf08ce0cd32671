/*
 * ButterKnife binding for AdviceAchievementView: the constructor finds the score text, progress
 * bar and two level texts and wires both level texts to showStylistLevelsPage; unbind clears the
 * fields and removes those listeners.
 */
package cn.velvivik.velvivik.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class AdviceAchievementView_ViewBinding implements Unbinder {
  private AdviceAchievementView target;

  private View view2131755751;

  private View view2131755752;

  @UiThread
  public AdviceAchievementView_ViewBinding(AdviceAchievementView target) {
    // The view is its own source, so ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public AdviceAchievementView_ViewBinding(final AdviceAchievementView target, View source) {
    this.target = target;

    target.scoreView = Utils.findRequiredViewAsType(source, R.id.advice_achievement_score, "field 'scoreView'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.advice_achievement_from_style, "field 'fromStyleText' and method 'showStylistLevelsPage'");
    target.fromStyleText = Utils.castView(view, R.id.advice_achievement_from_style, "field 'fromStyleText'", AppCompatTextView.class);
    // Kept so unbind can detach the listener from this exact view.
    view2131755751 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showStylistLevelsPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_achievement_to_style, "field 'toStyleText' and method 'showStylistLevelsPage'");
    target.toStyleText = Utils.castView(view, R.id.advice_achievement_to_style, "field 'toStyleText'", AppCompatTextView.class);
    view2131755752 = view;
    // Same handler as the from-style text, so either level name opens the stylist levels page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showStylistLevelsPage();
      }
    });
    target.scoreProgress = Utils.findRequiredViewAsType(source, R.id.advice_achievement_progress, "field 'scoreProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceAchievementView target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreView = null;
    target.fromStyleText = null;
    target.toStyleText = null;
    target.scoreProgress = null;

    // Listeners are removed so the detached views no longer call into the bound view.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755752.setOnClickListener(null);
    view2131755752 = null;
  }
}
