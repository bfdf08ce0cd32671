/*
 * Binds the four child views of ChallengeObjectiveItemView by id and clears them on unbind. The
 * one-argument constructor searches the item view itself for its children. Each lookup checks the
 * declared type, so a missing id or a view of the wrong type throws when binding happens. unbind
 * clears the fields and may run only once.
 */
package cn.velvivik.velvivik.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class ChallengeObjectiveItemView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private ChallengeObjectiveItemView target;

  @UiThread
  public ChallengeObjectiveItemView_ViewBinding(ChallengeObjectiveItemView target) {
    // The item view is both the object being bound and the root searched for its child views.
    this(target, target);
  }

  @UiThread
  public ChallengeObjectiveItemView_ViewBinding(ChallengeObjectiveItemView target, View source) {
    this.target = target;

    target.objectiveIconImageView = Utils.findRequiredViewAsType(source, R.id.challenge_icon, "field 'objectiveIconImageView'", AppCompatImageView.class);
    target.objectiveDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.challenge_objective_description, "field 'objectiveDescriptionTextView'", AppCompatTextView.class);
    target.challengeProgress = Utils.findRequiredViewAsType(source, R.id.challenge_progress, "field 'challengeProgress'", ContentLoadingProgressBar.class);
    target.challengeScoreView = Utils.findRequiredViewAsType(source, R.id.challenge_current_score, "field 'challengeScoreView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeObjectiveItemView target = this.target;
    // Calling unbind a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the item view's references to its child views.
    target.objectiveIconImageView = null;
    target.objectiveDescriptionTextView = null;
    target.challengeProgress = null;
    target.challengeScoreView = null;
  }
}
