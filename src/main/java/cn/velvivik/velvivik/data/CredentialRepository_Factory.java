/*
 * Builds CredentialRepository instances for the dependency-injection graph. It keeps providers for
 * the SharedPreferences and the LocalDateTimeAdapter, and get() pulls a value from each to pass to
 * the constructor.
 */
package cn.velvivik.velvivik.data;

import android.content.SharedPreferences;

import cn.velvivik.velvivik.util.LocalDateTimeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialRepository_Factory implements Factory<CredentialRepository> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<LocalDateTimeAdapter> localDateTimeAdapterProvider;

  public CredentialRepository_Factory(
      Provider<SharedPreferences> prefsProvider,
      Provider<LocalDateTimeAdapter> localDateTimeAdapterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert localDateTimeAdapterProvider != null;
    this.localDateTimeAdapterProvider = localDateTimeAdapterProvider;
  }

  @Override
  public CredentialRepository get() {
    // Every call constructs a new repository; this factory itself keeps no instance between calls.
    return new CredentialRepository(prefsProvider.get(), localDateTimeAdapterProvider.get());
  }

  /**
   * Equivalent to calling the constructor, returned as the Factory interface type.
   */
  public static Factory<CredentialRepository> create(
      Provider<SharedPreferences> prefsProvider,
      Provider<LocalDateTimeAdapter> localDateTimeAdapterProvider) {
    return new CredentialRepository_Factory(prefsProvider, localDateTimeAdapterProvider);
  }
}
