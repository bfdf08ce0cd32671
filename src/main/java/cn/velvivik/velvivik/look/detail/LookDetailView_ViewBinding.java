/*
 * Wires a LookDetailView to its child views. The two-argument constructor looks up each required
 * view under source, casts it to the field's type and assigns it to the target. It also attaches
 * debounced click listeners that forward taps on the share, heart and write-advice views to
 * onShareClick, onRateClick and onWriteAdviceClick. The three clickable views are kept in this
 * object so that unbind can detach their listeners later. unbind may run only once after
 * construction; it nulls every field it set on the target and removes the listeners.
 */
package cn.velvivik.velvivik.look.detail;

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

public class LookDetailView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private LookDetailView target;

  private View view2131755167;

  private View view2131755165;

  private View view2131755166;

  /**
   * Uses the target as its own search root, so every lookup runs over the target's own child
   * hierarchy.
   */
  @UiThread
  public LookDetailView_ViewBinding(LookDetailView target) {
    this(target, target);
  }

  @UiThread
  public LookDetailView_ViewBinding(final LookDetailView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.lookImageView = Utils.findRequiredViewAsType(source, R.id.look_detail_image, "field 'lookImageView'", AppCompatImageView.class);
    target.totalHeartTextView = Utils.findRequiredViewAsType(source, R.id.tv_heart_count, "field 'totalHeartTextView'", AppCompatTextView.class);
    target.totalAdviceTextView = Utils.findRequiredViewAsType(source, R.id.tv_advice_count, "field 'totalAdviceTextView'", AppCompatTextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", AppCompatTextView.class);
    target.lookTitleTextView = Utils.findRequiredViewAsType(source, R.id.look_title, "field 'lookTitleTextView'", HashtagTextView.class);
    // For a view that is both a field and a click target, the plain View is fetched once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareButton' and method 'onShareClick'");
    target.shareButton = Utils.castView(view, R.id.btn_share, "field 'shareButton'", AppCompatImageView.class);
    view2131755167 = view;
    // DebouncingOnClickListener ignores a second click that lands before the main thread has moved
    // past the first, so a quick double tap calls onShareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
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
    target.lookActionContainer = Utils.findRequiredViewAsType(source, R.id.look_action_container, "field 'lookActionContainer'", LinearLayout.class);
    target.rateThisLook = Utils.findRequiredViewAsType(source, R.id.rate_this_look, "field 'rateThisLook'", FrameLayout.class);
    target.tvRateThisLook = Utils.findRequiredViewAsType(source, R.id.tv_rate_this_look, "field 'tvRateThisLook'", TextView.class);
    target.tvReadAdvice = Utils.findRequiredViewAsType(source, R.id.tv_read_advice, "field 'tvReadAdvice'", TextView.class);
    // The write-advice button has no field on the target, so only this binding holds a reference
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_write_advice, "method 'onWriteAdviceClick'");
    view2131755166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteAdviceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookDetailView target = this.target;
    // A second call throws here, so the same binding must not be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookImageView = null;
    target.totalHeartTextView = null;
    target.totalAdviceTextView = null;
    target.tvTimestamp = null;
    target.lookTitleTextView = null;
    target.shareButton = null;
    target.tvRatingNumber = null;
    target.heartButton = null;
    target.lookActionContainer = null;
    target.rateThisLook = null;
    target.tvRateThisLook = null;
    target.tvReadAdvice = null;

    // Removing each listener drops the anonymous class that captured the target, so the views no
    // longer keep the target reachable through it.
    view2131755167.setOnClickListener(null);
    view2131755167 = null;
    view2131755165.setOnClickListener(null);
    view2131755165 = null;
    view2131755166.setOnClickListener(null);
    view2131755166 = null;
  }
}
