/*
 * Injects a one-to-one chat fragment's dependencies by copying values from twelve javax.inject
 * providers straight into its fields. The providers are supplied once, through the constructor or
 * create, and held in final fields, so one injector can serve many fragments. Each call to
 * injectMembers asks every provider again, in a fixed order, and assigns the results to
 * package-visible fields of the fragment. The static helpers fill a single field from a provider
 * the caller passes in, without the injector's stored providers or its null check on the fragment.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import cn.velvivik.velvivik.credit.domain.GetSessionPrices;
import cn.velvivik.velvivik.data.model.PriceTable;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.GiveOrRequestSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationSentDialog;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.CreateSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.UpdateSession;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so concurrent injection is only as thread-safe as the
 * providers' own get methods.
 */
public final class OneToOneChatFragment_MembersInjector implements MembersInjector<OneToOneChatFragment> {
  /**
   * Supplies the presenter contract instance that the fragment talks to; no static single-field
   * helper exists for this field or for viewModel.
   */
  private final Provider<OneToOneChatContract.Presenter> presenterProvider;

  private final Provider<ChatViewModel> viewModelProvider;

  private final Provider<InvitationSentDialog> invitationSentDialogProvider;

  private final Provider<GiveOrRequestSessionDialog> giveOrRequestSessionDialogProvider;

  private final Provider<InvitationOrAskSessionDialog> invitationOrAskSessionDialogProvider;

  private final Provider<GetSessionPrices> getSessionPricesProvider;

  private final Provider<CreateSession> createSessionProvider;

  private final Provider<UpdateSession> updateSessionProvider;

  private final Provider<SessionByThreadId> sessionByThreadIdProvider;

  /**
   * Supplies the price table handed to the fragment alongside the session-price use case.
   */
  private final Provider<PriceTable> priceTableProvider;

  /**
   * userMeProvider and userFriendProvider share the type Provider<User>, so the two are told apart
   * only by parameter position in the constructor and create; swapping them at a call site would
   * still compile and inject the wrong users.
   */
  private final Provider<User> userMeProvider;

  private final Provider<User> userFriendProvider;

  /**
   * Parameter order must match the order create forwards and the order callers pass providers in,
   * since several neighbouring parameters have distinct types but the last two do not.
   */
  public OneToOneChatFragment_MembersInjector(
      Provider<OneToOneChatContract.Presenter> presenterProvider,
      Provider<ChatViewModel> viewModelProvider,
      Provider<InvitationSentDialog> invitationSentDialogProvider,
      Provider<GiveOrRequestSessionDialog> giveOrRequestSessionDialogProvider,
      Provider<InvitationOrAskSessionDialog> invitationOrAskSessionDialogProvider,
      Provider<GetSessionPrices> getSessionPricesProvider,
      Provider<CreateSession> createSessionProvider,
      Provider<UpdateSession> updateSessionProvider,
      Provider<SessionByThreadId> sessionByThreadIdProvider,
      Provider<PriceTable> priceTableProvider,
      Provider<User> userMeProvider,
      Provider<User> userFriendProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert invitationSentDialogProvider != null;
    this.invitationSentDialogProvider = invitationSentDialogProvider;
    assert giveOrRequestSessionDialogProvider != null;
    this.giveOrRequestSessionDialogProvider = giveOrRequestSessionDialogProvider;
    assert invitationOrAskSessionDialogProvider != null;
    this.invitationOrAskSessionDialogProvider = invitationOrAskSessionDialogProvider;
    assert getSessionPricesProvider != null;
    this.getSessionPricesProvider = getSessionPricesProvider;
    assert createSessionProvider != null;
    this.createSessionProvider = createSessionProvider;
    assert updateSessionProvider != null;
    this.updateSessionProvider = updateSessionProvider;
    assert sessionByThreadIdProvider != null;
    this.sessionByThreadIdProvider = sessionByThreadIdProvider;
    assert priceTableProvider != null;
    this.priceTableProvider = priceTableProvider;
    assert userMeProvider != null;
    this.userMeProvider = userMeProvider;
    assert userFriendProvider != null;
    this.userFriendProvider = userFriendProvider;
  }

  /**
   * Static factory that forwards all twelve providers unchanged to the constructor and returns the
   * result typed as the dagger MembersInjector interface.
   */
  public static MembersInjector<OneToOneChatFragment> create(
      Provider<OneToOneChatContract.Presenter> presenterProvider,
      Provider<ChatViewModel> viewModelProvider,
      Provider<InvitationSentDialog> invitationSentDialogProvider,
      Provider<GiveOrRequestSessionDialog> giveOrRequestSessionDialogProvider,
      Provider<InvitationOrAskSessionDialog> invitationOrAskSessionDialogProvider,
      Provider<GetSessionPrices> getSessionPricesProvider,
      Provider<CreateSession> createSessionProvider,
      Provider<UpdateSession> updateSessionProvider,
      Provider<SessionByThreadId> sessionByThreadIdProvider,
      Provider<PriceTable> priceTableProvider,
      Provider<User> userMeProvider,
      Provider<User> userFriendProvider) {
    return new OneToOneChatFragment_MembersInjector(
        presenterProvider,
        viewModelProvider,
        invitationSentDialogProvider,
        giveOrRequestSessionDialogProvider,
        invitationOrAskSessionDialogProvider,
        getSessionPricesProvider,
        createSessionProvider,
        updateSessionProvider,
        sessionByThreadIdProvider,
        priceTableProvider,
        userMeProvider,
        userFriendProvider);
  }

  /**
   * Overwrites every injected field on each call, so injecting the same fragment twice replaces
   * earlier values with whatever the providers return now.
   */
  @Override
  public void injectMembers(OneToOneChatFragment instance) {
    // Rejects a null fragment up front with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called top to bottom, so if one provider's get throws, the fields above it
    // are already set and those below keep their old values.
    instance.presenter = presenterProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.invitationSentDialog = invitationSentDialogProvider.get();
    instance.giveOrRequestSessionDialog = giveOrRequestSessionDialogProvider.get();
    instance.invitationOrAskSessionDialog = invitationOrAskSessionDialogProvider.get();
    instance.getSessionPrices = getSessionPricesProvider.get();
    instance.createSession = createSessionProvider.get();
    instance.updateSession = updateSessionProvider.get();
    instance.sessionByThreadId = sessionByThreadIdProvider.get();
    instance.priceTable = priceTableProvider.get();
    // userMe and userFriend come from separate providers even though both are User, so they can be
    // different objects.
    instance.userMe = userMeProvider.get();
    instance.userFriend = userFriendProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null; a null instance
   * surfaces as a NullPointerException on the field assignment after the provider has already been
   * called.
   */
  public static void injectInvitationSentDialog(
      OneToOneChatFragment instance, Provider<InvitationSentDialog> invitationSentDialogProvider) {
    instance.invitationSentDialog = invitationSentDialogProvider.get();
  }

  public static void injectGiveOrRequestSessionDialog(
      OneToOneChatFragment instance,
      Provider<GiveOrRequestSessionDialog> giveOrRequestSessionDialogProvider) {
    instance.giveOrRequestSessionDialog = giveOrRequestSessionDialogProvider.get();
  }

  public static void injectInvitationOrAskSessionDialog(
      OneToOneChatFragment instance,
      Provider<InvitationOrAskSessionDialog> invitationOrAskSessionDialogProvider) {
    instance.invitationOrAskSessionDialog = invitationOrAskSessionDialogProvider.get();
  }

  public static void injectGetSessionPrices(
      OneToOneChatFragment instance, Provider<GetSessionPrices> getSessionPricesProvider) {
    instance.getSessionPrices = getSessionPricesProvider.get();
  }

  public static void injectCreateSession(
      OneToOneChatFragment instance, Provider<CreateSession> createSessionProvider) {
    instance.createSession = createSessionProvider.get();
  }

  public static void injectUpdateSession(
      OneToOneChatFragment instance, Provider<UpdateSession> updateSessionProvider) {
    instance.updateSession = updateSessionProvider.get();
  }

  public static void injectSessionByThreadId(
      OneToOneChatFragment instance, Provider<SessionByThreadId> sessionByThreadIdProvider) {
    instance.sessionByThreadId = sessionByThreadIdProvider.get();
  }

  public static void injectPriceTable(
      OneToOneChatFragment instance, Provider<PriceTable> priceTableProvider) {
    instance.priceTable = priceTableProvider.get();
  }

  public static void injectUserMe(
      OneToOneChatFragment instance, Provider<User> userMeProvider) {
    instance.userMe = userMeProvider.get();
  }

  public static void injectUserFriend(
      OneToOneChatFragment instance, Provider<User> userFriendProvider) {
    instance.userFriend = userFriendProvider.get();
  }
}
