/*
 * Wires a LeaderBoardItemView to its child views. The constructor looks up five required views by
 * resource id and stores them in the target's fields. It then puts a debounced click listener on
 * the item container, which calls the target's onItemClick. unbind undoes both steps and can run
 * only once per binding, because it clears the stored target. The target must not read its view
 * fields before the constructor has run.
 */
package cn.velvivik.velvivik.leaderboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class LeaderBoardItemView_ViewBinding implements Unbinder {
  private LeaderBoardItemView target;

  private View itemContainerView;

  @UiThread
  public LeaderBoardItemView_ViewBinding(LeaderBoardItemView target) {
    // The single-argument form searches the target itself for the ids, so the item view must
    // contain every id looked up below.
    this(target, target);
  }

  @UiThread
  public LeaderBoardItemView_ViewBinding(final LeaderBoardItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error message.
    target.userProfilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.leader_board_user_profile_photo, "field 'userProfilePhotoImageView'", ProfilePhotoImageView.class);
    target.leaderBoardHeart = Utils.findRequiredViewAsType(source, R.id.leader_board_heart, "field 'leaderBoardHeart'", AppCompatImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.leader_board_username, "field 'usernameTextView'", AppCompatTextView.class);
    target.userRankTextView = Utils.findRequiredViewAsType(source, R.id.leader_board_user_rank, "field 'userRankTextView'", AppCompatTextView.class);
    target.userScoreTextView = Utils.findRequiredViewAsType(source, R.id.leader_board_user_score, "field 'userScoreTextView'", AppCompatTextView.class);
    View view;
    // The container is kept in a field only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.leader_board_item_container, "method 'onItemClick'");
    itemContainerView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so rapid taps call onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardItemView target = this.target;
    // After the first unbind, target is null, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfilePhotoImageView = null;
    target.leaderBoardHeart = null;
    target.usernameTextView = null;
    target.userRankTextView = null;
    target.userScoreTextView = null;

    // Removing the listener drops the anonymous class's reference to target, so the container no
    // longer holds the item view.
    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
