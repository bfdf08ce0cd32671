/*
 * Application subclass that sets up the app's shared services and reacts to instant-messaging
 * session loss. On creation it stores itself in a static context, builds the Dagger graph, starts
 * logging, crash reporting, the image editor SDK, the file downloader, the Tencent IM and TLS SDKs
 * and JPush, then injects its own fields and registers an IM user status listener. When the IM
 * reports a forced offline, the listener refreshes the session from stored credentials: success
 * logs back into the IM and failure runs logout. Static helpers show and hide one shared waiting
 * dialog, retrying on the main thread when a direct call throws.
 */
package cn.velvivik.velvivik;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.velvivik.velvivik.core.dagger.AppComponent;
import cn.velvivik.velvivik.core.dagger.DaggerAppComponent;
import cn.velvivik.velvivik.core.dagger.module.ApiModule;
import cn.velvivik.velvivik.core.dagger.module.AppModule;
import cn.velvivik.velvivik.core.dagger.module.DataModule;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.LoginActivity;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.onetoonesession.chat.ChatPref.ChatPreferent;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.WaitingDialog;
import cn.velvivik.velvivik.util.SchedulerProviderModule;
import cn.jpush.android.api.JPushInterface;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;

import hugo.weaving.DebugLog;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import ly.img.android.PESDK;

import rx.Subscriber;

import timber.log.Timber;

@DebugLog
public class VelviVikApp extends MultiDexApplication {

    /**
     * Set in onCreate; the waiting dialog helpers use it, so calling them before onCreate would
     * dereference null.
     */
    public static Context context;
    /**
     * Only the most recent dialog is tracked, so each show call replaces the reference and hide
     * dismisses that latest dialog alone.
     */
    static WaitingDialog waitingDialog = null;

    /**
     * Throws ClassCastException if the application object is not a VelviVikApp.
     */
    public static VelviVikApp get(Context context) {
        // Works from any Context, including an Activity, because it goes through
        // getApplicationContext.
        return (VelviVikApp) context.getApplicationContext();
    }

    public static void showWaitingDialog() {
        // A fresh dialog is created on every call, and any earlier one is not dismissed here.
        waitingDialog = new WaitingDialog(context);
        try {
            waitingDialog.show();
        } catch (Exception e) {
            // If showing directly throws, the show is retried by posting to the main looper; a
            // failure of that post is silently ignored.
            try {
                new Handler(context.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable reads the static field when it runs, so a later
                                // showWaitingDialog call could change which dialog gets shown.
                                waitingDialog.show();
                            }
                        });
            } catch (Exception e1) {
            }
        }
    }

    public static void hideWaitingDialog() {
        // The null check covers a hide before any show; a dialog that is not showing is left
        // alone.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            try {
                waitingDialog.dismiss();
            } catch (Exception e) {
                try {
                    // Same fallback as in showWaitingDialog: retry the dismiss on the main looper
                    // and ignore any failure of the post.
                    new Handler(context.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    waitingDialog.dismiss();
                                }
                            });
                } catch (Exception e1) {
                }
            }
        }
    }

    private AppComponent component;
    /**
     * Registered with the IM SDK in setTencentUserStatusListenner; it uses the injected
     * credentialRepository and refreshSession fields.
     */
    private TIMUserStatusListener userStatusListener = new TIMUserStatusListener() {
        @Override
        public void onForceOffline() {
            String userId = credentialRepository.getUserId();
            String refreshToken = credentialRepository.getRefreshToken();
            // A refresh is tried only when both a user id and a refresh token are stored;
            // otherwise the forced-offline event is ignored.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(refreshToken)) {
                RefreshSession.RequestValues requestValues = new RefreshSession.RequestValues(userId, refreshToken);
                refreshSession.execute(requestValues, new Subscriber<RefreshSession.ResponseValues>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh goes through logout, which clears the local tokens and
                        // opens the login screen.
                        VelviVikApp.this.logout();
                    }

                    @Override
                    public void onNext(RefreshSession.ResponseValues refreshSessionReponse) {
                        // The response values are not read; loginTencent takes the user id from
                        // credentialRepository and the signature from ChatPreferent.
                        loginTencent();
                    }
                });
            }
        }

        @Override
        public void onUserSigExpired() {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AndroidThreeTen.init(this);

        // Must run before component.inject(this) below, or component would still be null there.
        initGraph();

        initLogger();
        initFabric();
        initPESdk();
        initFileDownloader();

        // TENCENT_APP_ID is a boxed number: InitBusiness receives its int value while TlsBusiness
        // receives the object itself.
        InitBusiness.start(this, BuildConfig.TENCENT_APP_ID.intValue());
        TlsBusiness.init(this, BuildConfig.TENCENT_APP_ID, BuildConfig.TENCENT_ACCOUNT_TYPE);


        // Debug mode is set before init.
        JPushInterface.setDebugMode(BuildConfig.JPUSH_DEBUG_MODE);
        JPushInterface.init(this);

        component.inject(this);

        // Registered last, after injection, so the listener's fields are already set when a
        // callback arrives.
        setTencentUserStatusListenner();
    }

    private void loginTencent() {
        // Both callbacks are empty, so a failed IM login is neither retried nor reported.
        LoginBusiness.loginIm(credentialRepository.getUserId(), ChatPreferent.getInstance(context).get(
                ChatPreferent.KEY_USER_SIGNATURE), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private void initGraph() {
        // The graph is kept in component and exposed through component(), which returns null until
        // this has run.
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule())
                .dataModule(new DataModule())
                .schedulerProviderModule(new SchedulerProviderModule())
                .build();
    }

    private void initFileDownloader() {
        FileDownloader.init(getApplicationContext());
    }

    private void initPESdk() {
        PESDK.init(this, "PESDK");
    }

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required because the activity is started from the Application context; with
        // CLEAR_TASK the existing task is wiped, so Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void initFabric() {
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(this, new Crashlytics.Builder().core(core).build());
    }

    public AppComponent component() {
        return component;
    }

    /**
     * The three injected fields stay package-visible so the generated members injector can assign
     * them during component.inject(this).
     */
    @Inject
    RefreshSession refreshSession;

    @Inject
    CredentialRepository credentialRepository;

    @Inject
    LogoutUser logoutUser;

    /**
     * Sends the stored user id and device token. On success the local tokens are always cleared,
     * but the login screen opens only when a logout response is present. On error the local tokens
     * are cleared and the login screen opens.
     */
    public void logout() {
        LogoutUser.RequestValues requestValues = new LogoutUser.RequestValues(credentialRepository.getUserId(),
                credentialRepository.getDeviceToken());
        logoutUser.execute(requestValues, new Subscriber<LogoutUser.ResponseValues>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Tokens are cleared even when the logout call fails, so the user is always signed
                // out locally.
                credentialRepository.flushTokens();
                credentialRepository.removeDeviceToken();
                startLoginActivity();
            }

            @Override
            public void onNext(LogoutUser.ResponseValues values) {
                credentialRepository.flushTokens();
                credentialRepository.removeDeviceToken();
                if (values.getLogoutResponse() != null) {
                    startLoginActivity();
                }
            }
        });
    }

    private void setTencentUserStatusListenner() {
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(userStatusListener);
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    private void initLogger() {
        // Each log entry shows up to seven stack frames of the calling methods.
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .methodCount(7)
                .build()));

        // Every Timber call in the app, such as those in NetworkUseCase, is forwarded to Logger,
        // so all logs share its formatting.
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                Logger.log(priority, tag, message, t);
            }
        });
    }
}
