/*
 * Wraps one paged fetch of notifications as a use case. A caller wraps a cursor in RequestValues,
 * and buildUseCase passes that cursor to the data provider's getNotifications. The provider's
 * observable emits ResponseValues holding the notification list, the page info and any GraphQL
 * errors. The constructor hands the credential repository, the io and ui schedulers and the data
 * provider to the NetworkUseCase base.
 */
package cn.velvivik.velvivik.notifications.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Notification;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNotifications extends NetworkUseCase<GetNotifications.RequestValues, GetNotifications.ResponseValues> {

    @Inject
    public GetNotifications(DataProvider dataProvider, BaseSchedulerProvider scheduleProvider, CredentialRepository credentialRepository) {
        // Argument order follows the base constructor: credentials, io scheduler, ui scheduler,
        // then the data provider.
        super(credentialRepository, scheduleProvider.io(), scheduleProvider.ui(), dataProvider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The cursor is forwarded unchanged, including null; what a null or empty cursor fetches
        // is decided by the provider.
        return this.provider.getNotifications(requestValues.getCursor());
    }

    public static final class RequestValues implements cn.velvivik.velvivik.RxUseCase.RequestValues {

        /**
         * Paging position for this request, set once in the constructor.
         */
        private final String cursor;

        public RequestValues(String cursor) {
            this.cursor = cursor;
        }

        public String getCursor() {
            return this.cursor;
        }
    }

    public static final class ResponseValues implements cn.velvivik.velvivik.RxUseCase.ResponseValues {

        private final List<Notification> notifications;

        private final PageInfo pageInfo;

        /**
         * Errors are carried inside the response value, so one emission can hold notifications,
         * page info and errors together.
         */
        private final List<GraphQLError> errors;

        public ResponseValues(List<Notification> notifications, PageInfo pageInfo, List<GraphQLError> errors) {
            this.notifications = notifications;
            this.pageInfo = pageInfo;
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        public List<Notification> getNotifications() {
            return notifications;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

    }
}
