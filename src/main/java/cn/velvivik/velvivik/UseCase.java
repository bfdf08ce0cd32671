package cn.velvivik.velvivik;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * UseCases are objects which are able to contain business logic and asynchronously
 * generate an Observable
 *
 * @param <Q> Use Case request values
 * @param <P> Expected/Mocked Use Case response values
 */
public abstract class UseCase<Q, P> extends RxUseCase<Q, P> {

    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    private Subscription subscription;

    public UseCase(final Scheduler subscribeScheduler,
                   final Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        // Starts empty so the first unsubscribe is a no-op.
        subscription = Subscriptions.empty();
    }

    /**
     * Cancels the previous run before starting a new one, so only the newest subscriber receives
     * results.
     */
    public void execute(final Q request, final Subscriber<P> useCaseSubscriber) {
        unsubscribe();
        subscription = buildUseCase(request)
                //Subscribes to the observable usually on IO thread and observe it on UI thread
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(useCaseSubscriber);
    }

    /**
     * Safe to call repeatedly, and it only acts while a subscription is still active.
     */
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
