/*
 * Binds ChallengeFragment's view fields from an inflated layout, looking each one up by id, and
 * clears them again on unbind. Each lookup in the constructor finds the id under the source view
 * and checks it against the declared type. A missing id or a view of the wrong type therefore
 * throws when binding happens, not when the view is first used. unbind nulls every bound field and
 * may be called only once.
 */
package cn.velvivik.velvivik.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.NoDataView;

public class ChallengeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound and becomes null in unbind; that null is how a second unbind
   * call is detected.
   */
  private ChallengeFragment target;

  @UiThread
  public ChallengeFragment_ViewBinding(ChallengeFragment target, View source) {
    this.target = target;

    // The quoted field name only goes into the error message raised when the id is absent or the
    // view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.challengeProgresBar = Utils.findRequiredViewAsType(source, R.id.challenge_progress, "field 'challengeProgresBar'", ProgressBar.class);
    target.challengeContainer = Utils.findRequiredViewAsType(source, R.id.challenge_container, "field 'challengeContainer'", NestedScrollView.class);
    target.objectiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_objectives, "field 'objectiveRecyclerView'", RecyclerView.class);
    target.rewardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_rewards, "field 'rewardsRecyclerView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these references cleared, the fragment no longer holds on to the old view hierarchy.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.challengeProgresBar = null;
    target.challengeContainer = null;
    target.objectiveRecyclerView = null;
    target.rewardsRecyclerView = null;
    target.noDataView = null;
  }
}
