/*
 * Pairs the advice result screen with its presenter. The presenter loads a look's immediate advice
 * from an input id and exposes the loaded look. The view receives the user, the look image, the
 * advice count, the voter lists and the vote counters, and it opens the levels, badges and user
 * pages.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public interface AdviceResultContract {
    interface View extends BaseView<Presenter> {
        void closeAdviceResult();

        void setLoaded();

        void bindUser(User user);

        void bindLook(String url);

        void bindNumberOfAdvices(int numberOfAdvices);

        void onUserInfoClick();

        void showNoData();

        void showStylistLevelsPage();

        void showBadgesPage();

        void bindVoters(List<User> likeVoters, List<User> dislikeVoters);

        void bindCounter(int likeCount, int dislikeCount, int counter, float positiveConsensus);
    }

    interface Presenter extends BasePresenter {
        void bindView();

        void getLookImmediateAdvice(String lookInput);

        Look getLook();
    }
}
