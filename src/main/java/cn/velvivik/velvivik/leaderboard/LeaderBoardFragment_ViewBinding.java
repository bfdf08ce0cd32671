/*
 * Looks up LeaderBoardFragment's six bound views in an inflated layout and clears them on unbind.
 * Each lookup fails when its id is missing or its view has another type, so the layout must
 * contain toolbar, toolbar_title, leader_board_tab, leader_board_view_pager, leader_board_loader
 * and no_data_view.
 */
package cn.velvivik.velvivik.leaderboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.NoDataView;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  @UiThread
  public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
    this.target = target;

    // LeaderBoardFragment.onViewCreated dereferences these fields, so this binding must exist by
    // that point.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.leaderBoardTab = Utils.findRequiredViewAsType(source, R.id.leader_board_tab, "field 'leaderBoardTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leader_board_view_pager, "field 'viewPager'", ViewPager.class);
    target.leaderBoardLoader = Utils.findRequiredViewAsType(source, R.id.leader_board_loader, "field 'leaderBoardLoader'", ProgressBar.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // A second unbind throws because the first one clears target; the fields are nulled afterwards
    // so the fragment keeps no views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.leaderBoardTab = null;
    target.viewPager = null;
    target.leaderBoardLoader = null;
    target.noDataView = null;
  }
}
