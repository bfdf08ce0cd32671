/*
 * Supplies PostAdvice instances for Dagger injection. Three Providers supply the constructor
 * arguments, and a MembersInjector finishes the object. On each get(), the factory resolves those
 * providers, calls the PostAdvice constructor, and returns the injected result. create() is a
 * static shortcut that builds the factory with the same four arguments.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostAdvice_Factory implements Factory<PostAdvice> {
  private final MembersInjector<PostAdvice> postAdviceMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public PostAdvice_Factory(MembersInjector<PostAdvice> postAdviceMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    // Enforced only under enabled assertions; otherwise, a null provider is accepted here.
    assert postAdviceMembersInjector != null;
    this.postAdviceMembersInjector = postAdviceMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public PostAdvice get() {  
    // The three providers are resolved only when an instance is requested, and each call yields a
    // new PostAdvice.
    return MembersInjectors.injectMembers(postAdviceMembersInjector, new PostAdvice(providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Mirrors the constructor exactly, so callers can build the factory without referencing its
   * constructor.
   */
  public static Factory<PostAdvice> create(MembersInjector<PostAdvice> postAdviceMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new PostAdvice_Factory(postAdviceMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
