/*
 * Connects an AdviceItemView to its inflated child views: the constructor looks up each required
 * view by id, casts it into the matching field, and wires the photo, like, reply and options views
 * to their click handlers. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener later. unbind clears every view field on the target and can run only once
 * per binding.
 */
package cn.velvivik.velvivik.look.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class AdviceItemView_ViewBinding implements Unbinder {
  private AdviceItemView target;

  private View view2131755209;

  private View view2131755211;

  private View view2131755213;

  private View view2131755214;

  @UiThread
  public AdviceItemView_ViewBinding(AdviceItemView target) {
    // Uses the target itself as the root in which the child views are looked up.
    this(target, target);
  }

  @UiThread
  public AdviceItemView_ViewBinding(final AdviceItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, naming the field
    // and method that depend on it.
    view = Utils.findRequiredView(source, R.id.adviser_profile_photo, "field 'photoImageView' and method 'onAdviserProfilePhoto'");
    target.photoImageView = Utils.castView(view, R.id.adviser_profile_photo, "field 'photoImageView'", ProfilePhotoImageView.class);
    view2131755209 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on the photo calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdviserProfilePhoto();
      }
    });
    // Views without a click handler are found and cast in one step and are not kept by the
    // binding.
    target.adviceContentTextView = Utils.findRequiredViewAsType(source, R.id.advice_content, "field 'adviceContentTextView'", AppCompatTextView.class);
    target.adviserLevelTextView = Utils.findRequiredViewAsType(source, R.id.adviser_level, "field 'adviserLevelTextView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.like_advice, "field 'likeView' and method 'onLikeAdviceClick'");
    target.likeView = Utils.castView(view, R.id.like_advice, "field 'likeView'", AppCompatImageButton.class);
    view2131755211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeAdviceClick();
      }
    });
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCountView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onReplyClicked'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", AppCompatTextView.class);
    view2131755213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_options, "field 'ivOptions' and method 'onOptionsClicked'");
    target.ivOptions = Utils.castView(view, R.id.iv_options, "field 'ivOptions'", ImageView.class);
    view2131755214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceItemView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.adviceContentTextView = null;
    target.adviserLevelTextView = null;
    target.likeView = null;
    target.likeCountView = null;
    target.tvReply = null;
    target.ivOptions = null;

    // Detaching the listeners drops the views' references back to the cleared target.
    view2131755209.setOnClickListener(null);
    view2131755209 = null;
    view2131755211.setOnClickListener(null);
    view2131755211 = null;
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755214.setOnClickListener(null);
    view2131755214 = null;
  }
}
