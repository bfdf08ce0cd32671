/*
 * Unwraps a page of notifications, exposing its nodes as the typed result and its PageInfo
 * separately; both methods re-read the same PaginatedWrapper through getData().
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Notification;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

public class NotificationsPaginatedResponse extends GraphQLResponse<NotificationsPaginatedResponse.Wrapper, List<Notification>> {

  @Override
  public List<Notification> getResult() {
    // Throws NullPointerException if the data or the notifications page is null; it does not fall
    // back to an empty list.
    return getData().getNotificationsPaginated().getNodes();
  }

  public PageInfo getPageInfo() {
    return getData().getNotificationsPaginated().getPageInfo();
  }

  public static class Wrapper {
    private final PaginatedWrapper<Notification> notificationsPaginated;

    public Wrapper(PaginatedWrapper<Notification> notificationsPaginated) {
      this.notificationsPaginated = notificationsPaginated;
    }

    public PaginatedWrapper<Notification> getNotificationsPaginated() {
      return notificationsPaginated;
    }
  }
}
