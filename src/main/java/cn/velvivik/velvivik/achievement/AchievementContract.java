/*
 * Contract between the achievement screen and its presenter: the presenter takes the fragment
 * arguments in checkUser and answers through loading and loaded, the two score bindings and two
 * navigation calls.
 */
package cn.velvivik.velvivik.achievement;

import android.os.Bundle;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Level;

interface AchievementContract {
    interface View extends BaseView<Presenter> {

        void bindAdviceAchievementView(int score, Level level);

        void bindLookAchievementView(int score, Level level);

        void loading();

        void loaded();

        void showStylistLevelsPage();

        void showBadgesPage();
    }

    interface Presenter extends BasePresenter {
        void checkUser(Bundle arguments);
    }
}
