/*
 * Connects TimelineItemView's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up each required id under source and
 * casts it when a field receives it. For each clickable id, it also sets a
 * DebouncingOnClickListener that calls the matching handler on target, and keeps that view in a
 * field. unbind nulls every bound field, removes each listener, and throws if called a second
 * time.
 */
package cn.velvivik.velvivik.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.HashtagTextView;
import cn.velvivik.velvivik.widget.UserInfoHeaderView;

public class TimelineItemView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private TimelineItemView target;

  /**
   * Each of these fields holds a clicked view only so that unbind can detach its listener. Four of
   * them refer to views the target has no field for.
   */
  private View view2131755702;

  private View view2131755701;

  private View view2131755700;

  private View view2131755165;

  private View view2131755706;

  private View view2131755168;

  private View view2131755615;

  private View view2131755613;

  private View view2131755167;

  private View view2131755166;

  @UiThread
  public TimelineItemView_ViewBinding(TimelineItemView target) {
    // The view itself is the root searched for every id.
    this(target, target);
  }

  @UiThread
  public TimelineItemView_ViewBinding(final TimelineItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from source, so a layout
    // missing a bound id breaks at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.user_info_header, "field 'userInfoHeaderView' and method 'onUserInfoHeaderClick'");
    target.userInfoHeaderView = Utils.castView(view, R.id.user_info_header, "field 'userInfoHeaderView'", UserInfoHeaderView.class);
    view2131755700 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoHeaderClick();
      }
    });
    // Both image ids route to onTimelineImageClick, so portrait and land images open the same
    // detail screen.
    view = Utils.findRequiredView(source, R.id.timeline_item_image, "field 'lookImageView' and method 'onTimelineImageClick'");
    target.lookImageView = Utils.castView(view, R.id.timeline_item_image, "field 'lookImageView'", AppCompatImageView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimelineImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeline_item_image_land, "field 'lookImageLandView' and method 'onTimelineImageClick'");
    target.lookImageLandView = Utils.castView(view, R.id.timeline_item_image_land, "field 'lookImageLandView'", AppCompatImageView.class);
    view2131755701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimelineImageClick();
      }
    });
    // Views without click handlers are found and cast in one step, and no extra reference is kept.
    target.totalHeartTextView = Utils.findRequiredViewAsType(source, R.id.tv_heart_count, "field 'totalHeartTextView'", AppCompatTextView.class);
    target.totalAdviceTextView = Utils.findRequiredViewAsType(source, R.id.tv_advice_count, "field 'totalAdviceTextView'", AppCompatTextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", AppCompatTextView.class);
    target.lookTitleTextView = Utils.findRequiredViewAsType(source, R.id.look_title, "field 'lookTitleTextView'", HashtagTextView.class);
    target.lookActionContainer = Utils.findRequiredViewAsType(source, R.id.look_action_container, "field 'lookActionContainer'", LinearLayout.class);
    target.rateThisLook = Utils.findRequiredViewAsType(source, R.id.rate_this_look, "field 'rateThisLook'", FrameLayout.class);
    target.tvRateThisLook = Utils.findRequiredViewAsType(source, R.id.tv_rate_this_look, "field 'tvRateThisLook'", TextView.class);
    target.tvRatingNumber = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRatingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.heart, "field 'heartButton' and method 'onRateClick'");
    target.heartButton = Utils.castView(view, R.id.heart, "field 'heartButton'", AppCompatImageView.class);
    view2131755165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
    target.bestAdviceTextView = Utils.findRequiredViewAsType(source, R.id.tv_best_advice, "field 'bestAdviceTextView'", HashtagTextView.class);
    target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tv_liked_number, "field 'tvLikedNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onLikeAdviceClick'");
    target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", AppCompatImageView.class);
    view2131755706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeAdviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_advice, "field 'tvReadAdvice' and method 'onSeeAdviceClick'");
    target.tvReadAdvice = Utils.castView(view, R.id.tv_read_advice, "field 'tvReadAdvice'", TextView.class);
    view2131755168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAdviceClick();
      }
    });
    // Only a listener is attached here; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.user_look_level, "method 'onUserLookLevelClicked'");
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserLookLevelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_advice_level, "method 'onUserAdviceLevelClicked'");
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAdviceLevelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
    view2131755167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_advice, "method 'onWriteAdviceClick'");
    view2131755166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteAdviceClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TimelineItemView target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.userInfoHeaderView = null;
    target.lookImageView = null;
    target.lookImageLandView = null;
    target.totalHeartTextView = null;
    target.totalAdviceTextView = null;
    target.tvTimestamp = null;
    target.lookTitleTextView = null;
    target.lookActionContainer = null;
    target.rateThisLook = null;
    target.tvRateThisLook = null;
    target.tvRatingNumber = null;
    target.heartButton = null;
    target.bestAdviceTextView = null;
    target.tvLikedNumber = null;
    target.ivThumb = null;
    target.tvReadAdvice = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // card reachable after unbind.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755701.setOnClickListener(null);
    view2131755701 = null;
    view2131755165.setOnClickListener(null);
    view2131755165 = null;
    view2131755706.setOnClickListener(null);
    view2131755706 = null;
    view2131755168.setOnClickListener(null);
    view2131755168 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755167.setOnClickListener(null);
    view2131755167 = null;
    view2131755166.setOnClickListener(null);
    view2131755166 = null;
  }
}
