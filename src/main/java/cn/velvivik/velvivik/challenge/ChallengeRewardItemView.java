/*
 * A ConstraintLayout row that shows one challenge prize: its text, its rank in a circle badge, an
 * optional quantity label and the prize's first photo. ButterKnife fills the view fields in
 * onFinishInflate, so bindView can only run after the layout is inflated. Rank 1 gets the
 * first-prize flag, a highlighted circle, white rank text and a larger text size. Every other rank
 * resets each of these, so one view can be rebound to any prize.
 */
package cn.velvivik.velvivik.challenge;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.ChallengePrize;

import com.bumptech.glide.Glide;

public class ChallengeRewardItemView extends ConstraintLayout {

  @BindView(R.id.reward_image)
  AppCompatImageView rewardImageView;

  @BindView(R.id.reward_content)
  AppCompatTextView rewardContentTextView;

  @BindView(R.id.reward_quantity)
  AppCompatTextView rewardQuantityTextView;

  @BindView(R.id.reward_order)
  AppCompatTextView rewardOrder;

  /**
   * The generated binding looks this view up as optional, so it stays null when the inflated
   * layout has no such id; bindView checks for null before each use.
   */
  @Nullable @BindView(R.id.reward_first_prize_flag)
  AppCompatImageView firstPrizeFlag;

  public ChallengeRewardItemView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public ChallengeRewardItemView(final Context context) {
    super(context);
  }

  public ChallengeRewardItemView(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void bindView(ChallengePrize prize) {
    this.rewardContentTextView.setText(prize.getText());

    // Both branches set the flag, the badge background, the text colour and the text size, so a
    // reused row never keeps the look of the prize it showed before.
    if (prize.getRank() == 1) {
      if (firstPrizeFlag != null) {
        firstPrizeFlag.setVisibility(View.VISIBLE);
      }
      rewardOrder.setBackgroundResource(R.drawable.challenge_reward_first_prize_circle);
      rewardOrder.setTextColor(Color.WHITE);
      // getDimension already returns pixels, so passing COMPLEX_UNIT_PX stops the size from being
      // scaled a second time.
      this.rewardContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.challenge_reward_first_prize_text_size));
    } else {
      if (firstPrizeFlag != null) {
        firstPrizeFlag.setVisibility(View.GONE);
      }
      rewardOrder.setTextColor(Color.BLACK);
      rewardOrder.setBackgroundResource(R.drawable.challenge_reward_rank_circle);
      this.rewardContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.challenge_reward_other_prize_text_size));
    }

    rewardOrder.setText(String.valueOf(prize.getRank()));

    // Only a quantity of exactly 1 hides the label; for example, 3 shows the formatted quantity
    // string with 3, and 0 shows it too.
    if (prize.getQuantity() == 1) {
      rewardQuantityTextView.setVisibility(View.GONE);
    } else {
      rewardQuantityTextView.setVisibility(View.VISIBLE);
      rewardQuantityTextView.setText(
          getResources().getString(R.string.challenge_reward_quantity, prize.getQuantity()));
    }

    // Only the first photo URL is loaded, so the prize needs at least one photo. The thumbnail is
    // loaded at THUMBNAIL_RATIO of full size first, and the placeholder shows until an image
    // arrives.
    Glide.with(getContext())
        .load(prize.getPhotoUrls().get(0).getUrl())
        .centerCrop()
        .thumbnail(Constant.THUMBNAIL_RATIO)
        .placeholder(R.drawable.ic_placeholder)
        .into(rewardImageView);
  }

  /**
   * Child views exist only once inflation has finished, so binding here finds them all.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Bind - ButterKnife
    ButterKnife.bind(this);
  }
}
