/*
 * Yields UpdateUserPic use cases for Dagger. The factory holds a members injector and Providers
 * for the data provider, the scheduler provider and the credential repository. get() constructs a
 * new UpdateUserPic from the current Provider values and runs member injection on it. create() is
 * a static shortcut to the constructor.
 */
package cn.velvivik.velvivik.profile.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateUserPic_Factory implements Factory<UpdateUserPic> {
  private final MembersInjector<UpdateUserPic> updateUserPicMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public UpdateUserPic_Factory(
      MembersInjector<UpdateUserPic> updateUserPicMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // A null collaborator is rejected here only when the JVM runs with assertions enabled.
    // Otherwise it is stored, and get() fails when that collaborator is used.
    assert updateUserPicMembersInjector != null;
    this.updateUserPicMembersInjector = updateUserPicMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static Factory<UpdateUserPic> create(
      MembersInjector<UpdateUserPic> updateUserPicMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new UpdateUserPic_Factory(
        updateUserPicMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }

  /**
   * Every call builds a separate UpdateUserPic, and the Providers are asked again each time rather
   * than once at construction.
   */
  @Override
  public UpdateUserPic get() {
    return MembersInjectors.injectMembers(
        updateUserPicMembersInjector,
        new UpdateUserPic(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }
}
