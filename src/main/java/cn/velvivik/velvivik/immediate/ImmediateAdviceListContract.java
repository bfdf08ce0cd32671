package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

/**
 * Contract between ImmediateAdviceList view and presenter.
 */

public interface ImmediateAdviceListContract {

    /**
     * Covers both the vote result (counter, voters, close) and the paged advice list.
     * setAdviceList delivers one page along with its PageInfo, loaded marks the end of a load, and
     * notifyUpdateAdvices reports one changed advice rather than a whole list.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Binds the numbers of positive and negative voters inside the progress bar.
         *
         * @param negativeCount The count of negative voters.
         * @param positiveCount The count of positive voters.
         * @param progressPercent The percentage in number to be used in a progress bar.
         * @param progressDegrees The progress translated to a degree value.
         */
        void bindCounter(int negativeCount,
                         int positiveCount,
                         int progressPercent,
                         float progressDegrees);

        /**
         * Binds the negative and positive voters.
         *
         * @param negativeVoters The list of negative voters.
         * @param positiveVoters The list of positive voters.
         */
        void bindVoters(List<User> negativeVoters, List<User> positiveVoters);

        /**
         * Displays the profile with the specified userId.
         *
         * @param userId The userId.
         */
        void displayProfile(String userId);

        /**
         * Closes this view.
         */
        void closeAdviceResult();

        /**
         * Sets the advice list.
         *
         * @param advices The list of advices.
         * @param pageInfo The pagination info.
         */
        void setAdviceList(List<Advice> advices, PageInfo pageInfo);

        /**
         * Sets this view as loaded.
         */
        void loaded();

        /**
         * Notifies if an advice is updated.
         *
         * @param advice The advice updated.
         */
        void notifyUpdateAdvices(Advice advice);
    }

    /**
     * Adds paging and liking on top of the look loading. getLook can only be bound after
     * getLookImmediateAdvice has produced a look. getAdvicePaginatedNext continues from the given
     * page cursor for one look and user.
     */
    interface Presenter extends BasePresenter {

        /**
         * Returns the look entity associated with the view.
         *
         * @return The look.
         */
        Look getLook();

        /**
         * Binds the look to the view.
         */
        void bindView();

        /**
         * Gets an immediate advice result.
         *
         * @param lookId The lookId.
         */
        void getLookImmediateAdvice(String lookId);

        /**
         * Gets more advices using paging.
         *
         * @param lookId The lookId.
         * @param uid The userId.
         * @param pageCursor The cursor for recurring paging.
         */
        void getAdvicePaginatedNext(String lookId, String uid,  String pageCursor);

        /**
         * Likes the advice.
         *
         * @param advice The advice to like.
         */
        void likeAdvice(Advice advice);
    }
}
