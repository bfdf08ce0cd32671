/*
 * Pairs a ChallengeCriteriaType with an int score; the package-private fields are exposed only
 * through getters.
 */
package cn.velvivik.velvivik.data.model;

import cn.velvivik.velvivik.challenge.ChallengeCriteriaType;

public class ChallengeCriteriaScore {

    ChallengeCriteriaType type;

    int score;

    public int getScore() {
        return score;
    }

    public ChallengeCriteriaType getType() {
        return type;
    }
}
