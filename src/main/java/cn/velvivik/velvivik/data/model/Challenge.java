/*
 * Data holder for one challenge with an id, week, year, a list of criteria and a list of prizes;
 * the fields are package-private and only the two lists have getters.
 */
package cn.velvivik.velvivik.data.model;

import java.util.List;

public class Challenge {

    String id;
    int week;
    int year;

    List<ChallengeCriteria> criteria;
    List<ChallengePrize> prizes;

    public List<ChallengeCriteria> getCriteria() {
        return criteria;
    }

    public List<ChallengePrize> getPrizes() {
        return prizes;
    }
}
