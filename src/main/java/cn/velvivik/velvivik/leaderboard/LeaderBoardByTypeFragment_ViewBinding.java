/*
 * Looks up the fragment's three bound views in an inflated layout and clears them again. The
 * constructor assigns each field from source and fails if a required id is missing or its view has
 * the wrong type. unbind nulls the fields and the stored target.
 */
package cn.velvivik.velvivik.leaderboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class LeaderBoardByTypeFragment_ViewBinding implements Unbinder {
  private LeaderBoardByTypeFragment target;

  @UiThread
  public LeaderBoardByTypeFragment_ViewBinding(LeaderBoardByTypeFragment target, View source) {
    this.target = target;

    target.leaderBoardRecyclerView = Utils.findRequiredViewAsType(source, R.id.leader_board_users, "field 'leaderBoardRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.leaderboard_loading_progresbar, "field 'progressBar'", ProgressBar.class);
    target.myRanking = Utils.findRequiredViewAsType(source, R.id.my_ranking, "field 'myRanking'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardByTypeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaderBoardRecyclerView = null;
    target.progressBar = null;
    target.myRanking = null;
  }
}
