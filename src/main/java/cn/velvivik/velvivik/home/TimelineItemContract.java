/*
 * Pairs a single timeline row's view with its presenter: the presenter decides what to show from a
 * TimelineItem, and the view exposes one setter or toggle per visible piece.
 */
package cn.velvivik.velvivik.home;

import android.text.SpannableStringBuilder;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.model.Rating;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.data.model.User;

interface TimelineItemContract {

    interface View extends BaseView<Presenter> {

        void disableHeart();

        void displayRatingBar();

        void enableHeart();

        void hideBestAdvice();

        void hideRatingBar();

        void hideTitle();

        void setAdviceText(String text);

        void setBestAdvice(SpannableStringBuilder bestAdvice);

        /**
         * Carries the best advice's like count together with whether the current user has liked
         * it.
         */
        void setBestAdviceLikedNumberStatus(int likeCount, boolean liked);

        void setLookImage(String url);

        void setLookImagePlaceholder(int resId);

        void setRated(int stars);

        void setTimestamp(String time);

        void setTitle(String title);

        void setTotal(int total, int countAdvices);

        void setUnrated();

        void setUser(User user);

        /**
         * Row entry point used by the timeline adapter, taking the current user id and the tracker
         * on each bind.
         */
        void bindView(String meId, TimelineItem timelineItem, Tracker tracker);
    }

    interface Presenter extends BasePresenter {

        void bindItem(String meId, TimelineItem item);

        /**
         * The onboarding flag chooses between showing the interactive rating bar and showing a
         * stored rating.
         */
        void bindRatingBar(boolean onboarding, Rating rating);
    }
}
