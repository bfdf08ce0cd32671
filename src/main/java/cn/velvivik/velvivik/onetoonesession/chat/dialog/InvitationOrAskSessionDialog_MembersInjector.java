/*
 * Sets the injected presenter field of an InvitationOrAskSessionDialog from a Provider. The
 * dialog's factory calls injectMembers right after construction. injectPresenter performs the same
 * assignment without rejecting a null dialog.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationOrAskSessionDialog_MembersInjector
    implements MembersInjector<InvitationOrAskSessionDialog> {
  private final Provider<OneToOneChatContract.Presenter> presenterProvider;

  public InvitationOrAskSessionDialog_MembersInjector(
      Provider<OneToOneChatContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InvitationOrAskSessionDialog instance) {
    // A null dialog is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether dialogs share a presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InvitationOrAskSessionDialog> create(
      Provider<OneToOneChatContract.Presenter> presenterProvider) {
    return new InvitationOrAskSessionDialog_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      InvitationOrAskSessionDialog instance,
      Provider<OneToOneChatContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
