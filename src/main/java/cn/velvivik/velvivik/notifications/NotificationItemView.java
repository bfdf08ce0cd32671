/*
 * Renders one notification row. bindView stores the notification and listener, resets shared
 * state, fills the time-ago label, then switches on the notification's type string to a per-type
 * binder. That binder sets the left image, the main text (usually with the sender's username
 * bolded at its start) and the right-hand slot: a look thumbnail, an underlined level label, a
 * badge image, or nothing. Every binder sets the right-hand container's visibility, so a view
 * rebound to another type shows no leftover right-hand content. The row click listener installed
 * in onFinishInflate reads the same stored fields at click time and hands a per-type destination
 * Fragment to the listener.
 */
package cn.velvivik.velvivik.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.achievement.AchievementFragment;
import cn.velvivik.velvivik.challenge.ChallengeFragment;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.Notification;
import cn.velvivik.velvivik.immediate.AdviceRequestFragment;
import cn.velvivik.velvivik.immediate.AdviceResultFragment;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.util.TimestampManager;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class NotificationItemView extends ConstraintLayout {
    /**
     * Left image: the sender's profile photo, or the first prize photo for a weekly challenge;
     * only setLeftUserImage gives it a click handler.
     */
    @BindView(R.id.notification_image)
    AppCompatImageView notificationImage;

    @BindView(R.id.notification_content)
    AppCompatTextView notificationContent;

    /**
     * Container for the right-hand slot; binders toggle it and, separately, the image and text
     * inside it.
     */
    @BindView(R.id.notification_right_content)
    FrameLayout notificationRightContent;

    @BindView(R.id.notification_time_ago)
    AppCompatTextView notificationTimeTextView;

    @BindView(R.id.notification_right_image)
    AppCompatImageView notificationRightImage;

    @BindView(R.id.notification_right_text)
    AppCompatTextView notificationRightText;

    /**
     * Last bound notification; the click lambdas read this field when clicked, so they always act
     * on the most recent bindView.
     */
    private Notification notification;

    /**
     * Null until the first bindView; the row click listener checks it before use.
     */
    private NotificationItemListener listener;

    private LevelUtil levelUtil = new LevelUtil();

    private TimestampManager timestampManager = new TimestampManager();

    public NotificationItemView(Context context) {
        super(context);
    }

    public NotificationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The bold span covers the first userName.length() characters, which assumes the formatted
     * string starts with the name: for "mia" it spans 0 to 3. A null name becomes "", giving a
     * zero-length span. The right slot is hidden.
     */
    private void bindNewFollower(Notification notification) {
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String userName = notification.getUser().getUsername();
        if (userName == null) userName = "";
        final String fullText = getResources().getString(R.string.notification_new_follower, userName);

        SpannableStringBuilder str = new SpannableStringBuilder(fullText);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationContent.setText(str);

        notificationRightContent.setVisibility(GONE);
    }

    /**
     * Same name bolding as a new follower, then setLookThumbnail shows the rated or advised look
     * on the right.
     */
    private void bindNewAdvice(Notification notification) {
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String userName = notification.getUser().getUsername();
        if (userName == null) userName = "";
        final String fullText = getResources().getString(R.string.notification_new_advice, userName);

        SpannableStringBuilder str = new SpannableStringBuilder(fullText);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), 0);
        notificationContent.setText(str);
        setLookThumbnail();
    }

    /**
     * Reads this.notification instead of taking a parameter, so it relies on bindView having
     * assigned the field first.
     */
    private void bindMentionInLook() {
        notificationRightContent.setVisibility(GONE);
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String userName = notification.getUser().getUsername();
        if (userName == null) userName = "";
        final String fullText = getResources().getString(R.string.notification_mentioned_in_look, userName);

        SpannableStringBuilder str = new SpannableStringBuilder(fullText);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), 0);
        notificationContent.setText(str);
    }

    /**
     * The name goes to the format call unchanged, and bolding is applied only when it is
     * non-empty.
     */
    private void bindMentionInAdvice() {
        notificationRightContent.setVisibility(GONE);
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String userName = notification.getUser().getUsername();
        final String fullText = getResources().getString(R.string.notification_mentioned_in_advice, userName);

        SpannableStringBuilder str = new SpannableStringBuilder(fullText);
        // Skipping the span for a null or empty name keeps length() from being called on null.
        if (!TextUtils.isEmpty(userName))
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), 0);
        notificationContent.setText(str);
    }

    private void bindNewAdviceRating(Notification notification) {
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String userName = notification.getUser().getUsername();
        if (userName == null) userName = "";
        final String fullText = getResources().getString(R.string.notification_new_advice_rating, userName);

        SpannableStringBuilder str = new SpannableStringBuilder(fullText);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationContent.setText(str);

        notificationRightContent.setVisibility(GONE);
    }

    private void bindNewLookRating(Notification notification) {
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String userName = notification.getUser().getUsername();
        if (userName == null) userName = "";
        final String fullText = getResources().getString(R.string.notification_new_look_rating, userName);

        SpannableStringBuilder str = new SpannableStringBuilder(fullText);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationContent.setText(str);
        setLookThumbnail();
    }

    /**
     * Fixed text on the left, and on the right an underlined label built from the user's advice
     * level, with the badge image hidden.
     */
    private void bindNewStylistLevel(Notification notification) {
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String fullText = getResources().getString(R.string.notification_new_stylist_level);

        notificationContent.setText(fullText);

        notificationRightContent.setVisibility(VISIBLE);

        notificationRightText.setVisibility(VISIBLE);
        notificationRightImage.setVisibility(GONE);

        // Requires badge info and its advice level to be non-null; the chain is read without
        // checks.
        String levelKey = notification.getUser().getBadgeInfo().getAdviceLevel().getLevelKey();
        SpannableString levelString = new SpannableString(getContext().getString(
                R.string.timeline_user_style_level_one_line, levelUtil.getLevelKey(levelKey)));
        // The underline runs over the whole label, from 0 to its length.
        levelString.setSpan(
                new UnderlineSpan(),
                0,
                levelString.length(),
                0
        );
        notificationRightText.setText(levelString);
    }

    /**
     * Shows a badge drawable for the user's look level on the right, with the right-hand text
     * hidden.
     */
    private void bindNewLookLevel(Notification notification) {
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String fullText = getResources().getString(R.string.notification_new_look_level);

        notificationContent.setText(fullText);

        notificationRightContent.setVisibility(VISIBLE);

        notificationRightText.setVisibility(GONE);
        notificationRightImage.setVisibility(VISIBLE);

        // Builds a drawable name from the level key: a key "ABC" gives "badge_abc". Locale.ROOT
        // keeps the lowercasing independent of the device language.
        String imageName = String.format("badge_%s", notification.getUser().getBadgeInfo().getLookLevel().getLevelKey().toLowerCase(Locale.ROOT));
        // getIdentifier returns 0 when no drawable has that name.
        int imageResId = getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
        notificationRightImage.setImageResource(imageResId);
    }

    /**
     * Uses a prize photo rather than a user photo, so no profile click handler is set here;
     * resetView has already removed any earlier one.
     */
    private void bindNewWeeklyChallenge() {
        // Every link from the challenge down to the first photo of the first prize is checked
        // before it is read. If any link is null or empty, the left image is cleared.
        if ((notification.getChallenge() != null) &&
                (notification.getChallenge().getPrizes() != null && !notification.getChallenge().getPrizes().isEmpty()) &&
                (notification.getChallenge().getPrizes().get(0).getPhotoUrls() != null && !notification.getChallenge().getPrizes().get(0).getPhotoUrls().isEmpty())
                )
            setLeftImage(notification.getChallenge().getPrizes().get(0).getPhotoUrls().get(0).getUrl());
        else
            setLeftImage(null);

        String fullText = getResources().getString(R.string.notification_new_weekly_challenge);
        notificationContent.setText(fullText);

        // This colour stays until the next bindView, when resetView sets the text back to black.
        notificationContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorTertiaryDark, null));
        notificationRightContent.setVisibility(GONE);
    }

    /**
     * Same name bolding, with the requested look shown on the right.
     */
    private void bindNewImmediateAdviceRequest() {
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        String userName = notification.getUser().getUsername();
        if (userName == null) userName = "";
        final String fullText = getResources().getString(R.string.immediate_advice_request_notification_text, userName);

        SpannableStringBuilder str = new SpannableStringBuilder(fullText);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), 0);
        notificationContent.setText(str);
        setLookThumbnail();
    }

    /**
     * Plain text with no username, plus the look thumbnail.
     */
    private void bindNewImmediateAdvicePosted() {
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        notificationContent.setText(R.string.immediate_advice_result_notification_text);
        setLookThumbnail();
    }

    /**
     * Turns the creation time into a relative label through TimestampManager.
     */
    private void bindTimeAgo(Notification notification) {
        String timestamp = timestampManager.getTimeAgo(notification.getCreatedAt(), getContext());
        notificationTimeTextView.setText(timestamp);
    }

    /**
     * Fallback for unrecognised types: shows the raw type string as the text and hides the right
     * slot.
     */
    private void bindDefaultNotification() {
        notificationRightContent.setVisibility(GONE);
        setLeftUserImage(notification.getUser().getProfileMediaUrl());
        notificationContent.setText(notification.getType());
    }

    /**
     * Undoes the only state that some binders set and others leave alone: the challenge text
     * colour and the left-image click handler. It runs before the type binder so the binder's own
     * settings survive.
     */
    private void resetView() {
        notificationContent.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black, null));
        notificationImage.setOnClickListener(null);
    }

    /**
     * Loads the URL with Glide, center-cropped. Unlike setLeftUserImage, it sets no placeholder
     * and no click handler.
     */
    private void setLeftImage(String imageUrl) {
        Glide.with(getContext())
                .load(imageUrl)
                .centerCrop()
                .into(notificationImage);
    }

    /**
     * A null URL shows the profile placeholder instead of loading. In both cases the left image
     * then opens the sender's profile when tapped.
     */
    private void setLeftUserImage(String imageUrl) {
        if (imageUrl == null)
            notificationImage.setImageResource(R.drawable.placeholder_profile_photo);
        else {
            Glide.with(getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .into(notificationImage);
        }
        // The lambda reads notification and listener when tapped, not when it is set.
        notificationImage.setOnClickListener(view ->
                listener.onNotificationItemClick(ProfileFragment.newInstance(notification.getUser().getUserId(), "FROM_NOTIFICATION_SCREEN")));
    }

    /**
     * Shows the right container with its text hidden. The first media URL of the look is loaded
     * when a look exists, so such a look needs at least one media entry. Without a look the image
     * is hidden too, leaving the container empty.
     */
    private void setLookThumbnail() {
        notificationRightContent.setVisibility(VISIBLE);
        notificationRightText.setVisibility(GONE);
        Look look = notification.getLook();
        if (look != null) {
            notificationRightImage.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(look.getLookMedias().get(0).getUrl())
                    .centerCrop()
                    .into(notificationRightImage);
        } else {
            notificationRightImage.setVisibility(GONE);
        }
    }

    /**
     * Order matters here. The fields are assigned first because binders and click lambdas read
     * them. resetView runs before the type binder so that a binder's colour or click handler is
     * not cleared.
     */
    public void bindView(Notification notification, NotificationItemListener listener) {
        this.notification = notification;
        this.listener = listener;

        resetView();
        bindTimeAgo(this.notification);
        // getType() must be non-null, since a String switch on null throws NullPointerException.
        // Types must match these strings exactly; anything else falls to the default.
        switch (notification.getType()) {
            case "NEW_FOLLOWER":
                bindNewFollower(notification);
                break;
            case "NEW_ADVICE":
                bindNewAdvice(notification);
                break;
            case "NEW_LOOK_RATING":
                bindNewLookRating(notification);
                break;
            case "NEW_STYLIST_LEVEL_REACH":
                bindNewStylistLevel(notification);
                break;
            case "NEW_LOOK_LEVEL_REACH":
                bindNewLookLevel(notification);
                break;
            case "NEW_ADVICE_RATING":
                bindNewAdviceRating(notification);
                break;
            case "NEW_IMMEDIATE_ADVICE_REQUEST":
                bindNewImmediateAdviceRequest();
                break;
            case "MENTIONED_IN_LOOK":
                bindMentionInLook();
                break;
            case "MENTIONED_IN_ADVICE":
                bindMentionInAdvice();
                break;
            case "NEW_IMMEDIATE_ADVICE_POSTED":
                bindNewImmediateAdvicePosted();
                break;
            case "NEW_WEEKLY_CHALLENGE":
                bindNewWeeklyChallenge();
                break;
            default:
                bindDefaultNotification();
                break;
        }

    }


    /**
     * ButterKnife.bind needs the children inflated, which holds after super.onFinishInflate. The
     * row click listener is installed once here and reads the current fields, so rebinding needs
     * no new listener.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        setOnClickListener(view -> {
            // Clicks before the first bindView, or with a null listener, do nothing.
            if (listener != null) {
                // Types without a case here, such as unrecognised ones, do nothing on click.
                switch (notification.getType()) {
                    case "NEW_FOLLOWER":
                        listener.onNotificationItemClick(ProfileFragment.newInstance(notification.getUser().getUserId(), "FROM_NOTIFICATION_SCREEN"));
                        break;
                    case "NEW_LOOK_RATING":
                    case "NEW_ADVICE":
                    case "NEW_ADVICE_RATING":
                    case "NEW_IMMEDIATE_ADVICE_POSTED":
                        // With no look, these four types do nothing. Otherwise a posted immediate
                        // advice opens its result by look id, a look rating opens the look detail
                        // in NO_MODE, and advice or an advice rating opens it in SEE_ADVICE_MODE
                        // with the advice id.
                        if (notification.getLook() != null) {
                            if ("NEW_IMMEDIATE_ADVICE_POSTED".equals(notification.getType())) {
                                listener.onNotificationItemClick(AdviceResultFragment.newInstance(notification.getLook().getLookId()));
                            } else if ("NEW_LOOK_RATING".equals(notification.getType()))
                                listener.onNotificationItemClick(LookDetailFragment.newInstance(
                                        notification.getLook().getUserId(), notification.getLook(), Constant.NO_MODE,
                                        "FROM_NOTIFICATION_SCREEN", notification.getAdviceId()));
                            else if ("NEW_ADVICE".equals(notification.getType()) ||
                                    "NEW_ADVICE_RATING".equals(notification.getType())) {
                                listener.onNotificationItemClick(LookDetailFragment.newInstance(
                                        notification.getLook().getUserId(), notification.getLook(),
                                        Constant.SEE_ADVICE_MODE, "FROM_NOTIFICATION_SCREEN",
                                        notification.getAdviceId()));
                            }
                        }
                        break;
                    // Passes the look as stored, whether or not it is null.
                    case "NEW_IMMEDIATE_ADVICE_REQUEST":
                        listener.onNotificationItemClick(AdviceRequestFragment.newInstance(notification.getLook()));
                        break;
                    // Both level types open the achievements screen for the notification's user.
                    case "NEW_STYLIST_LEVEL_REACH":
                        listener.onNotificationItemClick(AchievementFragment.newInstance(notification.getUser()));
                        break;
                    case "NEW_LOOK_LEVEL_REACH":
                        listener.onNotificationItemClick(AchievementFragment.newInstance(notification.getUser()));
                        break;
                    case "NEW_WEEKLY_CHALLENGE":
                        // A new ChallengeFragment with no arguments; nothing from the notification
                        // is passed.
                        listener.onNotificationItemClick(new ChallengeFragment());
                        break;
                    // Mention types open the look detail in SEE_ADVICE_MODE and, unlike the
                    // guarded cases above, expect getLook() to be non-null.
                    case "MENTIONED_IN_LOOK":
                        listener.onNotificationItemClick(LookDetailFragment.newInstance(
                                notification.getLook().getUserId(), notification.getLook(),
                                Constant.SEE_ADVICE_MODE, "FROM_NOTIFICATION_SCREEN",
                                notification.getAdviceId()));
                        break;
                    case "MENTIONED_IN_ADVICE":
                        listener.onNotificationItemClick(LookDetailFragment.newInstance(
                                notification.getLook().getUserId(), notification.getLook(),
                                Constant.SEE_ADVICE_MODE, "FROM_NOTIFICATION_SCREEN",
                                notification.getAdviceId()));
                        break;
                }

            }
        });

    }

    /**
     * The view builds the destination Fragment but never shows it; the implementer decides how to
     * navigate.
     */
    interface NotificationItemListener {
        void onNotificationItemClick(Fragment fragmentToGo);
    }
}
