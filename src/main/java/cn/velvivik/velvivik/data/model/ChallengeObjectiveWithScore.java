/*
 * Joins one ChallengeCriteria with an int score; both are fixed in the constructor and read back
 * through getters with no setters.
 */
package cn.velvivik.velvivik.data.model;

public class ChallengeObjectiveWithScore {

    ChallengeCriteria criteria;
    int Score;

    public ChallengeObjectiveWithScore(ChallengeCriteria criteria, int score) {
        this.criteria = criteria;
        Score = score;
    }

    public ChallengeCriteria getCriteria() {
        return criteria;
    }

    public int getScore() {
        return Score;
    }
}
