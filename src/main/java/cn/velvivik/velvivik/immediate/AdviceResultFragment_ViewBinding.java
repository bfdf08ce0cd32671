/*
 * Links the fragment's annotated fields to the inflated layout. The constructor looks up each view
 * by id, casts it to the field's type and stores it. It also attaches a debounced click on the
 * advice count that calls openAdvicesPage, and reads the two avatar dimensions in pixels. unbind
 * reverses this by clearing the view fields and removing that click listener, and a second call
 * throws.
 */
package cn.velvivik.velvivik.immediate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.UserInfoHeaderView;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

import com.google.android.flexbox.FlexboxLayout;

public class AdviceResultFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private AdviceResultFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View tvNumberOfAdvicesView;

  @UiThread
  public AdviceResultFragment_ViewBinding(final AdviceResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has the wrong type. The quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfoHeaderView'");
    target.userInfoHeaderView = Utils.castView(view, R.id.user_info, "field 'userInfoHeaderView'", UserInfoHeaderView.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_image, "field 'lookImage'");
    target.lookImage = Utils.castView(view, R.id.immediate_advice_image, "field 'lookImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = Utils.castView(view, R.id.immediate_advice_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_no_data, "field 'noData'");
    // noData and loader are declared as plain View, so they need no cast.
    target.noData = view;
    view = Utils.findRequiredView(source, R.id.immediate_advice_loader, "field 'loader'");
    target.loader = view;
    view = Utils.findRequiredView(source, R.id.immediate_advice_result_circle, "field 'resultCircleView'");
    target.resultCircleView = Utils.castView(view, R.id.immediate_advice_result_circle, "field 'resultCircleView'", SemiCircleView.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_result_circle_bg, "field 'bgCircleView'");
    target.bgCircleView = Utils.castView(view, R.id.immediate_advice_result_circle_bg, "field 'bgCircleView'", SemiCircleView.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_like, "field 'likeGroup'");
    target.likeGroup = Utils.castView(view, R.id.immediate_advice_like, "field 'likeGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_like_count, "field 'likeCount'");
    target.likeCount = Utils.castView(view, R.id.immediate_advice_like_count, "field 'likeCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_dislike, "field 'dislikeGroup'");
    target.dislikeGroup = Utils.castView(view, R.id.immediate_advice_dislike, "field 'dislikeGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_dislike_count, "field 'dislikeCount'");
    target.dislikeCount = Utils.castView(view, R.id.immediate_advice_dislike_count, "field 'dislikeCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_percent, "field 'percentText'");
    target.percentText = Utils.castView(view, R.id.immediate_advice_percent, "field 'percentText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_result_pie, "field 'resultPieGroup'");
    target.resultPieGroup = Utils.castView(view, R.id.immediate_advice_result_pie, "field 'resultPieGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_scroll, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.immediate_advice_scroll, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_dislike_users, "field 'dislikeVotersLayout'");
    target.dislikeVotersLayout = Utils.castView(view, R.id.immediate_advice_dislike_users, "field 'dislikeVotersLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.immediate_advice_like_users, "field 'likeVotersLayout'");
    target.likeVotersLayout = Utils.castView(view, R.id.immediate_advice_like_users, "field 'likeVotersLayout'", FlexboxLayout.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_number_of_advices, "field 'tvNumberOfAdvices' and method 'openAdvicesPage'");
    target.tvNumberOfAdvices = Utils.castView(view, R.id.tv_number_of_advices, "field 'tvNumberOfAdvices'", VelvivikTextView.class);
    tvNumberOfAdvicesView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the advice list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAdvicesPage();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the layout params and
    // padding in addVoters.
    target.votePicSize = res.getDimensionPixelSize(R.dimen.immediate_advice_vote_pic_size);
    target.votePicMargin = res.getDimensionPixelSize(R.dimen.immediate_advice_vote_pic_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceResultFragment target = this.target;
    // The target is cleared before its fields, so a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the two dimension ints keep their values.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.userInfoHeaderView = null;
    target.lookImage = null;
    target.swipeRefresh = null;
    target.noData = null;
    target.loader = null;
    target.resultCircleView = null;
    target.bgCircleView = null;
    target.likeGroup = null;
    target.likeCount = null;
    target.dislikeGroup = null;
    target.dislikeCount = null;
    target.percentText = null;
    target.resultPieGroup = null;
    target.scrollView = null;
    target.dislikeVotersLayout = null;
    target.likeVotersLayout = null;
    target.tvNumberOfAdvices = null;

    // Detaching the listener stops it from calling openAdvicesPage on a fragment that is no longer
    // bound.
    tvNumberOfAdvicesView.setOnClickListener(null);
    tvNumberOfAdvicesView = null;
  }
}
