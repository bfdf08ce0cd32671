/*
 * Use case that fetches update information from DataProvider. Callers pass an empty RequestValues
 * and receive ResponseValues wrapping the AppHasUpdate model. UpdateAppUtility.checkAppHasUpdate
 * is one such caller.
 */
package cn.velvivik.velvivik.update.domain.usecase;

import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.UseCase;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.AppHasUpdate;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Observable;

public class GetAppHasUpdate extends UseCase<GetAppHasUpdate.RequestValues, GetAppHasUpdate.ResponseValues> {

    private final DataProvider provider;

    @Inject
    public GetAppHasUpdate(final DataProvider provider,
                           final BaseSchedulerProvider schedulerProvider) {

        // Hands the provider's io and ui schedulers to UseCase. How they are applied to the stream
        // is up to that base class.
        super(schedulerProvider.io(), schedulerProvider.ui());

        this.provider = provider;
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(final RequestValues requestValues) {
        // The request values are ignored. The provider's observable is returned as is, already
        // typed as ResponseValues.
        return provider.getAppHasUpdate();
    }

    /**
     * Request Values
     */
    public static final class RequestValues implements RxUseCase.RequestValues {

        /**
         * Carries no parameters. It exists to satisfy the UseCase type signature.
         */
        public RequestValues() {
            // Empty
        }
    }

    /**
     * Response Values
     */
    public static final class ResponseValues implements RxUseCase.ResponseValues {

        private final AppHasUpdate appHasUpdate;

        public ResponseValues(final AppHasUpdate appHasUpdate) {
            this.appHasUpdate = appHasUpdate;
        }

        public AppHasUpdate getAppHasUpdate() {
            return appHasUpdate;
        }
    }

}
