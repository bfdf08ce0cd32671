/*
 * Bundles two leaderboards, one for looks and one for advice, each paired with a ScoreInfo.
 * getResult hands back the whole Wrapper, since no single field is the result.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.LeaderBoardItem;
import cn.velvivik.velvivik.data.model.ScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardResponse extends GraphQLResponse<LeaderBoardResponse.Wrapper, LeaderBoardResponse.Wrapper> {

    @Override
    public Wrapper getResult() {
        return getData();
    }

    public static class Wrapper {

        private final List<LeaderBoardItem> looksLeaderboard;
        private final ScoreInfo myLooksScoreInfo;

        private final List<LeaderBoardItem> adviceLeaderboard;
        private final ScoreInfo myAdviceScoreInfo;

        public Wrapper(List<LeaderBoardItem> looksLeaderboard, ScoreInfo myLooksScoreInfo,
                       List<LeaderBoardItem> adviceLeaderboard, ScoreInfo myAdviceScoreInfo) {
            this.looksLeaderboard = looksLeaderboard;
            this.myLooksScoreInfo = myLooksScoreInfo;
            this.adviceLeaderboard = adviceLeaderboard;
            this.myAdviceScoreInfo = myAdviceScoreInfo;
        }

        /**
         * Returns a new ArrayList copy on each call, so callers may sort or edit it without
         * changing the wrapper's stored list. getLooksLeaderboard works the same way.
         */
        public ArrayList<LeaderBoardItem> getAdviceLeaderboard() {
            return new ArrayList<>(adviceLeaderboard);
        }

        public ArrayList<LeaderBoardItem> getLooksLeaderboard() {
            return new ArrayList<>(looksLeaderboard);
        }

        public ScoreInfo getMyAdviceScoreInfo() {
            return myAdviceScoreInfo;
        }

        public ScoreInfo getMyLooksScoreInfo() {
            return myLooksScoreInfo;
        }
    }
}
