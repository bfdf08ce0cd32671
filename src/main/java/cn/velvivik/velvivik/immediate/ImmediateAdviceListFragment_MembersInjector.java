/*
 * Fills the fragment's five injected fields from providers. The constructor or the create factory
 * stores one provider per dependency, and injectMembers calls get on each provider and assigns the
 * result straight to the matching package-private field. Each static inject method sets only one
 * of those fields, so a single dependency can be set without touching the others.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImmediateAdviceListFragment_MembersInjector implements MembersInjector<ImmediateAdviceListFragment> {
    private final Provider<CredentialRepository> credentialRepositoryProvider;

    private final Provider<GetImmediateLookResult> getImmediateLookResultProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<LikeAdvice> likeAdviceProvider;

    private final Provider<GetAdvicePaginated> getAdvicePaginatedProvider;

    /**
     * These asserts take effect only when JVM assertions are enabled; otherwise a null provider is
     * accepted here and fails later, when get is called.
     */
    public ImmediateAdviceListFragment_MembersInjector(Provider<CredentialRepository> credentialRepositoryProvider, Provider<GetImmediateLookResult> getImmediateLookResultProvider, Provider<Tracker> trackerProvider, Provider<LikeAdvice> likeAdviceProvider, Provider<GetAdvicePaginated> getAdvicePaginatedProvider)  {
        assert credentialRepositoryProvider != null;
        this.credentialRepositoryProvider = credentialRepositoryProvider;
        assert getImmediateLookResultProvider != null;
        this.getImmediateLookResultProvider = getImmediateLookResultProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert likeAdviceProvider != null;
        this.likeAdviceProvider = likeAdviceProvider;
        assert getAdvicePaginatedProvider != null;
        this.getAdvicePaginatedProvider = getAdvicePaginatedProvider;
    }

    public static MembersInjector<ImmediateAdviceListFragment> create(Provider<CredentialRepository> credentialRepositoryProvider, Provider<GetImmediateLookResult> getImmediateLookResultProvider, Provider<Tracker> trackerProvider, Provider<LikeAdvice> likeAdviceProvider, Provider<GetAdvicePaginated> getAdvicePaginatedProvider)  {
        return new ImmediateAdviceListFragment_MembersInjector(credentialRepositoryProvider, getImmediateLookResultProvider, trackerProvider, likeAdviceProvider, getAdvicePaginatedProvider);
    }

    /**
     * Rejects a null fragment with a NullPointerException before any provider is called, then
     * assigns all five fields in turn.
     */
    @Override
    public void injectMembers(ImmediateAdviceListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.credentialRepository = credentialRepositoryProvider.get();
        instance.getImmediateLookResult = getImmediateLookResultProvider.get();
        instance.tracker = trackerProvider.get();
        instance.likeAdvice = likeAdviceProvider.get();
        instance.getAdvicePaginated = getAdvicePaginatedProvider.get();

    }

    public static void injectCredentialRepository(ImmediateAdviceListFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
        instance.credentialRepository = credentialRepositoryProvider.get();
    }

    public static void injectGetAdvicePaginated(ImmediateAdviceListFragment instance, Provider<GetAdvicePaginated> getAdvicePaginatedProvider) {
        instance.getAdvicePaginated = getAdvicePaginatedProvider.get();
    }

    public static void injectGetImmediateLookResult(ImmediateAdviceListFragment instance, Provider<GetImmediateLookResult> getImmediateLookResultProvider) {
        instance.getImmediateLookResult = getImmediateLookResultProvider.get();
    }

    public static void injectLikeAdvice(ImmediateAdviceListFragment instance, Provider<LikeAdvice> likeAdviceProvider) {
        instance.likeAdvice = likeAdviceProvider.get();
    }

    public static void injectTracker(ImmediateAdviceListFragment instance, Provider<Tracker> trackerProvider) {
        instance.tracker = trackerProvider.get();
    }
}
