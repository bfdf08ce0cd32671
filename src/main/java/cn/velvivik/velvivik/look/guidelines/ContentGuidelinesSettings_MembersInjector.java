/*
 * Sets the sharedPreferences field of a ContentGuidelinesSettings from a provider. injectMembers
 * throws NullPointerException for a null instance. It then asks the provider for a value on every
 * call. injectSharedPreferences makes the same assignment with a provider given as an argument,
 * without the null check.
 */
package cn.velvivik.velvivik.look.guidelines;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentGuidelinesSettings_MembersInjector
    implements MembersInjector<ContentGuidelinesSettings> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ContentGuidelinesSettings_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ContentGuidelinesSettings> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ContentGuidelinesSettings_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ContentGuidelinesSettings instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider lookup is made each time, so whether instances share one SharedPreferences
    // depends on what the provider returns.
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Static form of the field assignment for a single field. It has no null check, so a null
   * instance fails on the assignment itself.
   */
  public static void injectSharedPreferences(
      ContentGuidelinesSettings instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
