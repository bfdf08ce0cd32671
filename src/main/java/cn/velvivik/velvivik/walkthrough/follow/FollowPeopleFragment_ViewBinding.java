/*
 * Connects the fragment's layout to its fields and its skip button to skipFollowClicked, and
 * undoes that on unbind. Construction looks up each view in source and fails if one is missing or
 * of the wrong type. Unbind clears the fields and the click listener and can run only once.
 */
package cn.velvivik.velvivik.walkthrough.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class FollowPeopleFragment_ViewBinding implements Unbinder {
  private FollowPeopleFragment target;

  private View view2131755363;

  @UiThread
  public FollowPeopleFragment_ViewBinding(final FollowPeopleFragment target, View source) {
    this.target = target;

    View view;
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.walkthrough_people_to_follow, "field 'userRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.walkthrough_follow_loading, "field 'progressBar'", ProgressBar.class);
    target.followTitleTextView = Utils.findRequiredViewAsType(source, R.id.walkthrough_follow_title, "field 'followTitleTextView'", AppCompatTextView.class);
    // The button is kept in view2131755363 so that unbind can remove the listener installed here.
    view = Utils.findRequiredView(source, R.id.btn_skip_following, "method 'skipFollowClicked'");
    view2131755363 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // calls skipFollowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.skipFollowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowPeopleFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRecyclerView = null;
    target.progressBar = null;
    target.followTitleTextView = null;

    view2131755363.setOnClickListener(null);
    view2131755363 = null;
  }
}
