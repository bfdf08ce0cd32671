/*
 * Supplies the OkHttp builder on each get() by pulling the Application and CredentialRepository
 * from their providers and passing both to ApiModule.provideOkHttpClientBuilder. Nothing is cached
 * here, so every get() makes a new Cache and a new builder.
 */
package cn.velvivik.velvivik.core.dagger.module;

import android.app.Application;

import cn.velvivik.velvivik.data.CredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;
  private final Provider<Application> appProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public ApiModule_ProvideOkHttpClientBuilderFactory(
      ApiModule module,
      Provider<Application> appProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null argument is
    // stored and fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public OkHttpClient.Builder get() {  
    // A null from the module method becomes a NullPointerException carrying this message, rather
    // than a null handed on to dependents.
    return Preconditions.checkNotNull(
        module.provideOkHttpClientBuilder(appProvider.get(), credentialRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(
      ApiModule module,
      Provider<Application> appProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new ApiModule_ProvideOkHttpClientBuilderFactory(
        module, appProvider, credentialRepositoryProvider);
  }
}
