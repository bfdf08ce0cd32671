/*
 * Finds each view of the fragment's layout by id, casts it and stores it in the fragment's fields,
 * and attaches debounced click handlers to the like and dislike containers that call the
 * fragment's vote methods. The constructor needs the inflated root view and runs on the UI thread.
 * unbind reverses the work: it drops the target, nulls every field it set and detaches both
 * listeners. After the first unbind the target is null, so a second call throws.
 */
package cn.velvivik.velvivik.immediate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.UserInfoHeaderView;

public class AdviceRequestFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the fragment's fields; null means the bindings were already
   * cleared.
   */
  private AdviceRequestFragment target;

  /**
   * Kept apart from target.likeButton because unbind nulls the fragment's fields first but still
   * needs this view to detach its listener.
   */
  private View likeView;
  private View dislikeView;

  @UiThread
  public AdviceRequestFragment_ViewBinding(final AdviceRequestFragment target, View source) {
    this.target = target;

    // Reused for both clickable views, so one lookup feeds the cast field, the stored reference
    // and the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.userInfoHeaderView = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoHeaderView'", UserInfoHeaderView.class);
    target.lookImage = Utils.findRequiredViewAsType(source, R.id.immediate_advice_image, "field 'lookImage'", AppCompatImageView.class);
    target.lookText = Utils.findRequiredViewAsType(source, R.id.immediate_advice_image_text, "field 'lookText'", AppCompatTextView.class);
    // The description names both the field and the handler method, so a missing id produces an
    // error message that points at both.
    view = Utils.findRequiredView(source, R.id.immediate_advice_like, "field 'likeButton' and method 'onImmediateAdviceLike'");
    target.likeButton = Utils.castView(view, R.id.immediate_advice_like, "field 'likeButton'", ViewGroup.class);
    likeView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap runs onImmediateAdviceLike
    // once rather than firing two votes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImmediateAdviceLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.immediate_advice_dislike, "field 'dislikeButton' and method 'onImmediateAdviceDislike'");
    target.dislikeButton = Utils.castView(view, R.id.immediate_advice_dislike, "field 'dislikeButton'", ViewGroup.class);
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImmediateAdviceDislike();
      }
    });
    target.likeLoader = Utils.findRequiredViewAsType(source, R.id.immediate_advice_like_loader, "field 'likeLoader'", ProgressBar.class);
    target.dislikeLoader = Utils.findRequiredViewAsType(source, R.id.immediate_advice_dislike_loader, "field 'dislikeLoader'", ProgressBar.class);
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.immediate_advice_like_image, "field 'likeImage'", AppCompatImageView.class);
    target.dislikeImage = Utils.findRequiredViewAsType(source, R.id.immediate_advice_dislike_image, "field 'dislikeImage'", AppCompatImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.immediate_advice_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // noData and loader are taken as plain View with no cast, so any view type in the layout fits
    // these ids.
    target.noData = Utils.findRequiredView(source, R.id.immediate_advice_no_data, "field 'noData'");
    target.loader = Utils.findRequiredView(source, R.id.immediate_advice_loader, "field 'loader'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.immediate_advice_scroll, "field 'scrollView'", NestedScrollView.class);
    // The view under this id must implement ImmediateLookAdviceFormContract.View, or the typed
    // lookup fails.
    target.lookAdviceFormView = Utils.findRequiredViewAsType(source, R.id.look_advice_form_view, "field 'lookAdviceFormView'", ImmediateLookAdviceFormContract.View.class);
    target.adviceList = Utils.findRequiredViewAsType(source, R.id.advice_list, "field 'adviceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceRequestFragment target = this.target;
    // Guards against a second unbind, since every field is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.userInfoHeaderView = null;
    target.lookImage = null;
    target.lookText = null;
    target.likeButton = null;
    target.dislikeButton = null;
    target.likeLoader = null;
    target.dislikeLoader = null;
    target.likeImage = null;
    target.dislikeImage = null;
    target.swipeRefresh = null;
    target.noData = null;
    target.loader = null;
    target.scrollView = null;
    target.lookAdviceFormView = null;
    target.adviceList = null;

    // Removing the listeners stops the views from keeping the anonymous callbacks, and through
    // them the fragment, alive after unbind.
    likeView.setOnClickListener(null);
    likeView = null;
    dislikeView.setOnClickListener(null);
    dislikeView = null;
  }
}
