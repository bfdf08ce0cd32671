/*
 * Fills the four injected fields of ImmediateLookAdviceFormView from Dagger providers. An instance
 * built by create keeps the providers, and each injectMembers call asks every provider for a fresh
 * value, so whether objects are shared depends on the providers. The static inject methods each
 * set one field on their own. Writing the fields directly works because they are package-private
 * and this class is in the same package.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.look.domain.usecase.PostAdvice;
import cn.velvivik.velvivik.util.AndroidUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImmediateLookAdviceFormView_MembersInjector implements MembersInjector<ImmediateLookAdviceFormView> {
  private final Provider<AndroidUtil> androidUtilProvider;
  private final Provider<PostAdvice> postAdviceProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;
  private final Provider<Tracker> trackerProvider;

  /**
   * These asserts check only when the JVM runs with assertions enabled; otherwise a null provider
   * fails later, at get.
   */
  public ImmediateLookAdviceFormView_MembersInjector(Provider<AndroidUtil> androidUtilProvider, Provider<PostAdvice> postAdviceProvider, Provider<CredentialRepository> credentialRepositoryProvider, Provider<Tracker> trackerProvider) {  
    assert androidUtilProvider != null;
    this.androidUtilProvider = androidUtilProvider;
    assert postAdviceProvider != null;
    this.postAdviceProvider = postAdviceProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * create does nothing beyond calling the constructor.
   */
  public static MembersInjector<ImmediateLookAdviceFormView> create(Provider<AndroidUtil> androidUtilProvider, Provider<PostAdvice> postAdviceProvider, Provider<CredentialRepository> credentialRepositoryProvider, Provider<Tracker> trackerProvider) {  
      return new ImmediateLookAdviceFormView_MembersInjector(androidUtilProvider, postAdviceProvider, credentialRepositoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ImmediateLookAdviceFormView instance) {  
    // A null target is rejected before any field is assigned, instead of failing partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.androidUtil = androidUtilProvider.get();  
    instance.postAdvice = postAdviceProvider.get();  
    instance.credentialRepository = credentialRepositoryProvider.get();  
    instance.tracker = trackerProvider.get();  
  }

  /**
   * Each static helper calls get on the given provider once per call.
   */
  public static void injectAndroidUtil(ImmediateLookAdviceFormView instance, Provider<AndroidUtil> androidUtilProvider) {
    instance.androidUtil = androidUtilProvider.get();
  }

  public static void injectPostAdvice(ImmediateLookAdviceFormView instance, Provider<PostAdvice> postAdviceProvider) {
    instance.postAdvice = postAdviceProvider.get();
  }

  public static void injectCredentialRepository(ImmediateLookAdviceFormView instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectTracker(ImmediateLookAdviceFormView instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
