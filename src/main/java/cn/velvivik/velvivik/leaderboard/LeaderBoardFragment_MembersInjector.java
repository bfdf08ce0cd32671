/*
 * Sets the two injected fields of LeaderBoardFragment from Dagger providers: the credential
 * repository, which supplies the user id, and the leaderboard use case that is handed to the
 * presenter. injectMembers assigns both through get() calls, and each static helper assigns only
 * one.
 */
package cn.velvivik.velvivik.leaderboard;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.leaderboard.domain.usecase.GetLeaderBoard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderBoardFragment_MembersInjector implements MembersInjector<LeaderBoardFragment> {
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<GetLeaderBoard> getLeaderBoardProvider;

  public LeaderBoardFragment_MembersInjector(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetLeaderBoard> getLeaderBoardProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert getLeaderBoardProvider != null;
    this.getLeaderBoardProvider = getLeaderBoardProvider;
  }

  public static MembersInjector<LeaderBoardFragment> create(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetLeaderBoard> getLeaderBoardProvider) {
    return new LeaderBoardFragment_MembersInjector(
        credentialRepositoryProvider, getLeaderBoardProvider);
  }

  @Override
  public void injectMembers(LeaderBoardFragment instance) {
    // Rejects null explicitly so the message names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two assignments are independent, so their order does not matter.
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.getLeaderBoard = getLeaderBoardProvider.get();
  }

  public static void injectCredentialRepository(
      LeaderBoardFragment instance,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectGetLeaderBoard(
      LeaderBoardFragment instance,
      Provider<GetLeaderBoard> getLeaderBoardProvider) {
    instance.getLeaderBoard = getLeaderBoardProvider.get();
  }
}
