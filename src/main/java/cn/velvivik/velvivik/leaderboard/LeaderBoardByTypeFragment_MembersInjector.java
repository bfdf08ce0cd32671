/*
 * Sets the two injected fields of LeaderBoardByTypeFragment from Dagger providers. The constructor
 * or create captures the providers. injectMembers then pulls one value from each provider and
 * assigns it, while each static helper assigns a single field from the provider it is given.
 */
package cn.velvivik.velvivik.leaderboard;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.leaderboard.domain.usecase.GetLeaderBoard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderBoardByTypeFragment_MembersInjector implements MembersInjector<LeaderBoardByTypeFragment> {
  private final Provider<GetLeaderBoard> getLeaderBoardUsersProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public LeaderBoardByTypeFragment_MembersInjector(
      Provider<GetLeaderBoard> getLeaderBoardUsersProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert getLeaderBoardUsersProvider != null;
    this.getLeaderBoardUsersProvider = getLeaderBoardUsersProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<LeaderBoardByTypeFragment> create(
      Provider<GetLeaderBoard> getLeaderBoardUsersProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new LeaderBoardByTypeFragment_MembersInjector(
        getLeaderBoardUsersProvider, credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(LeaderBoardByTypeFragment instance) {
    // Null is rejected up front so the failure names its cause, rather than surfacing as a bare
    // NullPointerException on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers calls get() again; whether that yields a shared instance or a new
    // one depends on the provider's binding.
    instance.getLeaderBoardUsers = getLeaderBoardUsersProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectGetLeaderBoardUsers(
      LeaderBoardByTypeFragment instance,
      Provider<GetLeaderBoard> getLeaderBoardUsersProvider) {
    instance.getLeaderBoardUsers = getLeaderBoardUsersProvider.get();
  }

  public static void injectCredentialRepository(
      LeaderBoardByTypeFragment instance,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
