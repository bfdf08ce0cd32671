/*
 * Fetches trending looks for a user. The caller supplies only the user id, and buildUseCase adds a
 * fixed page size from Constant and asks the provider for the looks. The result is ResponseValues
 * holding the looks and any GraphQL errors, with no paging data. Like the other use cases, it
 * hands NetworkUseCase the credential repository, the provider and the io and ui schedulers.
 */
package cn.velvivik.velvivik.discovery.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Retrieves trending looks.
 */
public class GetTrending extends NetworkUseCase<GetTrending.RequestValues,
    GetTrending.ResponseValues> {

  @Inject public GetTrending(DataProvider provider,
      BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<ResponseValues> buildUseCase(RequestValues values) {
    // No cursor is sent, so every request asks for Constant.TRENDING_PAGE_SIZE looks with no way
    // to page further from here.
    return provider.getTrendingLooks(values.meId, Constant.TRENDING_PAGE_SIZE);
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    /**
     * Read directly by buildUseCase, which the enclosing class can do with a private field of a
     * nested class.
     */
    private final String meId;

    public RequestValues(String meId) {
      this.meId = meId;
    }
  }

  public static final class ResponseValues implements RxUseCase.ResponseValues {

    private List<Look> looks;
    private List<GraphQLError> errors;

    public ResponseValues(List<Look> looks, List<GraphQLError> errors) {
      this.looks = looks;
      this.errors = errors;
    }

    /**
     * May be null, so callers must check before iterating.
     */
    @Nullable public List<GraphQLError> getErrors() {
      return errors;
    }

    public List<Look> getLooks() {
      return looks;
    }
  }
}
