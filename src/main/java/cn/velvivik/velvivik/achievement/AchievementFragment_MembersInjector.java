/*
 * Dagger members injector that fills the fragment's two @Inject fields from providers, either both
 * at once through injectMembers or one at a time through the static helpers.
 */
package cn.velvivik.velvivik.achievement;

import cn.velvivik.velvivik.achievement.domain.usecase.GetUserLevelInfo;
import cn.velvivik.velvivik.data.CredentialRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementFragment_MembersInjector implements MembersInjector<AchievementFragment> {
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<GetUserLevelInfo> getUserLevelInfoProvider;

  public AchievementFragment_MembersInjector(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetUserLevelInfo> getUserLevelInfoProvider) {
    // These checks only fire when assertions are enabled; otherwise a null provider shows up
    // later, when its get() call throws.
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert getUserLevelInfoProvider != null;
    this.getUserLevelInfoProvider = getUserLevelInfoProvider;
  }

  public static MembersInjector<AchievementFragment> create(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetUserLevelInfo> getUserLevelInfoProvider) {
    return new AchievementFragment_MembersInjector(
        credentialRepositoryProvider, getUserLevelInfoProvider);
  }

  @Override
  public void injectMembers(AchievementFragment instance) {
    // A null fragment is rejected with an explicit message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks each provider once per call and writes straight into the package-visible fields.
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.getUserLevelInfo = getUserLevelInfoProvider.get();
  }

  /**
   * Single-field variant with no null check on the fragment.
   */
  public static void injectCredentialRepository(
      AchievementFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectGetUserLevelInfo(
      AchievementFragment instance, Provider<GetUserLevelInfo> getUserLevelInfoProvider) {
    instance.getUserLevelInfo = getUserLevelInfoProvider.get();
  }
}
