/*
 * Fills the dependency fields of a HomeFragment from seven javax.inject Providers, acting as its
 * dagger.MembersInjector. The providers are captured once, through create or the constructor, and
 * each injectMembers call asks every provider for a value and writes it straight into the
 * fragment's fields, so those fields cannot be private. The static inject methods each set one
 * field from a provider the caller passes in, without a stored injector.
 */
package cn.velvivik.velvivik.home;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.home.domain.usecase.GetTimeline;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.home.domain.usecase.WriteBitmapWithWatermark;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers are stored, not their values; get() runs only at injection time, so one injector can
   * serve many fragments, and each fragment receives whatever its provider returns at that moment.
   */
  private final Provider<GetTimeline> getTimelineProvider;

  private final Provider<RateLook> rateLookProvider;

  private final Provider<LikeAdvice> likeAdviceProvider;

  private final Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<DataStoreRepository> storeRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  public HomeFragment_MembersInjector(
      Provider<GetTimeline> getTimelineProvider,
      Provider<RateLook> rateLookProvider,
      Provider<LikeAdvice> likeAdviceProvider,
      Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<DataStoreRepository> storeRepositoryProvider,
      Provider<Tracker> trackerProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later with a NullPointerException at its first get().
    assert getTimelineProvider != null;
    this.getTimelineProvider = getTimelineProvider;
    assert rateLookProvider != null;
    this.rateLookProvider = rateLookProvider;
    assert likeAdviceProvider != null;
    this.likeAdviceProvider = likeAdviceProvider;
    assert writeBitmapWithWatermarkProvider != null;
    this.writeBitmapWithWatermarkProvider = writeBitmapWithWatermarkProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert storeRepositoryProvider != null;
    this.storeRepositoryProvider = storeRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector<HomeFragment>, passing the seven providers
   * through in constructor order with no checks beyond the constructor's asserts.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<GetTimeline> getTimelineProvider,
      Provider<RateLook> rateLookProvider,
      Provider<LikeAdvice> likeAdviceProvider,
      Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<DataStoreRepository> storeRepositoryProvider,
      Provider<Tracker> trackerProvider) {
    return new HomeFragment_MembersInjector(
        getTimelineProvider,
        rateLookProvider,
        likeAdviceProvider,
        writeBitmapWithWatermarkProvider,
        credentialRepositoryProvider,
        storeRepositoryProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before any provider is consulted, so a bad call never triggers a
    // get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the fields after it keep
    // their previous values while the ones before it are already set.
    instance.getTimeline = getTimelineProvider.get();
    instance.rateLook = rateLookProvider.get();
    instance.likeAdvice = likeAdviceProvider.get();
    instance.writeBitmapWithWatermark = writeBitmapWithWatermarkProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.storeRepository = storeRepositoryProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check: for a null instance the
   * provider's get() still runs first, then the field write throws a NullPointerException.
   */
  public static void injectGetTimeline(
      HomeFragment instance, Provider<GetTimeline> getTimelineProvider) {
    instance.getTimeline = getTimelineProvider.get();
  }

  public static void injectRateLook(HomeFragment instance, Provider<RateLook> rateLookProvider) {
    instance.rateLook = rateLookProvider.get();
  }

  public static void injectLikeAdvice(
      HomeFragment instance, Provider<LikeAdvice> likeAdviceProvider) {
    instance.likeAdvice = likeAdviceProvider.get();
  }

  public static void injectWriteBitmapWithWatermark(
      HomeFragment instance,
      Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider) {
    instance.writeBitmapWithWatermark = writeBitmapWithWatermarkProvider.get();
  }

  public static void injectCredentialRepository(
      HomeFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectStoreRepository(
      HomeFragment instance, Provider<DataStoreRepository> storeRepositoryProvider) {
    instance.storeRepository = storeRepositoryProvider.get();
  }

  public static void injectTracker(HomeFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
