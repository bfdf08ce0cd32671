/*
 * Declares the application-wide Dagger graph, built from five modules, and how that graph reaches
 * Android classes that Dagger cannot construct itself. Each inject method fills the @Inject fields
 * of one activity, fragment, service, receiver or view after the platform has created that object,
 * so those classes must call it themselves. The plus methods open child components for the credit
 * screens and the one-to-one chat screens; each child sees every binding here plus those of the
 * module handed in. Because the component is @Singleton, singleton-scoped types such as Tracker
 * are created once per component instance and shared by every target it injects.
 */
package cn.velvivik.velvivik.core.dagger;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.achievement.AchievementFragment;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.challenge.ChallengeFragment;
import cn.velvivik.velvivik.core.dagger.module.ApiModule;
import cn.velvivik.velvivik.core.dagger.module.AppModule;
import cn.velvivik.velvivik.core.dagger.module.DataModule;
import cn.velvivik.velvivik.credit.overview.CreditOverviewContract;
import cn.velvivik.velvivik.credit.payment.CreditPaymentContract;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditContract;
import cn.velvivik.velvivik.credit.topup.CreditTopUpContract;
import cn.velvivik.velvivik.discovery.DiscoverFragment;
import cn.velvivik.velvivik.discovery.SearchByCriteriaFragment;
import cn.velvivik.velvivik.discovery.SearchFragment;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;
import cn.velvivik.velvivik.following.FollowingFragment;
import cn.velvivik.velvivik.home.HomeFragment;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.immediate.AdviceRequestFragment;
import cn.velvivik.velvivik.immediate.AdviceResultFragment;
import cn.velvivik.velvivik.immediate.ImmediateAdviceListFragment;
import cn.velvivik.velvivik.immediate.ImmediateLookAdviceFormView;
import cn.velvivik.velvivik.leaderboard.LeaderBoardByTypeFragment;
import cn.velvivik.velvivik.leaderboard.LeaderBoardFragment;
import cn.velvivik.velvivik.login.LoginActivity;
import cn.velvivik.velvivik.login.phonenumber.CountryPickerActivity;
import cn.velvivik.velvivik.login.phonenumber.PhoneNumberLoginActivity;
import cn.velvivik.velvivik.login.phonenumber.SubmitPhoneNumberFragment;
import cn.velvivik.velvivik.login.phonenumber.SubmitVerificationCodeFragment;
import cn.velvivik.velvivik.login.user.UserLoginActivity;
import cn.velvivik.velvivik.look.creation.LookPendingService;
import cn.velvivik.velvivik.look.detail.LookAdviceFormView;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.velvivik.look.editor.LookEditorFragment;
import cn.velvivik.velvivik.look.guidelines.ContentGuidelinesSettings;
import cn.velvivik.velvivik.notifications.NotificationsFragment;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract;
import cn.velvivik.velvivik.onetoonesession.sessionslist.OneToOneSessionFragment;
import cn.velvivik.velvivik.profile.AllLooksFragment;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.push.PushReceiver;
import cn.velvivik.velvivik.push.PushRegistrationService;
import cn.velvivik.velvivik.report.ReportAdviceDialogFragment;
import cn.velvivik.velvivik.report.ReportLookDialogFragment;
import cn.velvivik.velvivik.report.ReportUserDialogFragment;
import cn.velvivik.velvivik.settings.SettingsFragment;
import cn.velvivik.velvivik.util.SchedulerProviderModule;
import cn.velvivik.velvivik.walkthrough.follow.FollowPeopleFragment;
import cn.velvivik.velvivik.walkthrough.username.PickUsernameFragment;
import cn.velvivik.velvivik.widget.HashtagTextView;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A {@link Component} whose lifetime is that of a {@link VelviVikApp}.
 */
@Singleton
@Component(
  modules = {
    AppModule.class,
    ApiModule.class,
    DataModule.class,
    OkHttpModule.class,
    SchedulerProviderModule.class
  }
)
public interface AppComponent {

    // The application is injected like any other target, and its singleton-scoped fields come from
    // the same instances that every other target here shares.
    void inject(VelviVikApp app);

    // Dagger picks the inject method by the argument's static type and fills @Inject members
    // declared on that type and its superclasses. A subclass with its own @Inject fields needs its
    // own method here, or those fields stay null.
    void inject(AchievementFragment target);

    void inject(BadgeFragment target);

    void inject(StylistLevelFragment target);

    void inject(ChallengeFragment target);

    void inject(DiscoverFragment fragment);

    void inject(SearchByCriteriaFragment target);

    void inject(SearchFragment searchFragment);

    // Views such as this one, ImmediateLookAdviceFormView, LookAdviceFormView and HashtagTextView
    // also get fields injected, so each must reach this component from its own code before using
    // those fields.
    void inject(FollowUnfollowCtaView target);

    void inject(FollowingFragment target);

    void inject(HomeFragment homeFragment);

    void inject(TabActivity tabActivity);

    void inject(AdviceRequestFragment adviceRequestFragment);

    void inject(final AdviceResultFragment adviceResultFragment);

    void inject(ImmediateAdviceListFragment immediateAdviceListFragment);

    void inject(ImmediateLookAdviceFormView immediateLookAdviceFormView);

    void inject(LeaderBoardByTypeFragment target);

    void inject(LeaderBoardFragment target);

    void inject(LoginActivity loginActivity);

    void inject(CountryPickerActivity countryPickerActivity);

    void inject(PhoneNumberLoginActivity phoneNumberLoginActivity);

    void inject(SubmitPhoneNumberFragment submitPhoneNumberFragment);

    void inject(SubmitVerificationCodeFragment submitVerificationCodeFragment);

    void inject(UserLoginActivity userLoginActivity);

    // Service and receiver targets (this one, PushReceiver, PushRegistrationService) are injected
    // the same way. The platform creates them, so their fields are filled only when they call in.
    void inject(LookPendingService lookPendingService);

    void inject(LookAdviceFormView lookAdviceFormView);

    void inject(LookDetailFragment target);

    void inject(LookEditorFragment target);

    void inject(ContentGuidelinesSettings target);

    void inject(NotificationsFragment target);

    void inject(OneToOneSessionFragment target);

    void inject(AllLooksFragment target);

    void inject(ProfileFragment target);

    void inject(PushReceiver target);

    void inject(PushRegistrationService target);

    void inject(ReportAdviceDialogFragment target);

    void inject(ReportLookDialogFragment target);

    void inject(ReportUserDialogFragment target);

    void inject(SettingsFragment target);

    void inject(FollowPeopleFragment target);

    void inject(PickUsernameFragment target);

    void inject(HashtagTextView hashtagTextView);

    // Each plus call returns a new child component built around the module instance passed in;
    // Dagger needs the instance because a module may take constructor arguments. The child can use
    // all bindings of this component, singletons included.
    CreditOverviewContract.Component plus(CreditOverviewContract.Module module);

    CreditPaymentContract.Component plus(CreditPaymentContract.Module module);

    RedeemCreditContract.Component plus(RedeemCreditContract.Module module);

    CreditTopUpContract.Component plus(CreditTopUpContract.Module module);

    // The same pattern serves the one-to-one chat screen and the session review dialog. Bindings
    // scoped to a child live only as long as that child component, so each call starts fresh ones.
    OneToOneChatContract.Component plus(OneToOneChatContract.Module module);

    SessionReviewContract.Component plus(SessionReviewContract.Module module);
}
