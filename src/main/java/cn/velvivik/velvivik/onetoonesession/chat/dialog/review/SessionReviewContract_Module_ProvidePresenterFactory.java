/*
 * Supplies a SessionReviewContract.Presenter by taking a SessionReviewPresenter from the provider
 * and passing it through the module's providePresenter method. Each get asks the provider again,
 * so whether instances are shared depends on that provider. If the module returns null, get throws
 * a NullPointerException with the message below.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionReviewContract_Module_ProvidePresenterFactory implements Factory<SessionReviewContract.Presenter> {
  private final SessionReviewContract.Module module;

  private final Provider<SessionReviewPresenter> presenterProvider;

  public SessionReviewContract_Module_ProvidePresenterFactory(SessionReviewContract.Module module, Provider<SessionReviewPresenter> presenterProvider) {  
    // These asserts run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SessionReviewContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionReviewContract.Presenter> create(SessionReviewContract.Module module, Provider<SessionReviewPresenter> presenterProvider) {  
    return new SessionReviewContract_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
