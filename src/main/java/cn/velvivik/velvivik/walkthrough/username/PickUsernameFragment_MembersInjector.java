/*
 * Fills the injected fields of a PickUsernameFragment from eight providers, one for each
 * dependency. A MembersInjector is built once with all the providers through create or the
 * constructor. injectMembers then pulls one value from every provider and assigns it straight to
 * the fragment's package-visible fields. The static inject methods do the same for a single field
 * at a time, taking the provider as an argument. The fragment calls into this path at the start of
 * onCreate through its component, before the presenter reads those fields.
 */
package cn.velvivik.velvivik.walkthrough.username;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUsernameFragment_MembersInjector implements MembersInjector<PickUsernameFragment> {
  private final Provider<IsUsernameTaken> isUsernameTakenProvider;

  private final Provider<UpdateUsername> updateUsernameProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<UpdateUserPic> updateUserPicProvider;

  private final Provider<CompressImage> compressImageProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  private final Provider<GetMe> getMeProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public PickUsernameFragment_MembersInjector(
      Provider<IsUsernameTaken> isUsernameTakenProvider,
      Provider<UpdateUsername> updateUsernameProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<UpdateUserPic> updateUserPicProvider,
      Provider<CompressImage> compressImageProvider,
      Provider<RefreshSession> refreshSessionProvider,
      Provider<GetMe> getMeProvider,
      Provider<Tracker> trackerProvider) {  
    // These null checks only take effect when the JVM runs with assertions enabled; otherwise a
    // null provider fails later, at the get call.
    assert isUsernameTakenProvider != null;
    this.isUsernameTakenProvider = isUsernameTakenProvider;  
    assert updateUsernameProvider != null;
    this.updateUsernameProvider = updateUsernameProvider;  
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;  
    assert updateUserPicProvider != null;
    this.updateUserPicProvider = updateUserPicProvider;  
    assert compressImageProvider != null;
    this.compressImageProvider = compressImageProvider;  
    assert refreshSessionProvider != null;
    this.refreshSessionProvider = refreshSessionProvider;  
    assert getMeProvider != null;
    this.getMeProvider = getMeProvider;  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the interface type
   * so callers depend only on MembersInjector.
   */
  public static MembersInjector<PickUsernameFragment> create(
      Provider<IsUsernameTaken> isUsernameTakenProvider,
      Provider<UpdateUsername> updateUsernameProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<UpdateUserPic> updateUserPicProvider,
      Provider<CompressImage> compressImageProvider,
      Provider<RefreshSession> refreshSessionProvider,
      Provider<GetMe> getMeProvider,
      Provider<Tracker> trackerProvider) {  
      return new PickUsernameFragment_MembersInjector(
      isUsernameTakenProvider, updateUsernameProvider, credentialRepositoryProvider, updateUserPicProvider, compressImageProvider, refreshSessionProvider, getMeProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PickUsernameFragment instance) {
    // Rejects a null fragment before any provider is called, so a failed call leaves no provider
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls each provider once per injection, in declaration order. Whether the fragment gets a
    // new or a shared instance depends on how each provider is bound.
    instance.isUsernameTaken = isUsernameTakenProvider.get();
    instance.updateUsername = updateUsernameProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.updateUserPic = updateUserPicProvider.get();
    instance.compressImage = compressImageProvider.get();
    instance.refreshSession = refreshSessionProvider.get();
    instance.getMe = getMeProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Single-field variant that takes the provider from the caller instead of this injector's stored
   * one.
   */
  public static void injectIsUsernameTaken(PickUsernameFragment instance, Provider<IsUsernameTaken> isUsernameTakenProvider) {
    instance.isUsernameTaken = isUsernameTakenProvider.get();
  }

  public static void injectUpdateUsername(PickUsernameFragment instance, Provider<UpdateUsername> updateUsernameProvider) {
    instance.updateUsername = updateUsernameProvider.get();
  }

  public static void injectCredentialRepository(PickUsernameFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectUpdateUserPic(PickUsernameFragment instance, Provider<UpdateUserPic> updateUserPicProvider) {
    instance.updateUserPic = updateUserPicProvider.get();
  }

  public static void injectCompressImage(PickUsernameFragment instance, Provider<CompressImage> compressImageProvider) {
    instance.compressImage = compressImageProvider.get();
  }

  public static void injectRefreshSession(PickUsernameFragment instance, Provider<RefreshSession> refreshSessionProvider) {
    instance.refreshSession = refreshSessionProvider.get();
  }

  /**
   * Like the other single-field injectors, this assigns the field directly and performs no null
   * check on the instance.
   */
  public static void injectGetMe(PickUsernameFragment instance, Provider<GetMe> getMeProvider) {
    instance.getMe = getMeProvider.get();
  }

  public static void injectTracker(PickUsernameFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
