/*
 * Copies one instance from each of six javax.inject Providers into matching fields of a
 * OneToOneSessionFragment. The constructor, reached directly or through create, stores the
 * providers, and injectMembers later calls get on each in a fixed order and assigns the result to
 * the fragment's field. The static inject methods do the same for a single field each, taking the
 * provider as an argument, so one dependency can be filled without building this injector. Whether
 * the fragment receives a shared or a fresh object depends on the provider passed in, because get
 * runs at injection time.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId;
import cn.velvivik.velvivik.onetoonesession.sessionslist.domain.usecase.GetSession;
import cn.velvivik.velvivik.profile.domain.usecase.GetListUsersInfo;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneToOneSessionFragment_MembersInjector implements MembersInjector<OneToOneSessionFragment> {
  /**
   * Providers are held rather than their values, so each injectMembers call asks them again and
   * one injector can fill several fragments.
   */
  private final Provider<GetSession> getSessionProvider;

  private final Provider<GetProfileInfo> getProfileInfoProvider;

  private final Provider<GetListUsersInfo> getListUsersInfoProvider;

  private final Provider<GetMe> getMeProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<SessionByThreadId> sessionByThreadIdProvider;

  public OneToOneSessionFragment_MembersInjector(
      Provider<GetSession> getSessionProvider,
      Provider<GetProfileInfo> getProfileInfoProvider,
      Provider<GetListUsersInfo> getListUsersInfoProvider,
      Provider<GetMe> getMeProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<SessionByThreadId> sessionByThreadIdProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException when get is called on it.
    assert getSessionProvider != null;
    this.getSessionProvider = getSessionProvider;
    assert getProfileInfoProvider != null;
    this.getProfileInfoProvider = getProfileInfoProvider;
    assert getListUsersInfoProvider != null;
    this.getListUsersInfoProvider = getListUsersInfoProvider;
    assert getMeProvider != null;
    this.getMeProvider = getMeProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert sessionByThreadIdProvider != null;
    this.sessionByThreadIdProvider = sessionByThreadIdProvider;
  }

  /**
   * Wraps the constructor so callers receive the MembersInjector interface type rather than this
   * concrete class.
   */
  public static MembersInjector<OneToOneSessionFragment> create(
      Provider<GetSession> getSessionProvider,
      Provider<GetProfileInfo> getProfileInfoProvider,
      Provider<GetListUsersInfo> getListUsersInfoProvider,
      Provider<GetMe> getMeProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<SessionByThreadId> sessionByThreadIdProvider) {
    return new OneToOneSessionFragment_MembersInjector(
        getSessionProvider,
        getProfileInfoProvider,
        getListUsersInfoProvider,
        getMeProvider,
        credentialRepositoryProvider,
        sessionByThreadIdProvider);
  }

  @Override
  public void injectMembers(OneToOneSessionFragment instance) {
    // A null fragment is rejected before any provider is asked, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another; if a get throws, fields assigned before it keep their
    // new values and the later ones stay unchanged.
    instance.getSession = getSessionProvider.get();
    instance.getProfileInfo = getProfileInfoProvider.get();
    instance.getListUsersInfo = getListUsersInfoProvider.get();
    instance.getMe = getMeProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.sessionByThreadId = sessionByThreadIdProvider.get();
  }

  /**
   * Static single-field setter that needs no injector instance; it has no null check, so a null
   * fragment fails with a NullPointerException on the assignment.
   */
  public static void injectGetSession(
      OneToOneSessionFragment instance, Provider<GetSession> getSessionProvider) {
    instance.getSession = getSessionProvider.get();
  }

  public static void injectGetProfileInfo(
      OneToOneSessionFragment instance, Provider<GetProfileInfo> getProfileInfoProvider) {
    instance.getProfileInfo = getProfileInfoProvider.get();
  }

  public static void injectGetListUsersInfo(
      OneToOneSessionFragment instance, Provider<GetListUsersInfo> getListUsersInfoProvider) {
    instance.getListUsersInfo = getListUsersInfoProvider.get();
  }

  public static void injectGetMe(
      OneToOneSessionFragment instance, Provider<GetMe> getMeProvider) {
    instance.getMe = getMeProvider.get();
  }

  public static void injectCredentialRepository(
      OneToOneSessionFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectSessionByThreadId(
      OneToOneSessionFragment instance, Provider<SessionByThreadId> sessionByThreadIdProvider) {
    instance.sessionByThreadId = sessionByThreadIdProvider.get();
  }
}
