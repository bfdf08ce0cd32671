/*
 * Fills the five dependency fields of a SearchFragment from Dagger Provider objects. The
 * constructor, or the create factory, stores one provider per field. injectMembers then calls get
 * on each provider and writes the result straight into the fragment's fields, so those fields must
 * stay non-private and keep these names. The static inject methods each set one field from a given
 * provider, without the null check that injectMembers makes.
 */
package cn.velvivik.velvivik.discovery;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.discovery.domain.usecase.SearchByUsername;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Unfollow> unfollowProvider;

  private final Provider<Follow> followProvider;

  private final Provider<SearchByUsername> searchByUsernameProvider;

  private final Provider<GetHashtags> getHashtagsProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public SearchFragment_MembersInjector(
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<SearchByUsername> searchByUsernameProvider,
      Provider<GetHashtags> getHashtagsProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled.
    // Otherwise a null provider is stored and fails later with a NullPointerException when get is
    // called on it.
    assert unfollowProvider != null;
    this.unfollowProvider = unfollowProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert searchByUsernameProvider != null;
    this.searchByUsernameProvider = searchByUsernameProvider;
    assert getHashtagsProvider != null;
    this.getHashtagsProvider = getHashtagsProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<Unfollow> unfollowProvider,
      Provider<Follow> followProvider,
      Provider<SearchByUsername> searchByUsernameProvider,
      Provider<GetHashtags> getHashtagsProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new SearchFragment_MembersInjector(
        unfollowProvider,
        followProvider,
        searchByUsernameProvider,
        getHashtagsProvider,
        credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no get call happens
    // in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call to injectMembers asks each provider again, so whether the fragment gets a shared
    // or a fresh instance depends on how each provider is scoped.
    instance.unfollow = unfollowProvider.get();
    instance.follow = followProvider.get();
    instance.searchByUsername = searchByUsernameProvider.get();
    instance.getHashtags = getHashtagsProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers make no null check on the fragment, so a null instance
   * throws a NullPointerException on the field write.
   */
  public static void injectUnfollow(SearchFragment instance, Provider<Unfollow> unfollowProvider) {
    instance.unfollow = unfollowProvider.get();
  }

  public static void injectFollow(SearchFragment instance, Provider<Follow> followProvider) {
    instance.follow = followProvider.get();
  }

  public static void injectSearchByUsername(
      SearchFragment instance, Provider<SearchByUsername> searchByUsernameProvider) {
    instance.searchByUsername = searchByUsernameProvider.get();
  }

  public static void injectGetHashtags(
      SearchFragment instance, Provider<GetHashtags> getHashtagsProvider) {
    instance.getHashtags = getHashtagsProvider.get();
  }

  public static void injectCredentialRepository(
      SearchFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
