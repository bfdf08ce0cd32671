/*
 * A Dagger factory for ContentGuidelinesSettings. Each get call builds a new instance with the
 * empty constructor and passes it to the members injector, which sets the SharedPreferences field
 * before the instance is returned. get itself keeps no instance, so every call yields a fresh
 * object.
 */
package cn.velvivik.velvivik.look.guidelines;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContentGuidelinesSettings_Factory implements Factory<ContentGuidelinesSettings> {
  private final MembersInjector<ContentGuidelinesSettings> contentGuidelinesSettingsMembersInjector;

  public ContentGuidelinesSettings_Factory(
      MembersInjector<ContentGuidelinesSettings> contentGuidelinesSettingsMembersInjector) {
    // This check runs only when JVM assertions are enabled; otherwise a null injector would fail
    // later, in get.
    assert contentGuidelinesSettingsMembersInjector != null;
    this.contentGuidelinesSettingsMembersInjector = contentGuidelinesSettingsMembersInjector;
  }

  @Override
  public ContentGuidelinesSettings get() {
    // Injection happens before return, so callers never see the instance with its preferences
    // field unset.
    return MembersInjectors.injectMembers(
        contentGuidelinesSettingsMembersInjector, new ContentGuidelinesSettings());
  }

  public static Factory<ContentGuidelinesSettings> create(
      MembersInjector<ContentGuidelinesSettings> contentGuidelinesSettingsMembersInjector) {
    return new ContentGuidelinesSettings_Factory(contentGuidelinesSettingsMembersInjector);
  }
}
