/*
 * Fills the fragment's injected getNotifications field from a Provider, calling get() once per
 * injection.
 */
package cn.velvivik.velvivik.notifications;

import cn.velvivik.velvivik.notifications.domain.usecase.GetNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<GetNotifications> getNotificationsProvider;

  public NotificationsFragment_MembersInjector(Provider<GetNotifications> getNotificationsProvider) {  
    assert getNotificationsProvider != null;
    this.getNotificationsProvider = getNotificationsProvider;
  }

  public static MembersInjector<NotificationsFragment> create(Provider<GetNotifications> getNotificationsProvider) {  
      return new NotificationsFragment_MembersInjector(getNotificationsProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getNotifications = getNotificationsProvider.get();
  }

  /**
   * Static variant that sets the same field without the null check.
   */
  public static void injectGetNotifications(NotificationsFragment instance, Provider<GetNotifications> getNotificationsProvider) {
    instance.getNotifications = getNotificationsProvider.get();
  }
}
