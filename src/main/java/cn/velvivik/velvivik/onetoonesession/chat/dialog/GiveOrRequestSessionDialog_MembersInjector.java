/*
 * Sets the presenter field of a GiveOrRequestSessionDialog from a Provider. injectMembers rejects
 * a null dialog with NullPointerException before writing the field, while the static
 * injectPresenter takes its own Provider and writes the field directly. Each call asks the
 * Provider again, so whether dialogs share a presenter depends on that Provider.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiveOrRequestSessionDialog_MembersInjector implements MembersInjector<GiveOrRequestSessionDialog> {
  private final Provider<OneToOneChatContract.Presenter> presenterProvider;

  public GiveOrRequestSessionDialog_MembersInjector(Provider<OneToOneChatContract.Presenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiveOrRequestSessionDialog> create(
      Provider<OneToOneChatContract.Presenter> presenterProvider) {
    return new GiveOrRequestSessionDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GiveOrRequestSessionDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched at injection time, not when the dialog is shown.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GiveOrRequestSessionDialog instance,
      Provider<OneToOneChatContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
