package cn.velvivik.velvivik;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Session;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.util.RefreshTokenError;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * A Use Case Abstract Class able to subscribe to an Observable and
 * check if the token has expired
 *
 * All network based use cases should extend this class, they will be refreshing the token
 * automatically when the token is expired
 *
 * @param <Q> Use Case request values
 * @param <P> Expected/Mocked Use Case response values
 */
public abstract class NetworkUseCase<Q, P> extends RxUseCase<Q, P> {

    /**
     * CredentialRepository to store session info and handle
     */
    protected final CredentialRepository credentialRepository;

    /**
     * Work runs on subscribeScheduler and results are delivered on observeScheduler, usually IO
     * and the UI thread.
     */
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    protected final DataProvider provider;

    /**
     * Holds the latest run and starts empty, so unsubscribe is safe before the first execute.
     */
    private Subscription subscription;

    public NetworkUseCase(final CredentialRepository credentialRepository,
                          final Scheduler subscribeScheduler,
                          final Scheduler observeScheduler,
                          final DataProvider provider) {
        this.credentialRepository = credentialRepository;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.provider = provider;
        subscription = Subscriptions.empty();
    }

    /**
     * Observable that encapsulates the logic to refresh Session API call in case session expired
     * @param request  Use Case request values
     * @return Observable with the subscribed Use Case response, or
     * a {@link RefreshTokenError} if the refresh token request failed
     */
    public Observable<P> execute(final Q request) {
        // Built first but discarded when a refresh is needed, because the request is rebuilt after
        // the new session is stored.
        Observable<P> observable = buildUseCase(request);

        // A refresh happens only for a logged-in user whose session has expired, while logged-out
        // users send the request directly.
        if (!credentialRepository.isSessionActive() && credentialRepository.isLoggedIn()) {
            Timber.i("Session isn't active anymore");
            //Session isn't active anymore
            observable = provider.refreshSession(credentialRepository.getUserId(),
                    credentialRepository.getRefreshToken())
                    .flatMap(new Func1<RefreshSession.ResponseValues, Observable<P>>() {
                        @Override
                        public Observable<P> call(RefreshSession.ResponseValues responseValues) {
                            final Session session = responseValues.getSession();
                            final Observable<P> observable;

                            // A null session means the refresh failed. The tokens are then flushed
                            // and the subscriber gets a RefreshTokenError instead of the original
                            // request.
                            if (session != null) {
                                //Refresh succeeded
                                credentialRepository.storeSessionInfo(session);

                                Timber.i("Session refreshed");

                                //rebuild the use case now that the session is refreshed
                                observable = buildUseCase(request);
                            } else {
                                //Refresh failed
                                Timber.e("Cannot refresh session");
                                credentialRepository.flushTokens();

                                observable = Observable.error(
                                        new RefreshTokenError("Cannot refresh session"));
                            }

                            return observable;
                        }
                    });
        }
        //Subscribes to the observable usually on IO thread and observe it on UI thread
        return observable.subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Cancels any earlier run first, so each instance has at most one active subscription and the
     * earlier subscriber gets no further events.
     */
    public void execute(final Q request, final Subscriber<P> useCaseSubscriber) {
        unsubscribe();
        subscription = execute(request)
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
