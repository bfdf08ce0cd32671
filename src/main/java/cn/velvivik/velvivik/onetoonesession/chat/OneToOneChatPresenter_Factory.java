/*
 * Dagger factory that creates one-to-one chat presenters with a no-argument constructor and then
 * fills their fields through a supplied members injector.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OneToOneChatPresenter_Factory implements Factory<OneToOneChatPresenter> {
  private final MembersInjector<OneToOneChatPresenter> oneToOneChatPresenterMembersInjector;

  public OneToOneChatPresenter_Factory(
      MembersInjector<OneToOneChatPresenter> oneToOneChatPresenterMembersInjector) {
    assert oneToOneChatPresenterMembersInjector != null;
    this.oneToOneChatPresenterMembersInjector = oneToOneChatPresenterMembersInjector;
  }

  @Override
  public OneToOneChatPresenter get() {
    // The dagger helper runs the injector on the new presenter and returns that same presenter
    // once its fields are set.
    return MembersInjectors.injectMembers(
        oneToOneChatPresenterMembersInjector, new OneToOneChatPresenter());
  }

  public static Factory<OneToOneChatPresenter> create(
      MembersInjector<OneToOneChatPresenter> oneToOneChatPresenterMembersInjector) {
    return new OneToOneChatPresenter_Factory(oneToOneChatPresenterMembersInjector);
  }
}
