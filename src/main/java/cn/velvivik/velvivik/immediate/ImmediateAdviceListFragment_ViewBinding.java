/*
 * Binds the list fragment's views. The constructor looks up fourteen views in the inflated layout
 * by id, casts each one to its expected type and stores it on the target fragment. It then reads
 * two pixel sizes for vote pictures from resources. unbind later nulls the fourteen view fields so
 * the fragment stops holding them. The constructor must run after the layout is inflated, and
 * unbind may run only once per binding.
 */
package cn.velvivik.velvivik.immediate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

import com.google.android.flexbox.FlexboxLayout;

public class ImmediateAdviceListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared to null by unbind; a null value marks the binding as
   * already released.
   */
  private ImmediateAdviceListFragment target;

  @UiThread
  public ImmediateAdviceListFragment_ViewBinding(ImmediateAdviceListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type. So a layout change that drops or retypes one of these ids fails here,
    // at binding time, rather than later as a null view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.adviceList = Utils.findRequiredViewAsType(source, R.id.advice_list, "field 'adviceList'", RecyclerView.class);
    target.likeGroup = Utils.findRequiredViewAsType(source, R.id.immediate_advice_like, "field 'likeGroup'", ViewGroup.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.immediate_advice_like_count, "field 'likeCount'", AppCompatTextView.class);
    target.dislikeGroup = Utils.findRequiredViewAsType(source, R.id.immediate_advice_dislike, "field 'dislikeGroup'", ViewGroup.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.immediate_advice_dislike_count, "field 'dislikeCount'", AppCompatTextView.class);
    target.dislikeVotersLayout = Utils.findRequiredViewAsType(source, R.id.immediate_advice_dislike_users, "field 'dislikeVotersLayout'", FlexboxLayout.class);
    target.likeVotersLayout = Utils.findRequiredViewAsType(source, R.id.immediate_advice_like_users, "field 'likeVotersLayout'", FlexboxLayout.class);
    target.resultCircleView = Utils.findRequiredViewAsType(source, R.id.immediate_advice_result_circle, "field 'resultCircleView'", SemiCircleView.class);
    target.bgCircleView = Utils.findRequiredViewAsType(source, R.id.immediate_advice_result_circle_bg, "field 'bgCircleView'", SemiCircleView.class);
    target.resultPieGroup = Utils.findRequiredViewAsType(source, R.id.immediate_advice_result_pie, "field 'resultPieGroup'", ViewGroup.class);
    target.percentText = Utils.findRequiredViewAsType(source, R.id.immediate_advice_percent, "field 'percentText'", AppCompatTextView.class);

    // The sizes come from the source view's context, so they resolve against its current
    // configuration, such as screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.votePicSize = res.getDimensionPixelSize(R.dimen.immediate_advice_vote_pic_size);
    target.votePicMargin = res.getDimensionPixelSize(R.dimen.immediate_advice_vote_pic_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediateAdviceListFragment target = this.target;
    // A second unbind call reaches this line and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two int sizes are left as they are; only view references are dropped.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.swipeRefresh = null;
    target.adviceList = null;
    target.likeGroup = null;
    target.likeCount = null;
    target.dislikeGroup = null;
    target.dislikeCount = null;
    target.dislikeVotersLayout = null;
    target.likeVotersLayout = null;
    target.resultCircleView = null;
    target.bgCircleView = null;
    target.resultPieGroup = null;
    target.percentText = null;
  }
}
