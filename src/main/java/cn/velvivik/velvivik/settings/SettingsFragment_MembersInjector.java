/*
 * Sets the three @Inject fields of SettingsFragment from Dagger Providers. injectMembers first
 * checks that the target is not null, then assigns credentialRepository, logoutUser and tracker in
 * one pass. The static inject methods each set a single field. Each assignment takes a fresh get()
 * from its provider, so whether instances are shared depends on how that provider is scoped.
 */
package cn.velvivik.velvivik.settings;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<Tracker> trackerProvider;

  public SettingsFragment_MembersInjector(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<LogoutUser> logoutUserProvider,
      Provider<Tracker> trackerProvider) {
    // These null checks only run with assertions enabled; without them a null provider fails on
    // the first injectMembers call.
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert logoutUserProvider != null;
    this.logoutUserProvider = logoutUserProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is rejected with an explicit message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.logoutUser = logoutUserProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<LogoutUser> logoutUserProvider,
      Provider<Tracker> trackerProvider) {
    return new SettingsFragment_MembersInjector(credentialRepositoryProvider, logoutUserProvider, trackerProvider);
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the instance for null before
   * writing to it.
   */
  public static void injectCredentialRepository(
      SettingsFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectLogoutUser(
      SettingsFragment instance, Provider<LogoutUser> logoutUserProvider) {
    instance.logoutUser = logoutUserProvider.get();
  }

  public static void injectTracker(
      SettingsFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
