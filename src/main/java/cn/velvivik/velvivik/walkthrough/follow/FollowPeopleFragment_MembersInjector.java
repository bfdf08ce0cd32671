/*
 * Fills the fragment's four injected fields from providers. The providers are captured once at
 * construction. Each time injectMembers runs, it pulls a value from each provider and writes it
 * straight into the fragment's package-private fields. The static inject methods set one field
 * apiece, for callers that need only that field.
 */
package cn.velvivik.velvivik.walkthrough.follow;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetTopUsers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowPeopleFragment_MembersInjector implements MembersInjector<FollowPeopleFragment> {
  private final Provider<Unfollow> unfollowProvider;

  private final Provider<Follow> followProvider;

  private final Provider<GetTopUsers> getTopUsersProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public FollowPeopleFragment_MembersInjector(
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<GetTopUsers> getTopUsersProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These checks only run when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException from get() in injectMembers.
    assert unfollowProvider != null;
    this.unfollowProvider = unfollowProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert getTopUsersProvider != null;
    this.getTopUsersProvider = getTopUsersProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<FollowPeopleFragment> create(
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<GetTopUsers> getTopUsersProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new FollowPeopleFragment_MembersInjector(
        unfollowProvider, followProvider, getTopUsersProvider, credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(FollowPeopleFragment instance) {
    // A null fragment fails at once with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new object depends on how each provider is bound, not on
    // this class.
    instance.unfollow = unfollowProvider.get();
    instance.follow = followProvider.get();
    instance.getTopUsers = getTopUsersProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Each static variant needs a non-null instance; unlike injectMembers, it does not check for
   * null.
   */
  public static void injectUnfollow(FollowPeopleFragment instance, Provider<Unfollow> unfollowProvider) {
    instance.unfollow = unfollowProvider.get();
  }

  public static void injectFollow(FollowPeopleFragment instance, Provider<Follow> followProvider) {
    instance.follow = followProvider.get();
  }

  public static void injectGetTopUsers(FollowPeopleFragment instance, Provider<GetTopUsers> getTopUsersProvider) {
    instance.getTopUsers = getTopUsersProvider.get();
  }

  public static void injectCredentialRepository(FollowPeopleFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
