/*
 * Supplies the OkHttpClient by passing a builder from builderProvider to
 * OkHttpModule.provideOkHttpClient. It keeps no instance of its own, so each get call fetches a
 * builder and builds a new client.
 */
package cn.velvivik.velvivik.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;
  private final Provider<OkHttpClient.Builder> builderProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(
      OkHttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // checkNotNull turns a null return from the module into a NullPointerException with this
    // message, so null is never handed on to dependents.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      OkHttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(module, builderProvider);
  }
}
