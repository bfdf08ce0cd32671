/*
 * Returns a challenge together with its per-criterion scores, both taken from the Wrapper that
 * data deserializes into. getResult gives the challenge, and getChallengeCriteriaScores gives a
 * lookup keyed by criterion type.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.challenge.ChallengeCriteriaType;
import cn.velvivik.velvivik.data.model.Challenge;
import cn.velvivik.velvivik.data.model.ChallengeCriteriaScore;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ChallengeResponse extends GraphQLResponse<ChallengeResponse.Wrapper, Challenge> {

    /**
     * Builds a new EnumMap on every call from the score list. If two entries share a type, the
     * later one wins, and iteration follows the enum's declaration order rather than the response
     * order.
     */
    public Map<ChallengeCriteriaType, Integer> getChallengeCriteriaScores() {
        Map<ChallengeCriteriaType, Integer> criteriaMap = new EnumMap<>(ChallengeCriteriaType.class);
        for (ChallengeCriteriaScore criteriaScore : getData().getChallengeCriteriaScores()) {
            criteriaMap.put(criteriaScore.getType(), criteriaScore.getScore());
        }
        return criteriaMap;
    }

    @Override
    public Challenge getResult() {
        return getData().getChallenge();
    }

    static class Wrapper {

        final Challenge challenge;

        final List<ChallengeCriteriaScore> challengeCriteriaScores;

        public Wrapper(Challenge challenge, List<ChallengeCriteriaScore> challengeCriteriaScores) {
            this.challenge = challenge;
            this.challengeCriteriaScores = challengeCriteriaScores;
        }

        public Challenge getChallenge() {
            return challenge;
        }

        List<ChallengeCriteriaScore> getChallengeCriteriaScores() {
            return challengeCriteriaScores;
        }
    }
}
