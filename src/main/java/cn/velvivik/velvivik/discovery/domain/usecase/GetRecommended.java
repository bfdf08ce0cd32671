/*
 * Fetches one page of recommended looks for a user from the data provider. The caller supplies the
 * user id and a paging cursor, and buildUseCase forwards both unchanged to the provider. The
 * provider's observable emits ResponseValues carrying the looks, the page info and any GraphQL
 * errors. The constructor hands NetworkUseCase the credential repository, the provider, the io
 * scheduler for the work and the ui scheduler for delivery.
 */
package cn.velvivik.velvivik.discovery.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Retrieves recommended looks for current user.
 */
public class GetRecommended extends NetworkUseCase<GetRecommended.RequestValues,
    GetRecommended.ResponseValues> {

  @Inject public GetRecommended(DataProvider provider,
      BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
    // The io scheduler runs the request and the ui scheduler delivers results, as supplied by the
    // scheduler provider.
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<GetRecommended.ResponseValues> buildUseCase(RequestValues values) {
    return provider.getRecommendedLooks(values.getMeId(), values.getCursor());
  }

  public static final class RequestValues implements RxUseCase.RequestValues {

    private final String meId;
    /**
     * The cursor is not read here, only passed through to the provider.
     */
    private final String cursor;

    public RequestValues(String meId, String cursor) {
      this.meId = meId;
      this.cursor = cursor;
    }

    public String getCursor() {
      return cursor;
    }

    public String getMeId() {
      return meId;
    }
  }

  public static final class ResponseValues implements RxUseCase.ResponseValues {

    private final List<Look> looks;
    private final List<GraphQLError> errors;
    /**
     * Paging state returned with this page of looks.
     */
    private final PageInfo pageInfo;

    public ResponseValues(List<Look> looks, PageInfo pageInfo, List<GraphQLError> errors) {
      this.looks = looks;
      this.errors = errors;
      this.pageInfo = pageInfo;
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

    public PageInfo getPageInfo() {
      return pageInfo;
    }
  }
}
