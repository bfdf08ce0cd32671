/*
 * Fills the nine dependency fields of a LookDetailFragment from javax.inject Providers. The
 * providers are stored once, through create or the constructor. Each injectMembers call asks every
 * provider for a value with get() and assigns it to the matching fragment field. The static
 * per-field inject methods hold all of the assignment logic, so injectMembers and any caller that
 * sets a single field share one code path. No state is kept between calls beyond the stored
 * providers.
 */
package cn.velvivik.velvivik.look.detail;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.home.domain.usecase.DeleteLook;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.home.domain.usecase.WriteBitmapWithWatermark;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters;
import cn.velvivik.velvivik.look.domain.usecase.GetLookDetail;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so the fragment receives its dependencies after it is
 * constructed, through field writes rather than constructor arguments. Because of this, every
 * target field must stay visible to this class and cannot be private.
 */
public final class LookDetailFragment_MembersInjector implements MembersInjector<LookDetailFragment> {
  /**
   * Each provider field is final and assigned once. Whether get() returns a new object or a shared
   * one depends on the provider, not on this class.
   */
  private final Provider<RateLook> rateLookProvider;

  private final Provider<LikeAdvice> likeAdviceProvider;

  private final Provider<GetLookDetail> getLookProvider;

  private final Provider<GetAdvicePaginated> getAdvicePaginatedProvider;

  private final Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<GetFollowingsByStartingCharacters>
      getFollowingsByStartingCharactersProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DeleteLook> deleteLookProvider;

  /**
   * Stores the providers in parameter order. The assert lines reject a null provider only when the
   * JVM runs with assertions enabled. Without them, a null provider is first noticed as a
   * NullPointerException inside the matching inject method.
   */
  public LookDetailFragment_MembersInjector(
      Provider<RateLook> rateLookProvider,
      Provider<LikeAdvice> likeAdviceProvider,
      Provider<GetLookDetail> getLookProvider,
      Provider<GetAdvicePaginated> getAdvicePaginatedProvider,
      Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersProvider,
      Provider<Tracker> trackerProvider,
      Provider<DeleteLook> deleteLookProvider) {
    assert rateLookProvider != null;
    this.rateLookProvider = rateLookProvider;
    assert likeAdviceProvider != null;
    this.likeAdviceProvider = likeAdviceProvider;
    assert getLookProvider != null;
    this.getLookProvider = getLookProvider;
    assert getAdvicePaginatedProvider != null;
    this.getAdvicePaginatedProvider = getAdvicePaginatedProvider;
    assert writeBitmapWithWatermarkProvider != null;
    this.writeBitmapWithWatermarkProvider = writeBitmapWithWatermarkProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert getFollowingsByStartingCharactersProvider != null;
    this.getFollowingsByStartingCharactersProvider = getFollowingsByStartingCharactersProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert deleteLookProvider != null;
    this.deleteLookProvider = deleteLookProvider;
  }

  @Override
  public void injectMembers(LookDetailFragment instance) {
    // Rejects a null fragment before any provider is queried, so no get() call is made for an
    // injection that cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets exactly one get() call per injectMembers. The order, rateLook first and
    // deleteLook last, matters only if a provider's get() has side effects.
    injectRateLook(instance, rateLookProvider);
    injectLikeAdvice(instance, likeAdviceProvider);
    injectGetLook(instance, getLookProvider);
    injectGetAdvicePaginated(instance, getAdvicePaginatedProvider);
    injectWriteBitmapWithWatermark(instance, writeBitmapWithWatermarkProvider);
    injectCredentialRepository(instance, credentialRepositoryProvider);
    injectGetFollowingsByStartingCharacters(instance, getFollowingsByStartingCharactersProvider);
    injectTracker(instance, trackerProvider);
    injectDeleteLook(instance, deleteLookProvider);
  }

  /**
   * Forwards its nine providers unchanged to the constructor. Every parameter has a distinct type,
   * so passing two of them in the wrong order fails to compile.
   */
  public static MembersInjector<LookDetailFragment> create(
      Provider<RateLook> rateLookProvider,
      Provider<LikeAdvice> likeAdviceProvider,
      Provider<GetLookDetail> getLookProvider,
      Provider<GetAdvicePaginated> getAdvicePaginatedProvider,
      Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersProvider,
      Provider<Tracker> trackerProvider,
      Provider<DeleteLook> deleteLookProvider) {
    return new LookDetailFragment_MembersInjector(
        rateLookProvider,
        likeAdviceProvider,
        getLookProvider,
        getAdvicePaginatedProvider,
        writeBitmapWithWatermarkProvider,
        credentialRepositoryProvider,
        getFollowingsByStartingCharactersProvider,
        trackerProvider,
        deleteLookProvider);
  }

  /**
   * Calls get() at injection time and overwrites whatever rateLook held before. Every other inject
   * method below follows this same one-line pattern for its own field.
   */
  public static void injectRateLook(
      LookDetailFragment instance, Provider<RateLook> rateLookProvider) {
    instance.rateLook = rateLookProvider.get();
  }

  public static void injectLikeAdvice(
      LookDetailFragment instance, Provider<LikeAdvice> likeAdviceProvider) {
    instance.likeAdvice = likeAdviceProvider.get();
  }

  public static void injectGetLook(
      LookDetailFragment instance, Provider<GetLookDetail> getLookProvider) {
    instance.getLook = getLookProvider.get();
  }

  public static void injectGetAdvicePaginated(
      LookDetailFragment instance, Provider<GetAdvicePaginated> getAdvicePaginatedProvider) {
    instance.getAdvicePaginated = getAdvicePaginatedProvider.get();
  }

  public static void injectWriteBitmapWithWatermark(
      LookDetailFragment instance,
      Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider) {
    instance.writeBitmapWithWatermark = writeBitmapWithWatermarkProvider.get();
  }

  public static void injectCredentialRepository(
      LookDetailFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectGetFollowingsByStartingCharacters(
      LookDetailFragment instance,
      Provider<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersProvider) {
    instance.getFollowingsByStartingCharacters = getFollowingsByStartingCharactersProvider.get();
  }

  public static void injectTracker(
      LookDetailFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectDeleteLook(
      LookDetailFragment instance, Provider<DeleteLook> deleteLookProvider) {
    // This is the last assignment injectMembers makes. Once it returns, all nine fields of the
    // fragment have been written.
    instance.deleteLook = deleteLookProvider.get();
  }
}
