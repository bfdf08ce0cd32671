/*
 * Renders one timeline card for a look and turns taps on it into navigation or presenter calls.
 * Each constructor creates a TimelineItemPresenter with this view, and the presenter used later is
 * the one handed to setPresenter. After inflation, ButterKnife attaches the views and click
 * handlers. bindView stores the item and tracker, wires the hashtag and username listeners on the
 * two text views, and passes the item to the presenter; the contract's set, hide, display and
 * enable methods below only change widget state. Navigation and sharing go through parentView, and
 * liking advice goes through parentPresenter, so setParentView and setParentPresenter must be
 * called before the card can be tapped.
 */
package cn.velvivik.velvivik.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.model.LookMedia;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.velvivik.profile.AllLooksFragment;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.TimestampManager;
import cn.velvivik.velvivik.widget.HashtagTextView;
import cn.velvivik.velvivik.widget.UserInfoHeaderView;

import com.ablanco.zoomy.Zoomy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

/**
 * Look view, displaying an item of the timeline adapter
 */
public class TimelineItemView extends CardView
        implements TimelineItemContract.View, HashtagTextView.HashtagListener,
    HashtagTextView.UsernameListener {

    @BindView(R.id.look_action_container) LinearLayout lookActionContainer;
    @BindView(R.id.user_info_header) UserInfoHeaderView userInfoHeaderView;

    @BindView(R.id.timeline_item_image_land) AppCompatImageView lookImageLandView;
    @BindView(R.id.timeline_item_image) AppCompatImageView lookImageView;

    @BindView(R.id.tv_heart_count) AppCompatTextView totalHeartTextView;
    @BindView(R.id.tv_advice_count) AppCompatTextView totalAdviceTextView;
    @BindView(R.id.tv_timestamp) AppCompatTextView tvTimestamp;

    @BindView(R.id.look_title) HashtagTextView lookTitleTextView;

    @BindView(R.id.rate_this_look) FrameLayout rateThisLook;
    @BindView(R.id.tv_rate_this_look) TextView tvRateThisLook;
    @BindView(R.id.tv_rating) TextView tvRatingNumber;

    @BindView(R.id.heart) AppCompatImageView heartButton;
    @BindView(R.id.tv_best_advice) HashtagTextView bestAdviceTextView;

    @BindView(R.id.tv_liked_number) TextView tvLikedNumber;
    @BindView(R.id.iv_thumb) AppCompatImageView ivThumb;

    @BindView(R.id.tv_read_advice) TextView tvReadAdvice;

    /**
     * Turns the raw timestamp string into relative-time text in setTimestamp, using the view's
     * Context.
     */
    private TimestampManager timestampManager = new TimestampManager();

    private TimelineItemContract.Presenter presenter;
    private HomeContract.Presenter parentPresenter;
    private HomeContract.View parentView;

    private Tracker tracker;
    private TimelineItem timelineItem;
    /**
     * Holds the pending Glide target from the last setLookImage call, so the next call can clear
     * it before starting another load into this card.
     */
    private SimpleTarget<Bitmap> lookImageTarget;

    /* Constructors */
    public TimelineItemView(Context context) {
        super(context);
        // The presenter is not kept from here; the presenter field is filled only through
        // setPresenter, so bindView depends on that call having happened.
        new TimelineItemPresenter(this);
    }

    public TimelineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new TimelineItemPresenter(this);
    }

    public TimelineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new TimelineItemPresenter(this);
    }

    @Override
    public void setPresenter(TimelineItemContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding needs the inflated children, so it waits until inflation ends; every @BindView
        // field is null before this point.
        ButterKnife.bind(this);
    }

    @Override
    public void bindView(String userId, TimelineItem timelineItem, Tracker tracker) {
        // Kept for the click handlers and zoom tap listeners, which all read the item bound most
        // recently.
        this.timelineItem = timelineItem;

        // Look title
        lookTitleTextView.setHashtagListener(this);
        if (timelineItem.getObject() != null) {
            // Mentions are passed only when the look object exists; otherwise setValidUsers is not
            // called for this bind.
            lookTitleTextView.setValidUsers(timelineItem.getObject().getMentions());
        }
        lookTitleTextView.setUsernameListener(this);

        // Advice
        bestAdviceTextView.setHashtagListener(this);
        if (timelineItem.getBestAdvice() != null) {
            bestAdviceTextView.setValidUsers(timelineItem.getBestAdvice().getMentions());
        }
        bestAdviceTextView.setUsernameListener(this);

        // Tracker
        this.tracker = tracker;

        // The presenter receives the user id and item here; what the card shows comes through the
        // contract methods below.
        presenter.bindItem(userId, timelineItem);

        // Without best advice there is no thumb state to set, so the thumb keeps whatever enabled
        // state an earlier bind left.
        if (timelineItem == null || timelineItem.getBestAdvice() == null) {
            return;
        }
        // A user cannot like their own advice. When userId matches the adviser, the thumb is
        // disabled and dimmed to Constant.DISABLE_BUTTON_ALPHA. Otherwise it is re-enabled at full
        // alpha, which is needed because a disabled state from an earlier bind would otherwise
        // persist.
        if (userId.equals(timelineItem.getBestAdvice().getAdviserId())) {
            ivThumb.setEnabled(false);
            ivThumb.setAlpha(Constant.DISABLE_BUTTON_ALPHA);
        } else {
            ivThumb.setEnabled(true);
            ivThumb.setAlpha(1.0f);
        }
    }

    public void setParentPresenter(HomeContract.Presenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public void setParentView(HomeContract.View parentView) {
        this.parentView = parentView;

        // Registers zoom on both image views with the parent's activity. A plain tap opens
        // LookDetailFragment, just like onTimelineImageClick. Needs parentView to be non-null, and
        // reads timelineItem at tap time, so the latest bound item is the one opened.
        new Zoomy.Builder(this.parentView.getActivity())
                .target(lookImageView)
                .tapListener(v -> {
                    parentView.showFragmentWithBackStack(LookDetailFragment.newInstance(timelineItem.getActor().getUserId(), timelineItem.getObject(), Constant.NO_MODE, "FROM_HOME", null),
                            LookDetailFragment.class.getName());
                })
                .register();

        new Zoomy.Builder(this.parentView.getActivity())
                .target(lookImageLandView)
                .tapListener(v -> {
                    parentView.showFragmentWithBackStack(LookDetailFragment.newInstance(timelineItem.getActor().getUserId(), timelineItem.getObject(), Constant.NO_MODE, "FROM_HOME", null),
                            LookDetailFragment.class.getName());
                })
                .register();
    }

    // HashtagTextView.UsernameListener
    @Override
    public void onUsernameClicked(String userName) {
        parentView.displayProfile(userName);
    }

    /* HashtagTextView.HashtagListener */
    @Override
    public void onHashtagClick(String hashtagText) {
        // Opens AllLooksFragment for the tapped hashtag on the back stack.
        parentView.showFragmentWithBackStack(AllLooksFragment.newInstance(hashtagText),
                AllLooksFragment.class.getName());
    }

    /* TimelineItemContract.View */
    @Override
    public boolean isFinishing() {
        // Always returns false; the card has no finishing state of its own.
        return false;
    }

    @Override
    public void setUser(User user) {
        // The header gets the user and null as its second argument.
        userInfoHeaderView.bindView(user, null);
    }

    @Override
    public void setTitle(String text) {
        lookTitleTextView.setVisibility(VISIBLE);
        lookTitleTextView.setText(text);
    }

    @Override
    public void hideTitle() {
        lookTitleTextView.setVisibility(GONE);
    }

    @Override
    public void setTimestamp(String timestamp) {
        String timeAgo = timestampManager.getTimeAgo(timestamp, getContext());
        tvTimestamp.setText(timeAgo);
    }

    @Override
    public void setLookImage(String url) {
        // The target is a square with the screen width as its side, and fitCenter scales the
        // bitmap to fit inside it. For example, on a screen 1080 px wide, a 2160x1080 photo
        // arrives as 1080x540.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        // Both image views are hidden but keep their space until the bitmap arrives, so the
        // previous item's image is not shown in the meantime.
        lookImageView.setVisibility(INVISIBLE);
        lookImageLandView.setVisibility(INVISIBLE);

        long begin = System.currentTimeMillis();
        // Cancels the earlier request so that a slow load for the old url cannot overwrite this
        // card after rebinding.
        if (lookImageTarget != null) {
            Glide.clear(lookImageTarget);
        }
        lookImageTarget = Glide.with(getContext())
                .load(url)
                .asBitmap()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder)
                .into(new SimpleTarget<Bitmap>(screenWidth, screenWidth) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Orientation picks the view. Wider than tall (for example 1080x540) goes
                        // to the land view; anything else, including square (800x800), goes to the
                        // portrait view. The other view is set GONE so that only one takes space.
                        if (resource.getWidth() > resource.getHeight()) {
                            lookImageLandView.setImageBitmap(resource);
                            // Show land image
                            lookImageView.setVisibility(GONE);
                            lookImageLandView.setVisibility(VISIBLE);
                        } else {
                            lookImageView.setImageBitmap(resource);
                            // Show portrait image
                            lookImageView.setVisibility(VISIBLE);
                            lookImageLandView.setVisibility(GONE);
                        }
                        // Logs the milliseconds from the request start to bitmap delivery. Cache
                        // hits are included.
                        tracker.logLatencyGetTimelineLookImage(System.currentTimeMillis() - begin);
                    }
                });
    }

    @Override
    public void setLookImagePlaceholder(int resourceId) {
        // Only the portrait view receives the placeholder.
        lookImageView.setImageResource(resourceId);
    }

    @Override
    public void setTotal(int totalHeart, int totalAdvice) {
        // Concatenating with "" makes text from the ints; passing an int to setText directly would
        // be read as a string resource id.
        totalHeartTextView.setText("" + totalHeart);
        totalAdviceTextView.setText("" + totalAdvice);
    }

    @Override
    public void displayRatingBar() {
        // INVISIBLE rather than GONE keeps the space for both, so swapping the action row and
        // rateThisLook does not shift the card.
        lookActionContainer.setVisibility(INVISIBLE);
        rateThisLook.setVisibility(VISIBLE);
    }

    @Override
    public void hideRatingBar() {
        lookActionContainer.setVisibility(VISIBLE);
        rateThisLook.setVisibility(INVISIBLE);
    }

    @Override
    public void setRated(int number) {
        heartButton.setImageResource(R.drawable.ic_heart_red);
        tvRatingNumber.setVisibility(VISIBLE);
        // For a number of 3, this shows the plus_sign string followed by "3".
        tvRatingNumber.setText(getResources().getString(R.string.plus_sign) + number);
    }

    @Override
    public void setUnrated() {
        tvRatingNumber.setVisibility(INVISIBLE);
        heartButton.setImageResource(R.drawable.ic_heart);
    }

    @Override
    public void setBestAdvice(SpannableStringBuilder stringBuilder) {
        bestAdviceTextView.setVisibility(VISIBLE);
        ivThumb.setVisibility(VISIBLE);

        // Hashtag handling is switched off for the advice text before the spannable is set.
        bestAdviceTextView.setHashtagEnabled(false);
        bestAdviceTextView.setText(stringBuilder);
    }

    @Override
    public void hideBestAdvice() {
        bestAdviceTextView.setVisibility(GONE);
        ivThumb.setVisibility(GONE);
        tvLikedNumber.setVisibility(GONE);
    }

    @Override
    public void setBestAdviceLikedNumberStatus(int likedNumber, boolean isLiked) {
        // A count of zero or less hides the number but keeps its space; hideBestAdvice removes it
        // with GONE instead.
        if (likedNumber > 0) {
            tvLikedNumber.setVisibility(VISIBLE);
            tvLikedNumber.setText("" + likedNumber);
        } else {
            tvLikedNumber.setVisibility(INVISIBLE);
        }

        if (isLiked) {
            ivThumb.setImageResource(R.drawable.ic_thumb_gold);
        } else {
            ivThumb.setImageResource(R.drawable.ic_thumb_outline);
        }
    }

    @Override
    public void setAdviceText(String text) {
        tvReadAdvice.setText(text);
    }

    @Override
    public void disconnect() {
        parentView.disconnect();
    }

    @Override
    public void disableHeart() {
        heartButton.setEnabled(false);
        heartButton.setAlpha(Constant.DISABLE_BUTTON_ALPHA);
    }

    @Override
    public void enableHeart() {
        heartButton.setEnabled(true);
        heartButton.setAlpha(1.0f);
    }

    /* Listeners */
    @OnClick({R.id.timeline_item_image, R.id.timeline_item_image_land})
    public void onTimelineImageClick() {
        // Opens the detail screen with the actor's user id and the look object, tagged
        // "FROM_HOME".
        parentView.showFragmentWithBackStack(LookDetailFragment.newInstance(
                timelineItem.getActor().getUserId(), timelineItem.getObject(), Constant.NO_MODE, "FROM_HOME", null),
                LookDetailFragment.class.getName());
    }

    @OnClick(R.id.btn_write_advice)
    public void onWriteAdviceClick() {
        parentView.writeAdvice(timelineItem.getObject());
    }

    @OnClick(R.id.tv_read_advice)
    public void onSeeAdviceClick() {
        // The label doubles as state. When it equals the read_advice string, the advice list
        // opens; any other text set through setAdviceText leads to writing advice. Changing that
        // resource or the text passed to setAdviceText changes which action runs.
        if (tvReadAdvice.getText().toString().equals(getResources().getString(R.string.read_advice))) {
            parentView.openAdvice(timelineItem.getObject());
        } else {
            parentView.writeAdvice(timelineItem.getObject());
        }
    }

    @OnClick(R.id.user_info_header)
    public void onUserInfoHeaderClick() {
        // Uses the look object's user id, whereas image taps use the actor's id.
        parentView.showFragmentWithBackStack(ProfileFragment.newInstance(timelineItem.getObject().getUserId(), "FROM_HOME"),
                ProfileFragment.class.getName());
    }

    @OnClick(R.id.heart)
    public void onRateClick() {
        // The presenter is told to show the rating bar with the look's current rating before
        // parentView receives tvRateThisLook and the look.
        presenter.bindRatingBar(true, timelineItem.getObject().getRating());

        int[] locationOfHeart = new int[2];
        lookActionContainer.getLocationInWindow(locationOfHeart);
        parentView.showRatingBar(tvRateThisLook, timelineItem.getObject());
    }

    @OnClick(R.id.user_look_level)
    public void onUserLookLevelClicked() {
        parentView.showFragmentWithBackStack(BadgeFragment.Companion.newInstance(),
                BadgeFragment.class.getName());
    }

    @OnClick(R.id.user_advice_level)
    public void onUserAdviceLevelClicked() {
        parentView.showFragmentWithBackStack(StylistLevelFragment.Companion.newInstance(),
                StylistLevelFragment.class.getName());
    }

    @OnClick(R.id.btn_share)
    public void onShareClick() {
        List<LookMedia> lookMedias = timelineItem.getObject().getLookMedias();

        // Only the first media is shared, and a look with no media does nothing. The bitmap is
        // center-cropped and handed to parentView with the look id once Glide delivers it.
        if (!lookMedias.isEmpty()) {
            Glide.with(getContext())
                    .load(lookMedias.get(0).getUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            parentView.onShareClick(timelineItem.getObject().getLookId(), resource);
                        }
                    });
        }
    }

    @OnClick(R.id.iv_thumb)
    public void onLikeAdviceClick() {
        // The whole item goes to the parent presenter, which handles the like.
        parentPresenter.likeBestAdvice(timelineItem);
    }
}
