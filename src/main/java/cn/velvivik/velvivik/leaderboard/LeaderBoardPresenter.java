/*
 * Requests one user's leaderboard for a period through the GetLeaderBoard use case. It turns the
 * result into what the view shows: the looks leaderboard, the advice leaderboard and the user's
 * rank in each, as text. A failed request and a response without a wrapper both end in
 * view.displayError. subscribe does nothing; unsubscribe only forwards to the use case's
 * unsubscribe.
 */
package cn.velvivik.velvivik.leaderboard;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod;
import cn.velvivik.velvivik.data.network.LeaderBoardResponse;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.leaderboard.domain.usecase.GetLeaderBoard;

class LeaderBoardPresenter implements LeaderBoardContract.Presenter {

    private GetLeaderBoard getLeaderBoard;

    private LeaderBoardContract.View view;

    LeaderBoardPresenter(GetLeaderBoard getLeaderBoard,
                         LeaderBoardContract.View view) {
        this.getLeaderBoard = getLeaderBoard;
        this.view = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void getLeaderBoards(String meId, LeaderBoardPeriod period) {
        // The page size is a fixed constant, so each call asks for the same number of leading
        // entries.
        GetLeaderBoard.RequestValues request =
                new GetLeaderBoard.RequestValues(meId, period, Constant.LEADER_BOARD_PAGE_SIZE);
        // The subscriber is given the view. In onFailure, its own failure handling runs first
        // through super, and the error display comes after.
        getLeaderBoard.execute(request, new SubscriberContextAware<GetLeaderBoard.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                LeaderBoardPresenter.this.view.displayError();
            }

            @Override
            public void onSuccess(GetLeaderBoard.ResponseValues response) {
                LeaderBoardResponse.Wrapper leaderBoard = response.getLeaderBoard();
                if (leaderBoard != null) {
                    // A missing info block, a null rank or a rank equal to 0 all show as "-". For
                    // example, rank 7 shows "7" and rank 0 shows "-".
                    String myLooksScoreRank = leaderBoard.getMyLooksScoreInfo() != null
                            && leaderBoard.getMyLooksScoreInfo().getRank() != null
                            && !leaderBoard.getMyLooksScoreInfo().getRank()
                            .equals(0)
                            ? String.valueOf(leaderBoard.getMyLooksScoreInfo().getRank())
                            : "-";
                    // The advice rank uses the same three checks, applied to getMyAdviceScoreInfo.
                    String myStyleAdviceScoreRank = leaderBoard.getMyAdviceScoreInfo() != null
                            && leaderBoard.getMyAdviceScoreInfo().getRank() != null
                            && !leaderBoard.getMyAdviceScoreInfo().getRank()
                            .equals(0)
                            ? String.valueOf(leaderBoard.getMyAdviceScoreInfo().getRank())
                            : "-";
                    // Only the wrapper is null-checked; both leaderboard lists are passed to the
                    // view as returned, even if one is null.
                    LeaderBoardPresenter.this.view.setLeaderBoard(leaderBoard.getLooksLeaderboard(), myLooksScoreRank
                            , leaderBoard.getAdviceLeaderboard(), myStyleAdviceScoreRank);
                } else {
                    // A null wrapper is reported to the user the same way as a failed request.
                    LeaderBoardPresenter.this.view.displayError();
                }
            }
        });
    }

    @Override
    public void unsubscribe() {
        getLeaderBoard.unsubscribe();
    }
}
