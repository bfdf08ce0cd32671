/*
 * Fills the dependency fields of a ProfileFragment from twelve providers. The constructor stores
 * the providers, and create only forwards to it. injectMembers then asks each provider for a value
 * and writes it into the matching fragment field in a fixed order. The static inject methods do
 * the same for a single field, taking the provider as an argument instead of using the stored
 * ones. Nothing is cached here: whether each get() returns a new or a shared object is up to the
 * provider.
 */
package cn.velvivik.velvivik.profile;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.credit.domain.GetTotalCredits;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Each provider field is set once in the constructor and read on every injectMembers call. The
   * twelve fields map one-to-one onto fragment fields with the same base name.
   */
  private final Provider<GetProfileInfo> getProfileInfoProvider;

  private final Provider<Unfollow> unfollowProvider;

  private final Provider<Follow> followProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<CompressImage> compressImageProvider;

  private final Provider<UpdateUserPic> updateUserPicProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<IsUsernameTaken> isUsernameTakenProvider;

  private final Provider<UpdateUsername> updateUsernameProvider;

  private final Provider<GetTotalCredits> getTotalCreditsProvider;

  private final Provider<GetMe> getMeProvider;

  /**
   * All twelve parameter types differ, so passing providers in the wrong order fails to compile
   * instead of mixing up fields.
   */
  public ProfileFragment_MembersInjector(
      Provider<GetProfileInfo> getProfileInfoProvider,
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<CompressImage> compressImageProvider,
      Provider<UpdateUserPic> updateUserPicProvider,
      Provider<Tracker> trackerProvider,
      Provider<LogoutUser> logoutUserProvider,
      Provider<IsUsernameTaken> isUsernameTakenProvider,
      Provider<UpdateUsername> updateUsernameProvider,
      Provider<GetTotalCredits> getTotalCreditsProvider,
      Provider<GetMe> getMeProvider) {
    // These assert checks run only when the JVM has assertions enabled. Without them a null
    // provider is stored anyway and only surfaces as a NullPointerException at the first
    // injectMembers call.
    assert getProfileInfoProvider != null;
    this.getProfileInfoProvider = getProfileInfoProvider;
    assert unfollowProvider != null;
    this.unfollowProvider = unfollowProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert compressImageProvider != null;
    this.compressImageProvider = compressImageProvider;
    assert updateUserPicProvider != null;
    this.updateUserPicProvider = updateUserPicProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert logoutUserProvider != null;
    this.logoutUserProvider = logoutUserProvider;
    assert isUsernameTakenProvider != null;
    this.isUsernameTakenProvider = isUsernameTakenProvider;
    assert updateUsernameProvider != null;
    this.updateUsernameProvider = updateUsernameProvider;
    assert getTotalCreditsProvider != null;
    this.getTotalCreditsProvider = getTotalCreditsProvider;
    assert getMeProvider != null;
    this.getMeProvider = getMeProvider;
  }

  /**
   * Static factory that returns the interface type, so callers need not name this class. It does
   * no work beyond calling the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<GetProfileInfo> getProfileInfoProvider,
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<CompressImage> compressImageProvider,
      Provider<UpdateUserPic> updateUserPicProvider,
      Provider<Tracker> trackerProvider,
      Provider<LogoutUser> logoutUserProvider,
      Provider<IsUsernameTaken> isUsernameTakenProvider,
      Provider<UpdateUsername> updateUsernameProvider,
      Provider<GetTotalCredits> getTotalCreditsProvider,
      Provider<GetMe> getMeProvider) {
    return new ProfileFragment_MembersInjector(
        getProfileInfoProvider,
        unfollowProvider,
        followProvider,
        credentialRepositoryProvider,
        compressImageProvider,
        updateUserPicProvider,
        trackerProvider,
        logoutUserProvider,
        isUsernameTakenProvider,
        updateUsernameProvider,
        getTotalCreditsProvider,
        getMeProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected before any provider is called, so a bad call causes no provider
    // side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs again for every injection, so two fragments may receive the same or
    // different objects depending on how each provider scopes its value. If a provider throws, the
    // fields before it stay set and the ones after it stay untouched.
    instance.getProfileInfo = getProfileInfoProvider.get();
    instance.unfollow = unfollowProvider.get();
    instance.follow = followProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.compressImage = compressImageProvider.get();
    instance.updateUserPic = updateUserPicProvider.get();
    instance.tracker = trackerProvider.get();
    instance.logoutUser = logoutUserProvider.get();
    instance.isUsernameTaken = isUsernameTakenProvider.get();
    instance.updateUsername = updateUsernameProvider.get();
    instance.getTotalCredits = getTotalCreditsProvider.get();
    instance.getMe = getMeProvider.get();
  }

  /**
   * Single-field variants do no null check on instance. By Java's assignment order the provider's
   * get() still runs before the NullPointerException for a null fragment is thrown. They do not
   * use this class's stored providers.
   */
  public static void injectGetProfileInfo(
      ProfileFragment instance, Provider<GetProfileInfo> getProfileInfoProvider) {
    instance.getProfileInfo = getProfileInfoProvider.get();
  }

  public static void injectUnfollow(
      ProfileFragment instance, Provider<Unfollow> unfollowProvider) {
    instance.unfollow = unfollowProvider.get();
  }

  public static void injectFollow(ProfileFragment instance, Provider<Follow> followProvider) {
    instance.follow = followProvider.get();
  }

  public static void injectCredentialRepository(
      ProfileFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectCompressImage(
      ProfileFragment instance, Provider<CompressImage> compressImageProvider) {
    instance.compressImage = compressImageProvider.get();
  }

  public static void injectUpdateUserPic(
      ProfileFragment instance, Provider<UpdateUserPic> updateUserPicProvider) {
    instance.updateUserPic = updateUserPicProvider.get();
  }

  public static void injectTracker(ProfileFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectLogoutUser(
      ProfileFragment instance, Provider<LogoutUser> logoutUserProvider) {
    instance.logoutUser = logoutUserProvider.get();
  }

  public static void injectIsUsernameTaken(
      ProfileFragment instance, Provider<IsUsernameTaken> isUsernameTakenProvider) {
    instance.isUsernameTaken = isUsernameTakenProvider.get();
  }

  public static void injectUpdateUsername(
      ProfileFragment instance, Provider<UpdateUsername> updateUsernameProvider) {
    instance.updateUsername = updateUsernameProvider.get();
  }

  public static void injectGetTotalCredits(
      ProfileFragment instance, Provider<GetTotalCredits> getTotalCreditsProvider) {
    instance.getTotalCredits = getTotalCreditsProvider.get();
  }

  public static void injectGetMe(ProfileFragment instance, Provider<GetMe> getMeProvider) {
    instance.getMe = getMeProvider.get();
  }
}
