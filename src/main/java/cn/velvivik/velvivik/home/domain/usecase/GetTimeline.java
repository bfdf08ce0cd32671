/*
 * Fetches timeline items for a user through DataProvider as a network use case. A caller puts a
 * user id and an optional cursor into RequestValues. buildUseCase passes both to
 * provider.getTimeline, whose Observable yields ResponseValues holding the items, page info and
 * any GraphQL errors.
 */
package cn.velvivik.velvivik.home.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetTimeline extends NetworkUseCase<GetTimeline.RequestValues, GetTimeline.ResponseValues> {

    @Inject
    public GetTimeline(DataProvider provider, BaseSchedulerProvider schedulerProvider,
                       CredentialRepository repository) {
        // Same parent wiring as the other network use cases: the repository, the io() and ui()
        // schedulers, then the data provider.
        super(repository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // A null cursor is an accepted value, since getCursor is marked @Nullable, and it is
        // passed on unchanged.
        return provider.getTimeline(requestValues.getUserId(), requestValues.getCursor());
    }

    /**
     * The fields are set once in the constructor and have no setters, so a request keeps its
     * values after it is built.
     */
    public static final class RequestValues implements cn.velvivik.velvivik.RxUseCase.RequestValues {

        private String userId;
        private String cursor;

        public RequestValues(String userId, String cursor) {
            this.userId = userId;
            this.cursor = cursor;
        }

        /**
         * This getter is package-private, so only code in this package, such as buildUseCase, can
         * read the cursor.
         */
        @Nullable
        String getCursor() {
            return cursor;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static final class ResponseValues implements cn.velvivik.velvivik.RxUseCase.ResponseValues {

        private List<TimelineItem> timelineItems;
        private PageInfo pageInfo;
        private List<GraphQLError> errors;

        public ResponseValues(List<TimelineItem> timelineItems, PageInfo pageInfo, List<GraphQLError> errors) {

            this.timelineItems = timelineItems;
            this.pageInfo = pageInfo;
            this.errors = errors;
        }

        /**
         * Both errors and page info may be null by their annotations, so callers need to check
         * them before use.
         */
        @Nullable
        public List<GraphQLError> getErrors() {
            return errors;
        }

        @Nullable
        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<TimelineItem> getTimelineItems() {
            return timelineItems;
        }
    }
}
