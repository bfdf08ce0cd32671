/*
 * Dagger factory for DataStoreRepository that takes SharedPreferences and Moshi from their
 * Providers each time get() runs and passes them straight to the constructor.
 */
package cn.velvivik.velvivik.data;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreRepository_Factory implements Factory<DataStoreRepository> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Moshi> moshiProvider;

  public DataStoreRepository_Factory(
      Provider<SharedPreferences> prefsProvider, Provider<Moshi> moshiProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails with a
    // NullPointerException in get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DataStoreRepository get() {
    // Every call builds a new repository; this factory does not cache one.
    return new DataStoreRepository(prefsProvider.get(), moshiProvider.get());
  }

  public static Factory<DataStoreRepository> create(
      Provider<SharedPreferences> prefsProvider, Provider<Moshi> moshiProvider) {
    return new DataStoreRepository_Factory(prefsProvider, moshiProvider);
  }
}
