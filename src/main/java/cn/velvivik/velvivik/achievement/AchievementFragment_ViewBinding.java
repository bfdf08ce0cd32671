/*
 * ButterKnife binding for the fragment: the constructor looks up the toolbar, title, both score
 * views and the loader by id and writes them into the fragment's fields, and unbind clears them
 * again.
 */
package cn.velvivik.velvivik.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class AchievementFragment_ViewBinding implements Unbinder {
  private AchievementFragment target;

  @UiThread
  public AchievementFragment_ViewBinding(AchievementFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout must contain all five.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.lookAchievementView = Utils.findRequiredViewAsType(source, R.id.achievement_look, "field 'lookAchievementView'", LookAchievementView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.achievement_loader, "field 'loaderView'", ProgressBar.class);
    target.adviceAchievementView = Utils.findRequiredViewAsType(source, R.id.achievement_advice, "field 'adviceAchievementView'", AdviceAchievementView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.lookAchievementView = null;
    target.loaderView = null;
    target.adviceAchievementView = null;
  }
}
