/*
 * Builds DeleteLook instances for Dagger. Each get() call pulls a DataProvider, a
 * BaseSchedulerProvider and a CredentialRepository from the stored providers and constructs a new
 * DeleteLook from them. It then runs the members injector on that object before returning it. The
 * static create method only forwards its arguments to the constructor.
 */
package cn.velvivik.velvivik.home.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteLook_Factory implements Factory<DeleteLook> {
  private final MembersInjector<DeleteLook> deleteLookMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public DeleteLook_Factory(
      MembersInjector<DeleteLook> deleteLookMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // The asserts reject a null provider only when the JVM runs with assertions enabled; otherwise
    // the checks are skipped and the value is stored as passed.
    assert deleteLookMembersInjector != null;
    this.deleteLookMembersInjector = deleteLookMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public DeleteLook get() {
    // Construction comes first and member injection second, so fields filled by the injector are
    // not yet set while the DeleteLook constructor runs.
    return MembersInjectors.injectMembers(
        deleteLookMembersInjector,
        new DeleteLook(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<DeleteLook> create(
      MembersInjector<DeleteLook> deleteLookMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new DeleteLook_Factory(
        deleteLookMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
