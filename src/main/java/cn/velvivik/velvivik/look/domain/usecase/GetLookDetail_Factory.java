/*
 * Supplies GetLookDetail instances for Dagger injection. Because GetLookDetail's constructor is
 * package-private, this factory sits in the same package to call it. Each get() pulls a data
 * provider, a scheduler provider and a credential repository, constructs the use case, and runs
 * member injection on it. create() is the static way to build the factory.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetLookDetail_Factory implements Factory<GetLookDetail> {
  private final MembersInjector<GetLookDetail> getLookDetailMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetLookDetail_Factory(MembersInjector<GetLookDetail> getLookDetailMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    // Checked only with assertions enabled; in a normal run, these lines just store the
    // references.
    assert getLookDetailMembersInjector != null;
    this.getLookDetailMembersInjector = getLookDetailMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetLookDetail get() {  
    // Constructs a new GetLookDetail on every call. MembersInjectors.injectMembers returns the
    // same instance after the injector has processed it.
    return MembersInjectors.injectMembers(getLookDetailMembersInjector, new GetLookDetail(providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor, and in the same order.
   */
  public static Factory<GetLookDetail> create(MembersInjector<GetLookDetail> getLookDetailMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new GetLookDetail_Factory(getLookDetailMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
