/*
 * Fills the five injected fields of FollowingFragment from Dagger providers. injectMembers sets
 * all of them in one call, reading each provider once. The static inject methods each set a single
 * field, for callers that need only one. The constructor and create take the same five providers
 * in the same order, and each provider must supply the field it is assigned to.
 */
package cn.velvivik.velvivik.following;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.GetFollower;
import cn.velvivik.velvivik.following.domain.usecase.GetFollowing;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingFragment_MembersInjector
    implements MembersInjector<FollowingFragment> {
  private final Provider<GetFollowing> getFollowingProvider;

  private final Provider<GetFollower> getFollowerProvider;

  private final Provider<Unfollow> unfollowProvider;

  private final Provider<Follow> followProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public FollowingFragment_MembersInjector(
      Provider<GetFollowing> getFollowingProvider,
      Provider<GetFollower> getFollowerProvider,
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored and fails later at get.
    assert getFollowingProvider != null;
    this.getFollowingProvider = getFollowingProvider;
    assert getFollowerProvider != null;
    this.getFollowerProvider = getFollowerProvider;
    assert unfollowProvider != null;
    this.unfollowProvider = unfollowProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  /**
   * Static factory that returns the injector as the MembersInjector interface, with the same
   * argument order as the constructor.
   */
  public static MembersInjector<FollowingFragment> create(
      Provider<GetFollowing> getFollowingProvider,
      Provider<GetFollower> getFollowerProvider,
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new FollowingFragment_MembersInjector(
        getFollowingProvider,
        getFollowerProvider,
        unfollowProvider,
        followProvider,
        credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(FollowingFragment instance) {
    // A null fragment is rejected up front instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the fragment receives shared or new objects
    // depends on how each provider is scoped.
    instance.getFollowing = getFollowingProvider.get();
    instance.getFollower = getFollowerProvider.get();
    instance.unfollow = unfollowProvider.get();
    instance.follow = followProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Sets this one field only and leaves the other injected fields untouched.
   */
  public static void injectGetFollowing(
      FollowingFragment instance, Provider<GetFollowing> getFollowingProvider) {
    instance.getFollowing = getFollowingProvider.get();
  }

  public static void injectGetFollower(
      FollowingFragment instance, Provider<GetFollower> getFollowerProvider) {
    instance.getFollower = getFollowerProvider.get();
  }

  public static void injectUnfollow(
      FollowingFragment instance, Provider<Unfollow> unfollowProvider) {
    instance.unfollow = unfollowProvider.get();
  }

  public static void injectFollow(
      FollowingFragment instance, Provider<Follow> followProvider) {
    instance.follow = followProvider.get();
  }

  public static void injectCredentialRepository(
      FollowingFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
