/*
 * Supplies Retrofit by taking a finished OkHttpClient and a Moshi from their providers and handing
 * both to ApiModule.provideRetrofit.
 */
package cn.velvivik.velvivik.core.dagger.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Moshi> moshiProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module, Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {  
    // No instance is kept here, so each get() reads the base URL system property again and builds
    // a new Retrofit. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), moshiProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module, Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {  
    return new ApiModule_ProvideRetrofitFactory(module, clientProvider, moshiProvider);
  }
}
