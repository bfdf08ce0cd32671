/*
 * Names what a leaderboard is ranked by; toString returns the stored string, which for both
 * constants equals the constant's own name.
 */
package cn.velvivik.velvivik.data.model;

public enum LeaderBoardBy {

    LOOKS_RATINGS("LOOKS_RATINGS"),
    ADVICE_RATINGS("ADVICE_RATINGS");

    private String ratingBy;

    LeaderBoardBy(String ratingBy){
        this.ratingBy = ratingBy;
    }

    @Override
    public String toString() {
        return ratingBy;
    }
}
