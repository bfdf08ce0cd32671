/*
 * Pairs the leaderboard screen's view with its presenter. The presenter fetches the boards for a
 * user and a period, and answers either with both lists plus the user's rank in each, or with an
 * error.
 */
package cn.velvivik.velvivik.leaderboard;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.LeaderBoardItem;
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod;

import java.util.ArrayList;

interface LeaderBoardContract {

    interface View extends BaseView<LeaderBoardContract.Presenter> {
        void setLeaderBoard(ArrayList<LeaderBoardItem> looksLeaderboard,
                            String myLooksRank, ArrayList<LeaderBoardItem> adviceLeaderboard, String myAdviceRank);

        void displayError();
    }

    interface Presenter extends BasePresenter {

        void getLeaderBoards(String userId, LeaderBoardPeriod period);
    }
}
