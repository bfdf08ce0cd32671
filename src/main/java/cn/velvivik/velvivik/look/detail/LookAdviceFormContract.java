/*
 * Defines how the advice input form and its presenter talk: the presenter posts text for a look,
 * optionally as a reply to a user, and moves the view through loading, cleared-on-success and
 * error states.
 */
package cn.velvivik.velvivik.look.detail;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.model.Advice;

interface LookAdviceFormContract {

    interface View extends BaseView<Presenter> {

        void setVisibility(int visibility);

        void setupView(String lookId, LookDetailContract.View parentView);

        String getText();

        void setText(String text);

        void focus();

        void setLoading();

        void clearAdviceForm(Advice advice);

        void showError();
    }

    interface Presenter extends BasePresenter {

        void addAdvice(String lookId, String replyUserId, String text);

        void setTracker(Tracker tracker);
    }
}
