/*
 * Renders one leaderboard row and forwards clicks on it. onFinishInflate binds the child views.
 * bindView fills in the photo, name, rank, score and icon from a LeaderBoardItem and remembers the
 * user id and the click target. onItemClick passes that id to the target. The adapter reuses rows,
 * so every visible field is set again whenever a different item is bound.
 */
package cn.velvivik.velvivik.leaderboard;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.LeaderBoardBy;
import cn.velvivik.velvivik.data.model.LeaderBoardItem;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class LeaderBoardItemView extends RelativeLayout {

    @BindView(R.id.leader_board_user_profile_photo) ProfilePhotoImageView userProfilePhotoImageView;
    @BindView(R.id.leader_board_user_rank) AppCompatTextView userRankTextView;
    @BindView(R.id.leader_board_username) AppCompatTextView usernameTextView;
    @BindView(R.id.leader_board_user_score) AppCompatTextView userScoreTextView;
    @BindView(R.id.leader_board_heart) AppCompatImageView leaderBoardHeart;

    private String userId;
    private LeaderBoardItem item;

    public LeaderBoardItemView(Context context) {
        super(context);
    }

    public LeaderBoardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaderBoardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindView(final LeaderBoardByTypeContract.View parentView, final LeaderBoardItem item, LeaderBoardBy by) {
        // Updated even when the item is the same, so the click target always matches the latest
        // binding.
        this.parentView = parentView;

        // Views are only refreshed when a different item is bound
        if(!item.equals(this.item)) {
            userProfilePhotoImageView.setProfilePhoto(item.getUser().getProfileMediaUrl());
            // userId is kept for onItemClick, which runs after binding.
            userId = item.getUser().getUserId();

            usernameTextView.setText(item.getUser().getUsername());
            userRankTextView.setText(String.valueOf(item.getScoreInfo().getRank()));
            userScoreTextView.setText(String.valueOf(item.getScoreInfo().getScore()));
            // ADVICE_RATINGS rows get a thumb icon; any other type gets a heart.
            if(by.equals(LeaderBoardBy.ADVICE_RATINGS)) {
                leaderBoardHeart.setImageResource(R.drawable.ic_thumb_filled);
            } else {
                leaderBoardHeart.setImageResource(R.drawable.ic_heart_filled);
            }
            // The same tint is applied to either icon, and SRC_ATOP draws it only over the icon's
            // opaque pixels.
            int filterColor = getResources().getColor(R.color.leader_board_heart_filter);
            PorterDuffColorFilter porterDuffColorFilter =
                    new PorterDuffColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
            leaderBoardHeart.setColorFilter(porterDuffColorFilter);

            // Ranks 1 to 3 get a black circle behind the number. For example, rank 3 gets the
            // circle, while rank 4 has its background cleared with 0, which also removes a circle
            // left over from a reused row's earlier item.
            if (item.getScoreInfo().getRank() <= 3) {
                userRankTextView.setBackgroundResource(R.drawable.black_circle);
            } else {
                userRankTextView.setBackgroundResource(0);
            }
        }
        // Stored after the comparison so the next bindView compares against this item.
        this.item = item;
    }

    private LeaderBoardByTypeContract.View parentView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here, after the children are inflated, makes the @BindView fields usable before
        // the adapter calls bindView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.leader_board_item_container)
    public void onItemClick() {
        // Uses the id and target from the most recent bindView.
        parentView.showProfileFragment(userId);
    }
}
