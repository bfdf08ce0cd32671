/*
 * Fetches one page of advice for a look as a network use case. buildUseCase passes the lookId,
 * meId and cursor from RequestValues straight to DataProvider, whose Observable already yields
 * ResponseValues. That result carries the advice list, the page info and any GraphQL errors. The
 * credential repository and the io and ui schedulers go to the NetworkUseCase base.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAdvicePaginated
    extends NetworkUseCase<GetAdvicePaginated.RequestValues, GetAdvicePaginated.ResponseValues> {

  @Inject public GetAdvicePaginated(DataProvider provider,
      BaseSchedulerProvider schedulerProvider,
      CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
    // No mapping happens here: provider is inherited from NetworkUseCase, and its Observable is
    // returned as-is, so errors and threading are whatever it and the base class apply.
    return provider.getAdvicePaginated(requestValues.getLookId(), requestValues.getMeId(), requestValues.getCursor());
  }

  public static class RequestValues implements RxUseCase.RequestValues {
    private final String lookId;
    private final String meId;
    private final String cursor;

    public RequestValues(String lookId, String meId, String cursor) {
      this.lookId = lookId;
      this.meId = meId;
      this.cursor = cursor;
    }

    public String getCursor() {
      return cursor;
    }

    public String getLookId() {
      return lookId;
    }

    public String getMeId() {
      return meId;
    }
  }

  // Response Model
  public static class ResponseValues implements RxUseCase.ResponseValues {
    private final List<Advice> adviceList;
    private final PageInfo pageInfo;
    private final List<GraphQLError> errors;

    public ResponseValues(List<Advice> adviceList, PageInfo pageInfo,
        List<GraphQLError> errors) {
      this.adviceList = adviceList;
      this.pageInfo = pageInfo;
      this.errors = errors;
    }

    public List<Advice> getAdviceList() {
      return adviceList;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    /**
     * Only pageInfo is annotated nullable, so callers must null-check it before reading page data.
     */
    @Nullable public PageInfo getPageInfo() {
      return pageInfo;
    }
  }
}
