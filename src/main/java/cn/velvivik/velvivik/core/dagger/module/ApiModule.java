/*
 * Sets up the network stack for injection. It provides an OkHttp builder with a disk cache under
 * the app cache directory, connect and read timeouts, and a header interceptor. It provides a
 * Retrofit over the finished client, with Moshi JSON conversion and RxJava call adapters, and the
 * VelviVikService proxy built from that Retrofit. All three providers are @Singleton, so one
 * component shares a single builder, Retrofit and service, and any change made to the shared
 * builder is seen by every holder of it.
 */
package cn.velvivik.velvivik.core.dagger.module;

import android.app.Application;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.VelviVikService;

import com.squareup.moshi.Moshi;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

@Module
public final class ApiModule {

  @Provides
  @Singleton
  VelviVikService provideVelviVikService(Retrofit retrofit) {
    // Retrofit.create returns a proxy whose methods turn the interface's annotations into HTTP
    // calls on the shared client.
    return retrofit.create(VelviVikService.class);
  }

  @Provides
  @Singleton
  OkHttpClient.Builder provideOkHttpClientBuilder(Application app,
      CredentialRepository credentialRepository) {
    File cacheFile = new File(app.getCacheDir(), "http");
    Cache cache = new Cache(cacheFile, Constant.DISK_CACHE_SIZE); // 30Mib

    return new OkHttpClient.Builder()
        .connectTimeout(Constant.TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(Constant.TIMEOUT, TimeUnit.SECONDS)
        .cache(cache)
        .addInterceptor(chain -> {
          Request request = null;
          // Both checks must pass; otherwise the request goes on with no Authorization header.
          if (credentialRepository.isLoggedIn() && credentialRepository.isSessionActive()) {
            request = chain.request()
                .newBuilder()
                .addHeader("Authorization",
                    String.format("bearer %s", credentialRepository.getSessionToken()))
                .build();
          } else {
            request = chain.request().newBuilder().build();
          }

          // A default locale of English (US) sends "en_US", the Locale.toString() form, not the
          // hyphenated tag form.
          request = request.newBuilder()
              .addHeader("Accept-Language", Locale.getDefault().toString())
              .build();

          return chain.proceed(request);
        });
  }

  @Provides
  @Singleton
  Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    return new Retrofit.Builder()
        .client(okHttpClient)
        // The setting velvivik.api.url points the app at another server (one on this machine).
        .baseUrl(System.getProperty("velvivik.api.url", "https://api.prod.service.example/"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }
}
