/*
 * A network use case that fetches one leaderboard page through DataProvider.getLeaderBoard, using
 * the user id, period and page size held in RequestValues. The constructor passes the credential
 * repository, the io and ui schedulers and the data provider to NetworkUseCase, where execute and
 * unsubscribe live. RequestValues and ResponseValues are immutable holders for the input and
 * output. The output may carry a null leaderboard together with a list of GraphQL errors.
 */
package cn.velvivik.velvivik.leaderboard.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.data.network.LeaderBoardResponse;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetLeaderBoard extends NetworkUseCase<GetLeaderBoard.RequestValues, GetLeaderBoard.ResponseValues> {

    @Inject
    public GetLeaderBoard(DataProvider dataProvider,
                          BaseSchedulerProvider mSchedulerProvider,
                          CredentialRepository credentialRepository) {
        // The io scheduler is passed before the ui scheduler, following the order of the base
        // constructor's parameters.
        super(credentialRepository, mSchedulerProvider.io(), mSchedulerProvider.ui(), dataProvider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues request) {
        // provider is inherited from the base class and comes from the dataProvider argument. Only
        // the observable is returned here; nothing is subscribed in this method.
        return provider.getLeaderBoard(request.getMeId(), request.getPeriod(), request.getFirst());
    }

    public static class RequestValues implements RxUseCase.RequestValues {

        private final String meId;
        private final LeaderBoardPeriod period;
        /**
         * Number of entries requested from the start of the leaderboard; LeaderBoardPresenter
         * fills it with LEADER_BOARD_PAGE_SIZE.
         */
        private final int first;

        /**
         * The NonNull annotations are lint hints; nothing in this constructor checks them at run
         * time.
         */
        public RequestValues(@NonNull String meId, @NonNull LeaderBoardPeriod period, int first) {
            this.meId = meId;
            this.period = period;
            this.first = first;
        }

        public int getFirst() {
            return first;
        }

        public String getMeId() {
            return meId;
        }

        public LeaderBoardPeriod getPeriod() {
            return period;
        }
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {

        private final LeaderBoardResponse.Wrapper leaderBoard;
        private final List<GraphQLError> errors;

        /**
         * leaderBoard may be null, so callers such as LeaderBoardPresenter must check it before
         * use. errors is stored as the reference given.
         */
        public ResponseValues(@Nullable LeaderBoardResponse.Wrapper leaderBoard, List<GraphQLError> errors) {
            this.leaderBoard = leaderBoard;
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        @Nullable
        public LeaderBoardResponse.Wrapper getLeaderBoard() {
            return leaderBoard;
        }
    }
}
