/*
 * Fills the seven @Inject fields of AdviceRequestFragment from Provider instances. The
 * constructor, or create, stores one Provider per field. injectMembers calls get() on each one and
 * writes the result into the fragment, so whether a field receives a shared object or a new one
 * depends on that provider. The static inject methods each set a single field from a given
 * provider. The fragment's fields are package-private, and this class sits in the same package, so
 * it can assign them directly.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateAdvices;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLook;
import cn.velvivik.velvivik.immediate.domain.usecase.VoteForLookImmediateAdvice;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviceRequestFragment_MembersInjector implements MembersInjector<AdviceRequestFragment> {
  private final Provider<GetImmediateLook> getImmediateLookProvider;

  private final Provider<VoteForLookImmediateAdvice>
      voteForLookImmediateAdviceProvider;

  private final Provider<GetImmediateAdvices> getImmediateAdvicesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LikeAdvice> likeAdviceProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<GetAdvicePaginated> getAdvicePaginatedProvider;

  public AdviceRequestFragment_MembersInjector(
      Provider<GetImmediateLook> getImmediateLookProvider,
      Provider<VoteForLookImmediateAdvice> voteForLookImmediateAdviceProvider,
      Provider<GetImmediateAdvices> getImmediateAdvicesProvider,
      Provider<Tracker> trackerProvider,
      Provider<LikeAdvice> likeAdviceProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetAdvicePaginated> getAdvicePaginatedProvider) {
    // Each assert checks for a null provider only when Java assertions are enabled. Otherwise a
    // null provider is stored and fails later, when get() is called on it.
    assert getImmediateLookProvider != null;
    this.getImmediateLookProvider = getImmediateLookProvider;
    assert voteForLookImmediateAdviceProvider != null;
    this.voteForLookImmediateAdviceProvider = voteForLookImmediateAdviceProvider;
    assert getImmediateAdvicesProvider != null;
    this.getImmediateAdvicesProvider = getImmediateAdvicesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert likeAdviceProvider != null;
    this.likeAdviceProvider = likeAdviceProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert getAdvicePaginatedProvider != null;
    this.getAdvicePaginatedProvider = getAdvicePaginatedProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor and returns it typed as
   * MembersInjector.
   */
  public static MembersInjector<AdviceRequestFragment> create(
      Provider<GetImmediateLook> getImmediateLookProvider,
      Provider<VoteForLookImmediateAdvice> voteForLookImmediateAdviceProvider,
      Provider<GetImmediateAdvices> getImmediateAdvicesProvider,
      Provider<Tracker> trackerProvider,
      Provider<LikeAdvice> likeAdviceProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetAdvicePaginated> getAdvicePaginatedProvider) {
    return new AdviceRequestFragment_MembersInjector(
        getImmediateLookProvider,
        voteForLookImmediateAdviceProvider,
        getImmediateAdvicesProvider,
        trackerProvider,
        likeAdviceProvider,
        credentialRepositoryProvider,
        getAdvicePaginatedProvider);
  }

  @Override
  public void injectMembers(AdviceRequestFragment instance) {
    // A null fragment is rejected at once with a NullPointerException, before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per field on each call, so injecting the same fragment twice can replace its
    // objects, depending on each provider.
    instance.getImmediateLook = getImmediateLookProvider.get();
    instance.voteForLookImmediateAdvice = voteForLookImmediateAdviceProvider.get();
    instance.getImmediateAdvices = getImmediateAdvicesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.likeAdvice = likeAdviceProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.getAdvicePaginated = getAdvicePaginatedProvider.get();
  }

  /**
   * Sets only getImmediateLook and leaves the other fields as they are; the static methods below
   * work the same way for their own fields.
   */
  public static void injectGetImmediateLook(
      AdviceRequestFragment instance, Provider<GetImmediateLook> getImmediateLookProvider) {
    instance.getImmediateLook = getImmediateLookProvider.get();
  }

  public static void injectVoteForLookImmediateAdvice(
      AdviceRequestFragment instance,
      Provider<VoteForLookImmediateAdvice> voteForLookImmediateAdviceProvider) {
    instance.voteForLookImmediateAdvice = voteForLookImmediateAdviceProvider.get();
  }

  public static void injectGetImmediateAdvices(
      AdviceRequestFragment instance,
      Provider<GetImmediateAdvices> getImmediateAdvicesProvider) {
    instance.getImmediateAdvices = getImmediateAdvicesProvider.get();
  }

  public static void injectTracker(
      AdviceRequestFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectLikeAdvice(
      AdviceRequestFragment instance, Provider<LikeAdvice> likeAdviceProvider) {
    instance.likeAdvice = likeAdviceProvider.get();
  }

  public static void injectCredentialRepository(
      AdviceRequestFragment instance,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectGetAdvicePaginated(
      AdviceRequestFragment instance,
      Provider<GetAdvicePaginated> getAdvicePaginatedProvider) {
    instance.getAdvicePaginated = getAdvicePaginatedProvider.get();
  }
}
