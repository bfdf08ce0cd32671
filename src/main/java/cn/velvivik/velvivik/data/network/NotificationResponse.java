/*
 * Returns the notification nodes from the page held in its Wrapper, reading the Wrapper's private
 * field directly because the nested class shares the outer class's access.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Notification;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

public class NotificationResponse extends GraphQLPaginatedResponse<NotificationResponse.Wrapper,Notification> {
    @Override
    public List<Notification> getResult() {
        return getData().notificationsPaginated.getNodes();
    }



    public static class Wrapper {
        private final PaginatedWrapper<Notification> notificationsPaginated;

        public Wrapper(PaginatedWrapper<Notification> notificationsPaginated) {
            this.notificationsPaginated = notificationsPaginated;
        }



    }
}
