/*
 * Supplies SharedPreferences by getting the Application from appProvider and passing it to
 * DataModule.provideSharedPreferences. This factory stores no result, so each get repeats both
 * steps.
 */
package cn.velvivik.velvivik.core.dagger.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;
  private final Provider<Application> appProvider;

  public DataModule_ProvideSharedPreferencesFactory(
      DataModule module, Provider<Application> appProvider) {
    // These asserts only check when assertions are enabled; otherwise a null argument is not
    // caught here.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      DataModule module, Provider<Application> appProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, appProvider);
  }
}
