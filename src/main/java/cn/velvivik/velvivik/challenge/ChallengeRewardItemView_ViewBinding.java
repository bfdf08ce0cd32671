/*
 * Fills and clears the view fields of a ChallengeRewardItemView by looking up ids inside a source
 * view. The required lookups fail when a view is missing or has the wrong type, and the
 * description string names the field in that error. The reward_first_prize_flag lookup is
 * optional, and unbind nulls every field again.
 */
package cn.velvivik.velvivik.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class ChallengeRewardItemView_ViewBinding implements Unbinder {
  private ChallengeRewardItemView target;

  @UiThread
  public ChallengeRewardItemView_ViewBinding(ChallengeRewardItemView target) {
    // A custom view binds itself, so the target also serves as the view tree to search.
    this(target, target);
  }

  @UiThread
  public ChallengeRewardItemView_ViewBinding(ChallengeRewardItemView target, View source) {
    this.target = target;

    target.rewardImageView = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'rewardImageView'", AppCompatImageView.class);
    target.rewardContentTextView = Utils.findRequiredViewAsType(source, R.id.reward_content, "field 'rewardContentTextView'", AppCompatTextView.class);
    target.rewardOrder = Utils.findRequiredViewAsType(source, R.id.reward_order, "field 'rewardOrder'", AppCompatTextView.class);
    target.rewardQuantityTextView = Utils.findRequiredViewAsType(source, R.id.reward_quantity, "field 'rewardQuantityTextView'", AppCompatTextView.class);
    // This returns null when the id is absent, which matches the @Nullable field.
    target.firstPrizeFlag = Utils.findOptionalViewAsType(source, R.id.reward_first_prize_flag, "field 'firstPrizeFlag'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeRewardItemView target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardImageView = null;
    target.rewardContentTextView = null;
    target.rewardOrder = null;
    target.rewardQuantityTextView = null;
    target.firstPrizeFlag = null;
  }
}
