/*
 * Provides the app's default SharedPreferences, read through the Application, and a Moshi
 * instance; both are marked @Singleton.
 */
package cn.velvivik.velvivik.core.dagger.module;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.squareup.moshi.Moshi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DataModule {

  @Provides
  @Singleton
  SharedPreferences provideSharedPreferences(Application app) {
    return PreferenceManager.getDefaultSharedPreferences(app);
  }

  @Provides
  @Singleton
  Moshi provideMoshi() {
    // Only Moshi's built-in adapters are registered, since the builder is given none.
    return new Moshi.Builder().build();
  }
}
