/*
 * Sets the injected mUserFriend and mPresenter fields of an InvitationSentDialog, each taken from
 * its own Provider at injection time. The dialog's factory calls injectMembers right after
 * construction.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationSentDialog_MembersInjector
    implements MembersInjector<InvitationSentDialog> {
  private final Provider<User> mUserFriendProvider;

  private final Provider<OneToOneChatContract.Presenter> mPresenterProvider;

  public InvitationSentDialog_MembersInjector(
      Provider<User> mUserFriendProvider,
      Provider<OneToOneChatContract.Presenter> mPresenterProvider) {
    // These null checks only run when Java assertions are enabled.
    assert mUserFriendProvider != null;
    this.mUserFriendProvider = mUserFriendProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InvitationSentDialog instance) {
    // A null dialog is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked on every injection, so each dialog receives whatever User and
    // presenter they return at that moment, not values fixed when this injector was built.
    instance.mUserFriend = mUserFriendProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InvitationSentDialog> create(
      Provider<User> mUserFriendProvider,
      Provider<OneToOneChatContract.Presenter> mPresenterProvider) {
    return new InvitationSentDialog_MembersInjector(mUserFriendProvider, mPresenterProvider);
  }
}
