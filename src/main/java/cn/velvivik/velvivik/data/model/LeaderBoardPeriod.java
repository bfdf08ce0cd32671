/*
 * Leaderboard time period; toString returns the string each constant was built with, so ALL_TIME
 * gives "ALL_TIME".
 */
package cn.velvivik.velvivik.data.model;

public enum LeaderBoardPeriod {

    ALL_TIME("ALL_TIME"),
    NONE("");

    private String period;

    LeaderBoardPeriod(String period){
        this.period = period;
    }

    @Override
    public String toString() {
        return period;
    }
}
