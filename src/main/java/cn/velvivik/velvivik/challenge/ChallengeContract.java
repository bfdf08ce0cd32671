/*
 * Defines the two sides of the challenge screen: the presenter fetches a challenge, and the view
 * toggles a loading indicator and then shows either the challenge with its scored objectives or an
 * error.
 */
package cn.velvivik.velvivik.challenge;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Challenge;
import cn.velvivik.velvivik.data.model.ChallengeObjectiveWithScore;

import java.util.List;

interface ChallengeContract {

    interface View extends BaseView<Presenter> {

        void displayChallenge(Challenge challenge, List<ChallengeObjectiveWithScore> objectives);

        void displayError();

        void displayLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {

        void fetchChallenge();
    }
}
