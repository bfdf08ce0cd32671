/*
 * Loads the current challenge and joins it with the user's scores to build the list the view
 * shows. fetchChallenge shows the loading indicator, runs GetChallenge with null request values,
 * and hides the indicator again on both failure and success. On success it pairs each challenge
 * criterion with the score for its type, or shows the error state when there is no challenge or
 * the score map is empty. unsubscribe passes straight through to the use case, and subscribe does
 * nothing.
 */
package cn.velvivik.velvivik.challenge;

import cn.velvivik.velvivik.challenge.domain.usecase.GetChallenge;
import cn.velvivik.velvivik.data.model.Challenge;
import cn.velvivik.velvivik.data.model.ChallengeCriteria;
import cn.velvivik.velvivik.data.model.ChallengeObjectiveWithScore;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ChallengePresenter implements ChallengeContract.Presenter {

    private GetChallenge getChallenge;

    private ChallengeContract.View view;

    ChallengePresenter(GetChallenge getChallenge, ChallengeContract.View view) {

        this.getChallenge = getChallenge;

        this.view = view;
    }

    @Override
    public void fetchChallenge() {

        view.displayLoading();

        getChallenge.execute(null, new SubscriberContextAware<GetChallenge.ResponseValues>(this.view) {

            @Override
            public void onFailure(Throwable t) {

                // The base subscriber's failure handling runs first; this override then only hides
                // the indicator.
                super.onFailure(t);

                ChallengePresenter.this.view.hideLoading();
            }

            @Override
            public void onSuccess(GetChallenge.ResponseValues responseValues) {
                ChallengePresenter.this.view.hideLoading();

                Map<ChallengeCriteriaType, Integer> userScores = responseValues.getUserScores();

                Challenge challenge = responseValues.getChallenge();

                // An empty score map counts as an error even when a challenge exists, so a user
                // with no recorded score of any type sees the no-challenge message.
                if (challenge == null || userScores.isEmpty()) {

                    ChallengePresenter.this.view.displayError();

                } else {

                    List<ChallengeCriteria> criteria = challenge.getCriteria();

                    List<ChallengeObjectiveWithScore> objectives = new ArrayList<>();

                    // Objectives keep the order of the challenge's criteria.
                    for (ChallengeCriteria criterion : criteria) {

                        ChallengeCriteriaType criteriaType = criterion.getType();

                        Integer score = userScores.get(criteriaType);
                        // A type missing from the map scores 0. For example, scores {POST_LOOK=2}
                        // with criteria POST_LOOK and RECEIVE_HEART give objectives scored 2 and
                        // 0.
                        int userScore = score != null ? score : 0;

                        objectives.add(new ChallengeObjectiveWithScore(criterion, userScore));
                    }

                    ChallengePresenter.this.view.displayChallenge(responseValues.getChallenge(), objectives);
                }
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        getChallenge.unsubscribe();
    }
}
