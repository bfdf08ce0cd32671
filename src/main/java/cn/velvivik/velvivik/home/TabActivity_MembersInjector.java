/*
 * Fills the dependency fields of a TabActivity from nine javax.inject Providers, acting as its
 * dagger.MembersInjector. The providers are captured once when the injector is built with create
 * or the constructor; every injectMembers call then asks each provider for a value and stores it
 * directly in the activity, so the activity's fields cannot be private. The static inject methods
 * each set a single field from a provider supplied by the caller, without going through a stored
 * injector.
 */
package cn.velvivik.velvivik.home;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.credit.domain.GetSessionPrices;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.LoginTencentStatus;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.update.domain.usecase.GetAppHasUpdate;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabActivity_MembersInjector implements MembersInjector<TabActivity> {
  /**
   * Providers are stored, not their values; get() runs at injection time, so one injector can
   * serve many activities and each receives whatever its provider returns then.
   */
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  private final Provider<DataStoreRepository> storeRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<GetMe> getMeProvider;

  private final Provider<LoginTencentStatus> loginTentcentProvider;

  private final Provider<GetAppHasUpdate> getAppHasUpdateProvider;

  private final Provider<GetSessionPrices> getSessionPricesProvider;

  private final Provider<GetProfileInfo> getProfileInfoProvider;

  public TabActivity_MembersInjector(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<RefreshSession> refreshSessionProvider,
      Provider<DataStoreRepository> storeRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<GetMe> getMeProvider,
      Provider<LoginTencentStatus> loginTentcentProvider,
      Provider<GetAppHasUpdate> getAppHasUpdateProvider,
      Provider<GetSessionPrices> getSessionPricesProvider,
      Provider<GetProfileInfo> getProfileInfoProvider) {
    // Asserts are checked only when the JVM runs with assertions enabled; without them a null
    // provider is accepted here and only fails at its first get() in injectMembers.
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert refreshSessionProvider != null;
    this.refreshSessionProvider = refreshSessionProvider;
    assert storeRepositoryProvider != null;
    this.storeRepositoryProvider = storeRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert getMeProvider != null;
    this.getMeProvider = getMeProvider;
    assert loginTentcentProvider != null;
    this.loginTentcentProvider = loginTentcentProvider;
    assert getAppHasUpdateProvider != null;
    this.getAppHasUpdateProvider = getAppHasUpdateProvider;
    assert getSessionPricesProvider != null;
    this.getSessionPricesProvider = getSessionPricesProvider;
    assert getProfileInfoProvider != null;
    this.getProfileInfoProvider = getProfileInfoProvider;
  }

  /**
   * Builds a new injector with the nine providers in constructor order; create performs no checks
   * of its own beyond the constructor's asserts.
   */
  public static MembersInjector<TabActivity> create(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<RefreshSession> refreshSessionProvider,
      Provider<DataStoreRepository> storeRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<GetMe> getMeProvider,
      Provider<LoginTencentStatus> loginTentcentProvider,
      Provider<GetAppHasUpdate> getAppHasUpdateProvider,
      Provider<GetSessionPrices> getSessionPricesProvider,
      Provider<GetProfileInfo> getProfileInfoProvider) {
    return new TabActivity_MembersInjector(
        credentialRepositoryProvider,
        refreshSessionProvider,
        storeRepositoryProvider,
        trackerProvider,
        getMeProvider,
        loginTentcentProvider,
        getAppHasUpdateProvider,
        getSessionPricesProvider,
        getProfileInfoProvider);
  }

  @Override
  public void injectMembers(TabActivity instance) {
    // A null activity is rejected before any provider is called, so a bad call never triggers a
    // get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs in declaration order, credentialRepository first and getProfileInfo last; a
    // provider that throws leaves the fields after it untouched while the earlier ones are already
    // written.
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.refreshSession = refreshSessionProvider.get();
    instance.storeRepository = storeRepositoryProvider.get();
    instance.tracker = trackerProvider.get();
    instance.getMe = getMeProvider.get();
    instance.loginTentcent = loginTentcentProvider.get();
    instance.getAppHasUpdate = getAppHasUpdateProvider.get();
    instance.getSessionPrices = getSessionPricesProvider.get();
    instance.getProfileInfo = getProfileInfoProvider.get();
  }

  /**
   * These setters skip the null check: for a null instance the provider's get() still runs, then
   * the field write throws a NullPointerException.
   */
  public static void injectCredentialRepository(
      TabActivity instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectRefreshSession(
      TabActivity instance, Provider<RefreshSession> refreshSessionProvider) {
    instance.refreshSession = refreshSessionProvider.get();
  }

  public static void injectStoreRepository(
      TabActivity instance, Provider<DataStoreRepository> storeRepositoryProvider) {
    instance.storeRepository = storeRepositoryProvider.get();
  }

  public static void injectTracker(TabActivity instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectGetMe(TabActivity instance, Provider<GetMe> getMeProvider) {
    instance.getMe = getMeProvider.get();
  }

  public static void injectLoginTentcent(
      TabActivity instance, Provider<LoginTencentStatus> loginTentcentProvider) {
    instance.loginTentcent = loginTentcentProvider.get();
  }

  public static void injectGetAppHasUpdate(
      TabActivity instance, Provider<GetAppHasUpdate> getAppHasUpdateProvider) {
    instance.getAppHasUpdate = getAppHasUpdateProvider.get();
  }

  public static void injectGetSessionPrices(
      TabActivity instance, Provider<GetSessionPrices> getSessionPricesProvider) {
    instance.getSessionPrices = getSessionPricesProvider.get();
  }

  /**
   * Each static method reads its provider once per call, so calling it again replaces the field
   * with a fresh get() result.
   */
  public static void injectGetProfileInfo(
      TabActivity instance, Provider<GetProfileInfo> getProfileInfoProvider) {
    instance.getProfileInfo = getProfileInfoProvider.get();
  }
}
