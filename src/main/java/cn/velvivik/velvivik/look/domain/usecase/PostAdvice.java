/*
 * Posts a new piece of advice on a look through the network use-case base class. The constructor
 * hands NetworkUseCase the credential repository, the io and ui schedulers and the data provider.
 * buildUseCase sends the adviser id, the look id and the advice text to DataProvider.postAdvice
 * and returns its Observable. The response carries the created Advice together with any GraphQL
 * errors.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PostAdvice extends NetworkUseCase<PostAdvice.RequestValues,
        PostAdvice.ResponseValues> {

    @Inject
    public PostAdvice(DataProvider provider, BaseSchedulerProvider schedulerProvider,
                      CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(final RequestValues values) {
        // Order must match postAdvice's parameters: adviser, then look, then text. Swapping the
        // two ids would still compile, because both are Strings.
        return provider.postAdvice(values.adviserId, values.lookId, values.text);
    }

    /**
     * The constructor takes the advice before the errors, even though the fields are declared the
     * other way round.
     */
    public static class ResponseValues implements RxUseCase.ResponseValues {
        private final List<GraphQLError> errors;

        private final Advice advice;

        public ResponseValues(Advice advice, List<GraphQLError> errors) {
            this.errors = errors;
            this.advice = advice;
        }

        /**
         * Returns whatever advice the data layer placed in the response. Nothing here guarantees
         * it is non-null when errors are present.
         */
        public Advice getAdvice() {
            return this.advice;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }
    }

    /**
     * The fields are public final and also have getters, so the values cannot change after
     * construction.
     */
    public static class RequestValues implements RxUseCase.RequestValues {
        public final String adviserId;
        public final String lookId;
        public final String text;

        public RequestValues(String adviserId, String lookId, String text) {
            this.adviserId = adviserId;
            this.lookId = lookId;
            this.text = text;
        }

        public String getAdviserId() {
            return adviserId;
        }

        public String getLookId() {
            return lookId;
        }

        public String getText() {
            return text;
        }
    }
}
