/*
 * Registers the device's push token with the backend. The service reads the JPush registration id,
 * stores it locally and posts it together with the user id through the PostPushToken use case. All
 * of this happens only when a user is logged in. Dependencies are injected in onCreate, so they
 * are ready before onHandleIntent runs on the service's worker thread.
 */
package cn.velvivik.velvivik.push;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.push.domain.usecase.PostPushToken;
import cn.jpush.android.api.JPushInterface;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

public class PushRegistrationService extends IntentService {
    @Inject
    PostPushToken postPushToken;
    @Inject
    CredentialRepository credentialRepository;

    public PushRegistrationService() {
        super(PushRegistrationService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before any intent is handled, because onHandleIntent uses
        // both injected fields straight away.
        VelviVikApp.get(this).component().inject(this);
    }

    @Override
    protected void onHandleIntent(@Nullable final Intent intent) {
        // The token is read and logged even for a logged-out user. Only storing and posting it
        // depend on the login check.
        final String registrationToken = JPushInterface.getRegistrationID(getApplicationContext());
        Timber.i("JPush token: %s", registrationToken);

        if (!this.credentialRepository.isLoggedIn()) {
            return;
        }

        // The token is stored locally before the network call, so it is kept even if posting it
        // fails.
        this.credentialRepository.storeDeviceToken(registrationToken);

        final PostPushToken.RequestValues requestValues =
                new PostPushToken.RequestValues(credentialRepository.getUserId(), registrationToken);
        // The subscriber only logs. A failed post is neither retried nor reported to the caller.
        this.postPushToken.execute(requestValues, new Subscriber<PostPushToken.ResponseValues>() {
            @Override
            public void onCompleted() {
                Timber.tag("JPush").i("Store is success");
            }

            @Override
            public void onError(final Throwable e) {
                Timber.tag("JPush").e(e, "Cannot post push token to back-end");
            }

            @Override
            public void onNext(final PostPushToken.ResponseValues responseValues) {
                Timber.tag("JPush").i("Push token registered to back-end");
            }
        });
    }
}
