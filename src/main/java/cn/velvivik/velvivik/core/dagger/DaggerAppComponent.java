/*
 * Builds the application's object graph with Dagger and hands dependencies to activities,
 * fragments, views, services and receivers that Android creates itself. Builder collects the
 * modules and fills in defaults. The private constructor then runs initialize and initialize2,
 * which wire the Provider and MembersInjector fields from the bottom of the graph upward.
 * Long-lived objects such as the credential repository, the network stack and DataProvider are
 * wrapped in DoubleCheck, so everything built from this component shares one instance of each.
 * Each plus method opens a per-screen nested component that builds its own view, navigator and
 * presenter but reuses the parent's providers through its enclosing instance.
 */
package cn.velvivik.velvivik.core.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import cn.velvivik.velvivik.BaseActivity;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.VelviVikApp_MembersInjector;
import cn.velvivik.velvivik.achievement.AchievementFragment;
import cn.velvivik.velvivik.achievement.AchievementFragment_MembersInjector;
import cn.velvivik.velvivik.achievement.domain.usecase.GetUserLevelInfo;
import cn.velvivik.velvivik.achievement.domain.usecase.GetUserLevelInfo_Factory;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.challenge.ChallengeFragment;
import cn.velvivik.velvivik.challenge.ChallengeFragment_MembersInjector;
import cn.velvivik.velvivik.challenge.domain.usecase.GetChallenge;
import cn.velvivik.velvivik.challenge.domain.usecase.GetChallenge_Factory;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.core.answers.Tracker_Factory;
import cn.velvivik.velvivik.core.dagger.module.ApiModule;
import cn.velvivik.velvivik.core.dagger.module.ApiModule_ProvideVelviVikServiceFactory;
import cn.velvivik.velvivik.core.dagger.module.ApiModule_ProvideOkHttpClientBuilderFactory;
import cn.velvivik.velvivik.core.dagger.module.ApiModule_ProvideRetrofitFactory;
import cn.velvivik.velvivik.core.dagger.module.AppModule;
import cn.velvivik.velvivik.core.dagger.module.AppModule_ProvideApplicationFactory;
import cn.velvivik.velvivik.core.dagger.module.DataModule;
import cn.velvivik.velvivik.core.dagger.module.DataModule_ProvideMoshiFactory;
import cn.velvivik.velvivik.core.dagger.module.DataModule_ProvideSharedPreferencesFactory;
import cn.velvivik.velvivik.credit.domain.BindWeChatId;
import cn.velvivik.velvivik.credit.domain.BindWeChatId_Factory;
import cn.velvivik.velvivik.credit.domain.GetSessionPrices;
import cn.velvivik.velvivik.credit.domain.GetSessionPrices_Factory;
import cn.velvivik.velvivik.credit.domain.GetTopUpItems;
import cn.velvivik.velvivik.credit.domain.GetTopUpItems_Factory;
import cn.velvivik.velvivik.credit.domain.GetTotalCredits;
import cn.velvivik.velvivik.credit.domain.GetTotalCredits_Factory;
import cn.velvivik.velvivik.credit.domain.PayForTopUp;
import cn.velvivik.velvivik.credit.domain.PayForTopUp_Factory;
import cn.velvivik.velvivik.credit.domain.SendRedeemRequest;
import cn.velvivik.velvivik.credit.domain.SendRedeemRequest_Factory;
import cn.velvivik.velvivik.credit.overview.CreditOverviewContract;
import cn.velvivik.velvivik.credit.overview.CreditOverviewContract_Module_ProvideActivityContextFactory;
import cn.velvivik.velvivik.credit.overview.CreditOverviewContract_Module_ProvideNavigatorFactory;
import cn.velvivik.velvivik.credit.overview.CreditOverviewContract_Module_ProvidePresenterFactory;
import cn.velvivik.velvivik.credit.overview.CreditOverviewContract_Module_ProvideViewFactory;
import cn.velvivik.velvivik.credit.overview.CreditOverviewFragment;
import cn.velvivik.velvivik.credit.overview.CreditOverviewFragment_MembersInjector;
import cn.velvivik.velvivik.credit.overview.CreditOverviewNavigator;
import cn.velvivik.velvivik.credit.overview.CreditOverviewNavigator_Factory;
import cn.velvivik.velvivik.credit.overview.CreditOverviewNavigator_MembersInjector;
import cn.velvivik.velvivik.credit.overview.CreditOverviewPresenter;
import cn.velvivik.velvivik.credit.overview.CreditOverviewPresenter_Factory;
import cn.velvivik.velvivik.credit.overview.CreditOverviewPresenter_MembersInjector;
import cn.velvivik.velvivik.credit.payment.CreditPaymentContract;
import cn.velvivik.velvivik.credit.payment.CreditPaymentContract_Module_ProvideActivityContextFactory;
import cn.velvivik.velvivik.credit.payment.CreditPaymentContract_Module_ProvideNavigatorFactory;
import cn.velvivik.velvivik.credit.payment.CreditPaymentContract_Module_ProvidePresenterFactory;
import cn.velvivik.velvivik.credit.payment.CreditPaymentContract_Module_ProvideViewFactory;
import cn.velvivik.velvivik.credit.payment.CreditPaymentFragment;
import cn.velvivik.velvivik.credit.payment.CreditPaymentFragment_MembersInjector;
import cn.velvivik.velvivik.credit.payment.CreditPaymentNavigator;
import cn.velvivik.velvivik.credit.payment.CreditPaymentNavigator_Factory;
import cn.velvivik.velvivik.credit.payment.CreditPaymentNavigator_MembersInjector;
import cn.velvivik.velvivik.credit.payment.CreditPaymentPresenter;
import cn.velvivik.velvivik.credit.payment.CreditPaymentPresenter_Factory;
import cn.velvivik.velvivik.credit.payment.CreditPaymentPresenter_MembersInjector;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditActivity;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditActivity_MembersInjector;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditContract;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditContract_Module_ProvidePresenterFactory;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditContract_Module_ProvideViewFactory;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditContract_Module_ProvideViewModelFactory;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditPresenter;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditPresenter_Factory;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditPresenter_MembersInjector;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditViewModel;
import cn.velvivik.velvivik.credit.topup.CreditTopUpContract;
import cn.velvivik.velvivik.credit.topup.CreditTopUpContract_Module_ProvideActivityContextFactory;
import cn.velvivik.velvivik.credit.topup.CreditTopUpContract_Module_ProvideNavigatorFactory;
import cn.velvivik.velvivik.credit.topup.CreditTopUpContract_Module_ProvidePresenterFactory;
import cn.velvivik.velvivik.credit.topup.CreditTopUpContract_Module_ProvideViewFactory;
import cn.velvivik.velvivik.credit.topup.CreditTopUpContract_Module_ProvideViewModelFactory;
import cn.velvivik.velvivik.credit.topup.CreditTopUpFragment;
import cn.velvivik.velvivik.credit.topup.CreditTopUpFragment_MembersInjector;
import cn.velvivik.velvivik.credit.topup.CreditTopUpNavigator;
import cn.velvivik.velvivik.credit.topup.CreditTopUpNavigator_Factory;
import cn.velvivik.velvivik.credit.topup.CreditTopUpNavigator_MembersInjector;
import cn.velvivik.velvivik.credit.topup.CreditTopUpPresenter;
import cn.velvivik.velvivik.credit.topup.CreditTopUpPresenter_Factory;
import cn.velvivik.velvivik.credit.topup.CreditTopUpPresenter_MembersInjector;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.CredentialRepository_Factory;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.DataProvider_Factory;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.data.DataStoreRepository_Factory;
import cn.velvivik.velvivik.data.VelviVikService;
import cn.velvivik.velvivik.data.GraphQLMapper_Factory;
import cn.velvivik.velvivik.data.model.PriceTable;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.discovery.DiscoverFragment;
import cn.velvivik.velvivik.discovery.DiscoverFragment_MembersInjector;
import cn.velvivik.velvivik.discovery.SearchByCriteriaFragment;
import cn.velvivik.velvivik.discovery.SearchByCriteriaFragment_MembersInjector;
import cn.velvivik.velvivik.discovery.SearchFragment;
import cn.velvivik.velvivik.discovery.SearchFragment_MembersInjector;
import cn.velvivik.velvivik.discovery.domain.usecase.GetRecommended;
import cn.velvivik.velvivik.discovery.domain.usecase.GetRecommended_Factory;
import cn.velvivik.velvivik.discovery.domain.usecase.GetTrending;
import cn.velvivik.velvivik.discovery.domain.usecase.GetTrending_Factory;
import cn.velvivik.velvivik.discovery.domain.usecase.SearchByUsername;
import cn.velvivik.velvivik.discovery.domain.usecase.SearchByUsername_Factory;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView_MembersInjector;
import cn.velvivik.velvivik.following.FollowingFragment;
import cn.velvivik.velvivik.following.FollowingFragment_MembersInjector;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Follow_Factory;
import cn.velvivik.velvivik.following.domain.usecase.GetFollower;
import cn.velvivik.velvivik.following.domain.usecase.GetFollower_Factory;
import cn.velvivik.velvivik.following.domain.usecase.GetFollowing;
import cn.velvivik.velvivik.following.domain.usecase.GetFollowing_Factory;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow_Factory;
import cn.velvivik.velvivik.home.HomeFragment;
import cn.velvivik.velvivik.home.HomeFragment_MembersInjector;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.home.TabActivity_MembersInjector;
import cn.velvivik.velvivik.home.domain.usecase.DeleteLook;
import cn.velvivik.velvivik.home.domain.usecase.DeleteLook_Factory;
import cn.velvivik.velvivik.home.domain.usecase.GetTimeline;
import cn.velvivik.velvivik.home.domain.usecase.GetTimeline_Factory;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.home.domain.usecase.RateLook_Factory;
import cn.velvivik.velvivik.home.domain.usecase.WriteBitmapWithWatermark;
import cn.velvivik.velvivik.home.domain.usecase.WriteBitmapWithWatermark_Factory;
import cn.velvivik.velvivik.immediate.AdviceRequestFragment;
import cn.velvivik.velvivik.immediate.AdviceRequestFragment_MembersInjector;
import cn.velvivik.velvivik.immediate.AdviceResultFragment;
import cn.velvivik.velvivik.immediate.AdviceResultFragment_MembersInjector;
import cn.velvivik.velvivik.immediate.ImmediateAdviceListFragment;
import cn.velvivik.velvivik.immediate.ImmediateAdviceListFragment_MembersInjector;
import cn.velvivik.velvivik.immediate.ImmediateLookAdviceFormView;
import cn.velvivik.velvivik.immediate.ImmediateLookAdviceFormView_MembersInjector;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateAdvices;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateAdvices_Factory;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLook;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult_Factory;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLook_Factory;
import cn.velvivik.velvivik.immediate.domain.usecase.VoteForLookImmediateAdvice;
import cn.velvivik.velvivik.immediate.domain.usecase.VoteForLookImmediateAdvice_Factory;
import cn.velvivik.velvivik.leaderboard.LeaderBoardByTypeFragment;
import cn.velvivik.velvivik.leaderboard.LeaderBoardByTypeFragment_MembersInjector;
import cn.velvivik.velvivik.leaderboard.LeaderBoardFragment;
import cn.velvivik.velvivik.leaderboard.LeaderBoardFragment_MembersInjector;
import cn.velvivik.velvivik.leaderboard.domain.usecase.GetLeaderBoard;
import cn.velvivik.velvivik.leaderboard.domain.usecase.GetLeaderBoard_Factory;
import cn.velvivik.velvivik.login.LoginActivity;
import cn.velvivik.velvivik.login.LoginActivity_MembersInjector;
import cn.velvivik.velvivik.login.domain.usecase.LoginUser;
import cn.velvivik.velvivik.login.domain.usecase.LoginUser_Factory;
import cn.velvivik.velvivik.login.domain.usecase.LoginWithVerificationCode;
import cn.velvivik.velvivik.login.domain.usecase.LoginWithVerificationCode_Factory;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser_Factory;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession_Factory;
import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS;
import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS_Factory;
import cn.velvivik.velvivik.login.phonenumber.CountryPickerActivity;
import cn.velvivik.velvivik.login.phonenumber.CountryPickerActivity_MembersInjector;
import cn.velvivik.velvivik.login.phonenumber.PhoneNumberLoginActivity;
import cn.velvivik.velvivik.login.phonenumber.SubmitPhoneNumberFragment;
import cn.velvivik.velvivik.login.phonenumber.SubmitPhoneNumberFragment_MembersInjector;
import cn.velvivik.velvivik.login.phonenumber.SubmitVerificationCodeFragment;
import cn.velvivik.velvivik.login.phonenumber.SubmitVerificationCodeFragment_MembersInjector;
import cn.velvivik.velvivik.login.user.UserLoginActivity;
import cn.velvivik.velvivik.login.user.UserLoginActivity_MembersInjector;
import cn.velvivik.velvivik.look.creation.LookPendingService;
import cn.velvivik.velvivik.look.creation.LookPendingService_MembersInjector;
import cn.velvivik.velvivik.look.detail.LookAdviceFormView;
import cn.velvivik.velvivik.look.detail.LookAdviceFormView_MembersInjector;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.velvivik.look.detail.LookDetailFragment_MembersInjector;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage_Factory;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated_Factory;
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters;
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters_Factory;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags_Factory;
import cn.velvivik.velvivik.look.domain.usecase.GetLookDetail;
import cn.velvivik.velvivik.look.domain.usecase.GetLookDetail_Factory;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice_Factory;
import cn.velvivik.velvivik.look.domain.usecase.PostAdvice;
import cn.velvivik.velvivik.look.domain.usecase.PostAdvice_Factory;
import cn.velvivik.velvivik.look.domain.usecase.SavePicToStorage;
import cn.velvivik.velvivik.look.domain.usecase.SavePicToStorage_Factory;
import cn.velvivik.velvivik.look.editor.LookEditorFragment;
import cn.velvivik.velvivik.look.editor.LookEditorFragment_MembersInjector;
import cn.velvivik.velvivik.look.guidelines.ContentGuidelinesSettings;
import cn.velvivik.velvivik.look.guidelines.ContentGuidelinesSettings_Factory;
import cn.velvivik.velvivik.look.guidelines.ContentGuidelinesSettings_MembersInjector;
import cn.velvivik.velvivik.notifications.NotificationsFragment;
import cn.velvivik.velvivik.notifications.NotificationsFragment_MembersInjector;
import cn.velvivik.velvivik.notifications.domain.usecase.GetNotifications;
import cn.velvivik.velvivik.notifications.domain.usecase.GetNotifications_Factory;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract_Module_ProvideMainViewFactory;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract_Module_ProvidePresenterFactory;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract_Module_ProvideSessionPriceTableFactory;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract_Module_ProvideUserFriendFactory;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract_Module_ProvideUserMeFactory;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract_Module_ProvideViewModelFactory;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment_MembersInjector;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatPresenter;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatPresenter_Factory;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatPresenter_MembersInjector;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.GiveOrRequestSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.GiveOrRequestSessionDialog_Factory;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.GiveOrRequestSessionDialog_MembersInjector;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog_Factory;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog_MembersInjector;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationSentDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationSentDialog_Factory;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationSentDialog_MembersInjector;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract_Module_ProvidePresenterFactory;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract_Module_ProvideViewFactory;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract_Module_ProvideViewModelFactory;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewDialog_MembersInjector;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewPresenter;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewPresenter_Factory;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewPresenter_MembersInjector;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.ViewModel;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.CreateSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.CreateSession_Factory;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.LoginTencentStatus;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.LoginTencentStatus_Factory;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId_Factory;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.StartSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.StartSession_Factory;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.UpdateSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.UpdateSession_Factory;
import cn.velvivik.velvivik.onetoonesession.sessionslist.OneToOneSessionFragment;
import cn.velvivik.velvivik.onetoonesession.sessionslist.OneToOneSessionFragment_MembersInjector;
import cn.velvivik.velvivik.onetoonesession.sessionslist.domain.usecase.GetSession;
import cn.velvivik.velvivik.onetoonesession.sessionslist.domain.usecase.GetSession_Factory;
import cn.velvivik.velvivik.profile.AllLooksFragment;
import cn.velvivik.velvivik.profile.AllLooksFragment_MembersInjector;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.profile.ProfileFragment_MembersInjector;
import cn.velvivik.velvivik.profile.domain.usecase.GetListUsersInfo;
import cn.velvivik.velvivik.profile.domain.usecase.GetListUsersInfo_Factory;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooks;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooksByHashtag;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooksByHashtag_Factory;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooks_Factory;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo_Factory;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic_Factory;
import cn.velvivik.velvivik.push.PushReceiver;
import cn.velvivik.velvivik.push.PushReceiver_MembersInjector;
import cn.velvivik.velvivik.push.PushRegistrationService;
import cn.velvivik.velvivik.push.PushRegistrationService_MembersInjector;
import cn.velvivik.velvivik.push.domain.usecase.PostPushToken;
import cn.velvivik.velvivik.push.domain.usecase.PostPushToken_Factory;
import cn.velvivik.velvivik.report.ReportAdviceDialogFragment;
import cn.velvivik.velvivik.report.ReportAdviceDialogFragment_MembersInjector;
import cn.velvivik.velvivik.report.ReportLookDialogFragment;
import cn.velvivik.velvivik.report.ReportLookDialogFragment_MembersInjector;
import cn.velvivik.velvivik.report.ReportUserDialogFragment;
import cn.velvivik.velvivik.report.ReportUserDialogFragment_MembersInjector;
import cn.velvivik.velvivik.report.domain.usecase.CreateReport;
import cn.velvivik.velvivik.report.domain.usecase.CreateReport_Factory;
import cn.velvivik.velvivik.settings.SettingsFragment;
import cn.velvivik.velvivik.settings.SettingsFragment_MembersInjector;
import cn.velvivik.velvivik.update.domain.usecase.GetAppHasUpdate;
import cn.velvivik.velvivik.update.domain.usecase.GetAppHasUpdate_Factory;
import cn.velvivik.velvivik.util.AndroidUtil;
import cn.velvivik.velvivik.util.AndroidUtil_Factory;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;
import cn.velvivik.velvivik.util.LocalDateTimeAdapter;
import cn.velvivik.velvivik.util.LocalDateTimeAdapter_Factory;
import cn.velvivik.velvivik.util.SchedulerProviderModule;
import cn.velvivik.velvivik.util.SchedulerProviderModule_ProvideSchedulerProviderFactory;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe_Factory;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetTopUsers;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetTopUsers_Factory;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken_Factory;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername_Factory;
import cn.velvivik.velvivik.walkthrough.follow.FollowPeopleFragment;
import cn.velvivik.velvivik.walkthrough.follow.FollowPeopleFragment_MembersInjector;
import cn.velvivik.velvivik.walkthrough.username.PickUsernameFragment;
import cn.velvivik.velvivik.walkthrough.username.PickUsernameFragment_MembersInjector;
import cn.velvivik.velvivik.widget.HashtagTextView;
import cn.velvivik.velvivik.widget.HashtagTextView_MembersInjector;
import cn.velvivik.velvivik.wxapi.domain.usecase.LoginWechat;
import cn.velvivik.velvivik.wxapi.domain.usecase.LoginWechat_Factory;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. Its fields are not final because they are filled across two private initialize
 * methods instead of directly in the constructor body. After construction they are only read. The
 * constructor is private and only Builder.build calls it, so no inject or plus method can run on a
 * half-wired instance. Nested component classes below are non-static, so they read these fields
 * directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph. SharedPreferences, the OkHttp client builder and image compression all
   * depend on it. Because it is memoized, the AppModule method runs at most once and every
   * consumer sees the Application it returned.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * One SharedPreferences object is given to the credential repository, the data-store repository
   * and the content-guidelines settings, so all three hold the same instance.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<LocalDateTimeAdapter> localDateTimeAdapterProvider;

  /**
   * Shared credential store. Most use-case factories and many screen injectors take this same
   * provider, and so does the OkHttp client builder. DoubleCheck makes it a single object for the
   * life of this component.
   */
  private Provider<CredentialRepository> credentialRepositoryProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  /**
   * Built by OkHttpModule from the memoized client builder. Retrofit is the only consumer wired in
   * this class.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<VelviVikService> provideVelviVikServiceProvider;

  /**
   * Only DataProvider_Factory receives this provider. It is memoized like the other data-layer
   * objects.
   */
  private Provider graphQLMapperProvider;

  /**
   * Combines the Retrofit-backed service with the GraphQL mapper. It is passed to most of the
   * use-case factories and directly to LookPendingService. Because it is memoized, all of them
   * share one DataProvider.
   */
  private Provider<DataProvider> dataProvider;

  /**
   * Not wrapped in DoubleCheck, so this class caches nothing for it and every get() reaches
   * SchedulerProviderModule again. Whether callers share one scheduler object depends on that
   * module.
   */
  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<RefreshSession> refreshSessionProvider;

  private Provider<LogoutUser> logoutUserProvider;

  /**
   * Until inject(app) runs, the application object's injected fields for session refresh,
   * credentials and logout remain unset.
   */
  private MembersInjector<VelviVikApp> velviVikAppMembersInjector;

  private MembersInjector<AchievementFragment> achievementFragmentMembersInjector;

  private MembersInjector<ChallengeFragment> challengeFragmentMembersInjector;

  private Provider<SearchByUsername> searchByUsernameProvider;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private MembersInjector<SearchByCriteriaFragment> searchByCriteriaFragmentMembersInjector;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private MembersInjector<FollowUnfollowCtaView> followUnfollowCtaViewMembersInjector;

  private MembersInjector<FollowingFragment> followingFragmentMembersInjector;

  /**
   * Built from SharedPreferences and Moshi and memoized. TabActivity, LookEditorFragment,
   * HomeFragment and LookPendingService therefore receive the same repository.
   */
  private Provider<DataStoreRepository> dataStoreRepositoryProvider;

  /**
   * Tracker has no dependencies. It is created once and shared by every screen, view and service
   * that receives this provider.
   */
  private Provider<Tracker> trackerProvider;

  private Provider<LoginUser> loginUserProvider;

  private MembersInjector<UserLoginActivity> userLoginActivityMembersInjector;

  private Provider<LoginWechat> loginWechatProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;

  private Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider;

  private MembersInjector<SubmitPhoneNumberFragment> submitPhoneNumberFragmentMembersInjector;

  private MembersInjector<CountryPickerActivity> countryPickerActivityMembersInjector;

  private Provider<LoginWithVerificationCode> loginWithVerificationCodeProvider;

  private MembersInjector<SubmitVerificationCodeFragment>
      submitVerificationCodeFragmentMembersInjector;

  private Provider<GetImmediateLook> getImmediateLookProvider;

  private Provider<VoteForLookImmediateAdvice> voteForLookImmediateAdviceProvider;

  private Provider<GetImmediateAdvices> getImmediateAdvicesProvider;

  private Provider<LikeAdvice> likeAdviceProvider;

  private Provider<GetAdvicePaginated> getAdvicePaginatedProvider;

  private MembersInjector<AdviceRequestFragment> adviceRequestFragmentMembersInjector;

  private Provider<GetImmediateLookResult> getImmediateLookResultProvider;

  private MembersInjector<AdviceResultFragment> adviceResultFragmentMembersInjector;

  private Provider<AndroidUtil> androidUtilProvider;

  private Provider<PostAdvice> postAdviceProvider;

  private MembersInjector<LookAdviceFormView> lookAdviceFormViewMembersInjector;

  private MembersInjector<ImmediateLookAdviceFormView> immediateLookAdviceFormViewMembersInjector;

  private MembersInjector<ImmediateAdviceListFragment> immediateAdviceListFragmentMembersInjector;

  private MembersInjector<OneToOneSessionFragment> oneToOneSessionFragmentMembersInjector;

  private Provider<GetLookDetail> getLookDetailProvider;

  private Provider<DeleteLook> deleteLookProvider;

  private MembersInjector<LookDetailFragment> lookDetailFragmentMembersInjector;

  private Provider<CompressImage> compressImageProvider;

  private Provider<SavePicToStorage> savePicToStorageProvider;

  private Provider<GetHashtags> getHashtagsProvider;

  private Provider<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersProvider;

  /**
   * This injector both serves inject(ContentGuidelinesSettings) for instances created elsewhere
   * and feeds the factory behind contentGuidelinesSettingsProvider. For that reason it must be
   * assigned first.
   */
  private MembersInjector<ContentGuidelinesSettings> contentGuidelinesSettingsMembersInjector;

  /**
   * Memoized, so LookEditorFragment and any later consumer of this provider see one settings
   * object. That object was populated by the injector above.
   */
  private Provider<ContentGuidelinesSettings> contentGuidelinesSettingsProvider;

  private MembersInjector<LookEditorFragment> lookEditorFragmentMembersInjector;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private Provider<GetNotifications> getNotificationsProvider;

  private Provider<GetMe> getMeProvider;

  private Provider<LoginTencentStatus> loginTencentStatusProvider;

  private Provider<GetAppHasUpdate> getAppHasUpdateProvider;

  private Provider<GetSessionPrices> getSessionPricesProvider;

  private Provider<GetProfileInfo> getProfileInfoProvider;

  private MembersInjector<TabActivity> tabActivityMembersInjector;

  private Provider<UpdateUserPic> updateUserPicProvider;

  private Provider<GetUserLevelInfo> getUserLevelInfoProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private Provider<CreateReport> createReportProvider;

  private MembersInjector<ReportUserDialogFragment> reportUserDialogFragmentMembersInjector;

  private MembersInjector<ReportLookDialogFragment> reportLookDialogFragmentMembersInjector;

  private MembersInjector<ReportAdviceDialogFragment> reportAdviceDialogFragmentMembersInjector;

  private Provider<GetLooksByHashtag> getLooksByHashtagProvider;

  private Provider<GetLooks> getLooksProvider;

  private MembersInjector<AllLooksFragment> allLooksFragmentMembersInjector;

  private Provider<Follow> followProvider;

  private Provider<Unfollow> unfollowProvider;

  private Provider<IsUsernameTaken> isUsernameTakenProvider;

  private Provider<UpdateUsername> updateUsernameProvider;

  private Provider<GetTotalCredits> getTotalCreditsProvider;

  private Provider<GetRecommended> getRecommendedProvider;

  private Provider<GetTrending> getTrendingProvider;

  private Provider<GetFollower> getFollowerProvider;

  private Provider<GetFollowing> getFollowingProvider;

  private MembersInjector<LeaderBoardFragment> leaderBoardFragmentMembersInjector;

  private Provider<GetLeaderBoard> getLeaderBoardProvider;

  private MembersInjector<LeaderBoardByTypeFragment> leaderBoardByTypeFragmentMembersInjector;

  private Provider<RateLook> rateLookProvider;

  private Provider<WriteBitmapWithWatermark> writeBitmapWithWatermarkProvider;

  private Provider<GetTimeline> getTimelineProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<PostPushToken> postPushTokenProvider;

  private MembersInjector<PushRegistrationService> pushRegistrationServiceMembersInjector;

  private MembersInjector<PushReceiver> pushReceiverMembersInjector;

  private MembersInjector<LookPendingService> lookPendingServiceMembersInjector;

  private MembersInjector<PickUsernameFragment> pickUsernameFragmentMembersInjector;

  private Provider<GetTopUsers> getTopUsersProvider;

  private MembersInjector<FollowPeopleFragment> followPeopleFragmentMembersInjector;

  private Provider<GetChallenge> getChallengeProvider;

  private Provider<SessionByThreadId> sessionByThreadIdProvider;

  private MembersInjector<HashtagTextView> hashtagTextViewMembersInjector;

  private Provider<GetSession> getSessionProvider;

  private Provider<GetListUsersInfo> getListUsersInfoProvider;

  /**
   * The two wiring passes run in a fixed order. initialize2 passes providers such as
   * getSessionProvider, getMeProvider and credentialRepositoryProvider, which only initialize
   * assigns. Swapping the calls would hand those factories null references.
   */
  private DaggerAppComponent(Builder builder) {
    // Only evaluated when the JVM runs with assertions enabled, so it is not a runtime guarantee.
    // In practice build() is the only caller and always passes itself.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for callers. build() on the returned Builder throws if appModule was never set and
   * supplies default instances for the other modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the shared graph bottom-up. Java passes each field's current value, not the field
   * itself, so every provider handed to a factory must already be assigned on an earlier line.
   * Moving an assignment above one of its inputs would capture null and cut that edge of the
   * graph.
   */
  private void initialize(final Builder builder) {

    // The Application comes from the caller-supplied AppModule, the one module build() does not
    // default. DoubleCheck guarantees the module method runs at most once even under concurrent
    // first calls.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // SharedPreferences needs the Application provider, which is why that provider is assigned
    // first.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            DataModule_ProvideSharedPreferencesFactory.create(
                builder.dataModule, provideApplicationProvider));

    // Has no inputs. CredentialRepository is its only consumer here, and it receives this single
    // memoized adapter.
    this.localDateTimeAdapterProvider = DoubleCheck.provider(LocalDateTimeAdapter_Factory.create());

    // The repository needs both preferences and the date-time adapter. Memoizing it matters
    // because the OkHttp builder below and dozens of use cases must all see the same stored
    // credentials.
    this.credentialRepositoryProvider =
        DoubleCheck.provider(
            CredentialRepository_Factory.create(
                provideSharedPreferencesProvider, localDateTimeAdapterProvider));

    // The client builder takes the Application and the credential repository, so the network stack
    // can only be wired after credentials. The chain continues from builder to client, to
    // Retrofit, to the service, and finally to DataProvider.
    this.provideOkHttpClientBuilderProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientBuilderFactory.create(
                builder.apiModule, provideApplicationProvider, credentialRepositoryProvider));

    // builder.okHttpModule is never null here: build() creates a default OkHttpModule when the
    // caller set none.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            OkHttpModule_ProvideOkHttpClientFactory.create(
                builder.okHttpModule, provideOkHttpClientBuilderProvider));

    // One Moshi instance serves both Retrofit and DataStoreRepository.
    this.provideMoshiProvider =
        DoubleCheck.provider(DataModule_ProvideMoshiFactory.create(builder.dataModule));

    // Retrofit needs the finished client and Moshi, so both providers must be assigned above this
    // line.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideMoshiProvider));

    // The service is created from the single Retrofit instance and cached, so every DataProvider
    // call goes through one service object.
    this.provideVelviVikServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideVelviVikServiceFactory.create(
                builder.apiModule, provideRetrofitProvider));

    this.graphQLMapperProvider = DoubleCheck.provider(GraphQLMapper_Factory.create());

    // Needs the service and the mapper assigned just above. This is the last data-layer link
    // before the use cases.
    this.dataProvider =
        DoubleCheck.provider(
            DataProvider_Factory.create(provideVelviVikServiceProvider, graphQLMapperProvider));

    // Left unmemoized. It is passed to nearly every use-case factory and to CountryPickerActivity.
    this.provideSchedulerProvider =
        SchedulerProviderModule_ProvideSchedulerProviderFactory.create(
            builder.schedulerProviderModule);

    // Use-case factories in this class follow one pattern: a no-op members injector, DataProvider,
    // the scheduler provider and usually the credential repository. The no-op injector means
    // nothing is field-injected after construction, so every dependency arrives through the
    // factory arguments. These providers are not wrapped in DoubleCheck, so this class keeps no
    // single RefreshSession instance.
    this.refreshSessionProvider =
        RefreshSession_Factory.create(
            MembersInjectors.<RefreshSession>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // LogoutUser is passed to the application object, SettingsFragment, ProfileFragment and the
    // credit overview presenter.
    this.logoutUserProvider =
        LogoutUser_Factory.create(
            MembersInjectors.<LogoutUser>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // The injector keeps the provider references it is given. refreshSessionProvider,
    // credentialRepositoryProvider and logoutUserProvider must therefore be assigned before this
    // call.
    this.velviVikAppMembersInjector =
        VelviVikApp_MembersInjector.create(
            refreshSessionProvider, credentialRepositoryProvider, logoutUserProvider);

    this.trackerProvider = DoubleCheck.provider(Tracker_Factory.create());

    // Only LoginActivity receives this WeChat login use case.
    this.loginWechatProvider =
        LoginWechat_Factory.create(
            MembersInjectors.<LoginWechat>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // LoginActivity gets session refresh, credentials, tracking and WeChat login. trackerProvider
    // and loginWechatProvider are assigned just above for this reason.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            refreshSessionProvider,
            credentialRepositoryProvider,
            trackerProvider,
            loginWechatProvider);

    // Consumed only by UserLoginActivity, whose injector is created on the next statement.
    this.loginUserProvider =
        LoginUser_Factory.create(
            MembersInjectors.<LoginUser>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.userLoginActivityMembersInjector =
        UserLoginActivity_MembersInjector.create(
            loginUserProvider, credentialRepositoryProvider, trackerProvider);

    // Needs SharedPreferences and Moshi, both assigned earlier. DoubleCheck gives one instance to
    // all four consumers.
    this.dataStoreRepositoryProvider =
        DoubleCheck.provider(
            DataStoreRepository_Factory.create(provideSharedPreferencesProvider, provideMoshiProvider));

    this.getMeProvider =
        GetMe_Factory.create(
            MembersInjectors.<GetMe>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.loginTencentStatusProvider =
        LoginTencentStatus_Factory.create(
            MembersInjectors.<LoginTencentStatus>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // Unlike most use cases here, GetAppHasUpdate receives no credential repository, only
    // DataProvider and the scheduler provider.
    this.getAppHasUpdateProvider =
        GetAppHasUpdate_Factory.create(
            MembersInjectors.<GetAppHasUpdate>noOp(), dataProvider, provideSchedulerProvider);

    this.getSessionPricesProvider =
        GetSessionPrices_Factory.create(
            MembersInjectors.<GetSessionPrices>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.getProfileInfoProvider =
        GetProfileInfo_Factory.create(
            MembersInjectors.<GetProfileInfo>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // TabActivity draws on nine providers: credentials, session refresh, the data store, tracking,
    // getMe, the Tencent login status, the update check, session prices and profile info. All of
    // them are assigned earlier in this method.
    this.tabActivityMembersInjector =
        TabActivity_MembersInjector.create(
            credentialRepositoryProvider,
            refreshSessionProvider,
            dataStoreRepositoryProvider,
            trackerProvider,
            getMeProvider,
            loginTencentStatusProvider,
            getAppHasUpdateProvider,
            getSessionPricesProvider,
            getProfileInfoProvider);

    // Image compression takes the Application and the scheduler provider but neither DataProvider
    // nor credentials. LookEditorFragment, ProfileFragment and PickUsernameFragment share this
    // provider.
    this.compressImageProvider =
        CompressImage_Factory.create(
            MembersInjectors.<CompressImage>noOp(),
            provideApplicationProvider,
            provideSchedulerProvider);

    // Saving a picture to storage needs only the scheduler provider.
    this.savePicToStorageProvider =
        SavePicToStorage_Factory.create(
            MembersInjectors.<SavePicToStorage>noOp(), provideSchedulerProvider);

    this.getHashtagsProvider =
        GetHashtags_Factory.create(
            MembersInjectors.<GetHashtags>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.getFollowingsByStartingCharactersProvider =
        GetFollowingsByStartingCharacters_Factory.create(
            MembersInjectors.<GetFollowingsByStartingCharacters>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // Must precede the settings provider below, because ContentGuidelinesSettings_Factory receives
    // this injector's current value. The only input is SharedPreferences.
    this.contentGuidelinesSettingsMembersInjector =
        ContentGuidelinesSettings_MembersInjector.create(provideSharedPreferencesProvider);

    // The factory gets the members injector, so the single instance it creates has its preferences
    // injected as well. DoubleCheck then keeps that instance for the component's lifetime.
    this.contentGuidelinesSettingsProvider =
        DoubleCheck.provider(ContentGuidelinesSettings_Factory.create(contentGuidelinesSettingsMembersInjector));

    // The look editor receives compression, credentials, the data store, storage saving, tracking,
    // hashtag lookup, following lookup by starting characters and the shared content-guidelines
    // settings. Every one of these is assigned above this statement.
    this.lookEditorFragmentMembersInjector =
        LookEditorFragment_MembersInjector.create(
            compressImageProvider,
            credentialRepositoryProvider,
            dataStoreRepositoryProvider,
            savePicToStorageProvider,
            trackerProvider,
            getHashtagsProvider,
            getFollowingsByStartingCharactersProvider,
            contentGuidelinesSettingsProvider);

    // Settings needs credentials, logout and tracking, all of which are wired earlier.
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            credentialRepositoryProvider, logoutUserProvider, trackerProvider);

    // Unfollow and Follow are shared by ProfileFragment, FollowingFragment, FollowPeopleFragment,
    // SearchFragment and SearchByCriteriaFragment.
    this.unfollowProvider =
        Unfollow_Factory.create(
            MembersInjectors.<Unfollow>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.followProvider =
        Follow_Factory.create(
            MembersInjectors.<Follow>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.updateUserPicProvider =
        UpdateUserPic_Factory.create(
            MembersInjectors.<UpdateUserPic>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.isUsernameTakenProvider =
        IsUsernameTaken_Factory.create(
            MembersInjectors.<IsUsernameTaken>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.updateUsernameProvider =
        UpdateUsername_Factory.create(
            MembersInjectors.<UpdateUsername>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // GetTotalCredits is only passed to ProfileFragment in this class.
    this.getTotalCreditsProvider =
        GetTotalCredits_Factory.create(
            MembersInjectors.<GetTotalCredits>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // ProfileFragment receives twelve providers: profile info, follow and unfollow, credentials,
    // compression, picture upload, tracking, logout, the username check, the username update,
    // credit totals and getMe. All are assigned earlier in this method.
    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(
            getProfileInfoProvider,
            unfollowProvider,
            followProvider,
            credentialRepositoryProvider,
            compressImageProvider,
            updateUserPicProvider,
            trackerProvider,
            logoutUserProvider,
            isUsernameTakenProvider,
            updateUsernameProvider,
            getTotalCreditsProvider,
            getMeProvider);

    // The timeline use case is used only by HomeFragment, while rating and advice liking below are
    // also reused by the look detail screen.
    this.getTimelineProvider =
        GetTimeline_Factory.create(
            MembersInjectors.<GetTimeline>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.rateLookProvider =
        RateLook_Factory.create(
            MembersInjectors.<RateLook>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // LikeAdvice is shared by the home feed, look detail, advice request and immediate advice list
    // screens.
    this.likeAdviceProvider =
        LikeAdvice_Factory.create(
            MembersInjectors.<LikeAdvice>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // Watermarking a bitmap needs only the scheduler provider. Both HomeFragment and
    // LookDetailFragment receive it.
    this.writeBitmapWithWatermarkProvider =
        WriteBitmapWithWatermark_Factory.create(
            MembersInjectors.<WriteBitmapWithWatermark>noOp(), provideSchedulerProvider);

    // HomeFragment's timeline, rating, like, watermark, credential, data-store and tracker
    // providers must all already be assigned when this injector is created.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            getTimelineProvider,
            rateLookProvider,
            likeAdviceProvider,
            writeBitmapWithWatermarkProvider,
            credentialRepositoryProvider,
            dataStoreRepositoryProvider,
            trackerProvider);

    // One GetLeaderBoard provider serves both LeaderBoardFragment and LeaderBoardByTypeFragment.
    this.getLeaderBoardProvider =
        GetLeaderBoard_Factory.create(
            MembersInjectors.<GetLeaderBoard>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.leaderBoardFragmentMembersInjector =
        LeaderBoardFragment_MembersInjector.create(
            credentialRepositoryProvider, getLeaderBoardProvider);

    this.getFollowingProvider =
        GetFollowing_Factory.create(
            MembersInjectors.<GetFollowing>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.getFollowerProvider =
        GetFollower_Factory.create(
            MembersInjectors.<GetFollower>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // The following screen lists both followings and followers and can follow or unfollow from
    // either list. It uses the shared Follow and Unfollow providers.
    this.followingFragmentMembersInjector =
        FollowingFragment_MembersInjector.create(
            getFollowingProvider,
            getFollowerProvider,
            unfollowProvider,
            followProvider,
            credentialRepositoryProvider);

    this.getLooksProvider =
        GetLooks_Factory.create(
            MembersInjectors.<GetLooks>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.getLooksByHashtagProvider =
        GetLooksByHashtag_Factory.create(
            MembersInjectors.<GetLooksByHashtag>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // AllLooksFragment gets both the per-user look list and the by-hashtag list.
    this.allLooksFragmentMembersInjector =
        AllLooksFragment_MembersInjector.create(
            getLooksProvider, credentialRepositoryProvider, getLooksByHashtagProvider);

    this.getLookDetailProvider =
        GetLookDetail_Factory.create(
            MembersInjectors.<GetLookDetail>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // Paginated advice is shared by LookDetailFragment, AdviceRequestFragment and
    // ImmediateAdviceListFragment.
    this.getAdvicePaginatedProvider =
        GetAdvicePaginated_Factory.create(
            MembersInjectors.<GetAdvicePaginated>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.deleteLookProvider =
        DeleteLook_Factory.create(
            MembersInjectors.<DeleteLook>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // LookDetailFragment reuses providers created for the feed and editor (rating, liking,
    // watermarking, following lookup, tracking). It adds its own detail, paginated-advice and
    // delete-look use cases.
    this.lookDetailFragmentMembersInjector =
        LookDetailFragment_MembersInjector.create(
            rateLookProvider,
            likeAdviceProvider,
            getLookDetailProvider,
            getAdvicePaginatedProvider,
            writeBitmapWithWatermarkProvider,
            credentialRepositoryProvider,
            getFollowingsByStartingCharactersProvider,
            trackerProvider,
            deleteLookProvider);

    // AndroidUtil has no dependencies and is memoized. Only the two advice form views receive it.
    this.androidUtilProvider = DoubleCheck.provider(AndroidUtil_Factory.create());

    // PostAdvice is shared by LookAdviceFormView and ImmediateLookAdviceFormView.
    this.postAdviceProvider =
        PostAdvice_Factory.create(
            MembersInjectors.<PostAdvice>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.lookAdviceFormViewMembersInjector =
        LookAdviceFormView_MembersInjector.create(
            androidUtilProvider, postAdviceProvider, credentialRepositoryProvider, trackerProvider);

    this.leaderBoardByTypeFragmentMembersInjector =
        LeaderBoardByTypeFragment_MembersInjector.create(
            getLeaderBoardProvider, credentialRepositoryProvider);

    this.postPushTokenProvider =
        PostPushToken_Factory.create(
            MembersInjectors.<PostPushToken>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // The registration service gets the token-posting use case and the credential repository, so
    // postPushTokenProvider must be assigned first.
    this.pushRegistrationServiceMembersInjector =
        PushRegistrationService_MembersInjector.create(
            postPushTokenProvider, credentialRepositoryProvider);

    // PushReceiver receives only the credential repository.
    this.pushReceiverMembersInjector =
        PushReceiver_MembersInjector.create(credentialRepositoryProvider);

    this.getRecommendedProvider =
        GetRecommended_Factory.create(
            MembersInjectors.<GetRecommended>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.getTrendingProvider =
        GetTrending_Factory.create(
            MembersInjectors.<GetTrending>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.discoverFragmentMembersInjector =
        DiscoverFragment_MembersInjector.create(
            getRecommendedProvider, getTrendingProvider, credentialRepositoryProvider);

    // LookPendingService gets DataProvider directly rather than through a use case, so it is not
    // handed the scheduler provider. It also shares the data store and tracker.
    this.lookPendingServiceMembersInjector =
        LookPendingService_MembersInjector.create(dataStoreRepositoryProvider, dataProvider, trackerProvider);

    // The username-picking screen combines the username check and update, picture compression and
    // upload, session refresh, getMe and tracking. All of these are created earlier in this pass.
    this.pickUsernameFragmentMembersInjector =
        PickUsernameFragment_MembersInjector.create(
            isUsernameTakenProvider,
            updateUsernameProvider,
            credentialRepositoryProvider,
            updateUserPicProvider,
            compressImageProvider,
            refreshSessionProvider,
            getMeProvider,
            trackerProvider);

    this.getTopUsersProvider =
        GetTopUsers_Factory.create(
            MembersInjectors.<GetTopUsers>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // FollowPeopleFragment pairs the top-users list with the shared Follow and Unfollow providers.
    this.followPeopleFragmentMembersInjector =
        FollowPeopleFragment_MembersInjector.create(
            unfollowProvider, followProvider, getTopUsersProvider, credentialRepositoryProvider);

    this.getChallengeProvider =
        GetChallenge_Factory.create(
            MembersInjectors.<GetChallenge>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // ChallengeFragment needs only the challenge use case.
    this.challengeFragmentMembersInjector = ChallengeFragment_MembersInjector.create(getChallengeProvider);

    // SearchByUsername_Factory takes its inputs in a different order from the other use cases:
    // credentials, then the scheduler provider, then DataProvider. The arguments must follow that
    // factory's parameter list.
    this.searchByUsernameProvider =
        SearchByUsername_Factory.create(
            MembersInjectors.<SearchByUsername>noOp(),
            credentialRepositoryProvider,
            provideSchedulerProvider,
            dataProvider);

    // SearchFragment combines username search and hashtag lookup with follow and unfollow.
    // getHashtagsProvider is the same instance the look editor uses.
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(
            unfollowProvider,
            followProvider,
            searchByUsernameProvider,
            getHashtagsProvider,
            credentialRepositoryProvider);

    this.getUserLevelInfoProvider =
        GetUserLevelInfo_Factory.create(
            MembersInjectors.<GetUserLevelInfo>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // AchievementFragment gets credentials and the user-level use case built just above.
    this.achievementFragmentMembersInjector =
        AchievementFragment_MembersInjector.create(credentialRepositoryProvider, getUserLevelInfoProvider);

    // FollowUnfollowCtaView needs only the tracker.
    this.followUnfollowCtaViewMembersInjector =
        FollowUnfollowCtaView_MembersInjector.create(trackerProvider);

    this.getNotificationsProvider =
        GetNotifications_Factory.create(
            MembersInjectors.<GetNotifications>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // NotificationsFragment receives only the notifications use case.
    this.notificationsFragmentMembersInjector =
        NotificationsFragment_MembersInjector.create(getNotificationsProvider);

    this.getImmediateLookProvider =
        GetImmediateLook_Factory.create(
            MembersInjectors.<GetImmediateLook>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.voteForLookImmediateAdviceProvider =
        VoteForLookImmediateAdvice_Factory.create(
            MembersInjectors.<VoteForLookImmediateAdvice>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.getImmediateAdvicesProvider =
        GetImmediateAdvices_Factory.create(
            MembersInjectors.<GetImmediateAdvices>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // AdviceRequestFragment takes seven providers. Three of them (immediate look, vote and
    // immediate advices) are built just above, and the rest were created earlier for other
    // screens.
    this.adviceRequestFragmentMembersInjector =
        AdviceRequestFragment_MembersInjector.create(
            getImmediateLookProvider,
            voteForLookImmediateAdviceProvider,
            getImmediateAdvicesProvider,
            trackerProvider,
            likeAdviceProvider,
            credentialRepositoryProvider,
            getAdvicePaginatedProvider);

    this.getImmediateLookResultProvider =
        GetImmediateLookResult_Factory.create(
            MembersInjectors.<GetImmediateLookResult>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // AdviceResultFragment uses the immediate-look result together with credentials.
    this.adviceResultFragmentMembersInjector =
        AdviceResultFragment_MembersInjector.create(
            getImmediateLookResultProvider, credentialRepositoryProvider);

    this.loginWithVerificationCodeProvider =
        LoginWithVerificationCode_Factory.create(
            MembersInjectors.<LoginWithVerificationCode>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.sendVerificationCodeSMSProvider =
        SendVerificationCodeSMS_Factory.create(
            MembersInjectors.<SendVerificationCodeSMS>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    // The verification screen can log in with the code and also has the SMS sender.
    // SendVerificationCodeSMS is the same provider given to SubmitPhoneNumberFragment.
    this.submitVerificationCodeFragmentMembersInjector =
        SubmitVerificationCodeFragment_MembersInjector.create(
            trackerProvider, loginWithVerificationCodeProvider, sendVerificationCodeSMSProvider,
            credentialRepositoryProvider);

    this.submitPhoneNumberFragmentMembersInjector =
        SubmitPhoneNumberFragment_MembersInjector.create(sendVerificationCodeSMSProvider);

    // CountryPickerActivity needs only the scheduler provider.
    this.countryPickerActivityMembersInjector =
        CountryPickerActivity_MembersInjector.create(provideSchedulerProvider);

    // SearchByCriteriaFragment gets follow, unfollow and credentials but no search use case.
    this.searchByCriteriaFragmentMembersInjector =
        SearchByCriteriaFragment_MembersInjector.create(
            unfollowProvider, followProvider, credentialRepositoryProvider);

    this.immediateLookAdviceFormViewMembersInjector =
        ImmediateLookAdviceFormView_MembersInjector.create(
            androidUtilProvider,
            postAdviceProvider,
            credentialRepositoryProvider,
            trackerProvider);

    // The immediate advice list shares the result, like and paginated-advice providers with the
    // advice screens above.
    this.immediateAdviceListFragmentMembersInjector =
        ImmediateAdviceListFragment_MembersInjector.create(
            credentialRepositoryProvider,
            getImmediateLookResultProvider,
            trackerProvider,
            likeAdviceProvider,
            getAdvicePaginatedProvider);

    // HashtagTextView receives only the credential repository.
    this.hashtagTextViewMembersInjector =
        HashtagTextView_MembersInjector.create(credentialRepositoryProvider);

    // These three providers must exist before initialize2 runs, since the session-list injector
    // there reads them. The nested one-to-one chat component also reads sessionByThreadIdProvider.
    this.getSessionProvider =
        GetSession_Factory.create(
            MembersInjectors.<GetSession>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.getListUsersInfoProvider =
        GetListUsersInfo_Factory.create(
            MembersInjectors.<GetListUsersInfo>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.sessionByThreadIdProvider =
        SessionByThreadId_Factory.create(
            MembersInjectors.<SessionByThreadId>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

  }

  /**
   * Second wiring pass that depends on initialize having finished. Every provider it passes, apart
   * from createReportProvider, which it creates itself, was assigned there.
   */
  private void initialize2(final Builder builder) {

    // The session list gets sessions, profile info, a list of users' info, getMe, credentials and
    // session lookup by thread id. All six come from initialize.
    this.oneToOneSessionFragmentMembersInjector =
        OneToOneSessionFragment_MembersInjector.create(getSessionProvider, getProfileInfoProvider, getListUsersInfoProvider, getMeProvider, credentialRepositoryProvider, sessionByThreadIdProvider);

    // One CreateReport provider backs all three report dialogs, so the injectors below must follow
    // it.
    this.createReportProvider =
        CreateReport_Factory.create(
            MembersInjectors.<CreateReport>noOp(),
            dataProvider,
            provideSchedulerProvider,
            credentialRepositoryProvider);

    this.reportUserDialogFragmentMembersInjector =
        ReportUserDialogFragment_MembersInjector.create(createReportProvider);

    this.reportLookDialogFragmentMembersInjector =
        ReportLookDialogFragment_MembersInjector.create(createReportProvider);

    this.reportAdviceDialogFragmentMembersInjector =
        ReportAdviceDialogFragment_MembersInjector.create(createReportProvider);

  }

  /**
   * Each inject method delegates to a members injector prepared during construction. Calling it
   * again re-reads the same providers: memoized dependencies come back as the same objects, and
   * unmemoized ones go back through their factories.
   */
  @Override
  public void inject(VelviVikApp app) {
    velviVikAppMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(AchievementFragment fragment) {
    achievementFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * BadgeFragment gets the no-op injector, so the call returns without setting anything.
   */
  @Override
  public void inject(BadgeFragment fragment) {
    MembersInjectors.<BadgeFragment>noOp().injectMembers(fragment);
  }

  /**
   * As with BadgeFragment, nothing is injected into StylistLevelFragment.
   */
  @Override
  public void inject(StylistLevelFragment fragment) {
    MembersInjectors.<StylistLevelFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(ChallengeFragment fragment) {
    challengeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    searchFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchByCriteriaFragment fragment) {
    searchByCriteriaFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiscoverFragment fragment) {
    discoverFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FollowUnfollowCtaView view) {
    followUnfollowCtaViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(FollowingFragment fragment) {
    followingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UserLoginActivity activity) {
    userLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NotificationsFragment fragment) {
    notificationsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * PhoneNumberLoginActivity is registered but receives nothing; the no-op injector sets no
   * fields.
   */
  @Override
  public void inject(PhoneNumberLoginActivity activity) {
    MembersInjectors.<PhoneNumberLoginActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(SubmitPhoneNumberFragment fragment) {
    submitPhoneNumberFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CountryPickerActivity activity) {
    countryPickerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SubmitVerificationCodeFragment fragment) {
    submitVerificationCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AdviceRequestFragment fragment) {
    adviceRequestFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AdviceResultFragment fragment) {
    adviceResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LookAdviceFormView view) {
    lookAdviceFormViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(ImmediateLookAdviceFormView view) {
    immediateLookAdviceFormViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(ImmediateAdviceListFragment fragment) {
    immediateAdviceListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OneToOneSessionFragment fragment) {
    oneToOneSessionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LookDetailFragment fragment) {
    lookDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LookEditorFragment fragment) {
    lookEditorFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Injects preferences into a ContentGuidelinesSettings created outside the graph. That object is
   * distinct from the memoized one returned by contentGuidelinesSettingsProvider.
   */
  @Override
  public void inject(ContentGuidelinesSettings settings) {
    contentGuidelinesSettingsMembersInjector.injectMembers(settings);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TabActivity activity) {
    tabActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReportUserDialogFragment fragment) {
    reportUserDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReportLookDialogFragment fragment) {
    reportLookDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReportAdviceDialogFragment fragment) {
    reportAdviceDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AllLooksFragment fragment) {
    allLooksFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LeaderBoardFragment fragment) {
    leaderBoardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LeaderBoardByTypeFragment fragment) {
    leaderBoardByTypeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PushRegistrationService service) {
    pushRegistrationServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(PushReceiver receiver) {
    pushReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(LookPendingService service) {
    lookPendingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(PickUsernameFragment fragment) {
    pickUsernameFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FollowPeopleFragment fragment) {
    followPeopleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HashtagTextView view) {
    hashtagTextViewMembersInjector.injectMembers(view);
  }

  /**
   * Each call builds a new nested component, and the view, navigator and presenter it memoizes
   * live only as long as that object. Parent providers such as dataProvider and
   * credentialRepositoryProvider are reached through the enclosing instance, so they stay single
   * instances across all nested components. A null module fails immediately in the nested
   * constructor.
   */
  @Override
  public CreditOverviewContract.Component plus(CreditOverviewContract.Module module) {
    return  new CreditOverviewContract_ComponentImpl(module);
  }

  /**
   * Same pattern as the overview screen: a fresh nested component per call, with the payment
   * presenter scoped to it.
   */
  @Override
  public CreditPaymentContract.Component plus(CreditPaymentContract.Module module) {
    return  new CreditPaymentContract_ComponentImpl(module);
  }

  /**
   * A fresh nested component per call. The redeem view model and presenter are scoped to it.
   */
  @Override
  public RedeemCreditContract.Component plus(RedeemCreditContract.Module module) {
    return  new RedeemCreditContract_ComponentImpl(module);
  }

  /**
   * A fresh nested component per call. The top-up view model, navigator and presenter are scoped
   * to it.
   */
  @Override
  public CreditTopUpContract.Component plus(CreditTopUpContract.Module module) {
    return  new CreditTopUpContract_ComponentImpl(module);
  }

  /**
   * A fresh nested component per call. The chat presenter, users and price table it memoizes
   * belong to that single chat.
   */
  @Override
  public OneToOneChatContract.Component plus(OneToOneChatContract.Module module) {
    return  new OneToOneChatContract_ComponentImpl(module);
  }

  /**
   * A fresh nested component per call. The review presenter and view model are scoped to it.
   */
  @Override
  public SessionReviewContract.Component plus(SessionReviewContract.Module module) {
    return  new SessionReviewContract_ComponentImpl(module);
  }

  /**
   * Collects module instances before construction. Each setter rejects null at once through
   * Preconditions.checkNotNull, which throws NullPointerException, and calling a setter twice
   * keeps the last value.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private ApiModule apiModule;

    private OkHttpModule okHttpModule;

    private SchedulerProviderModule schedulerProviderModule;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Validates and defaults the modules, then constructs the component, which runs both wiring
     * passes before returning.
     */
    public AppComponent build() {
      // AppModule has no default because it supplies the Application. Omitting it fails here with
      // IllegalStateException naming the module class, before any wiring starts.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Optional modules not set by the caller are replaced with default-constructed ones, so a
      // caller passes a module only to override it, for example in tests.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (schedulerProviderModule == null) {
        this.schedulerProviderModule = new SchedulerProviderModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Required before build(). The chained return lets callers set modules in any order.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. When unset, build() creates a default DataModule for preferences and Moshi.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Optional. When unset, build() creates a default ApiModule for the client builder, Retrofit
     * and the service.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional. When unset, build() creates a default OkHttpModule, which turns the builder into
     * the client.
     */
    public Builder okHttpModule(OkHttpModule okHttpModule) {
      this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
      return this;
    }

    /**
     * Optional. When unset, build() creates a default SchedulerProviderModule.
     */
    public Builder schedulerProviderModule(SchedulerProviderModule schedulerProviderModule) {
      this.schedulerProviderModule = Preconditions.checkNotNull(schedulerProviderModule);
      return this;
    }
  }

  /**
   * Nested component for the credit overview screen. It builds a view, navigator and presenter
   * from the supplied module and reuses parent providers for getMe, logout, credentials,
   * DataProvider and the scheduler provider.
   */
  private final class CreditOverviewContract_ComponentImpl implements CreditOverviewContract.Component {
    private final CreditOverviewContract.Module module;

    private Provider<BaseActivity<?>> provideActivityContextProvider;

    private Provider<CreditOverviewContract.Navigator> provideNavigatorProvider;

    private Provider<CreditOverviewContract.View> provideViewProvider;

    private Provider<BindWeChatId> bindWeChatIdProvider;

    private MembersInjector<CreditOverviewPresenter> creditOverviewPresenterMembersInjector;

    private Provider<CreditOverviewPresenter> creditOverviewPresenterProvider;

    private Provider<CreditOverviewContract.Presenter> providePresenterProvider;

    private MembersInjector<CreditOverviewNavigator> creditOverviewNavigatorMembersInjector;

    private Provider<CreditOverviewNavigator> creditOverviewNavigatorProvider;

    private MembersInjector<CreditOverviewFragment> creditOverviewFragmentMembersInjector;

    /**
     * The module is checked for null before initialize runs, because every module factory below
     * captures it.
     */
    private CreditOverviewContract_ComponentImpl(CreditOverviewContract.Module module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * Order within this pass: view and activity context first, then the navigator (which needs the
     * activity context), then the WeChat binding use case, then the presenter (which needs view,
     * navigator and use cases), and last the fragment injector (which needs the presenter).
     */
    private void initialize() {

      this.provideViewProvider =
          DoubleCheck.provider(CreditOverviewContract_Module_ProvideViewFactory.create(module));

      this.provideActivityContextProvider =
          DoubleCheck
              .provider(CreditOverviewContract_Module_ProvideActivityContextFactory.create(module));

      // The navigator's factory receives this injector and uses it to set the activity context
      // after construction, so the injector must exist before the factory.
      this.creditOverviewNavigatorMembersInjector =
          CreditOverviewNavigator_MembersInjector.create(provideActivityContextProvider);

      this.creditOverviewNavigatorProvider =
          CreditOverviewNavigator_Factory.create(creditOverviewNavigatorMembersInjector);

      // The module's navigator method receives the concrete navigator provider and returns it as
      // the contract type. DoubleCheck gives one navigator per nested component.
      this.provideNavigatorProvider =
          DoubleCheck
              .provider(
                  CreditOverviewContract_Module_ProvideNavigatorFactory
                      .create(module, creditOverviewNavigatorProvider));

      // Created inside the nested component but fed entirely from the enclosing component's
      // DataProvider, scheduler and credential providers.
      this.bindWeChatIdProvider =
          BindWeChatId_Factory.create(
              MembersInjectors.<BindWeChatId>noOp(),
              dataProvider,
              provideSchedulerProvider,
              credentialRepositoryProvider);

      // The presenter receives the memoized view and navigator plus getMe, logout, credentials and
      // WeChat binding. Because view and navigator are memoized, the presenter and any other
      // consumer share the same objects.
      this.creditOverviewPresenterMembersInjector =
          CreditOverviewPresenter_MembersInjector
              .create(
                  provideViewProvider,
                  provideNavigatorProvider,
                  getMeProvider,
                  logoutUserProvider,
                  credentialRepositoryProvider,
                  bindWeChatIdProvider);

      this.creditOverviewPresenterProvider =
          CreditOverviewPresenter_Factory.create(creditOverviewPresenterMembersInjector);

      // The module method decides how the concrete presenter becomes the contract Presenter.
      // DoubleCheck keeps one presenter for this nested component.
      this.providePresenterProvider =
          DoubleCheck
              .provider(
                  CreditOverviewContract_Module_ProvidePresenterFactory
                      .create(module, creditOverviewPresenterProvider));

      // The fragment only sees the contract presenter, so it never depends on the concrete class.
      this.creditOverviewFragmentMembersInjector =
          CreditOverviewFragment_MembersInjector.create(providePresenterProvider);

    }

    /**
     * Injects the memoized presenter. Calling it on a second fragment from the same nested
     * component hands both fragments the same presenter.
     */
    @Override
    public void inject(CreditOverviewFragment fragment) {
      creditOverviewFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Nested component for the credit payment screen. It mirrors the overview wiring, but its
   * presenter gets the PayForTopUp use case instead of account-related ones.
   */
  private final class CreditPaymentContract_ComponentImpl implements CreditPaymentContract.Component {
    private final CreditPaymentContract.Module module;

    private Provider<CreditPaymentContract.View> provideViewProvider;

    private Provider<BaseActivity<?>> provideActivityContextProvider;

    private MembersInjector<CreditPaymentNavigator> creditPaymentNavigatorMembersInjector;

    private Provider<CreditPaymentNavigator> creditPaymentNavigatorProvider;

    private Provider<CreditPaymentContract.Navigator> provideNavigatorProvider;

    private Provider<PayForTopUp> payForTopUpProvider;

    private MembersInjector<CreditPaymentPresenter> creditPaymentPresenterMembersInjector;

    private Provider<CreditPaymentPresenter> creditPaymentPresenterProvider;

    private Provider<CreditPaymentContract.Presenter> providePresenterProvider;

    private MembersInjector<CreditPaymentFragment> creditPaymentFragmentMembersInjector;

    private CreditPaymentContract_ComponentImpl(CreditPaymentContract.Module module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {

      this.provideViewProvider =
          DoubleCheck.provider(CreditPaymentContract_Module_ProvideViewFactory.create(module));

      this.provideActivityContextProvider =
          DoubleCheck
              .provider(CreditPaymentContract_Module_ProvideActivityContextFactory.create(module));

      // As with the overview navigator, the injector supplying the activity context must be
      // created before the navigator factory.
      this.creditPaymentNavigatorMembersInjector =
          CreditPaymentNavigator_MembersInjector.create(provideActivityContextProvider);

      this.creditPaymentNavigatorProvider =
          CreditPaymentNavigator_Factory.create(creditPaymentNavigatorMembersInjector);

      this.provideNavigatorProvider =
          DoubleCheck
              .provider(
                  CreditPaymentContract_Module_ProvideNavigatorFactory
                      .create(module, creditPaymentNavigatorProvider));

      // Payment uses the parent's DataProvider, scheduler provider and credentials.
      this.payForTopUpProvider =
          PayForTopUp_Factory.create(
              MembersInjectors.<PayForTopUp>noOp(),
              dataProvider,
              provideSchedulerProvider,
              credentialRepositoryProvider);

      // The presenter needs only the memoized view, the navigator and PayForTopUp.
      this.creditPaymentPresenterMembersInjector =
          CreditPaymentPresenter_MembersInjector
              .create(
                  provideViewProvider,
                  provideNavigatorProvider,
                  payForTopUpProvider);

      this.creditPaymentPresenterProvider =
          CreditPaymentPresenter_Factory.create(creditPaymentPresenterMembersInjector);

      this.providePresenterProvider =
          DoubleCheck
              .provider(
                  CreditPaymentContract_Module_ProvidePresenterFactory
                      .create(module, creditPaymentPresenterProvider));

      this.creditPaymentFragmentMembersInjector =
          CreditPaymentFragment_MembersInjector.create(providePresenterProvider);

    }

    @Override
    public void inject(CreditPaymentFragment fragment) {
      creditPaymentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Nested component for credit redemption. It has no navigator; the activity and presenter share
   * a memoized view model instead.
   */
  private final class RedeemCreditContract_ComponentImpl implements RedeemCreditContract.Component {
    private final RedeemCreditContract.Module module;

    private Provider<RedeemCreditContract.View> provideViewProvider;

    private Provider<RedeemCreditViewModel> provideViewModelProvider;

    private Provider<SendRedeemRequest> sendRedeemRequestProvider;

    private MembersInjector<RedeemCreditPresenter> redeemCreditPresenterMembersInjector;

    private Provider<RedeemCreditPresenter> redeemCreditPresenterProvider;

    private Provider<RedeemCreditContract.Presenter> providePresenterProvider;

    private MembersInjector<RedeemCreditActivity> redeemCreditActivityMembersInjector;

    private RedeemCreditContract_ComponentImpl(RedeemCreditContract.Module module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {

      this.provideViewProvider =
          DoubleCheck.provider(RedeemCreditContract_Module_ProvideViewFactory.create(module));

      // Memoized, so RedeemCreditPresenter and RedeemCreditActivity both receive the same
      // RedeemCreditViewModel instance.
      this.provideViewModelProvider =
          DoubleCheck.provider(RedeemCreditContract_Module_ProvideViewModelFactory.create(module));

      this.sendRedeemRequestProvider =
          SendRedeemRequest_Factory.create(
              MembersInjectors.<SendRedeemRequest>noOp(),
              dataProvider,
              provideSchedulerProvider,
              credentialRepositoryProvider);

      // The presenter combines the view and view model with the parent's getMe use case and the
      // redeem request built just above.
      this.redeemCreditPresenterMembersInjector =
          RedeemCreditPresenter_MembersInjector
              .create(
                  provideViewProvider,
                  provideViewModelProvider,
                  getMeProvider,
                  sendRedeemRequestProvider);

      this.redeemCreditPresenterProvider =
          RedeemCreditPresenter_Factory.create(redeemCreditPresenterMembersInjector);

      this.providePresenterProvider =
          DoubleCheck
              .provider(
                  RedeemCreditContract_Module_ProvidePresenterFactory
                      .create(module, redeemCreditPresenterProvider));

      // The activity gets the contract presenter and the shared view model.
      this.redeemCreditActivityMembersInjector =
          RedeemCreditActivity_MembersInjector
              .create(
                  providePresenterProvider,
                  provideViewModelProvider);

    }

    @Override
    public void inject(RedeemCreditActivity activity) {
      redeemCreditActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Nested component for the credit top-up screen. It combines a navigator like the overview
   * screen with a shared view model like the redeem screen.
   */
  private final class CreditTopUpContract_ComponentImpl implements CreditTopUpContract.Component {
    private final CreditTopUpContract.Module module;

    private Provider<CreditTopUpContract.View> provideViewProvider;

    private Provider<BaseActivity<?>> provideActivityContextProvider;

    private MembersInjector<CreditTopUpNavigator> creditTopUpNavigatorMembersInjector;

    private Provider<CreditTopUpNavigator> creditTopUpNavigatorProvider;

    private Provider<CreditTopUpContract.Navigator> provideNavigatorProvider;

    /**
     * Fully qualified because the imported simple name ViewModel already refers to the session
     * review model.
     */
    private Provider<cn.velvivik.velvivik.credit.topup.model.ViewModel> provideViewModelProvider;

    private Provider<GetTopUpItems> getTopUpItemsProvider;

    private MembersInjector<CreditTopUpPresenter> creditTopUpPresenterMembersInjector;

    private Provider<CreditTopUpPresenter> creditTopUpPresenterProvider;

    private Provider<CreditTopUpContract.Presenter> providePresenterProvider;

    private MembersInjector<CreditTopUpFragment> creditTopUpFragmentMembersInjector;

    private CreditTopUpContract_ComponentImpl(CreditTopUpContract.Module module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {

      this.provideViewProvider =
          DoubleCheck.provider(CreditTopUpContract_Module_ProvideViewFactory.create(module));

      this.provideActivityContextProvider =
          DoubleCheck
              .provider(CreditTopUpContract_Module_ProvideActivityContextFactory.create(module));

      this.creditTopUpNavigatorMembersInjector =
          CreditTopUpNavigator_MembersInjector.create(provideActivityContextProvider);

      this.creditTopUpNavigatorProvider =
          CreditTopUpNavigator_Factory.create(creditTopUpNavigatorMembersInjector);

      this.provideNavigatorProvider =
          DoubleCheck
              .provider(
                  CreditTopUpContract_Module_ProvideNavigatorFactory
                      .create(module, creditTopUpNavigatorProvider));

      // Memoized, so the presenter and the fragment share one top-up view model.
      this.provideViewModelProvider =
          DoubleCheck
              .provider(CreditTopUpContract_Module_ProvideViewModelFactory.create(module));

      this.getTopUpItemsProvider =
          GetTopUpItems_Factory.create(
              MembersInjectors.<GetTopUpItems>noOp(),
              dataProvider,
              provideSchedulerProvider,
              credentialRepositoryProvider);

      // The presenter gets view, navigator, view model and the top-up item list.
      this.creditTopUpPresenterMembersInjector =
          CreditTopUpPresenter_MembersInjector
              .create(
                  provideViewProvider,
                  provideNavigatorProvider,
                  provideViewModelProvider,
                  getTopUpItemsProvider);

      this.creditTopUpPresenterProvider =
          CreditTopUpPresenter_Factory.create(creditTopUpPresenterMembersInjector);

      this.providePresenterProvider =
          DoubleCheck
              .provider(
                  CreditTopUpContract_Module_ProvidePresenterFactory
                      .create(module, creditTopUpPresenterProvider));

      // The fragment receives the same memoized presenter and view model that the presenter's
      // injector uses.
      this.creditTopUpFragmentMembersInjector =
          CreditTopUpFragment_MembersInjector.create(providePresenterProvider, provideViewModelProvider);

    }

    @Override
    public void inject(CreditTopUpFragment fragment) {
      creditTopUpFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Nested component for one chat conversation. It scopes the two users, chat view model, main
   * view, price table and presenter to this instance, builds the three session dialogs, and reuses
   * parent providers for getMe, session prices and session lookup by thread id.
   */
  private final class OneToOneChatContract_ComponentImpl implements OneToOneChatContract.Component {
    private final OneToOneChatContract.Module module;

    /**
     * This and the next field share the type User but come from two different module factories,
     * one named for Me and one for Friend. Swapping them in an injector call would swap the roles
     * without any type error.
     */
    private Provider<User> provideUserMeProvider;

    private Provider<User> provideUserFriendProvider;

    private Provider<ChatViewModel> provideViewModelProvider;

    private Provider<OneToOneChatContract.View> provideMainViewProvider;

    private Provider<CreateSession> createSessionProvider;

    private Provider<StartSession> startSessionProvider;

    private Provider<UpdateSession> updateSessionProvider;

    private Provider<PriceTable> provideSessionPriceTableProvider;

    private MembersInjector<OneToOneChatPresenter> oneToOneChatPresenterMembersInjector;

    private Provider<OneToOneChatPresenter> oneToOneChatPresenterProvider;

    private Provider<OneToOneChatContract.Presenter> providePresenterProvider;

    private MembersInjector<InvitationSentDialog> invitationSentDialogMembersInjector;

    private Provider<InvitationSentDialog> invitationSentDialogProvider;

    private MembersInjector<GiveOrRequestSessionDialog> giveOrRequestSessionDialogMembersInjector;

    private Provider<GiveOrRequestSessionDialog> giveOrRequestSessionDialogProvider;

    private MembersInjector<InvitationOrAskSessionDialog>
        invitationOrAskSessionDialogMembersInjector;

    private Provider<InvitationOrAskSessionDialog> invitationOrAskSessionDialogProvider;

    private MembersInjector<OneToOneChatFragment> oneToOneChatFragmentMembersInjector;

    private OneToOneChatContract_ComponentImpl(OneToOneChatContract.Module module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {

      // Both user providers are memoized, so every consumer in this chat sees the same two User
      // objects for the component's lifetime.
      this.provideUserMeProvider =
          DoubleCheck.provider(OneToOneChatContract_Module_ProvideUserMeFactory.create(module));

      this.provideUserFriendProvider =
          DoubleCheck.provider(OneToOneChatContract_Module_ProvideUserFriendFactory.create(module));

      this.provideViewModelProvider =
          DoubleCheck.provider(OneToOneChatContract_Module_ProvideViewModelFactory.create(module));

      this.provideMainViewProvider =
          DoubleCheck.provider(OneToOneChatContract_Module_ProvideMainViewFactory.create(module));

      // The session create, start and update use cases are built per nested component but draw on
      // the parent's data, scheduler and credential providers.
      this.createSessionProvider =
          CreateSession_Factory.create(
              MembersInjectors.<CreateSession>noOp(),
              dataProvider,
              provideSchedulerProvider,
              credentialRepositoryProvider);

      this.startSessionProvider =
          StartSession_Factory.create(
              MembersInjectors.<StartSession>noOp(),
              dataProvider,
              provideSchedulerProvider,
              credentialRepositoryProvider);

      this.updateSessionProvider =
          UpdateSession_Factory.create(
              MembersInjectors.<UpdateSession>noOp(),
              dataProvider,
              provideSchedulerProvider,
              credentialRepositoryProvider);

      // The price table comes from the module instance, not from GetSessionPrices. The chat
      // fragment is given both.
      this.provideSessionPriceTableProvider =
          DoubleCheck.provider(OneToOneChatContract_Module_ProvideSessionPriceTableFactory.create(module));

      // The presenter takes ten providers: both users, the view model, the main view, the create,
      // start and update session use cases, the parent's session-by-thread and getMe providers,
      // and the price table.
      this.oneToOneChatPresenterMembersInjector =
          OneToOneChatPresenter_MembersInjector
              .create(
                  provideUserMeProvider,
                  provideUserFriendProvider,
                  provideViewModelProvider,
                  provideMainViewProvider,
                  createSessionProvider,
                  startSessionProvider,
                  updateSessionProvider,
                  sessionByThreadIdProvider,
                  getMeProvider,
                  provideSessionPriceTableProvider);

      this.oneToOneChatPresenterProvider =
          OneToOneChatPresenter_Factory.create(oneToOneChatPresenterMembersInjector);

      // This single memoized presenter is shared by the chat fragment and all three dialogs, so
      // dialog actions reach the same presenter the fragment uses.
      this.providePresenterProvider =
          DoubleCheck
              .provider(
                  OneToOneChatContract_Module_ProvidePresenterFactory
                      .create(module, oneToOneChatPresenterProvider));

      // InvitationSentDialog also receives the partner User in addition to the presenter.
      this.invitationSentDialogMembersInjector =
          InvitationSentDialog_MembersInjector
              .create(
                  provideUserFriendProvider,
                  providePresenterProvider);

      // Dialog providers are not wrapped in DoubleCheck, so this component caches no dialog. Each
      // get() goes through the factory, which uses the injector above.
      this.invitationSentDialogProvider =
          InvitationSentDialog_Factory.create(invitationSentDialogMembersInjector);

      // Must be created before its dialog factory, which receives it.
      this.giveOrRequestSessionDialogMembersInjector =
          GiveOrRequestSessionDialog_MembersInjector.create(providePresenterProvider);

      this.giveOrRequestSessionDialogProvider =
          GiveOrRequestSessionDialog_Factory.create(giveOrRequestSessionDialogMembersInjector);

      this.invitationOrAskSessionDialogMembersInjector =
          InvitationOrAskSessionDialog_MembersInjector.create(providePresenterProvider);

      this.invitationOrAskSessionDialogProvider =
          InvitationOrAskSessionDialog_Factory.create(invitationOrAskSessionDialogMembersInjector);

      // The chat fragment receives twelve providers, including the three dialog providers, the
      // parent's session prices and session lookup, and the memoized users and price table. All of
      // them are assigned above.
      this.oneToOneChatFragmentMembersInjector =
          OneToOneChatFragment_MembersInjector
              .create(
                  providePresenterProvider,
                  provideViewModelProvider,
                  invitationSentDialogProvider,
                  giveOrRequestSessionDialogProvider,
                  invitationOrAskSessionDialogProvider,
                  getSessionPricesProvider,
                  createSessionProvider,
                  updateSessionProvider,
                  sessionByThreadIdProvider,
                  provideSessionPriceTableProvider,
                  provideUserMeProvider,
                  provideUserFriendProvider);

    }

    /**
     * Gives the fragment this component's presenter and dialogs. A fragment for a different chat
     * needs its own plus call.
     */
    @Override
    public void inject(OneToOneChatFragment fragment) {
      oneToOneChatFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Nested component for the session review dialog. It wires only a view, a view model and a
   * presenter from the module and uses no parent use cases.
   */
  private final class SessionReviewContract_ComponentImpl implements SessionReviewContract.Component {
    private final SessionReviewContract.Module module;

    private Provider<SessionReviewContract.View> provideViewProvider;

    private Provider<ViewModel> provideViewModelProvider;

    private MembersInjector<SessionReviewPresenter> sessionReviewPresenterMembersInjector;

    private Provider<SessionReviewPresenter> sessionReviewPresenterProvider;

    private Provider<SessionReviewContract.Presenter> providePresenterProvider;

    private MembersInjector<SessionReviewDialog> sessionReviewDialogMembersInjector;

    private SessionReviewContract_ComponentImpl(SessionReviewContract.Module module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {

      this.provideViewProvider =
          DoubleCheck.provider(SessionReviewContract_Module_ProvideViewFactory.create(module));

      this.provideViewModelProvider =
          DoubleCheck.provider(SessionReviewContract_Module_ProvideViewModelFactory.create(module));

      // The presenter gets only the memoized view and view model.
      this.sessionReviewPresenterMembersInjector =
          SessionReviewPresenter_MembersInjector.create(provideViewProvider, provideViewModelProvider);

      this.sessionReviewPresenterProvider =
          SessionReviewPresenter_Factory.create(sessionReviewPresenterMembersInjector);

      this.providePresenterProvider =
          DoubleCheck
              .provider(
                  SessionReviewContract_Module_ProvidePresenterFactory
                      .create(module, sessionReviewPresenterProvider));

      // The dialog and the presenter share the same memoized view model.
      this.sessionReviewDialogMembersInjector =
          SessionReviewDialog_MembersInjector.create(providePresenterProvider, provideViewModelProvider);

    }

    /**
     * Injects the presenter and view model scoped to this nested component into the dialog.
     */
    @Override
    public void inject(SessionReviewDialog dialog) {
      sessionReviewDialogMembersInjector.injectMembers(dialog);
    }
  }
}
