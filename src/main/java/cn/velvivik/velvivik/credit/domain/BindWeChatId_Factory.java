/*
 * Builds a new BindWeChatId on every get(). It takes a DataProvider, a BaseSchedulerProvider and a
 * CredentialRepository from their providers, passes them to the constructor, and then runs the
 * members injector on the new object before returning it. Because the constructor runs first, any
 * fields the injector fills are still unset while the constructor executes. create() is a static
 * route to the same constructor.
 */
package cn.velvivik.velvivik.credit.domain;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindWeChatId_Factory implements Factory<BindWeChatId> {
  private final MembersInjector<BindWeChatId> bindWeChatIdMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public BindWeChatId_Factory(
      MembersInjector<BindWeChatId> bindWeChatIdMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Each assert is checked only when assertions are enabled; a null that slips through fails as
    // a NullPointerException once get() dereferences it.
    assert bindWeChatIdMembersInjector != null;
    this.bindWeChatIdMembersInjector = bindWeChatIdMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public BindWeChatId get() {  
    // The three providers are asked again on every call, in argument order. Whether the objects
    // they return are shared or fresh depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        bindWeChatIdMembersInjector,
        new BindWeChatId(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<BindWeChatId> create(
      MembersInjector<BindWeChatId> bindWeChatIdMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new BindWeChatId_Factory(
        bindWeChatIdMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
