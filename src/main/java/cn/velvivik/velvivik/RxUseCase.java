package cn.velvivik.velvivik;

import rx.Observable;

/**
 * Subclasses define the work in buildUseCase, and the base classes add threading and subscription
 * handling.
 */
public abstract class RxUseCase<Q, P> {

    public interface RequestValues {
        //empty interface that can be implemented by the request values
    }

    public interface ResponseValues {
        //empty interface that can be implemented by the response values
    }

    protected abstract Observable<P> buildUseCase(Q request);
}
