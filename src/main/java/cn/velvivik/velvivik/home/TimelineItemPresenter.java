/*
 * Fills one timeline row from a TimelineItem. bindItem sets the image, author, totals, timestamp
 * and title, then calls bindBestAdvice, bindRatingBar and checkOwner in turn, and finally picks
 * the advice button text. Everything goes through the view's setters; the presenter keeps no state
 * except the view it registers itself with in the constructor.
 */
package cn.velvivik.velvivik.home;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.LookMedia;
import cn.velvivik.velvivik.data.model.Rating;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.util.CustomTypefaceSpan;
import cn.velvivik.velvivik.util.FontManagerUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import timber.log.Timber;

class TimelineItemPresenter implements TimelineItemContract.Presenter {
    private final TimelineItemContract.View view;

    TimelineItemPresenter(TimelineItemContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    private void bindBestAdvice(@Nullable Advice advice) {
        if (advice != null) {
            String realComment;

            try {
                // Advice text is stored URL-encoded; if decoding fails for either exception type,
                // the raw text is shown instead.
                realComment = URLDecoder.decode(advice.getText(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Timber.e(e, "Cannot decode text");

                realComment = advice.getText();
            } catch (IllegalArgumentException e) {
                realComment = advice.getText();
            }

            SpannableStringBuilder spannableStringBuilder = null;
            User adviser = advice.getAdviser();
            String adviserName = adviser.getUsername();

            // With no adviser name the builder stays null and the advice block is hidden, even if
            // a comment exists.
            if (adviserName != null) {
                // The name and the comment are joined with one space; for example "ann" and "nice"
                // give "ann nice", and the bold span covers indexes 0 to 3.
                String commentWithUsername = adviserName.concat(" ").concat(realComment);
                spannableStringBuilder = new SpannableStringBuilder(commentWithUsername);
                CustomTypefaceSpan customTypefaceSpan = null;

                    Typeface robotoBoldTypeface = FontManagerUtil.Companion.getFontBold(view.getContext());
                    customTypefaceSpan = new CustomTypefaceSpan(robotoBoldTypeface);

                spannableStringBuilder.setSpan(customTypefaceSpan, 0, adviserName.length(), 0);
            }

            if (spannableStringBuilder != null) {
                view.setBestAdvice(spannableStringBuilder);
                view.setBestAdviceLikedNumberStatus(advice.getLikeCount(), advice.isLiked());
            } else {
                view.hideBestAdvice();
            }
        } else {
            view.hideBestAdvice();
        }
    }

    private void checkOwner(String meId, String lookActorId) {
        // Hearting is disabled only when the current user posted the look.
        if (meId.equals(lookActorId)) {
            view.disableHeart();
        } else {
            view.enableHeart();
        }
    }

    @Override
    public void bindItem(String meId, TimelineItem item) {
        Look look = item.getObject();
        User actor = item.getActor();
        List<LookMedia> lookMedias = look.getLookMedias();
        String url;

        // Only the first media URL is used; a look without media gets the placeholder drawable.
        if (!lookMedias.isEmpty()) {
            url = lookMedias.get(0).getUrl();
            view.setLookImage(url);
        } else {
            view.setLookImagePlaceholder(R.drawable.ic_placeholder);
        }

        view.setUser(actor);
        view.setTotal(look.getTotalRating(), look.getAdviceCount());
        view.setTimestamp(look.getCreatedAt());

        String title = look.getTitle();

        if (title != null) {
            view.setTitle(title);
        } else {
            view.hideTitle();
        }

        bindBestAdvice(item.getBestAdvice());
        // Called with onboarding false, so timeline rows always hide the rating bar and show only
        // the stored rating.
        bindRatingBar(false, item.getObject().getRating());
        checkOwner(meId, item.getActor().getUserId());

        // The button reads "read advice" when the look has at least one advice, otherwise "give
        // advice".
        if (item.getObject().getAdviceCount() > 0) {
            view.setAdviceText(view.getContext().getString(R.string.read_advice));
        } else {
            view.setAdviceText(view.getContext().getString(R.string.give_advice));
        }
    }

    @Override
    public void bindRatingBar(boolean onboarding, Rating rating) {
        if (onboarding) {
            view.displayRatingBar();
        } else {
            view.hideRatingBar();

            // A missing rating and a rating of 0 stars are both shown as unrated.
            if (rating != null && rating.getStars() != 0) {
                view.setRated(rating.getStars());
            } else {
                view.setUnrated();
            }
        }
    }
}
