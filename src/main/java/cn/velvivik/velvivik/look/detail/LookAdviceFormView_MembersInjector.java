/*
 * Assigns the four injected fields of LookAdviceFormView from Dagger providers. injectMembers
 * draws one value from each provider on every call and assigns it directly to the package-private
 * field. The static inject methods each set a single field from the provider they are given.
 */
package cn.velvivik.velvivik.look.detail;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.look.domain.usecase.PostAdvice;
import cn.velvivik.velvivik.util.AndroidUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookAdviceFormView_MembersInjector
    implements MembersInjector<LookAdviceFormView> {
  private final Provider<AndroidUtil> androidUtilProvider;

  private final Provider<PostAdvice> postAdviceProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  public LookAdviceFormView_MembersInjector(
      Provider<AndroidUtil> androidUtilProvider,
      Provider<PostAdvice> postAdviceProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<Tracker> trackerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert androidUtilProvider != null;
    this.androidUtilProvider = androidUtilProvider;
    assert postAdviceProvider != null;
    this.postAdviceProvider = postAdviceProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LookAdviceFormView> create(
      Provider<AndroidUtil> androidUtilProvider,
      Provider<PostAdvice> postAdviceProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<Tracker> trackerProvider) {
    return new LookAdviceFormView_MembersInjector(
        androidUtilProvider, postAdviceProvider, credentialRepositoryProvider, trackerProvider);
  }

  /**
   * A null instance throws NullPointerException before any provider is queried; for any other
   * instance, the providers are queried in field order.
   */
  @Override
  public void injectMembers(LookAdviceFormView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.androidUtil = androidUtilProvider.get();
    instance.postAdvice = postAdviceProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Each static setter calls get() on its provider once per call, so any scoping or reuse depends
   * on the provider that is passed in.
   */
  public static void injectAndroidUtil(
      LookAdviceFormView instance, Provider<AndroidUtil> androidUtilProvider) {
    instance.androidUtil = androidUtilProvider.get();
  }

  public static void injectPostAdvice(
      LookAdviceFormView instance, Provider<PostAdvice> postAdviceProvider) {
    instance.postAdvice = postAdviceProvider.get();
  }

  public static void injectCredentialRepository(
      LookAdviceFormView instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectTracker(LookAdviceFormView instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
