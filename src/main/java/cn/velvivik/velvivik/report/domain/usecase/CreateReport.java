/*
 * Sends a report about an item through DataProvider as an RxJava use case. Callers build a
 * RequestValues with the user id, reported id, its type and a reason. buildUseCase unpacks those
 * four strings into provider.createReport, whose Observable emits a ResponseValues holding any
 * GraphQL errors and the ReportedItem. NetworkUseCase receives the credential repository, the io
 * and ui schedulers and the provider from the constructor.
 */
package cn.velvivik.velvivik.report.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.ReportedItem;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CreateReport extends NetworkUseCase<CreateReport.RequestValues, CreateReport.ResponseValues> {
    @Inject
    public CreateReport(DataProvider dataProvider,
                        BaseSchedulerProvider schedulerProvider,
                        CredentialRepository credentialRepository) {
        // The io and ui schedulers are taken from the scheduler provider once, at construction.
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), dataProvider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(final RequestValues requestValues) {
        // The four request strings are passed positionally, so their order must match
        // createReport's parameters.
        return provider.createReport(requestValues.userId,
                requestValues.reportedId,
                requestValues.reportedIdType,
                requestValues.reason);
    }

    /**
     * The fields are private but readable by buildUseCase, because a nested class's private
     * members are visible to its enclosing class.
     */
    public static class RequestValues implements RxUseCase.RequestValues {

        private String userId;
        private String reportedId;
        private String reportedIdType;
        private String reason;

        public RequestValues(String userId, String reportedId, String reportedIdType, String reason) {
            this.userId = userId;
            this.reportedId = reportedId;
            this.reportedIdType = reportedIdType;
            this.reason = reason;
        }
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {

        public final List<GraphQLError> errors;
        public final ReportedItem reportedItem;

        public ResponseValues(List<GraphQLError> errors, ReportedItem reportedItem) {
            this.errors = errors;
            this.reportedItem = reportedItem;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }
    }
}
