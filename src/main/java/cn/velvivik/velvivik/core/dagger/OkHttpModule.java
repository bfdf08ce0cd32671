package cn.velvivik.velvivik.core.dagger;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Builds the one OkHttpClient from the builder that ApiModule configures.
 */
@Module
public class OkHttpModule {

  @Provides
  @Singleton
  OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
    return builder.build();
  }
}
