/*
 * Fills the three @Inject fields of SearchByCriteriaFragment from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then pulls a fresh value
 * from each provider on every call. The static inject methods set one field each, for callers that
 * inject fields one at a time.
 */
package cn.velvivik.velvivik.discovery;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByCriteriaFragment_MembersInjector implements MembersInjector<SearchByCriteriaFragment> {
  private final Provider<Unfollow> unfollowProvider;

  private final Provider<Follow> followProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public SearchByCriteriaFragment_MembersInjector(
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert unfollowProvider != null;
    this.unfollowProvider = unfollowProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<SearchByCriteriaFragment> create(
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new SearchByCriteriaFragment_MembersInjector(
        unfollowProvider, followProvider, credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchByCriteriaFragment instance) {
    // A null target is rejected up front, so the error names the cause instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.unfollow = unfollowProvider.get();
    instance.follow = followProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectUnfollow(
      SearchByCriteriaFragment instance, Provider<Unfollow> unfollowProvider) {
    // Each call asks the provider again, so whether the same instance comes back depends on the
    // provider's scope.
    instance.unfollow = unfollowProvider.get();
  }

  public static void injectFollow(
      SearchByCriteriaFragment instance, Provider<Follow> followProvider) {
    instance.follow = followProvider.get();
  }

  public static void injectCredentialRepository(
      SearchByCriteriaFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
