/*
 * Supplies VelviVikService by asking the Retrofit provider for an instance and passing it to
 * ApiModule.provideVelviVikService, which turns the interface into a working client.
 */
package cn.velvivik.velvivik.core.dagger.module;

import cn.velvivik.velvivik.data.VelviVikService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Keeps no instance: each get() pulls a fresh Retrofit from its provider and calls
 * provideVelviVikService again.
 */
public final class ApiModule_ProvideVelviVikServiceFactory implements Factory<VelviVikService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVelviVikServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts guard the constructor only when assertions are enabled; with them off, a null
    // module or provider surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelviVikService get() {  
    // A null service throws with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideVelviVikService(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VelviVikService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideVelviVikServiceFactory(module, retrofitProvider);
  }
}
