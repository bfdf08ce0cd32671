/*
 * Injects a one-to-one chat presenter's dependencies by copying values from ten javax.inject
 * providers into its package-visible fields. The providers are fixed at construction and held in
 * final fields; injectMembers queries each provider once per call in declaration order, so a
 * provider that throws leaves the later fields untouched. The presenter receives a view contract
 * here, while the fragment injector receives a presenter contract, so the two sides are linked
 * only through these provider bindings.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import cn.velvivik.velvivik.data.model.PriceTable;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.CreateSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.StartSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.UpdateSession;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneToOneChatPresenter_MembersInjector implements MembersInjector<OneToOneChatPresenter> {
  /**
   * mUserMeProvider and mUserFriendProvider share the type Provider<User> and are told apart only
   * by position, so their order in the constructor and create must match the caller's.
   */
  private final Provider<User> mUserMeProvider;

  private final Provider<User> mUserFriendProvider;

  private final Provider<ChatViewModel> viewModelProvider;

  /**
   * Supplies the view contract the presenter reports to; it is obtained from a provider like every
   * other field.
   */
  private final Provider<OneToOneChatContract.View> mainViewProvider;

  private final Provider<CreateSession> createSessionProvider;

  /**
   * StartSession and GetMe are injected here but not into the fragment, which has only the create,
   * update and lookup-by-thread-id session use cases.
   */
  private final Provider<StartSession> startSessionProvider;

  private final Provider<UpdateSession> updateSessionProvider;

  private final Provider<SessionByThreadId> sessionByThreadIdProvider;

  private final Provider<GetMe> getMeProvider;

  private final Provider<PriceTable> priceTableProvider;

  /**
   * Each assert fires only with assertions enabled; without them a null provider is accepted and
   * fails later inside injectMembers.
   */
  public OneToOneChatPresenter_MembersInjector(
      Provider<User> mUserMeProvider,
      Provider<User> mUserFriendProvider,
      Provider<ChatViewModel> viewModelProvider,
      Provider<OneToOneChatContract.View> mainViewProvider,
      Provider<CreateSession> createSessionProvider,
      Provider<StartSession> startSessionProvider,
      Provider<UpdateSession> updateSessionProvider,
      Provider<SessionByThreadId> sessionByThreadIdProvider,
      Provider<GetMe> getMeProvider,
      Provider<PriceTable> priceTableProvider) {
    assert mUserMeProvider != null;
    this.mUserMeProvider = mUserMeProvider;
    assert mUserFriendProvider != null;
    this.mUserFriendProvider = mUserFriendProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
    assert createSessionProvider != null;
    this.createSessionProvider = createSessionProvider;
    assert startSessionProvider != null;
    this.startSessionProvider = startSessionProvider;
    assert updateSessionProvider != null;
    this.updateSessionProvider = updateSessionProvider;
    assert sessionByThreadIdProvider != null;
    this.sessionByThreadIdProvider = sessionByThreadIdProvider;
    assert getMeProvider != null;
    this.getMeProvider = getMeProvider;
    assert priceTableProvider != null;
    this.priceTableProvider = priceTableProvider;
  }

  public static MembersInjector<OneToOneChatPresenter> create(
      Provider<User> mUserMeProvider,
      Provider<User> mUserFriendProvider,
      Provider<ChatViewModel> viewModelProvider,
      Provider<OneToOneChatContract.View> mainViewProvider,
      Provider<CreateSession> createSessionProvider,
      Provider<StartSession> startSessionProvider,
      Provider<UpdateSession> updateSessionProvider,
      Provider<SessionByThreadId> sessionByThreadIdProvider,
      Provider<GetMe> getMeProvider,
      Provider<PriceTable> priceTableProvider) {
    return new OneToOneChatPresenter_MembersInjector(
        mUserMeProvider,
        mUserFriendProvider,
        viewModelProvider,
        mainViewProvider,
        createSessionProvider,
        startSessionProvider,
        updateSessionProvider,
        sessionByThreadIdProvider,
        getMeProvider,
        priceTableProvider);
  }

  @Override
  public void injectMembers(OneToOneChatPresenter instance) {
    // Fails with a clear message on a null presenter before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reassigns every field on each call, so re-injecting a presenter replaces its users, view and
    // use cases with fresh provider results.
    instance.mUserMe = mUserMeProvider.get();
    instance.mUserFriend = mUserFriendProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.mainView = mainViewProvider.get();
    instance.createSession = createSessionProvider.get();
    instance.startSession = startSessionProvider.get();
    instance.updateSession = updateSessionProvider.get();
    instance.sessionByThreadId = sessionByThreadIdProvider.get();
    instance.getMe = getMeProvider.get();
    instance.priceTable = priceTableProvider.get();
  }
}
