/*
 * Returns the leaderboard list held in its Wrapper as the typed result, reading the private field
 * directly; null data throws NullPointerException, while a null list passes through.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.LeaderBoardItem;

import java.util.List;

public class TopUsersResponse extends GraphQLResponse<TopUsersResponse.Wrapper, List<LeaderBoardItem>> {

    @Override
    public List<LeaderBoardItem> getResult() {
        return getData().leaderboard;
    }

    static class Wrapper {
        private List<LeaderBoardItem> leaderboard;

        Wrapper(List<LeaderBoardItem> leaderboard) {
            this.leaderboard = leaderboard;
        }
    }
}
