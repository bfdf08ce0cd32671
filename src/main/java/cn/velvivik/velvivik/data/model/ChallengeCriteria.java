/*
 * One criterion of a challenge: an id, an int threshold and a ChallengeCriteriaType, with getters
 * only for threshold and type.
 */
package cn.velvivik.velvivik.data.model;

import cn.velvivik.velvivik.challenge.ChallengeCriteriaType;

public class ChallengeCriteria {

    String id;

    int threshold;

    ChallengeCriteriaType type;

    public int getThreshold() {
        return threshold;
    }

    public ChallengeCriteriaType getType() {
        return type;
    }
}
